// Stand-in for the phone's gallery: the system media store (content://media, the table of the
// pictures on the phone that PictureSelector's loader queries) and the system's "allow access to
// photos" prompt. `gallery add <file>` copies a file into the phone's DCIM/Camera folder and
// indexes it as the media scanner does; `gallery allow` is the user allowing what the top screen
// asked for. Apps save pictures into it as into the system's (insert, write, clear IS_PENDING),
// and each gets its size there.
package stub.device

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

object Gallery {
    /** The media store's files table, in an in-memory database. */
    class Store : ContentProvider() {
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, " +
                    "mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, " +
                    "orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, " +
                    "date_added INTEGER, date_modified INTEGER, date_taken INTEGER, is_pending INTEGER)")
            return true
        }

        /** Images and video URIs see only their kind, an item's URI only its row; the files URI sees every row. */
        private fun kind(uri: Uri, selection: String?): String? = listOfNotNull(
            when {
                "/images/" in uri.path.orEmpty() -> "media_type=1"
                "/video/" in uri.path.orEmpty() -> "media_type=3"
                else -> null
            },
            uri.lastPathSegment?.toLongOrNull()?.let { "_id=$it" },
            selection?.takeIf { it.isNotEmpty() }?.let { "($it)" },
        ).joinToString(" AND ").ifEmpty { null }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            db.query("files", projection, kind(uri, selection), selectionArgs, null, null, sortOrder)

        /** The form pickers page with: the SQL parts, and a limit ("60 offset 120"). */
        override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, cancel: CancellationSignal?): Cursor =
            db.query("files", projection, kind(uri, args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)),
                args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values)
            if (!row.containsKey("_data")) { // an app's picture: its file goes where its relative path says
                val dir = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") ?: Environment.DIRECTORY_PICTURES)
                row.put("_data", File(dir, row.getAsString("_display_name")).path)
                row.put("media_type", if ("/video/" in uri.path.orEmpty()) 3 else 1)
                row.put("date_added", System.currentTimeMillis() / 1000)
            }
            return ContentUris.withAppendedId(uri, db.insert("files", null, row))
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
                ?: throw FileNotFoundException(uri.toString())
            return ParcelFileDescriptor.open(File(path).apply { parentFile?.mkdirs() }, ParcelFileDescriptor.parseMode(mode))
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = db.delete("files", kind(uri, selection), selectionArgs)
        /** As the media scanner does for an app's written picture, the rows updated get their file's size. */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
            db.update("files", values, kind(uri, selection), selectionArgs).also {
                query(uri, arrayOf("_id", "_data"), selection, selectionArgs, null).use { c ->
                    while (c.moveToNext()) db.execSQL("UPDATE files SET _size=? WHERE _id=?", arrayOf(File(c.getString(1)).length(), c.getLong(0)))
                }
            }
    }

    private var store: Store? = null
    private var storeOf: Any? = null

    /** The media store of the running app's phone (a new one for each Robolectric application), and the photos' permission group. */
    fun store(): Store {
        val app = RuntimeEnvironment.getApplication()
        if (storeOf !== app) {
            store = Robolectric.setupContentProvider(Store::class.java, "media")
            storeOf = app
            shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.READ_MEDIA_VISUAL"
                labelRes = app.resources.getIdentifier("permgrouplab_readMediaVisual", "string", "android")
            })
        }
        return store!!
    }

    /** Copies [file] into DCIM/Camera and indexes it; [addedAt] is when it was taken (ms). */
    fun add(file: File, addedAt: Long = System.currentTimeMillis()): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val copy = File(dir, file.name)
        file.copyTo(copy, overwrite = true)
        copy.setLastModified(addedAt)
        val mime = URLConnection.guessContentTypeFromName(copy.name) ?: "application/octet-stream"
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy.path, bounds)
        val values = ContentValues().apply {
            put("_data", copy.path)
            put("_display_name", copy.name)
            put("title", copy.nameWithoutExtension)
            put("mime_type", mime)
            put("media_type", if (mime.startsWith("image/")) 1 else if (mime.startsWith("video/")) 3 else 0)
            put("width", maxOf(bounds.outWidth, 0))
            put("height", maxOf(bounds.outHeight, 0))
            put("_size", copy.length())
            put("duration", 0)
            put("orientation", 0)
            put("bucket_id", dir.path.lowercase().hashCode())
            put("bucket_display_name", dir.name)
            put("relative_path", Environment.DIRECTORY_DCIM + "/" + dir.name + "/")
            put("date_added", addedAt / 1000)
            put("date_modified", addedAt / 1000)
            put("date_taken", addedAt)
        }
        store().insert(Uri.parse("content://media/external/file"), values)
        return copy
    }

    /** The user allows the permissions the top screen asked for last. */
    fun allow(phone: Phone): String {
        val activity = phone.top ?: return "no screen"
        val asked = shadowOf(activity).lastRequestedPermission ?: return "nothing asked"
        val granted = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted)
        // AndroidX (a fragment's request) asks under its result registry's own codes: the answer goes to those too.
        (activity as? ComponentActivity)?.activityResultRegistry?.let { registry ->
            fun field(name: String) = ActivityResultRegistry::class.java.getDeclaredField(name).apply { isAccessible = true }.get(registry)
            val launched = field("mLaunchedKeys") as List<*>
            (field("mRcToKey") as Map<*, *>).filter { it.value in launched && "${it.value}".endsWith("RequestPermissions") }.keys
                .forEach { activity.onRequestPermissionsResult(it as Int, asked.requestedPermissions, granted) }
        }
        phone.pump()
        return "allowed " + asked.requestedPermissions.joinToString(" ")
    }

    fun command(phone: Phone, args: List<String>): String = when (args.firstOrNull()) {
        "add" -> if (args.size > 1 && File(args[1]).isFile) "added " + add(File(args[1])).path else "no file: ${args.getOrNull(1)}"
        "allow" -> allow(phone)
        else -> "gallery add <file> | gallery allow"
    }
}
