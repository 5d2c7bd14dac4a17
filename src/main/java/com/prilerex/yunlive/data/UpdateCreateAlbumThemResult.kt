/*
 * Carries a single photo_gallery_id and parcels it as one long, so CREATOR and writeToParcel stay
 * trivially in step.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable

data class UpdateCreateAlbumThemResult(
    val photo_gallery_id: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateCreateAlbumThemResult> {
            // The parcel holds only this long, so it is the one value to read back.
            override fun createFromParcel(source: Parcel): UpdateCreateAlbumThemResult {
                return UpdateCreateAlbumThemResult(
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<UpdateCreateAlbumThemResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(photo_gallery_id)
    }

}
