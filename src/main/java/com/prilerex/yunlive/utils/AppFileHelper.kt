package com.prilerex.yunlive.utils

import android.content.Context
import android.os.Build
import java.io.File

object AppFileHelper {

    /**
     * Copies the file at path into the phone's gallery under name. Returns the copy's path, or null
     * when the copy failed.
     */
    fun copyFileToAlbumAndGetPath(context: Context, path: String, name: String): String? {
        val source = File(path)
        if (!source.isFile) return null
        val copy: (java.io.OutputStream) -> Unit = { out -> source.inputStream().use { it.copyTo(out) } }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppFileOperateHelper.insertQ(context, name, copy)
        else AppFileOperateHelper.writeLegacy(context, name, copy)
    }
}
