/*
 * Tests the upload paths end to end against the server, the gallery and the attached camera: the
 * transfer dialog, uploading gallery photos into a category, removing camera files after upload,
 * the transfer options, the background permissions and the foreground service. album() signs in a
 * new user, makes an album with an extra category through ApiRepositoryImpl and returns the
 * server's detail. photos() and bytes() read back what the server and its bucket hold, so each
 * test checks the result beyond the screen.
 */
package com.prilerex.yunlive.upload

import android.content.Intent
import android.os.Parcelable
import android.widget.TextView
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.net.ApiRepositoryImpl
import com.prilerex.yunlive.ptp.service.UploadService
import com.prilerex.yunlive.ptp.service.UploadWorker
import com.prilerex.yunlive.repository.PTPRepository1
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.local.LocalAlbumActivity
import com.prilerex.yunlive.ui.album.local.LocalTransferActivity
import com.prilerex.yunlive.ui.album.ptp.TransferUsbActivity
import com.prilerex.yunlive.ui.dialog.TransferModeDialog
import com.prilerex.yunlive.ui.dialog.TransferOptionDialog
import com.prilerex.yunlive.ui.setting.ReminderAllowActivity
import com.prilerex.yunlive.ui.setting.TransferReceiveModeActivity
import com.prilerex.yunlive.ui.setting.TransferSettingActivity
import com.prilerex.yunlive.ui.widget.ToggleButton
import com.prilerex.yunlive.utils.Configs
import com.prilerex.yunlive.utils.gson.GsonConvert
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import stub.device.AppRunner
import stub.device.Camera
import stub.device.Gallery
import stub.device.Start
import stub.server.Shared
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.util.Random
import javax.imageio.ImageIO

@RunWith(AppRunner::class)
class UploadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api = ApiRepositoryImpl()
    /**
     * Every picture a test writes goes here; the deletion checks look for files in this folder.
     */
    private val dir = Files.createTempDirectory("photos").toFile()

    /** An album of a new signed-in user with two categories: the default one and "Ceremony". */
    private fun album(phone: String): AlbumDetailData = runBlocking {
        TestUser.login(phone)
        // The album id comes back as a Long, while createAlbumCategory takes an Int, hence
        // toInt().
        val id = (api.createAlbum(1, "Wedding", "", 1, false, emptyList()) as HttpResult.Success).data.photo_gallery_id
        // The detail is read after the category is added, so it lists both categories.
        api.createAlbumCategory(id.toInt(), "Ceremony")
        (api.loadAlbumDetail(id) as HttpResult.Success).data
    }

    /** A 320x240 picture of noise (the gallery leaves out files under 1 KB). */
    private fun jpeg(name: String) = File(dir, name).also {
        val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        // Seeded by the name's hash, so a given name always gives the same pixels.
        val random = Random(name.hashCode().toLong())
        // 320 × 240 = 76,800 random pixels keep the compressed file large.
        for (x in 0 until 320) for (y in 0 until 240) image.setRGB(x, y, random.nextInt(0xffffff))
        ImageIO.write(image, "jpg", it)
    }

    /**
     * First page of up to 50 photos; the deletion test passes null here to read the album without
     * a category.
     */
    private fun photos(album: AlbumDetailData, category: Long?): List<Photo> = runBlocking {
        (api.loadPhotoList(1, 50, album.photo_gallery_id.toString(), category?.toString()) as HttpResult.Success).data.list.orEmpty()
    }

    /**
     * Throws when the album has no category of that name.
     */
    private fun category(album: AlbumDetailData, name: String) = album.photo_gallery_category!!.first { it.photo_gallery_category_name == name }

    /**
     * Downloads a URL in full, to compare stored bytes with the gallery's files.
     */
    private fun bytes(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** Album detail "transfer" → TransferModeDialog → phone storage + category, once the album's photos are known. */
    @Test
    fun transferModeOpensTheChosenSourceWithTheChosenCategory() {
        val phone = Start.phone()
        val album = album("13900001001")
        // a photo already in the album, as another phone put it there
        val url = Shared.get().baseUrl() + "/bucket/temp/${album.photo_gallery_id}/old.jpg"
        // The file is PUT straight into the bucket, then registered with uploadPhoto2 under that
        // URL, name and capture time.
        OkHttpClient().newCall(Request.Builder().url(url).put(jpeg("old.jpg").readBytes().toRequestBody()).build()).execute().close()
        runBlocking { api.uploadPhoto2(album.photo_gallery_id, null, "old.jpg", "2024-05-01 10:00:00", "", "", 1, "64x48", url, null, "image/jpeg", emptyMap()) }

        phone.start(Intent(app, AlbumDetailActivity::class.java).putExtra(AlbumDetailActivity.KEY_LONG_ALBUM_ID, album.photo_gallery_id))
        // The transfer button is tapped on each poll until the mode dialog is up.
        assertTrue(phone.waitUntil(30_000) { phone.click("tvPhotoTransfer"); phone.dialogFragment is TransferModeDialog })
        phone.click("clPhoneStorage")
        phone.click("Ceremony")
        phone.click("tvConfirm")
        assertTrue(phone.waitUntil(30_000) { phone.top is LocalAlbumActivity })
        assertEquals("Ceremony", (phone.top as LocalAlbumActivity).category?.photo_gallery_category_name)
        // PTPRepository1 now knows the album's existing photo by name and capture time, while an
        // unknown name is not counted as uploaded.
        assertTrue(PTPRepository1.isUploaded(album.photo_gallery_id, "old.jpg", "2024-05-01 10:00:00"))
        assertFalse(PTPRepository1.isUploaded(album.photo_gallery_id, "new.jpg", ""))
    }

    /** A day's gallery photos go up into the chosen category and show in the album. */
    @Test
    fun aDayOfGalleryPhotosIsUploadedIntoTheCategoryAndShowsInTheAlbum() {
        val phone = Start.phone()
        val album = album("13900001002")
        val now = System.currentTimeMillis()
        // c.jpg is not a picture: with utils/photo's RAW extensions blank every file counts as RAW,
        // so neither compression nor the black-band check looks at it and it goes up as url_raw
        val taken = listOf(Gallery.add(jpeg("a.jpg"), now), Gallery.add(jpeg("b.jpg"), now),
            Gallery.add(File(dir, "c.jpg").apply { writeText("not a picture ".repeat(200)) }, now))
        // 7 × 86,400,000 ms is a week before now, so this file is in the gallery but not among
        // today's photos selected below.
        Gallery.add(jpeg("last-week.jpg"), now - 7 * 86_400_000L)
        val ceremony = category(album, "Ceremony")
        phone.start(Intent(app, LocalAlbumActivity::class.java).putExtra("album_Detail", album as Parcelable)
            .putExtra(LocalAlbumActivity.KEY_CLASS_CATEGORY, ceremony as Parcelable))
        phone.click("好的") // the app says why it needs the photos
        Gallery.allow(phone)
        val local = phone.top as LocalAlbumActivity
        assertTrue(phone.waitUntil(30_000) { local.adapter.itemCount >= 5 })
        phone.click("ivCheckAll") // today's photos
        // Exactly the three files dated now are selected, not last week's.
        assertEquals(taken.map { it.path }.toSet(), LocalAlbumActivity.selectedPathList.toSet())
        phone.click("tvUpload")

        val transfer = phone.top as LocalTransferActivity
        // Ends when all three have reached state 5 or -1; the next lines check that they really
        // arrived.
        assertTrue(phone.waitUntil(60_000) { transfer.photoList.size == 3 && transfer.photoList.all { it.uploadState == 5 || it.uploadState == -1 } })
        val sent = photos(album, ceremony.category_id)
        assertEquals(setOf("a.jpg", "b.jpg", "c.jpg"), sent.map { it.photo_name }.toSet())
        // Nothing went into the default category.
        assertTrue(photos(album, category(album, "默认").category_id).isEmpty())
        assertTrue(taken.all { it.isFile }) // the gallery keeps its originals
        // the bucket holds what the phone sent
        val stored = bytes(sent.first().url_raw!!)
        // The stored bytes of the first listed photo equal one of the sent files, so it went up
        // unchanged.
        assertTrue(taken.any { it.readBytes().contentEquals(stored) })

        phone.click("ivBack")
        phone.click("tvConfirm") // leave the transfer screen
        phone.start(Intent(app, AlbumDetailActivity::class.java).putExtra(AlbumDetailActivity.KEY_LONG_ALBUM_ID, album.photo_gallery_id))
        // Waits up to 30 s for the album count to read three photos before the category is
        // switched.
        phone.waitUntil(30_000) { (phone.find("tvPhotoCount") as? TextView)?.text?.toString() == "3张" }
        phone.click("tvCategory")
        phone.click("Ceremony")
        phone.click("tvConfirm")
        // Every uploaded name must be found on the Ceremony page.
        assertTrue(phone.waitUntil(30_000) { listOf("a.jpg", "b.jpg", "c.jpg").all { phone.find(it) != null } })
    }

    /** Camera files are deleted once registered; a failed registration keeps the file and says why. */
    @Test
    fun uploadDeletesCameraFilesOnSuccessAndKeepsThemOnFailure() {
        val phone = Start.phone()
        val album = album("13900001003")
        phone.start(Intent(app, LocalTransferActivity::class.java).putExtra("album_Detail", album as Parcelable))
        // The screen's upload manager is driven directly, without picking files.
        val manager = (phone.top as LocalTransferActivity).uploadManager
        val done = HashSet<String?>()
        // A name is recorded once its state is 5 or -1, the two final states this test waits for.
        fun upload(file: File, albumId: Long) = Photo().addFile(file).also {
            manager.upload(it, albumId, null, 1, { p -> if (p.uploadState == 5 || p.uploadState == -1) done.add(p.photo_name) }, {})
        }
        val camera = upload(jpeg("cam.jpg"), album.photo_gallery_id)
        // No album exists with id 999_999_999, so this upload must fail with the server's message.
        val lost = upload(jpeg("lost.jpg"), 999_999_999L)
        assertTrue(phone.waitUntil(60_000) { done.size >= 2 })
        // The failure message is the assertion text, so a failed camera upload says why.
        assertEquals(camera.uploadFailedMessage, 5, camera.uploadState)
        // A successful upload removes its file from dir.
        assertFalse(File(dir, "cam.jpg").exists())
        assertEquals("cam.jpg", photos(album, null).single().photo_name)
        assertEquals(-1, lost.uploadState)
        // uploadFailedObs must stay false for this failure.
        assertFalse(lost.uploadFailedObs)
        assertEquals("相册不存在", lost.uploadFailedMessage)
        // The failed upload leaves its file in place.
        assertTrue(File(dir, "lost.jpg").exists())
    }

    /** The option sheet keeps size, format and mode in Configs only when confirmed; click mode waits for "upload". */
    @Test
    fun transferOptionsAreKeptOnlyWhenConfirmed() {
        val phone = Start.phone()
        val album = album("13900001004")
        // This screen takes the album as JSON, unlike the Parcelable extras used elsewhere.
        phone.start(Intent(app, TransferUsbActivity::class.java).putExtra(TransferUsbActivity.KEY_CLASS_ALBUM_DETAIL, GsonConvert.toJson(album)))
        phone.click("tvPhotoQuality")
        assertTrue(phone.dialogFragment is TransferOptionDialog)
        phone.click("标清 (长边2560px)")
        phone.click("点选上传")
        // Cancel discards the choices, so the size stays QHD.
        phone.click("tvCancel")
        assertEquals(UploadRepository.Size.QHD, UploadRepository.instance.selectedSize)
        phone.click("tvPhotoQuality")
        phone.click("标清 (长边2560px)")
        phone.click("点选上传")
        // Confirm stores both choices in UploadRepository and persists them in Configs.
        phone.click("tvConfirm")
        assertEquals(UploadRepository.Size.HD, UploadRepository.instance.selectedSize)
        assertEquals(UploadRepository.UploadMode.UploadWhenClick, UploadRepository.instance.selectedUploadMode)
        assertEquals(3, Configs.getInt("upload_size_option_index", 0))
        assertEquals(1, Configs.getInt("upload_mode_option_index", 0))
        // in click mode the camera's photos wait for the user's "upload"
        val usb = phone.top as TransferUsbActivity
        Camera.attach(null)
        // Waits until three photos are listed and the one-tap upload button shows.
        assertTrue(phone.waitUntil(30_000) { usb.photoList.size == 3 && phone.find("tvUploadOnkey")?.isShown == true })
        // Three idle seconds give an automatic upload time to start, which in click mode must not
        // happen.
        phone.waitFor(3000)
        assertTrue(usb.photoList.none { it.isUploaded() })
        // The single tap uploads every listed photo.
        phone.click("tvUploadOnkey")
        assertTrue(phone.waitUntil(60_000) { usb.photoList.all { it.isUploaded() } })
        Camera.detach()
    }

    /** Settings ask the system for the battery exemption and the overlay permission before background uploading is on. */
    @Test
    fun backgroundUploadingIsOnOnlyOnceTheSystemAllowsIt() {
        val phone = Start.phone()
        TestUser.login("13900001005")
        phone.start(Intent(app, TransferSettingActivity::class.java))
        // The switch leads to two system requests in turn: the battery exemption first, then,
        // after the ReminderAllowActivity hint, the overlay permission.
        phone.click("toggleBackground")
        phone.click("允许") // battery optimisation
        // 600 ms for the hint screen to come up after the first answer.
        phone.waitFor(600)
        assertTrue(phone.top is ReminderAllowActivity) // the hint over the overlay settings
        phone.click("iv_close")
        phone.click("允许") // display over other apps
        assertTrue(phone.waitUntil { phone.top is TransferSettingActivity })
        // The setting reads on only once both requests have been allowed.
        assertTrue(TransferSettingActivity.isEnableBackground())
        assertTrue((phone.find("toggleBackground") as ToggleButton).toggleState)

        phone.click("llTransferMode")
        // Stable mode is stored under select_transfer_mode and shown as 稳定.
        phone.click("clStable")
        phone.back()
        assertEquals("稳定", (phone.find("tvSyncMode") as TextView).text.toString())
        assertEquals(TransferReceiveModeActivity.MODE_STABLE, Configs.getInt("select_transfer_mode", -1))

        // from a transfer screen the settings are read-only
        phone.start(Intent(app, TransferSettingActivity::class.java).putExtra("from", TransferSettingActivity.FROM_TRANSFER))
        phone.click("toggleBackground")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请退出传输界面"))
        // The tap is refused with a toast and the setting keeps its value.
        assertTrue(TransferSettingActivity.isEnableBackground())
    }

    /** An upload session runs the foreground service; in the background it shows the bubble. */
    @Test
    fun anUploadSessionKeepsAForegroundServiceWithABubbleInTheBackground() {
        val phone = Start.phone()
        val album = album("13900001006")
        // Background uploading is switched on and overlays are allowed up front, so no prompt
        // comes between the screen and the service.
        TransferSettingActivity.setEnableBackground(true)
        ShadowSettings.setCanDrawOverlays(true)
        // The transfer screen starts with one gallery photo as its list.
        phone.start(Intent(app, LocalTransferActivity::class.java).putExtra("album_Detail", album as Parcelable)
            .putExtra("photo_list", arrayListOf(Gallery.add(jpeg("x.jpg")).path)))
        phone.pump()
        val service = phone.services.running(UploadService::class.java.name) as UploadService
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The session holds a wake lock and exactly one enqueued UploadWorker job.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(UploadWorker.TAG).get().count { it.state == WorkInfo.State.ENQUEUED })

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        // The window count before leaving the app, compared after each lifecycle event.
        val shown = windows.views.size
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE) // the user leaves the app: the bubble shows
        assertTrue(windows.views.size > shown)
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) // and goes when the app is back
        assertEquals(shown, windows.views.size)

        phone.click("ivBack")
        phone.click("tvConfirm") // the session ends with the transfer screen
        // Closing the transfer screen must stop the service and cancel every queued worker with
        // the tag.
        assertTrue(phone.waitUntil { phone.services.running(UploadService::class.java.name) == null })
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(UploadWorker.TAG).get().all { it.state == WorkInfo.State.CANCELLED })
    }
}
