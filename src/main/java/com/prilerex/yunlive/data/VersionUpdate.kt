/*
 * Holds app version information that Gson parses from snake_case JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list fields in
 * the same order. Each nullable number is preceded by an int flag, 0 for null and 1 for present.
 * Strings carry null through writeString and readString themselves.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionUpdate(
    val size: Long?,
    @SerializedName("version_name")
    val versionName: String?,
    @SerializedName("release_title")
    val releaseTitle: String?,
    @SerializedName("release_content")
    val releaseContent: String?,
    @SerializedName("download_url")
    val downloadUrl: String?,
    @SerializedName("version_code")
    val versionCode: Int?,
    @SerializedName("notify_type")
    val notifyType: Int?
) : Parcelable {

    /**
     * True only when notifyType is exactly 1; null or any other value means the update is
     * optional.
     */
    val isForceUpdate: Boolean
        get() = this.notifyType == 1

    companion object CREATOR : Parcelable.Creator<VersionUpdate> {
        override fun createFromParcel(parcel: Parcel): VersionUpdate {
            return VersionUpdate(parcel)
        }

        override fun newArray(size: Int): Array<VersionUpdate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, a null size writes only a 0
     * flag, so the long read is skipped and the next value read is versionName.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(size)
        }
        dest.writeString(versionName)
        dest.writeString(releaseTitle)
        dest.writeString(releaseContent)
        dest.writeString(downloadUrl)

        if (versionCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(versionCode)
        }
        if (notifyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notifyType)
        }
    }
}
