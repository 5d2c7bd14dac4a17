/*
 * Keeps the logged-in user and token in memory and mirrors them into Configs secure storage, so
 * login survives restarts. Getters load lazily from storage and private setters write through, so
 * every change made by logined, logout, the modify calls and updateUser is persisted. Login state
 * depends only on whether a user can be found, either in memory or in storage.
 */
package com.prilerex.yunlive.repository

import android.content.Context
import com.prilerex.yunlive.App
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.ui.login.LoginActivity
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Configs
import com.prilerex.yunlive.utils.gson.GsonConvert
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode

class UserInfoManager {
    companion object {
        @get:JvmName("instance")
        val instance: UserInfoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserInfoManager()
        }

        fun getInstance(): UserInfoManager = instance
    }

    @get:JvmName("token")
    var token: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                field = Configs.getSecurityString("user_token")
            }
            return field
        }
        private set(value) {
            field = value
            Configs.setSecurityString("user_token", field ?: "")
        }

    @get:JvmName("user")
    var user: User? = null
        get() {
            if (field == null) {
                val cacheStr = Configs.getSecurityString("user_info")
                if (!cacheStr.isNullOrEmpty()) {
                    field = GsonConvert.fromJson(cacheStr, User::class.java)
                }
            }
            return field
        }
        private set(value) {
            field = value
            if (value == null) {
                Configs.setSecurityString("user_info", "")
            } else {
                val s = GsonConvert.toJson(value)
                Configs.setSecurityString("user_info", s)
            }
        }

    fun getToken(): String? = token

    fun getUser(): User? = user

    /**
     * A null user still stores an empty token and posts LoginEVent(1).
     */
    fun logined(user: User?) {
        this.user = user
        this.token = user?.token ?: ""
        EventBus.getDefault().post(LoginEVent(1))
    }

    fun logout() {
        this.user = null
        this.token = ""
        AIEditRepository.instance.cancelAll()
    }

    fun modifyNickname(nickname: String) {
        this.user?.apply {
            this.nickname = nickname
            // Reassigning the same object runs the setter, which rewrites the stored JSON;
            // mutating alone would change only memory. With no user, the call does nothing.
            this@UserInfoManager.user = this
        }
    }

    fun modifyAvatar(avatar: String) {
        this.user?.apply {
            this.avatar = avatar
            this@UserInfoManager.user = this
        }
    }

    fun modifyPhone(phone: String) {
        this.user?.apply {
            this.phone = phone
            this@UserInfoManager.user = this
        }
    }

    /**
     * If the new user has null or empty teams, the previous user's teams and teamDetail are copied
     * onto it before saving.
     */
    fun updateUser(user: User) {
        val oldUser = this.user
        val teamList = oldUser?.teams
        val team = oldUser?.teamDetail
        if (user.teams.isNullOrEmpty()) {
            user.teams = teamList
            user.teamDetail = team
        }
        this.user = user
    }

    fun actionWithLogin(toast: Boolean = true, func: () -> Unit) {
        if (isLogin()) {
            func()
        } else {
            if (toast) AppToast.showShort("请先登录")
            // Launches with the application context from App.instance rather than the caller's
            // context.
            LoginActivity.show(App.instance)
        }
    }

    fun isLogin(): Boolean {
        return user != null
    }

}
