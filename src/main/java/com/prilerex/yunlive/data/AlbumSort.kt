/*
 * Describes one album sort option as a display name, a numeric type and the two strings sort_by
 * and order_by. It round-trips through a Parcel in declaration order and also supports Java
 * serialization.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AlbumSort(val name: String, val type: Int, val sort_by: String, val order_by: String) :
    Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeInt(type)
            writeString(sort_by)
            writeString(order_by)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumSort> {
            // The !! calls throw if a string read back is null. This cannot happen for Parcels
            // written by writeToParcel, because all three strings are non-null properties.
            override fun createFromParcel(parcel: Parcel): AlbumSort {
                return AlbumSort(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AlbumSort?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Codes 1 and 2 are shooting time and 3 and 4 are upload time; the DESC names mark the
         * second code of each pair.
         */
        const val SORT_PHOTO_TIME_ORDER = 1 //拍摄时间
        const val SORT_PHOTO_TIME_DESC_ORDER = 2 //拍摄时间
        const val SORT_UPLOAD_TIME_ORDER = 3 //上传时间
        const val SORT_UPLOAD_TIME_DESC_ORDER = 4 //上传时间
    }

}
