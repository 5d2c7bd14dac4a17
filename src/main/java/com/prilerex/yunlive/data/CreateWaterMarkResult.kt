/*
 * Holds a gallery id, a watermark id, an origin code and an image URL, and implements Parcelable
 * by hand. writeToParcel and createFromParcel must use the same field order: two longs, an int,
 * then a string.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateWaterMarkResult(
    val photo_gallery_id: Long,  //作品ID
    @SerializedName("photo_gallery_watermark_id")
    var watermarkId: Long,  //水印ID
    var from: Int = 0,
    var url: String? = "", //图片url
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(photo_gallery_id)
        dest.writeLong(watermarkId)
        dest.writeInt(from)
        dest.writeString(url)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<CreateWaterMarkResult> {
        override fun createFromParcel(parcel: Parcel): CreateWaterMarkResult {
            // readString may return null, which the nullable url accepts.
            return CreateWaterMarkResult(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateWaterMarkResult?> {
            return arrayOfNulls(size)
        }
    }
}
