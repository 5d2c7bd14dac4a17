package com.prilerex.yunlive.ftp

import android.os.Build
import android.preference.PreferenceManager
import com.prilerex.yunlive.utils.appContext

object Util {

    /**
     * True when the server's users must be rooted in a folder the app was given (scoped storage):
     * from Android 11 (the app does not ask to manage all files), or when FTPUtils found the full
     * path of the chosen folder not readable and writable ("OverrideScopedStorageMinimum").
     */
    fun useScopedStorage(): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(appContext)
        if (sp.getBoolean("OverrideScopedStorageMinimum", false)) return true
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
}
