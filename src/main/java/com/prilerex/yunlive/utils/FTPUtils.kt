package com.prilerex.yunlive.utils

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager

import androidx.fragment.app.FragmentActivity

import com.prilerex.yunlive.App
import com.prilerex.yunlive.ftp.FsSettings
import com.prilerex.yunlive.ftp.Util
import com.prilerex.yunlive.ftp.server.FtpUser
import com.prilerex.yunlive.ftp.utils.FileUtil

import java.io.File

object FTPUtils {

    /**
     * These steps run in this order, and the chroot override acts only if Util.useScopedStorage()
     * is true once the earlier steps have finished.
     */
    fun onExternalUriResult(activity: FragmentActivity, treeUri: Uri) {
        setPermissionToUseExternalStorage(activity, treeUri)
        tryToUpgradeToScopedStorage(treeUri)
        scopedStorageChrootOverride(treeUri)
    }


    /**
     * Inner storage skips taking permissions and the upgrade attempt; only the users' chroot is
     * reset.
     */
    fun onInnerUriResult(activity: FragmentActivity, uri: Uri) {
        scopedStorageChrootOverride(uri)
    }

    private fun setPermissionToUseExternalStorage(activity: FragmentActivity, treeUri: Uri) {
        // A tree uri only counts as external when it has a folder path after the volume prefix.
        if (!isNotExternalStorage(treeUri)) { // is external storage
            // take permissions to the selected folder
            try {
                // only one persisted storage permission is kept at a time
                if (removeAllUriPermissions(activity, treeUri)) {
                    // store uri to settings if we have replaced permissions
                    FsSettings.setExternalStorageUri(treeUri.toString())
                    // take persisted permissions for the folder
                    activity.contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            } catch (e: SecurityException) {
            }
        }
    }

    private fun isNotExternalStorage(treeUri: Uri): Boolean {
        // it's not external storage if it has no folder path
        var folder = FileUtil.cleanupUriStoragePath(treeUri)
        // Keeps the part after the first colon, e.g. "volume:Folder" becomes "Folder" and
        // "volume:" becomes "", which counts as not external.
        if (folder != null && folder.contains(":")) {
            folder = try {
                folder.substring(folder.indexOf(":") + 1)
            } catch (e: IndexOutOfBoundsException) {
                ""
            }
        }
        // A uri with no storage path is treated as not external, so no permission is taken for it.
        return if (folder == null) {
            // does not support uri handling
            true
        } else folder.isEmpty()
    }

    /**
     * Releases all persisted uri permissions, unless the only one held already matches [treeUri].
     *
     * @return false if the existing permission already covers [treeUri]
     */
    private fun removeAllUriPermissions(activity: FragmentActivity, treeUri: Uri): Boolean {
        val oldList = App.instance.contentResolver.persistedUriPermissions
        // return if we have none
        if (oldList.isEmpty()) {
            // With nothing held, the caller still stores the uri and takes the permission.
            return true
        }

        // check if we just have one uri with a path that matches the newly opened uri
        if (oldList.size == 1) {
            val uri = oldList[0].uri
            if (uri != null) {
                val path = uri.path
                if (path != null) {
                    // Only the path is compared, so the same path under another authority still
                    // matches. Returning false makes the caller skip storing and re-taking the
                    // permission.
                    if (path == treeUri.path) {
                        return false
                    }
                }
            }
        }

        // remove all existing uri permissions:
        for (uriToRemove in oldList) {
            // Every held permission is released, so the one taken next is the only one kept.
            activity.contentResolver.releasePersistableUriPermission(
                uriToRemove.uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        return true
    }

    private fun tryToUpgradeToScopedStorage(treeUri: Uri) {
        var canRead: Boolean
        var canWrite: Boolean

        // The upgrade is only tried while scoped storage is not in use.
        if (!Util.useScopedStorage()) {
            // attempt to get to a canonical path on the system
            val df = FileUtil.getDocumentFileFromUri(treeUri) ?: return
            val a11Path = FileUtil.getUriStoragePathFullFromDocumentFile(df, "") ?: return
            // check if we can get write permissions here
            val root = File(a11Path)
            canRead = root.canRead()
            canWrite = root.canWrite()

            if (!canRead || !canWrite) {
                // we failed to upgrade to the a11 compatible path, so we have to use scoped storage
                val sp = PreferenceManager.getDefaultSharedPreferences(App.instance)
                // commit() writes synchronously, so the flag is stored before the chroot step
                // runs.
                sp.edit().putBoolean("OverrideScopedStorageMinimum", true).commit()
            }
        }
    }

    /**
     * Every user gets the same chroot. Username and password are kept.
     */
    private fun scopedStorageChrootOverride(treeUri: Uri) {
        // if we are running scoped storage, we can set this up
        if (Util.useScopedStorage()) {
            var scopedStoragePath: String?

            // find the chosen folder's real path
            val df = FileUtil.getDocumentFileFromUri(treeUri) ?: return
            scopedStoragePath = FileUtil.getUriStoragePathFullFromDocumentFile(df, "")
            // Without a real path, the users are left unchanged.
            if (scopedStoragePath == null) {
                return
            }

            // re-set the chroot on all users to this path
            val users = FsSettings.getUsers()
            if (users != null) {
                for (user in users) {
                    val ftpUser = FtpUser(
                        user.username,
                        user.password,
                        scopedStoragePath
                    )
                    FsSettings.modifyUser(user.username, ftpUser)
                }
            }
        }
    }
}
