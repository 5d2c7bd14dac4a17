/*
 * Carries one user's account record, with many fields nullable, and derives display values from
 * it: whether a team is attached, the name to show, and photo storage sizes as gigabyte strings.
 */
package com.prilerex.yunlive.data

import java.text.DecimalFormat

data class User(
    val id: Long,
    val unique_id: String,
    val username: String,
    var nickname: String,
    val gender: Int,
    var avatar: String,
    var phone: String,
    val phone_area_code: String,
    val last_login_ip: String,
    val last_login_uuid: String,
    val last_login_time: String,
    val is_super: Int,
    val is_identity: Int,
    val point_balance: Double,
    val invite_code: String?,
    val status: Int?,
    val audit_status: Int?,
    val audit_note: String?,
    val email: String,
    val token: String?,
    val update_time: String,
    val create_time: String,
    val photo_space: Long?,
    val photo_space_used: Long?,
    val ai_photo_edit_total_count: Int?,
    val ai_photo_edit_count: Int?,
    var teams: List<UserTeamData>?,
    var teamDetail: UserTeamDetailData?
) {
    /**
     * True only when teamDetail is set; the teams list is not consulted.
     */
    val isTeam: Boolean
        get() {
            return teamDetail != null
        }

    val getCurrentTeamName: String
        get() {
            // Uses nickname when there is no team detail or when its team_name is null.
            return teamDetail?.team_name ?: nickname
        }

    // Bytes shown as gigabytes
    val photoSpaceStr: String
        get() {
            val value = photo_space ?: 0L
            // Three divisions by 1024, so 5368709120 bytes gives 5.00GB; a null size shows as
            // 0.00GB.
            var m = value / 1024f / 1024f
            var g = m / 1024f
            return (DecimalFormat("0.00").format(g) + "GB")
        }


    val photoSpaceUsedStr: String
        get() {
            // Same conversion, applied to the used space.
            val value = photo_space_used ?: 0L
            var m = value / 1024f / 1024f
            var g = m / 1024f
            return (DecimalFormat("0.00").format(g) + "GB")
        }
}
