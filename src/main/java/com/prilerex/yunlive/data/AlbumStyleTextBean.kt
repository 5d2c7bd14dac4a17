/*
 * Holds one style attribute that Gson reads from JSON through the SerializedName keys, and that
 * Android can pass between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order, because a Parcel stores only values, not field
 * names.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlbumStyleTextBean(
    val id: Int,
    @SerializedName("photo_gallery_theme_style_id")
    val photoStyleId: Long? = null,
    @SerializedName("photo_gallery_theme_style_attribute_id")
    val styleAttributeId: Long? = null,
    @SerializedName("attr_sign")
    val attrSign: String? = null,
    @SerializedName("attr_name")
    var attrName: String? = null,
    @SerializedName("attr_description")
    var attrDescription: String? = null,
    @SerializedName("attr_value")
    var attrValue: String? = null,
    var selected: Boolean = false, // 是否是被选中的
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A 0 or 1 flag goes before each nullable Long so the reader knows whether a long follows;
        // a null photoStyleId writes only 0.
        if (photoStyleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(photoStyleId)
        }

        if (styleAttributeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(styleAttributeId)
        }

        dest.writeString(attrSign)
        dest.writeString(attrName)
        dest.writeString(attrDescription)
        dest.writeString(attrValue)
        // Parcel has no boolean writer here, so selected is stored as 1 or 0.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AlbumStyleTextBean> {
        override fun createFromParcel(parcel: Parcel): AlbumStyleTextBean {
            // The constructor arguments are positional and are read in exactly the order
            // writeToParcel wrote them.
            return AlbumStyleTextBean(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlbumStyleTextBean?> {
            return arrayOfNulls(size)
        }
    }
}
