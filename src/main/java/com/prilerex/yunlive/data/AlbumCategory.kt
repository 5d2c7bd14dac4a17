/*
 * Models an album category that Gson can fill from JSON and that can be passed as a Parcel or
 * serialized. writeToParcel and the CREATOR companion agree on the order Long id, nullable name,
 * Int sort, so any new field must be added to both at the same position.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AlbumCategory(
    @SerializedName(value = "category_id", alternate = ["photo_gallery_category_id"])
    val category_id: Long,
    var photo_gallery_category_name: String?,
    var sort:Int
    ) : Parcelable,Serializable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(category_id)
            writeString(photo_gallery_category_name)
            writeInt(sort)
        }
    }
    companion object CREATOR : Parcelable.Creator<AlbumCategory>{
        override fun createFromParcel(parcel: Parcel) = AlbumCategory(
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AlbumCategory?> {
            return arrayOfNulls(size)
        }

    }
}
