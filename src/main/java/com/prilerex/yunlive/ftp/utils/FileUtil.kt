package com.prilerex.yunlive.ftp.utils

import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.prilerex.yunlive.utils.appContext
import java.io.File

/**
 * Turns the folders handed to the FTP server (a file Uri of the app's own storage, or a document
 * tree Uri the user picked) into paths on the file system.
 */
object FileUtil {

    fun getDocumentFileFromUri(uri: Uri): DocumentFile? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path?.let { DocumentFile.fromFile(File(it)) }
        ContentResolver.SCHEME_CONTENT -> DocumentFile.fromTreeUri(appContext, uri)
        else -> null
    }

    /**
     * The full path of [df] with [path] appended, e.g. "/storage/emulated/0/DCIM"; null when the
     * tree's volume cannot be named.
     */
    fun getUriStoragePathFullFromDocumentFile(df: DocumentFile, path: String): String? {
        val uri = df.uri
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it, path).path }
        val docPath = cleanupUriStoragePath(uri) ?: return null
        val volume = docPath.substringBefore(":")
        val root = if (volume == "primary") Environment.getExternalStorageDirectory().path else "/storage/$volume"
        return File(File(root, docPath.substringAfter(":", "")), path).path
    }

    /** The tree's document id, "volume:folder" (e.g. "primary:DCIM"); null for other Uris. */
    fun cleanupUriStoragePath(uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT && DocumentsContract.isTreeUri(uri))
            DocumentsContract.getTreeDocumentId(uri)
        else null
}
