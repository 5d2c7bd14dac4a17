/*
 * Tests the album detail screen and its sheets against the stub server: photos by category with
 * sort and filter, hiding and showing a photo from the preview, copying the web-admin link,
 * sharing by link, QR code and WeChat, and clearing an album's local cache and upload records.
 * openAlbum seeds an album for a signed-in user through AlbumSeed and opens it from the Mine tab.
 * It waits until the default category lists three photos, then returns the phone, album id and
 * token. photos reads names straight from the current fragment's repository, and io runs Room
 * calls on a separate thread. The checks compare the screen with the server, the clipboard,
 * intents sent to WeChat and the database.
 */
package com.prilerex.yunlive.album

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.data.PTPLog
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.AlbumPreviewActivity
import com.prilerex.yunlive.ui.dialog.AlbumMoreDialog
import com.prilerex.yunlive.ui.dialog.AlbumShareQrcodeDialog
import com.prilerex.yunlive.ui.dialog.AlbumSortDialog
import com.prilerex.yunlive.ui.main.MainActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stub.device.AppRunner
import stub.device.Phone
import stub.device.Start
import stub.device.WeChat
import stub.server.Shared
import java.io.File

@RunWith(AppRunner::class)
class AlbumDetailTest {
    /**
     * Looked up on every use through a getter, not stored when the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** An album with three photos in its default category and two in "终点", opened from the Mine tab and loaded. */
    private fun openAlbum(phone: String, name: String): Triple<Phone, Long, String> {
        val me = TestUser.login(phone)
        val album = AlbumSeed.album(me.token!!, name)
        val finish = AlbumSeed.category(me.token!!, album, "终点")
        // Shot times fix the order: the start photos are at hours 01 to 03 and the finish photos
        // at 11 and 12. With i = 2, these give 02:00:00 and 12:00:00.
        for (i in 1..3) AlbumSeed.photo(me.token!!, album, "start$i.jpg", "2024-04-20 0$i:00:00")
        // Only these two get a category, 终点; the three above go to the album's default category.
        for (i in 1..2) AlbumSeed.photo(me.token!!, album, "finish$i.jpg", "2024-04-20 1$i:00:00", finish)
        val p = Start.phone()
        p.launch()
        assertTrue(p.waitUntil { p.top is MainActivity })
        assertTrue(p.click("tab_main_mine"))
        assertTrue(p.waitUntil { p.find(name) != null })
        assertTrue(p.click(name))
        // The tap must have opened AlbumDetailActivity straight away.
        assertTrue(p.top is AlbumDetailActivity)
        // the screen's buttons act once the album's detail and photos have loaded
        assertTrue(p.waitUntil { photos(p).size == 3 })
        return Triple(p, album, me.token!!)
    }

    /**
     * Empty until albumDetail has loaded, so a wait on it cannot pass early. A null photo_name
     * counts as an empty string.
     */
    private fun photos(phone: Phone): List<String> =
        (phone.top as AlbumDetailActivity).takeIf { it.albumDetail != null }?.currentFragment?.loadRepository?.dataList?.map { it.photo_name ?: "" }.orEmpty()

    /** Room refuses the main thread, as on the phone. */
    private fun <T> io(block: () -> T): T { var r: T? = null; kotlin.concurrent.thread { r = block() }.join(); return r!! }

    /**
     * Text of the first clip item, or null when nothing has been copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun photosByCategoryWithSortAndFilter() {
        val (phone, album, token) = openAlbum("13900002301", "城市马拉松2024")
        // The default order is newest shot first.
        assertTrue(phone.waitUntil { photos(phone) == listOf("start3.jpg", "start2.jpg", "start1.jpg") })

        assertTrue(phone.click("tvSort"))
        assertTrue(phone.click("tvConfirm")) // no sort chosen yet: confirm waits for a row
        assertTrue(phone.dialogFragment is AlbumSortDialog)
        // Picks ascending shot-time order, which reverses the list.
        assertTrue(phone.click("按拍摄时间升序"))
        assertTrue(phone.click("tvConfirm"))
        assertTrue(phone.waitUntil { photos(phone) == listOf("start1.jpg", "start2.jpg", "start3.jpg") })

        // Hides the middle photo of the ascending list, start2.jpg, on the server (photo_status
        // -1) without the screen knowing.
        val hidden = (phone.top as AlbumDetailActivity).currentFragment!!.loadRepository.dataList[1]
        TestUser.call("POST", "/api/mt/photo/updatePhoto", mapOf("photo_id" to hidden.photo_id, "photo_gallery_id" to album, "photo_status" to -1),
            token)
        assertTrue(phone.click("tvFilter"))
        assertTrue(phone.click("tvStateHide"))
        assertTrue(phone.click("tvConfirm"))
        // The hidden-only filter then lists just start2.jpg.
        assertTrue(phone.waitUntil { photos(phone) == listOf("start2.jpg") })

        assertTrue(phone.click("tvCategory"))
        assertTrue(phone.click("终点"))
        assertTrue(phone.click("tvConfirm"))
        // The order of the two 终点 photos is not checked, hence sorted().
        assertTrue(phone.waitUntil { photos(phone).sorted() == listOf("finish1.jpg", "finish2.jpg") })
        assertEquals("终点", (phone.find("tvCategory") as TextView).text.toString())
        // the hidden-only filter matches none of 终点's photos: the list empties
        assertTrue(phone.click("tvFilter"))
        assertTrue(phone.click("tvConfirm"))
        assertTrue(phone.waitUntil { photos(phone).isEmpty() })
    }

    @Test
    fun previewSetsAPhotoHiddenAndPublic() {
        val (phone, album, token) = openAlbum("13900002401", "毕业季")
        // Opens the first photo shown, start3.jpg under the newest-first order.
        assertTrue(phone.click("ivContent"))
        assertTrue(phone.top is AlbumPreviewActivity)
        // The public-state label shows once the preview has loaded.
        assertTrue(phone.waitUntil { phone.find("已公开") != null })
        // The name fits the title's width at the top, and the info button lies clear of the open-state button.
        val title = phone.find("tvTitle") as TextView
        assertEquals("start3.jpg", title.text.toString())
        // The measured text width of the name must fit within the title's width minus its
        // paddings.
        assertTrue(title.paint.measureText("start3.jpg") <= title.width - title.totalPaddingLeft - title.totalPaddingRight)
        fun rect(key: String) = Rect().also { phone.find(key)!!.getGlobalVisibleRect(it) }
        // The on-screen rectangles of the info button and the open-state button must not overlap.
        assertFalse(Rect.intersects(rect("ivInfo"), rect("flOpen")))
        assertTrue(phone.click("ivInfo") && phone.find("clInfo") != null)
        // tvOpen toggles the state: this tap hides the public photo.
        assertTrue(phone.click("tvOpen"))
        assertTrue(phone.waitUntil { phone.find("设为公开") != null })
        // Reads start3.jpg's photo_status from the server's photo list for this album.
        fun status() = AlbumSeed.data(TestUser.call("POST", "/api/mt/photo/getPhotoSelf", mapOf("photo_gallery_id" to album), token))
            .getAsJsonArray("list").first { it.asJsonObject.get("photo_name").asString == "start3.jpg" }.asJsonObject.get("photo_status").asInt
        // -1 is hidden; after the second tap it is 1, public.
        assertEquals(-1, status())
        assertTrue(phone.click("tvOpen"))
        assertTrue(phone.waitUntil { phone.find("已公开") != null })
        assertEquals(1, status())
    }

    @Test
    fun gearCopiesTheWebAdminLink() {
        val (phone, album, token) = openAlbum("13900003501", "校园开放日")
        // The gear opens the settings sheet; a long press on it offers the web-admin link
        assertTrue(phone.longClick("ivSetting"))
        // tvCancel closes what the long press opened; the clipboard is checked afterwards.
        assertTrue(phone.click("tvCancel"))
        // The default category is the one with sort 0. Its id goes into the link as the type
        // parameter.
        val category = AlbumSeed.detail(token, album).getAsJsonArray("photo_gallery_category")
            .first { it.asJsonObject.get("sort").asInt == 0 }.asJsonObject.get("category_id").asLong
        assertEquals("${Shared.get().baseUrl()}/manage/#/photoSettings/settings?galleryId=$album&type=$category", clip())
    }

    @Test
    fun shareByLinkQrCodeAndWeChat() {
        val (phone, album, token) = openAlbum("13900003601", "音乐节")
        assertTrue(phone.click("ivMore"))
        assertTrue(phone.click("tvShare"))
        assertTrue(phone.click("layerLink"))
        val link = clip()!!
        // The share link opens the h5 album page for this album id and carries photoType=1.
        assertTrue(link, link.startsWith("${Shared.get().baseUrl()}/h5/album?id=$album") && link.contains("photoType=1"))

        assertTrue(phone.click("ivMore"))
        assertTrue(phone.click("tvShare"))
        assertTrue(phone.click("layerQrcode"))
        assertTrue(phone.waitUntil { phone.dialogFragment is AlbumShareQrcodeDialog })
        assertTrue(phone.click("tvDownload"))
        // Downloading the QR code saves it and raises the saved toast.
        assertTrue(phone.waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" })
        // Back dismisses the QR dialog before the next share.
        phone.back()

        assertTrue(phone.click("ivMore"))
        assertTrue(phone.click("tvShare"))
        assertTrue(phone.click("layerWeixin"))
        assertTrue(phone.waitUntil { phone.outside.any { it.component?.packageName == WeChat.PACKAGE } })
        // The last intent sent to WeChat is the one this share sent.
        val sent = phone.outside.last { it.component?.packageName == WeChat.PACKAGE }
        // The intent must carry the send-message command, read from the OpenSDK's
        // _wxapi_command_type extra.
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, sent.getIntExtra("_wxapi_command_type", 0))
        // Rebuilds the OpenSDK request from the intent extras to read the shared message.
        val message = SendMessageToWX.Req(sent.extras!!).message
        assertEquals("音乐节", message.title)
        // The WeChat web page is the same link that was copied above.
        assertEquals(link, (message.mediaObject as WXWebpageObject).webpageUrl)
    }

    @Test
    fun clearThisAlbumsCachedOriginalsAndUploadRecords() {
        val (phone, album, token) = openAlbum("13900003701", "马拉松缓存")
        val dao = AppDatabase.getDb().dataDao()
        // Two 2048-byte files, 4096 bytes in all, which the clear dialog should report as 4KB.
        val files = (1..2).map { File(app.cacheDir, "cached$it.jpg").apply { writeBytes(ByteArray(2048)) } }
        io {
            // Each file is recorded as a downloaded photo of this album, with its path.
            files.forEach { f -> dao.saveNewPtpDownloadPhoto(Photo(photo_gallery_id = album, photo_name = f.name).apply { photoPath = f.path }) }
            dao.savePtpLog(PTPLog(albumId = album, log = "uploaded", startTime = 1, endTime = 2))
            // A log for another album id, album + 1000, must survive the clear below.
            dao.savePtpLog(PTPLog(albumId = album + 1000, log = "another album", startTime = 1, endTime = 2))
        }

        assertTrue(phone.click("ivMore"))
        assertTrue(phone.click("tvClearPhotoCache"))
        // The confirm dialog counts this album's 2 photos and 4KB.
        assertTrue(phone.waitUntil { phone.screen().contains("共2张/4KB") })
        assertTrue(phone.click("tvConfirm"))
        assertTrue(phone.waitUntil { ShadowToast.getTextOfLatestToast() == "清理成功" && phone.dialogFragment == null })
        assertFalse(files.any { it.exists() })
        // Both the files and this album's local photo rows are gone after the clear.
        assertTrue(io { dao.getNewLocalPhoto(album).isEmpty() })

        assertTrue(phone.click("ivMore"))
        phone.top!!.recreate() // the screen turns: the sheet comes back, still for this album
        assertTrue(phone.waitUntil { phone.dialogFragment is AlbumMoreDialog })
        assertTrue(phone.click("tvClearUploadCache"))
        // Only this album's single upload record is counted; the other album's record is left out.
        assertTrue(phone.waitUntil { phone.screen().contains("上传记录(共1条)") })
        assertTrue(phone.click("tvConfirm"))
        assertTrue(phone.waitUntil { io { dao.getLocalPtpLog(album).isEmpty() } })
        // The other album's log is untouched.
        assertEquals(1, io { dao.getLocalPtpLog(album + 1000).size })
    }
}
