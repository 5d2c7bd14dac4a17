package com.prilerex.yunlive.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 查找到的用户
 */
data class FindUser(
    val avatar: String,
    val nickname: String,
    val phone: String,
    @SerializedName("user_id")
    val userid: Long,
    val username: String,
) : Serializable
