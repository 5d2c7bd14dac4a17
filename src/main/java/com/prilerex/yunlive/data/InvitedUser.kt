/*
 * Gson-mapped record of one invited user; it is Serializable so the whole object can be stored or
 * passed between components.
 */
package com.prilerex.yunlive.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitedUser(

        @SerializedName("create_time")
        val createTime: String,

        val id: Long,

        @SerializedName("invite_type")
        val inviteType: Long,

        @SerializedName(value = "invitee_user_avatar", alternate = ["avatar"])
        val inviteeUserAvatar: String,

        @SerializedName("invitee_user_id")
        val inviteeUserID: Long,

        @SerializedName("invitee_user_nickname")
        val inviteeUserNickname: String,

        @SerializedName("photo_gallery_id")
        val photoGalleryID: Long,

        @SerializedName("photo_gallery_invite_id")
        val photoGalleryInviteID: Long,

        val status: Long,

        @SerializedName("update_time")
        val updateTime: String,

        ) : Serializable
