/*
 * Describes one watermark item: its server ids, image source, size, scale, offset, opacity and
 * position, with Gson mapping some JSON keys onto differently named fields. MultiItemEntity lets a
 * multi-type list adapter choose a layout from itemType. Parcelable lets the item cross Android
 * component boundaries. writeToParcel and the Parcel constructor handle the eighteen values in the
 * same order. deepCopy builds a new instance with the same values, so changing its var fields
 * leaves the original untouched.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class WaterMarkBean(

    override var itemType: Int = 0,
    val id: Long = 0L,
    @SerializedName("photo_gallery_watermark_id")
    var watermarkId: Long = 0,
    @SerializedName("user_id")
    val userId: Long = 0,
    @SerializedName("photo_gallery_id")
    var photoGalleryId: Long = 0,
    var url: String? = "",
    var filePath: String? = "",
    var size: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var zoom: Float = 0F,
    var g: String = "",
    var voffset: Int = 0,
    @SerializedName("opacity")
    var alpha: Int = 0, // 水印透明程度
    @SerializedName("x")
    var horizontal: Int = 0, // 横向位置
    @SerializedName("y")
    var vertical: Int = 0, // 纵向位置
    var isSelected: Boolean = false,
    var isLocalData: Boolean = false

) : Parcelable, MultiItemEntity {

    companion object CREATOR : Parcelable.Creator<WaterMarkBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkBean {
            return WaterMarkBean(parcel)
        }

        override fun newArray(size: Int): Array<WaterMarkBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Positional reads must match writeToParcel's order exactly. The non-null g field is always
     * written as a string, so the !! read holds for parcels this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemType)
        dest.writeLong(id)
        dest.writeLong(watermarkId)
        dest.writeLong(userId)
        dest.writeLong(photoGalleryId)
        dest.writeString(url)
        dest.writeString(filePath)
        dest.writeInt(size)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeFloat(zoom)
        dest.writeString(g)
        dest.writeInt(voffset)
        dest.writeInt(alpha)
        dest.writeInt(horizontal)
        dest.writeInt(vertical)
        // Booleans travel as 1 or 0, and the constructor treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isLocalData) 1 else 0)
    }

    /**
     * Prefers the local filePath and falls back to url when filePath is null or empty. For
     * example, a null filePath with url set yields url.
     */
    val fileUrl get() =
        if (filePath.isNullOrEmpty()) url else filePath

    fun deepCopy(): WaterMarkBean {
        return WaterMarkBean(
            itemType,
            id,
            watermarkId,
            userId,
            photoGalleryId,
            url,
            filePath,
            size,
            width,
            height,
            zoom,
            g,
            voffset,
            alpha,
            horizontal,
            vertical,
            isSelected,
            isLocalData
        )
    }

    /**
     * Shows only watermarkId and the position, replacing the generated data class output that
     * lists every field.
     */
    override fun toString(): String {
        return "WaterMarkBean[watermarkId = $watermarkId,horizontal = $horizontal,vertical = $vertical]"
    }
}
