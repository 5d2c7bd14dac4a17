/*
 * Holds one invite as parsed by Gson from the snake_case JSON keys and derives eventTime, display
 * text for the activity period. eventTime is recomputed on each read from activityDatetime and is
 * empty when that value is missing or malformed.
 */
package com.prilerex.yunlive.data

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

data class MyInvite(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("nickName")
    val userName: String, // 用户昵称
    val id: Long,
    @SerializedName("invite_type")
    val inviteType: Long,
    @SerializedName("photo_gallery_name")
    val photoGalleryName: String, // 相册名称
    @SerializedName("photo_gallery_thumb")
    val photoGalleryThumb: String?, // 相册缩略图
    @SerializedName("activity_datetime")
    val activityDatetime: String?, // 活动时间
    @SerializedName("activity_city")
    val activityCity: String?, // 活动城市
) {
    // 活动信息 (活动时间)：格式以英文逗号分割的开始、结束时间戳
    val eventTime: String
        get() {
            val timeStr = activityDatetime ?: ""
            var timeStart = 0L
            var timeEnd = 0L
            val timeArr = timeStr.split(",")
            // Only a value with exactly two parts is parsed; an unparsable part becomes 0 and so
            // falls into the empty result below.
            if (timeArr.size == 2) {
                timeStart = timeArr[0].toLongOrNull() ?: 0L
                timeEnd = timeArr[1].toLongOrNull() ?: 0L
            }

            if (timeStart <= 0 || timeEnd <= 0) return ""

            // Both formatters use the default time zone and locale, and format reads the Long as
            // epoch milliseconds.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val timeFormat = SimpleDateFormat("HH:mm")
            val dateStartStr = dateFormat.format(timeStart)
            val dateEndStr = dateFormat.format(timeEnd)
            val timeStartStr = timeFormat.format(timeStart)
            val timeEndStr = timeFormat.format(timeEnd)
            return if (dateStartStr == dateEndStr) {
                // Start at 00:00 with end at 23:59 or 00:00 counts as a whole day, shown as the
                // date alone; otherwise 09:00 to 17:30 gives "date 09:00~17:30".
                if (timeStartStr == "00:00" && (timeEndStr == "23:59" || timeEndStr == "00:00")) {
                    dateStartStr
                } else {
                    "$dateStartStr $timeStartStr~$timeEndStr"
                }
            } else {
                if (timeStartStr == "00:00" && (timeEndStr == "23:59" || timeEndStr == "00:00")) {
                    "$dateStartStr ~ $dateEndStr"
                } else {
                    "$dateStartStr $timeStartStr ~ $dateEndStr $timeEndStr"
                }
            }
        }
}
