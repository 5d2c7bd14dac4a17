/*
 * Holds one album's details and lets them travel between Android components as a Parcelable, with
 * the flattening done by hand. writeToParcel and the CREATOR's createFromParcel must keep exactly
 * the same field order. Each nullable number is preceded by an int flag (0 for null, 1 for
 * present), strings are written directly, and the two lists carry a flag, a size and then each
 * element's own parcel form. The computed properties only read stored fields: they turn integer
 * flags into booleans, pick fallback share text, and extract the event time and city from the
 * attribute list by their sign key.
 */
package com.prilerex.yunlive.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * Only the constructor parameters decide equals, hashCode and copy; the few var parameters can be
 * changed after construction, and that changes equality too.
 */
data class AlbumDetailData(
    val id: Long,//相册ID
    val photo_gallery_id: Long,
    val user_id: Long?,
    val photo_gallery_type_id: Int?,
    val photo_gallery_type_name: String?,//相册类型
    val photo_gallery_name: String?,//相册名称
    val photo_gallery_tags: String?,//相册描述
    val preset_photo_status: Int?,
    val del_flag: Int?,
    val create_time: String?,
    val update_time: String?,
    val photo_gallery_thumb: String?,//相册封面
    val photo_count: Int?,
    val photo_gallery_category: List<AlbumCategory>?,//相册分类
    val photo_gallery_attribute: List<AlbumAttribute>?,//相册属性
    val share_title: String?,//分享标题
    val share_description: String?,//分享描述
    val share_thumb: String?,//分享图标
    val h5_share_baseurl: String?,//分享链接
    val is_privacy: Int?, // 1是隐私 0 不隐私 2 密码
    val privacy_password: String?,
    val invite_code_camer: String?,//参与邀请码
    val invite_code_editor: String?,//编辑邀请码
    var is_need_editor: Int?,//是否修图
    var is_need_ai_editor: Int?,//是否开启ai修图
    var is_ai_editor_settings: Int?,//用户是否对ai修图做过配置
    val is_invite_camer: Int?,//是否已获取参与资格
    val is_invite_editor: Int?,//是否已获取编辑资格
    val ai_media_default_preset: String?
) : Parcelable, Serializable {

    companion object {
        const val LIST_TYPE_LIST: Int = 0
        const val LIST_TYPE_GRID: Int = 1

        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumDetailData> = object : Parcelable.Creator<AlbumDetailData> {
            override fun createFromParcel(parcel: Parcel): AlbumDetailData {
                // Named arguments are evaluated in the order written, so this list must follow the
                // write order in writeToParcel step for step; moving one read shifts every later
                // value.
                return AlbumDetailData(
                    id = parcel.readLong(),
                    photo_gallery_id = parcel.readLong(),
                    user_id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    photo_gallery_type_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    photo_gallery_type_name = parcel.readString(),
                    photo_gallery_name = parcel.readString(),
                    photo_gallery_tags = parcel.readString(),
                    preset_photo_status = if (parcel.readInt() == 0) null else parcel.readInt(),
                    del_flag = if (parcel.readInt() == 0) null else parcel.readInt(),
                    create_time = parcel.readString(),
                    update_time = parcel.readString(),
                    photo_gallery_thumb = parcel.readString(),
                    photo_count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    photo_gallery_category = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // After the flag come the element count and then that many elements, so an
                        // empty list comes back as an empty list, not null.
                        val count = parcel.readInt()
                        ArrayList<AlbumCategory>(count).apply {
                            for (i in 0 until count) {
                                // Each element reads itself from the current parcel position, so
                                // the element's own read and write must match as well.
                                add(AlbumCategory.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    photo_gallery_attribute = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        ArrayList<AlbumAttribute>(count).apply {
                            for (i in 0 until count) {
                                add(AlbumAttribute.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    share_title = parcel.readString(),
                    share_description = parcel.readString(),
                    share_thumb = parcel.readString(),
                    h5_share_baseurl = parcel.readString(),
                    is_privacy = if (parcel.readInt() == 0) null else parcel.readInt(),
                    privacy_password = parcel.readString(),
                    invite_code_camer = parcel.readString(),
                    invite_code_editor = parcel.readString(),
                    is_need_editor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    is_need_ai_editor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    is_ai_editor_settings = if (parcel.readInt() == 0) null else parcel.readInt(),
                    is_invite_camer = if (parcel.readInt() == 0) null else parcel.readInt(),
                    is_invite_editor = if (parcel.readInt() == 0) null else parcel.readInt(),
                    ai_media_default_preset = parcel.readString(),
                )
            }

            // Android uses this to build typed arrays of parcelled values; every slot starts as
            // null.
            override fun newArray(size: Int): Array<AlbumDetailData?> {
                return arrayOfNulls<AlbumDetailData>(size)
            }
        }
    }

    /**
     * Declared outside the constructor, so it is neither written to the parcel nor part of equals
     * or copy; an unparcelled instance always has 0 here.
     */
    var itemType = 0

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the value 1 counts as true; null, 0 or any other number reads as false, and the three
     * flags below work the same way.
     */
    val isAIEditOpen get() = is_need_ai_editor == 1
    val isAIEditSetting get() = is_ai_editor_settings == 1

    val isInviteCam get() = is_invite_camer == 1

    val isInviteEditor get() = is_invite_editor == 1

    /**
     * Returns the first category whose sort is 0, or null when the list is null or no category has
     * sort 0.
     */
    val defaultCategory: AlbumCategory? get() {
        return photo_gallery_category?.firstOrNull {
            it.sort == 0
        }
    }

    /**
     * A null or empty share_title falls back to the album name, and to an empty string if the name
     * is null too.
     */
    val realShareTitle get() =
        if (TextUtils.isEmpty(share_title)) photo_gallery_name ?: "" else share_title

    /**
     * A null or empty description falls back to a fixed default text.
     */
    val realShareDesc get() =
        if (TextUtils.isEmpty(share_description)) "点击查看相册" else share_description

    // 获取activity活动时间
    val eventTimeInMillis: LongArray get() {
        // Only the first attribute with this sign is used; later duplicates are ignored.
        val res = photo_gallery_attribute?.firstOrNull { it.attr_sign == "ACTIVITY_DATETIME" }
        val value = res?.attr_value ?: ""
        var timeStart: Long = 0
        var timeEnd: Long = 0
        // The value is split on a comma into start and end; a missing attribute gives "", which
        // splits into one element and yields [0, 0].
        val timeArr = value.split(",")
        // Anything but exactly two parts, such as "5" or "1,2,3", leaves both at 0; a part that is
        // not a number becomes 0 on its own while the other keeps its value.
        if (2 == timeArr.size){
            timeStart = timeArr[0].toLongOrNull() ?: 0
            timeEnd = timeArr[1].toLongOrNull() ?: 0
        }
        return longArrayOf(timeStart, timeEnd)
    }

    // 获取activity活动时间
    val eventTime: String get() {
        val res = photo_gallery_attribute?.firstOrNull { it.attr_sign == "ACTIVITY_DATETIME" }
        val value = res?.attr_value ?: ""
        var timeStart: Long = 0
        var timeEnd: Long = 0
        val timeArr = value.split(",")
        if (2 == timeArr.size){
            timeStart = timeArr[0].toLongOrNull() ?: 0
            timeEnd = timeArr[1].toLongOrNull() ?: 0
        }
        // Both ends must be positive, otherwise the result is the empty string.
        if (timeStart > 0 && timeEnd > 0) {

            // Both values are formatted as epoch milliseconds in the device's default time zone
            // and locale, so the same stored times can show different dates on different devices.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val timeFormat = SimpleDateFormat("HH:mm")

            val dateStartStr = dateFormat.format(timeStart)
            val dateEndStr = dateFormat.format(timeEnd)

            val timeStartStr = timeFormat.format(timeStart)
            val timeEndStr = timeFormat.format(timeEnd)

            // Same day: a start of 00:00 with an end of 23:59 or 00:00 counts as a whole day and
            // gives just "yyyy-MM-dd"; a start of 09:30 and an end of 18:00 give "date 09:30 ~
            // 18:00".
            return if (dateStartStr == dateEndStr) {
                if (timeStartStr == "00:00" && (timeEndStr == "23:59" || timeEndStr == "00:00")) {
                    dateStartStr // 只有一天，开始结束时间为整天，返回日期
                } else {
                    "$dateStartStr $timeStartStr ~ $timeEndStr" // 只有一天，开始结束时间为具体时间，返回日期+时间
                }
            } else {
                // Different days: whole-day times give "startDate ~ endDate", and anything else
                // adds each time, as in "startDate 09:30 ~ endDate 18:00".
                if (timeStartStr == "00:00" && (timeEndStr == "23:59" || timeEndStr == "00:00")) {
                    "$dateStartStr ~ $dateEndStr" // 多天，开始结束时间为整天，返回日期范围
                } else {
                    "$dateStartStr $timeStartStr ~ $dateEndStr $timeEndStr" // 多天，开始结束时间为具体时间，返回日期+时间范围
                }
            }

        }
        return ""
    }

    // 获取活动城市
    val eventCity: String get() {
        // Returns the value of the first ACTIVITY_CITY attribute, or an empty string when there is
        // none or its value is null.
        val res = photo_gallery_attribute?.firstOrNull { it.attr_sign == "ACTIVITY_CITY" }
        return res?.attr_value ?: ""
    }

    /**
     * Mirror of createFromParcel; any field added, removed or reordered here has to change there
     * in the same place, and flags are passed on to each list element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(photo_gallery_id)
        // A null value writes only the 0 flag; a present one writes 1 and then the value, so
        // readers must check the flag first.
        if (user_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(user_id)
        }

        if (photo_gallery_type_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photo_gallery_type_id)
        }
        dest.writeString(photo_gallery_type_name)
        dest.writeString(photo_gallery_name)
        dest.writeString(photo_gallery_tags)

        if (preset_photo_status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(preset_photo_status)
        }

        if (del_flag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(del_flag)
        }

        dest.writeString(create_time)
        dest.writeString(update_time)
        dest.writeString(photo_gallery_thumb)

        if (photo_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photo_count)
        }

        if (photo_gallery_category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read back.
            dest.writeInt(photo_gallery_category.size)
            photo_gallery_category.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }

        if (photo_gallery_attribute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photo_gallery_attribute.size)
            photo_gallery_attribute.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }

        dest.writeString(share_title)
        dest.writeString(share_description)
        dest.writeString(share_thumb)
        dest.writeString(h5_share_baseurl)

        if (is_privacy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_privacy)
        }

        dest.writeString(privacy_password)
        dest.writeString(invite_code_camer)
        dest.writeString(invite_code_editor)
        if (is_need_editor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because var properties cannot be smart-cast after the null check
            // above.
            dest.writeInt(is_need_editor!!)
        }

        if (is_need_ai_editor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_need_ai_editor!!)
        }
        if (is_ai_editor_settings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_ai_editor_settings!!)
        }

        if (is_invite_camer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_invite_camer)
        }

        if (is_invite_editor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_invite_editor)
        }

        // This is the last field written, and createFromParcel reads it last too.
        dest.writeString(ai_media_default_preset)
    }
}
