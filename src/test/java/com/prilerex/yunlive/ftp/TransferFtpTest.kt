/*
 * Exercises the Wi-Fi photo transfer path from album detail to upload. The test creates an album
 * through the app's own repository, fakes the phone's Wi-Fi address and saves a free FTP port,
 * then opens the transfer screen, which starts FsService. It walks the FTP guide and checks the
 * shown server, port, user and password, then logs in with those shown values as a simulated
 * camera and stores three JPEGs. It waits until the transfer list shows them all uploaded and the
 * album detail lists them, and finally expects the server to stop after the screen is left.
 */
package com.prilerex.yunlive.ftp

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.net.ApiRepositoryImpl
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.ftp.FtpGuideActivity
import com.prilerex.yunlive.ui.album.ftp.TransferFtpActivity
import com.prilerex.yunlive.ui.dialog.TransferModeDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stub.device.AppRunner
import stub.device.FtpCamera
import stub.device.Start
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import javax.imageio.ImageIO

@RunWith(AppRunner::class)
class TransferFtpTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Album detail → transfer → Wi-Fi; the guide shows the server; a camera's three JPEGs are listed, uploaded and in the album. */
    @Test
    fun cameraPhotosOverWifiAreUploadedIntoTheAlbum() {
        val phone = Start.phone()
        TestUser.login("13900004001")
        // The cast throws ClassCastException if album creation did not return HttpResult.Success.
        val albumId = runBlocking {
            (ApiRepositoryImpl().createAlbum(1, "Marathon", "", 1, false, emptyList()) as HttpResult.Success).data.photo_gallery_id
        }
        FtpCamera.joinWifi("192.168.43.17")
        val port = ServerSocket(0).use { it.localPort } // a port set earlier (saved), free on this machine
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("portNum", port).commit()
        phone.start(Intent(app, AlbumDetailActivity::class.java).putExtra(AlbumDetailActivity.KEY_LONG_ALBUM_ID, albumId))
        // The transfer button is clicked on every poll until TransferModeDialog appears.
        assertTrue(phone.waitUntil { phone.click("tvPhotoTransfer"); phone.dialogFragment is TransferModeDialog })
        phone.click("clWifi")
        phone.click("tvConfirm")
        assertTrue(phone.waitUntil { phone.top is TransferFtpActivity && FsService.isRunning() })
        try {
            // "JPG only" (the default) drops every photo, as PhotoUtils counts every name as RAW
            phone.click("tvPhotoQuality")
            phone.click("RAW(原始尺寸)")
            phone.click("tvConfirm")

            phone.click("tvAddCam")
            val guide = phone.top as FtpGuideActivity
            // Three "next" taps move the guide to the page with the server details.
            repeat(3) { phone.click("下一步") }
            assertTrue(phone.waitUntil { phone.find("tvFtpServer") != null })
            val shown = listOf("tvFtpServer", "tvFtpPort", "tvFtpUser", "tvFtpPwd").map { (phone.find(it) as TextView).text.toString() }
            val user = FsSettings.getUsers().first()
            // The port is shown zero-padded to five digits: port 2121 appears as "02121".
            assertEquals(listOf("192.168.43.17", "%05d".format(port), user.username, user.password), shown)
            phone.click("完成")
            assertTrue(guide.isFinishing && phone.top is TransferFtpActivity)

            val dir = Files.createTempDirectory("camera").toFile()
            // Three 64 by 48 JPEGs named DSC_0000.JPG to DSC_0002.JPG, each a different solid
            // colour.
            val shots = listOf(0x3366cc, 0xcc6633, 0x33cc66).mapIndexed { i, rgb ->
                File(dir, "DSC_000$i.JPG").also {
                    ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply {
                        createGraphics().apply { color = Color(rgb); fillRect(0, 0, 64, 48) }
                    }, "jpg", it)
                }
            }
            // toInt drops the padding, so "02121" connects to port 2121.
            FtpCamera.Session(shown[1].toInt()).use { camera ->
                assertFalse(camera.login(shown[2], shown[3] + "0"))
                assertTrue(camera.login(shown[2], shown[3]))
                shots.forEach { assertTrue(camera.store(it)) }
                camera.quit()
            }
            val ftp = phone.top as TransferFtpActivity
            val names = shots.map { it.name }.toSet()
            // Waits up to 60 s until the list holds exactly the three names and every item's
            // uploadState equals 5.
            assertTrue(phone.waitUntil(60_000) { ftp.photoAdapter.data.map { it.photo_name }.toSet() == names && ftp.photoAdapter.data.all { it.uploadState == 5 } })

            // Going back and confirming leaves the transfer screen for AlbumDetailActivity.
            phone.back()
            phone.click("tvConfirm")
            val detail = phone.top as AlbumDetailActivity
            assertTrue(phone.waitUntil { detail.currentFragment?.loadRepository?.dataList?.map { it.photo_name }?.toSet() == names })
            assertTrue(phone.waitUntil { !FsService.isRunning() }) // leaving the screen stops the server
        } finally {
            // Stops the server even when an assertion failed, then waits for it to wind down.
            FsService.stop()
            phone.waitUntil { !FsService.isRunning() }
        }
    }
}
