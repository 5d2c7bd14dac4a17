/*
 * Drives the USB flow from the album screen. An album is created on the server, the app goes from
 * album detail to transfer to USB, and a camera with one unreadable file is attached. Progress is
 * judged twice, by the activity's photoList and by the server's photo list fetched with
 * uploaded(). The refusal must then show up in the transfer log kept on the phone.
 */
package com.prilerex.yunlive.ptp

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonParser
import com.prilerex.yunlive.R
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.data.PTPLog
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.ptp.TransferUsbActivity
import com.prilerex.yunlive.ui.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stub.device.AppRunner
import stub.device.Camera
import stub.device.Start
import stub.server.Shared
import java.util.concurrent.Executors

@RunWith(AppRunner::class)
class UsbTransferTest {

    /** Album detail → transfer → USB; the camera's photos are listed, imported and uploaded. */
    @Test
    fun cameraPhotosAreImportedAndUploadedIntoTheAlbum() {
        val phone = Start.phone()
        val user = TestUser.login("13900003901")
        // The album is made through the server's API directly, so only the transfer itself is done
        // on screen.
        val albumId = TestUser.call("POST", "/api/mt/photoGallery/createPhotoGallery", mapOf("photo_gallery_name" to "USB 传输"), user.token)
            .getAsJsonObject("data").get("photo_gallery_id").asLong
        val app = RuntimeEnvironment.getApplication()
        phone.launch() // the app is on when the camera is plugged in, so UsbActivity only steps aside
        assertTrue(phone.waitUntil { phone.top is MainActivity })
        phone.start(Intent(app, AlbumDetailActivity::class.java).putExtra(AlbumDetailActivity.KEY_LONG_ALBUM_ID, albumId))
        phone.pump()
        // The click is repeated on every poll until the dialog's confirm button is found, so a tap
        // made before the screen is ready is retried.
        assertTrue(phone.waitUntil { phone.click("tvPhotoTransfer"); phone.find("tvConfirm") != null })
        phone.click("tvConfirm") // USB is the preselected source
        assertTrue(phone.waitUntil { phone.top is TransferUsbActivity })
        val usb = phone.top as TransferUsbActivity

        Camera.attach(phone, unreadable = setOf("IMG_0002.JPG"))
        val both = setOf("IMG_0001.JPG", "IMG_0003.JPG")
        // The set comparison needs the server to hold exactly the two readable files and the list
        // to show all three with those same two marked uploaded; IMG_0002.JPG may be listed but
        // must not be uploaded.
        assertTrue(phone.waitUntil(30_000) { usb.photoList.size == 3 && uploaded(albumId, user.token) == both && usb.photoList.filter { it.isUploaded() }.map { it.photo_name }.toSet() == both })
        // The label reads as connected while the camera is attached; the detach at the end must
        // turn it back to the not-connected text.
        assertEquals(app.getString(R.string.cam_connected), usb.findViewById<TextView>(R.id.tvConnectState).text.toString())

        // A photo shot now arrives and is uploaded too.
        Camera.shoot()
        assertTrue(phone.waitUntil(30_000) { usb.photoList.size == 4 && "IMG_0004.JPG" in uploaded(albumId, user.token) && usb.photoList.any { it.photo_name == "IMG_0004.JPG" && it.isUploaded() } })

        // The file the camera refused is listed but not uploaded; the transfer log that "feedback"
        // sends tells why.
        assertTrue(usb.photoList.any { it.photo_name == "IMG_0002.JPG" && !it.isUploaded() })
        phone.click("ivMore")
        assertTrue(phone.waitUntil { phone.find("tvFeedback") != null })
        phone.click("tvFeedback")
        assertTrue(phone.waitUntil { ShadowToast.getTextOfLatestToast() == "日志已上传" })
        // The log rows stored on the phone for this album must name the failed import of the
        // refused file.
        assertTrue(logs(albumId).any { it.log.contains("导入失败 IMG_0002.JPG") })

        Camera.detach()
        assertTrue(phone.waitUntil { usb.findViewById<TextView>(R.id.tvConnectState).text.toString() == app.getString(R.string.cam_not_connect) })
    }

    /**
     * Runs the query on a single-thread executor and blocks on the future, so the database is read
     * off the test's own thread; a new executor is made on each call.
     */
    private fun logs(albumId: Long): List<PTPLog> = Executors.newSingleThreadExecutor().submit<List<PTPLog>> {
        AppDatabase.getDb().dataDao().getLocalPtpLog(albumId)
    }.get()

    private fun uploaded(albumId: Long, token: String?): Set<String> {
        // Asks the server for the album's photos with the user's bearer token and reduces the
        // reply to a set of photo names, so server state is checked apart from what the screen
        // shows.
        val request = Request.Builder().url(Shared.get().baseUrl() + "/api/mt/photo/allPhoto?photo_gallery_id=$albumId")
            .header("Authorization", "Bearer $token").build()
        val reply = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return reply.getAsJsonArray("data").map { it.asJsonObject.get("photo_name").asString }.toSet()
    }
}
