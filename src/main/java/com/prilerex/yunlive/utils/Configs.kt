package com.prilerex.yunlive.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in SharedPreferences. The "security" strings (token, user JSON, custom
 * domain, login key) are kept in a file of their own.
 */
object Configs {

    private val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("configs", Context.MODE_PRIVATE)
    }

    private val securityPrefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("configs_security", Context.MODE_PRIVATE)
    }

    private fun SharedPreferences.Editor.save(commit: Boolean) {
        if (commit) commit() else apply()
    }

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun setInt(key: String, value: Int, commit: Boolean = false) =
        prefs.edit().putInt(key, value).save(commit)

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun setLong(key: String, value: Long, commit: Boolean = false) =
        prefs.edit().putLong(key, value).save(commit)

    fun isBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    /** commit = true writes at once (synchronously) instead of in the background. */
    fun setBoolean(key: String, value: Boolean, commit: Boolean = false) =
        prefs.edit().putBoolean(key, value).save(commit)

    /** Null when nothing was stored under key. */
    fun getSecurityString(key: String): String? = securityPrefs.getString(key, null)

    fun setSecurityString(key: String, value: String?, commit: Boolean = false) =
        securityPrefs.edit().putString(key, value).save(commit)
}
