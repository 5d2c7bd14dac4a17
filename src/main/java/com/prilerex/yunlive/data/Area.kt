/*
 * Holds one area record with its code, name, parent code and full name, so it can be written to
 * and rebuilt from an Android Parcel or serialized.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Area(
    val code:String,
    val name:String,
    val parent_code:String,
    val full_name:String
):Parcelable,Serializable{
    /**
     * Reads the four strings in the same order writeToParcel writes them; a null string throws at
     * the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(parent_code)
        parcel.writeString(full_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable uses this creator to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Area> {
        override fun createFromParcel(parcel: Parcel): Area {
            return Area(parcel)
        }

        override fun newArray(size: Int): Array<Area?> {
            return arrayOfNulls(size)
        }
    }

}
