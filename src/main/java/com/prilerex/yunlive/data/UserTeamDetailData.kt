/*
 * Detail of a user's current team; its team_name replaces the displayed nickname.
 */
package com.prilerex.yunlive.data

data class UserTeamDetailData(
    val id: Int?,
    val user_id: Int?,
    val team_name: String?,
    val nickname: String?
)
