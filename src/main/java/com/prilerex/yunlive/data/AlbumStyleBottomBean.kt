/*
 * Represents one selectable album theme style that Gson fills from the photo_gallery_theme_style_*
 * keys and that can be passed as a Parcel. select is the only mutable field and defaults to false.
 * The Parcel layout is id, a presence marker with an optional Long, two nullable strings, then
 * select as an Int.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlbumStyleBottomBean(
    val id:Int,
    @SerializedName(value = "photo_gallery_theme_style_id")
    val photoStyleId: Long? = null,
    @SerializedName(value = "photo_gallery_theme_style_name")
    val des: String? = null,
    @SerializedName(value = "photo_gallery_theme_style_thumb")
    val url: String? = null,
    var select: Boolean = false,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            // Parcel has no nullable Long, so a 1/0 marker goes before the value. For example,
            // photoStyleId = null writes id, 0, des, url, select, with no Long at all.
            if (photoStyleId != null) {
                writeInt(1)
                writeLong(photoStyleId)
            }else{
                writeInt(0)
            }
            writeString(des)
            writeString(url)
            writeInt(if (select) 1 else 0)

        }
    }

    companion object CREATOR : Parcelable.Creator<AlbumStyleBottomBean>{
        override fun createFromParcel(parcel: Parcel) = AlbumStyleBottomBean(
           parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AlbumStyleBottomBean?> {
            return arrayOfNulls(size)
        }
    }
}
