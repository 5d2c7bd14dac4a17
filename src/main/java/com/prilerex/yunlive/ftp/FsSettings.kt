package com.prilerex.yunlive.ftp

import android.content.SharedPreferences
import android.os.Environment
import android.preference.PreferenceManager
import com.google.gson.reflect.TypeToken
import com.prilerex.yunlive.utils.appContext
import com.prilerex.yunlive.ftp.server.FtpUser
import com.prilerex.yunlive.utils.gson.GsonConvert
import java.util.UUID

/**
 * The FTP server's settings (port, users, the chosen external folder), kept in the app's default
 * shared preferences so they persist.
 */
object FsSettings {
    private const val DEFAULT_PORT = 2121

    private val sp: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(appContext)

    fun getPortNumber(): Int = sp.getInt("portNum", DEFAULT_PORT)

    /** The stored users; on first use one default user with a random password, rooted at the external storage, is stored. */
    fun getUsers(): List<FtpUser> {
        val json = sp.getString("users", null)
            ?: return listOf(FtpUser("ftp", UUID.randomUUID().toString(), Environment.getExternalStorageDirectory().absolutePath)).also {
                sp.edit().putString("users", GsonConvert.toJson(it)).apply()
            }
        return GsonConvert.fromJson(json, object : TypeToken<List<FtpUser>>() {}.type)
    }

    /** Replaces the user named [username] with [user]. */
    fun modifyUser(username: String, user: FtpUser) {
        val users = getUsers().map { if (it.username == username) user else it }
        sp.edit().putString("users", GsonConvert.toJson(users)).apply()
    }

    fun setExternalStorageUri(uri: String) {
        sp.edit().putString("externalStorageUri", uri).apply()
    }
}
