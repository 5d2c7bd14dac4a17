/*
 * Defines a Parcelable model for an album theme that Gson can fill from JSON, with @SerializedName
 * mapping the photo_gallery_* keys onto shorter property names. writeToParcel and the Parcel
 * constructor must read and write the fields in exactly the same order, because a Parcel holds no
 * field names. The nullable attribute list is stored as a marker, then a size, then the items.
 * equals and hashCode cover all twenty properties, while toString prints only three of them.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each property has a default, so Gson or a caller can leave out any key. The is_*_active and
 * is_*_default flags default to 1, and the strings default to empty rather than null.
 */
data class AlbumThemBean(
    val id: Long = 0,
    @SerializedName("photo_gallery_theme_id")
    val galleryThemeId: Long = 0,
    @SerializedName("photo_gallery_id")
    var photoGalleryId: Long = 0,
    @SerializedName("photo_gallery_theme_style_id")
    var themeStyleId: Long = 0,
    @SerializedName("photo_gallery_theme_style_name")
    var themeStyleName: String? = "",
    var is_launch_active: Int = 1,
    var is_launch_default: Int = 1,
    var launch_url: String? = "",
    var is_banner_active: Int = 1,
    var is_banner_default: Int = 1,
    var banner_url: String? = "",
    var is_loading_active: Int = 1,
    var is_loading_default: Int = 1,
    var loading_url: String? = "",
    val create_time: String? = "",
    val update_time: String? = "",
    @SerializedName("photo_gallery_theme_style_attribute")
    val themeStyleAttribute: List<ThemeStyleAttribute>? = null,
    var local_launch_path: String? = "",
    var local_banner_path: String? = "",
    var local_loading_path: String? = ""
): Parcelable {
    /**
     * Reads the values in the same sequence that writeToParcel wrote them. Any field added,
     * removed or reordered there must change here in step, or every later value is read from the
     * wrong place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // null marker, then size and the items, as written in writeToParcel
        if (parcel.readInt() == 0) {
            // A marker of 0 means the list was null when written, so no size or items follow.
            null
        } else {
            // For example, a list of two items was written as 1, 2 and then both items, so the
            // size read here is 2.
            val size = parcel.readInt()
            val list = ArrayList<ThemeStyleAttribute>(size)
            for (i in 0 until size) {
                // Relies on ThemeStyleAttribute reading back exactly the bytes that its own
                // writeToParcel produced, since the items sit inline with no length prefix.
                list.add(ThemeStyleAttribute.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Prints only galleryThemeId, themeStyleId and themeStyleName, so two unequal beans can print
     * the same text.
     */
    override fun toString(): String {
        return "WaterMarkBean[galleryThemeId = " + galleryThemeId + ",themeStyleId = " + themeStyleId + ",themeStyleName = " + themeStyleName + "]"
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(galleryThemeId)
        dest.writeLong(photoGalleryId)
        dest.writeLong(themeStyleId)
        dest.writeString(themeStyleName)
        dest.writeInt(is_launch_active)
        dest.writeInt(is_launch_default)
        dest.writeString(launch_url)
        dest.writeInt(is_banner_active)
        dest.writeInt(is_banner_default)
        dest.writeString(banner_url)
        dest.writeInt(is_loading_active)
        dest.writeInt(is_loading_default)
        dest.writeString(loading_url)
        dest.writeString(create_time)
        dest.writeString(update_time)
        // Writes 0 for null, or 1 followed by the size, so the reader can tell an absent list from
        // an empty one (1, 0).
        if (themeStyleAttribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(themeStyleAttribute.size)
            for (item in themeStyleAttribute) {
                // Passes the caller's flags through to each item.
                item.writeToParcel(dest,flags)
            }
        }
        // The three local paths go last, after the list, and must be read back in that same
        // position.
        dest.writeString(local_launch_path)
        dest.writeString(local_banner_path)
        dest.writeString(local_loading_path)
    }



    /**
     * Two beans are equal only when all twenty properties match. Strings and the attribute list
     * are compared with ==, so nulls compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumThemBean) return false

        if (id != other.id) return false
        if (this.galleryThemeId != other.galleryThemeId) return false
        if (this.photoGalleryId != other.photoGalleryId) return false
        if (this.themeStyleId != other.themeStyleId) return false
        if (this.themeStyleName != other.themeStyleName) return false
        if (this.is_launch_active != other.is_launch_active) return false
        if (this.is_launch_default != other.is_launch_default) return false
        if (this.launch_url != other.launch_url) return false
        if (this.is_banner_active != other.is_banner_active) return false
        if (this.is_banner_default != other.is_banner_default) return false
        if (this.banner_url != other.banner_url) return false
        if (this.is_loading_active != other.is_loading_active) return false
        if (this.is_loading_default != other.is_loading_default) return false
        if (this.loading_url != other.loading_url) return false
        if (this.create_time != other.create_time) return false
        if (this.update_time != other.update_time) return false
        // List equality is element-wise, so it depends on ThemeStyleAttribute.equals.
        if (this.themeStyleAttribute != other.themeStyleAttribute) return false
        if (this.local_launch_path != other.local_launch_path) return false
        if (this.local_banner_path != other.local_banner_path) return false
        if (this.local_loading_path != other.local_loading_path) return false

        return true
    }

    /**
     * Combines the same properties that equals compares, so equal beans produce equal hashes. Each
     * step multiplies the running value by 31 before adding the next hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + galleryThemeId.hashCode()
        result = 31 * result + photoGalleryId.hashCode()
        result = 31 * result + themeStyleId.hashCode()
        // A null string contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (themeStyleName?.hashCode() ?: 0)
        result = 31 * result + is_launch_active.hashCode()
        result = 31 * result + is_launch_default.hashCode()
        result = 31 * result + (launch_url?.hashCode() ?: 0)
        result = 31 * result + is_banner_active.hashCode()
        result = 31 * result + is_banner_default.hashCode()
        result = 31 * result + (banner_url?.hashCode() ?: 0)
        result = 31 * result + is_loading_active.hashCode()
        result = 31 * result + is_loading_default.hashCode()
        result = 31 * result + (loading_url?.hashCode() ?: 0)
        result = 31 * result + (create_time?.hashCode() ?: 0)
        result = 31 * result + (update_time?.hashCode() ?: 0)
        result = 31 * result + (themeStyleAttribute?.hashCode() ?: 0)
        result = 31 * result + (local_launch_path?.hashCode() ?: 0)
        result = 31 * result + (local_banner_path?.hashCode() ?: 0)
        result = 31 * result + (local_loading_path?.hashCode() ?: 0)
        return result
    }

    /**
     * Android looks up this companion, under the name CREATOR, to rebuild beans and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AlbumThemBean> {

        override fun createFromParcel(parcel: Parcel): AlbumThemBean {
            return AlbumThemBean(parcel)
        }

        /**
         * Returns an array filled with nulls, which the framework then fills in.
         */
        override fun newArray(size: Int): Array<AlbumThemBean?> {
            return arrayOfNulls(size)
        }
    }
}
