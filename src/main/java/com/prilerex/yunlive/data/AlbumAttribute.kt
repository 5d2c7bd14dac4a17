/*
 * Describes one album attribute as three nullable strings that can be passed as a Parcel or
 * through Java serialization. writeToParcel writes the strings in declaration order, and CREATOR
 * reads them back in that same order.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AlbumAttribute(
    val attr_name: String?,
    val attr_sign: String?,
    val attr_value: String?,
) : Parcelable, Serializable {

    companion object {
        const val ATTRIBUTE_EVENT_CITY = "ACTIVITY_CITY"  //拍摄城市
        const val ATTRIBUTE_EVENT_DATE_TIME = "ACTIVITY_DATETIME" //活动时间

        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumAttribute> {
            override fun createFromParcel(parcel: Parcel): AlbumAttribute {
                // Reads must stay in the order name, sign, value; swapping them would silently
                // shift values between fields rather than fail.
                return AlbumAttribute(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AlbumAttribute?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attr_name)
        parcel.writeString(attr_sign)
        parcel.writeString(attr_value)
    }
}
