/*
 * One team membership of a user, with constants for three role codes.
 */
package com.prilerex.yunlive.data

data class UserTeamData(
    val team_id: Int?,
    val team_name: String?,
    val team_role: Int?
) {
    companion object {
        const val ROLE_CREATOR = 1
        const val ROLE_ADMIN = 2
        const val ROLE_MEMBER = 3
    }
}
