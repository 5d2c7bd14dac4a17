/*
 * Holds one banner record; Gson annotations map the snake_case keys banner_id, create_time,
 * image_thumb and update_time onto camelCase properties. The record is rebuilt from an Android
 * Parcel in the exact field order that writeToParcel uses. The nullable type is encoded with a
 * presence flag, and link is the only nullable string, so its read skips the !! check.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerData (
    @SerializedName("banner_id"   ) val bannerId   : Long,
    @SerializedName("create_time" ) val createTime : String,
    val description: String,
    val id         : Long,
    val image      : String,
    @SerializedName("image_thumb" ) val imageThumb : String,
    val link       : String?,
    val sort       : Long,
    val status     : Long,
    val title      : String,
    val type       : Boolean? = null,
    @SerializedName("update_time" ) val updateTime : String
) : Parcelable, Serializable {


    /**
     * Each read must match the write order below; swapping two fields of the same type would swap
     * their values without error, and a null where !! applies throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        // presence flag first, then the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bannerId)
        parcel.writeString(createTime)
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeString(image)
        parcel.writeString(imageThumb)
        parcel.writeString(link)
        parcel.writeLong(sort)
        parcel.writeLong(status)
        parcel.writeString(title)
        // Two ints encode the three states: null writes 0; true writes 1 then 1; false writes 1
        // then 0, which the constructor reads back as false.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (type) 1 else 0)
        }
        parcel.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }

}
