/*
 * Holds three nullable default image strings, the first marked as the splash one, and moves them
 * through an Android Parcel. writeToParcel writes them in declaration order and CREATOR reads them
 * back in that same order, so both sides must change together.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable

data class ThemeDefaultImage(
    val default_launch: String? = "",//闪屏
    val default_banner: String? = "",
    val default_loading: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeDefaultImage> {
            override fun createFromParcel(source: Parcel): ThemeDefaultImage {
                return ThemeDefaultImage(
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ThemeDefaultImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the readString order in createFromParcel, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(default_launch)
        parcel.writeString(default_banner)
        parcel.writeString(default_loading)
    }

}
