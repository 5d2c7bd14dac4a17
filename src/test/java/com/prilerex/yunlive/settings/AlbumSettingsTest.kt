/*
 * Walks each entry of the album settings sheet as a user would, then checks the result on the
 * server rather than only on screen. Every test first calls albums(), which signs in a fresh
 * number, creates albums and sets the shared phone and token fields. entry() then opens the album
 * detail screen, waits until it shows the server's current version, and taps the gear and the
 * chosen entry. server() and detail() post to the album API with that token and fail at once on
 * any code other than 200. until() fails with the latest toast and a screen dump when a condition
 * never comes true.
 */
package com.prilerex.yunlive.settings

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.JsonObject
import androidx.core.content.ContextCompat
import com.luck.picture.lib.utils.DoubleUtils
import com.prilerex.yunlive.R
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.ui.ai.AIEditSettingActivity
import com.prilerex.yunlive.ui.album.AlbumCreateUpdateActivity
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.AlbumThemeActivity
import com.prilerex.yunlive.ui.widget.ToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.device.AppRunner
import stub.device.Gallery
import stub.device.Phone
import stub.device.Start
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The album settings sheet (album detail → gear) and each of its entries, against the backend replacement. */
@RunWith(AppRunner::class)
class AlbumSettingsTest {
    /**
     * Read anew on each access, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by albums(); every helper below uses it, so albums() must run first in each test.
     */
    private lateinit var phone: Phone
    /**
     * The signed-in owner's token from albums(); server() sends it with every request.
     */
    private lateinit var token: String

    /** Signs in [mobile] and creates [count] albums through the server; returns their ids. */
    private fun albums(mobile: String, count: Int = 1): List<Long> {
        // A new phone and a new user for each test; the !! makes a login without a token fail
        // here.
        phone = Start.phone()
        token = TestUser.login(mobile).token!!
        // Albums are numbered from 1, so a count of 2 makes 相册1 and 相册2, returned in that order.
        return (1..count).map {
            server("createPhotoGallery", "photo_gallery_type_id" to 1, "photo_gallery_name" to "相册$it", "photo_gallery_tags" to "",
                "preset_photo_status" to 1).get("photo_gallery_id").asLong
        }
    }

    private fun server(path: String, vararg body: Pair<String, Any?>): JsonObject {
        // Posts to the photoGallery API path named by the caller, with the pairs as the body.
        val reply = TestUser.call("POST", "/api/mt/photoGallery/$path", mapOf(*body), token)
        // The raw reply is the assertion message, so a refused call shows what the server said.
        assertEquals(reply.toString(), 200, reply.get("code").asInt)
        return reply.getAsJsonObject("data")
    }

    /**
     * The album as the server stores it; the tests compare against this after each screen action.
     */
    private fun detail(id: Long) = server("getPhotoGalleryDetail", "photo_gallery_id" to id)

    /** From the album's detail screen, the gear, then [entry] of the settings sheet. */
    private fun entry(id: Long, entry: String) {
        // The detail screen is started only when another screen is on top, so repeated entries
        // reuse the screen already shown.
        if (phone.top !is AlbumDetailActivity) phone.start(Intent(app, AlbumDetailActivity::class.java).putExtra(AlbumDetailActivity.KEY_LONG_ALBUM_ID, id))
        // the screen reloads the album on every return; the sheet gets what it shows
        val kept = detail(id).get("update_time").asString
        // Matching update_time shows the screen holds the server's latest copy of the album before
        // the sheet is opened.
        until { (phone.top as AlbumDetailActivity).albumDetail?.update_time == kept }
        assertTrue(phone.click("ivSetting"))
        assertTrue(phone.click(entry))
        // A short fixed pause for the chosen screen or dialog to open; callers wait further with
        // until() where they need more.
        phone.waitFor(300)
    }

    private fun until(condition: () -> Boolean) {
        // Failing with the latest toast and a dump of the screen shows what the app displayed
        // instead of the expected state.
        if (!phone.waitUntil(condition = condition)) fail("toast: ${toast()}\n" + phone.screen())
    }

    /**
     * Empty when the view is missing or not a TextView, so a text check inside until() keeps
     * polling instead of throwing.
     */
    private fun text(id: String) = (phone.find(id) as? TextView)?.text?.toString().orEmpty()

    /**
     * A hard cast: unlike text(), this throws when the view is missing or of another type.
     */
    private fun toggle(id: String) = (phone.find(id) as ToggleButton).toggleState

    /** The user picks one picture from the phone's gallery in the picker the app opened. */
    private fun pickPicture(open: String) {
        // A real 320 by 240 JPEG with one coloured pixel, deleted when the JVM exits.
        val file = File.createTempFile("pic", ".jpg").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).apply { setRGB(5, 5, 0xFF8800) }, "jpg", file)
        Gallery.add(file)
        // Both the newer and the older image-reading permissions are granted before the picker is
        // opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // the picker ignores a tap within 600 ms of its last one; the phone's clock restarts with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
        assertTrue(phone.click(open))
        // The first selection box is ticked, then ps_tv_complete closes the picker with that one
        // picture.
        until { phone.find("btnCheck") != null }
        phone.click("btnCheck")
        phone.click("ps_tv_complete")
        // Half a second for the chosen picture to come back to the calling screen.
        phone.waitFor(500)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** The gear opens the sheet, base info renames the album keeping its tags, AI opens its settings, delete closes the album. */
    @Test
    fun baseInfoAiEntryAndDelete() {
        val (id) = albums("13900090001")
        // Tags are set on the server first, so the edit screen must load them and keep them.
        server("updatePhotoGallery", "photo_gallery_id" to id, "photo_gallery_tags" to "婚礼")
        entry(id, "tvAlbumBase")
        assertTrue(phone.top is AlbumCreateUpdateActivity)
        assertEquals("婚礼", text("tvTag"))
        // A new name and a cover are both set before tvAction saves; the cover must come back from
        // the server as an http URL.
        phone.type("etName", "改过的名字")
        pickPicture("ivCover")
        phone.click("tvAction")
        until { phone.top is AlbumDetailActivity && text("tvAlbumName") == "改过的名字" }
        assertEquals("改过的名字", detail(id).get("photo_gallery_name").asString)
        assertTrue(detail(id).get("photo_gallery_thumb").asString.startsWith("http"))
        // the tags the album had are kept
        assertEquals("婚礼", detail(id).get("photo_gallery_tags").asString)

        // The AI entry is only checked to open its screen; back returns to the detail screen for
        // the next entry.
        entry(id, "tvPhotoEdit")
        until { phone.top is AIEditSettingActivity }
        phone.back()

        entry(id, "tvDelete")
        phone.click("tvConfirm")
        until { phone.top !is AlbumDetailActivity }
        // After the delete the server answers 500 for the album, which server() would reject, so
        // the request is made directly.
        assertEquals(500, TestUser.call("POST", "/api/mt/photoGallery/getPhotoGalleryDetail", mapOf("photo_gallery_id" to id), token).get("code").asInt)
    }

    /** New photos hidden until approved, kept and shown again. */
    @Test
    fun openStatus() {
        val (id) = albums("13900090002")
        entry(id, "tvPhotoVerify")
        // The albums are created with preset_photo_status 1; choosing tvHide must turn it into -1
        // on the server.
        phone.click("tvHide")
        phone.click("tvSave")
        until { phone.top is AlbumDetailActivity }
        assertEquals(-1, detail(id).get("preset_photo_status").asInt)
        entry(id, "tvPhotoVerify")
        // The selected option is drawn in font_primary; after reopening, only tvHide may carry
        // that colour.
        val selected = ContextCompat.getColor(app, R.color.font_primary)
        assertEquals(selected, (phone.find("tvHide") as TextView).currentTextColor)
        assertNotEquals(selected, (phone.find("tvOpen") as TextView).currentTextColor)
    }

    /** The album password, on the second of two albums; an empty password is refused before any request. */
    @Test
    fun passwordOnOneOfTwoAlbums() {
        // Two albums, so the password can be shown to touch only the second.
        val (first, second) = albums("13900090003", 2)
        entry(second, "tvAlbumEncrypt")
        phone.click("toggleButton")
        // An empty password must be stopped with a toast and leave is_privacy unset to 1 on the
        // server.
        phone.type("tvPwd", "")
        phone.click("tvSave")
        assertEquals("请输入密码", toast())
        assertNotEquals(1, detail(second).get("is_privacy").asInt)

        phone.type("tvPwd", "8866")
        phone.click("tvSave")
        until { phone.top is AlbumDetailActivity }
        assertEquals(1, detail(second).get("is_privacy").asInt)
        assertEquals("8866", detail(second).get("privacy_password").asString)
        // The first album is never touched, so it keeps the -1 it was created with.
        assertEquals(-1, detail(first).get("is_privacy").asInt)

        entry(second, "tvAlbumEncrypt")
        // Reopened, the switch is on and the stored password is shown, then copied to the
        // clipboard.
        assertTrue(toggle("toggleButton"))
        assertEquals("8866", text("tvPwd"))
        phone.click("tvCopy")
        assertEquals("8866", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    /** The share card's title, description and thumbnail. */
    @Test
    fun shareCard() {
        val (id) = albums("13900090004")
        entry(id, "tvAlbumShare")
        phone.type("etShareTitle", "婚礼直播")
        phone.type("etShareDesc", "欢迎来看")
        pickPicture("ivCover")
        phone.click("tvSave")
        until { phone.top is AlbumDetailActivity }
        // One detail read serves all three share checks.
        val album = detail(id)
        assertEquals("婚礼直播", album.get("share_title").asString)
        assertEquals("欢迎来看", album.get("share_description").asString)
        assertTrue(album.get("share_thumb").asString.startsWith("http"))
        entry(id, "tvAlbumShare")
        assertEquals("婚礼直播", text("etShareTitle"))
        // Reopened, the description shows in tvShareDesc, a different view from the etShareDesc
        // field typed into.
        assertEquals("欢迎来看", text("tvShareDesc"))
    }

    /** Theme images and switches, then the style and the text style from the theme screen. */
    @Test
    fun themeStyleAndTextStyle() {
        val (id) = albums("13900090005")
        entry(id, "tvDecoration")
        // Waiting on the style label makes sure the theme has loaded before anything is changed.
        until { text("tvAlbumStyleContent") == "经典黑" }
        // Switching launch off and adding a custom publicity image must give is_launch_active -1,
        // is_banner_default -1 and an http banner_url.
        phone.click("launchToggleState")
        pickPicture("ivPublicityCustomAdd")
        phone.click("btSave")
        until { phone.top is AlbumDetailActivity }
        var theme = server("getPhotoGalleryThemeDetail", "photo_gallery_id" to id)
        assertEquals(-1, theme.get("is_launch_active").asInt)
        assertEquals(-1, theme.get("is_banner_default").asInt)
        assertTrue(theme.get("banner_url").asString.startsWith("http"))

        entry(id, "tvDecoration")
        until { text("tvAlbumStyleContent") == "经典黑" }
        // Reopened, the launch switch must read off.
        assertFalse(toggle("launchToggleState"))
        phone.click("cvAlbumStyle")
        until { phone.find("简约白") != null }
        phone.click("简约白")
        phone.click("btSave")
        // Saving a style returns to the theme screen, not the detail screen, so back and a fresh
        // entry come before the text style is changed.
        until { phone.top is AlbumThemeActivity && text("tvAlbumStyleContent") == "简约白" }
        assertEquals(2, server("getPhotoGalleryThemeDetail", "photo_gallery_id" to id).get("photo_gallery_theme_style_id").asInt)

        phone.back()
        entry(id, "tvDecoration")
        until { text("tvTextColorContent") == "黑色文字" }
        phone.click("cvTextColor")
        until { phone.find("蓝色文字") != null }
        phone.click("蓝色文字")
        phone.click("btSave")
        until { phone.top is AlbumThemeActivity && text("tvTextColorContent") == "蓝色文字" }
        theme = server("getPhotoGalleryThemeDetail", "photo_gallery_id" to id)
        // The chosen text style is checked through the id of the first entry in the theme's style
        // attributes.
        assertEquals(22, theme.getAsJsonArray("photo_gallery_theme_style_attribute")[0].asJsonObject.get("id").asInt)
    }

    /** A watermark image added, sized, saved, shown again and deleted. */
    @Test
    fun watermark() {
        val (id) = albums("13900090006")
        entry(id, "tvWatermark")
        // rvList holds one item before any watermark exists and two once one is saved.
        until { phone.list("rvList").size == 1 }
        pickPicture("ivWaterMarkAdd")
        val size = phone.find("sbSize") as SeekBar
        // The listener is called directly with fromUser true, as a drag of the bar to 30 would
        // call it.
        shadowOf(size).onSeekBarChangeListener.onProgressChanged(size, 30, true)
        phone.click("btSave")
        until { phone.top is AlbumDetailActivity }
        val marks = TestUser.call("POST", "/api/mt/photoGallery/getPhotoGalleryWatermarkSelf", mapOf("photo_gallery_id" to id), token)
            .getAsJsonObject("data").getAsJsonArray("list")
        assertEquals(1, marks.size())
        // The server keeps the 30 set on the bar as the watermark's size.
        assertEquals(30, marks[0].asJsonObject.get("size").asInt)

        entry(id, "tvWatermark")
        until { phone.list("rvList").size == 2 }
        // Deleting on screen must also empty the server's list.
        phone.click("ivWaterMarkDelete")
        until { phone.list("rvList").size == 1 }
        assertEquals(0, TestUser.call("POST", "/api/mt/photoGallery/getPhotoGalleryWatermarkSelf", mapOf("photo_gallery_id" to id), token)
            .getAsJsonObject("data").getAsJsonArray("list").size())
    }

    /** The invite code copied, a photographer found by phone and invited, listed once joined, removed; editors switched on and invited. */
    @Test
    fun invitePhotographerAndEditor() {
        // The invitee signs in first, because albums() then signs in the album owner, whose token
        // the rest of the test uses.
        val invitee = TestUser.login("13900090017")
        val (id) = albums("13900090007")
        entry(id, "tvInvitePhotographer")
        // The code on screen must be the one the server holds for the album.
        val code = detail(id).get("invite_code_camer").asString
        assertEquals(code, text("tvCode"))
        phone.click("tvCopyCode")
        assertEquals(code, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        phone.type("etPhone", "13900090017")
        phone.click("tvSearch")
        until { text("tvName") == invitee.nickname }
        phone.click("tvConfirm")
        // Waits until the history list exists and no dialog fragment remains open.
        until { phone.find("rvInvitedHistory") != null && phone.dialogFragment == null }
        // The invitee answers the first of their invites with status 1 using their own token; only
        // then must the owner's list show them.
        val invite = TestUser.call("POST", "/api/mt/photoGallery/getMyInvite", emptyMap(), invitee.token).getAsJsonArray("data")[0].asJsonObject
        TestUser.call("POST", "/api/mt/photoGallery/inviteAudit", mapOf("id" to invite.get("id").asLong, "status" to 1), invitee.token)
        phone.back()
        entry(id, "tvInvitePhotographer")
        until { phone.list("rvInvited").size == 1 }
        phone.click("ivClose")
        // the loading dialog hides the list while the request runs
        until { phone.openDialog == null && phone.list("rvInvited").isEmpty() }
        // The server must agree that no invite of type 1 with status 1 remains for the album.
        assertEquals(0, server("getPhotoGalleryInvite", "photo_gallery_id" to id, "invite_type" to 1, "status" to 1).getAsJsonArray("list").size())

        phone.back()
        entry(id, "tvInvitePhotoEditor")
        // The editor switch must be stored as is_need_editor 1 before the phone field appears.
        phone.click("toggleButton")
        until { detail(id).get("is_need_editor").asInt == 1 && phone.find("etPhone") != null }
        phone.type("etPhone", "13900090017")
        phone.click("tvSearch")
        // Here the search result comes up in a dialog fragment, whose confirm sends the invite.
        until { phone.dialogFragment != null }
        phone.click("tvConfirm")
        until { phone.list("rvInvitedHistory").size == 1 }
    }

    /** Categories added (the album's pages follow), renamed and deleted; the default category cannot be deleted. */
    @Test
    fun categories() {
        val (id) = albums("13900090008")
        entry(id, "tvAlbumCategory")
        // A new album has only the default category, 默认.
        until { phone.list("rvCategory") == listOf("默认") }
        phone.click("ivAdd")
        phone.type("etContent", "花絮")
        phone.click("tVConfirm")
        until { phone.list("rvCategory") == listOf("默认", "花絮") }
        // back on the album, the new category's page follows
        phone.back()
        // Two categories on the loaded detail show that the screen reloaded after the change.
        until { (phone.top as AlbumDetailActivity).albumDetail?.photo_gallery_category?.size == 2 }
        phone.click("tvCategory")
        phone.click("花絮")
        phone.click("tvConfirm")
        // The page shown must belong to the second category, the one just added.
        until { (phone.top as AlbumDetailActivity).run { currentFragment?.categoryId == albumDetail!!.photo_gallery_category!![1].category_id } }
        entry(id, "tvAlbumCategory")
        // Tapping a category opens the same input as adding, now to rename it.
        phone.click("花絮")
        phone.type("etContent", "精选")
        phone.click("tVConfirm")
        until { phone.list("rvCategory") == listOf("默认", "精选") }
        // The server holds the same order as the screen: the default category first, the renamed
        // one second.
        assertEquals(listOf("默认", "精选"), detail(id).getAsJsonArray("photo_gallery_category").map { it.asJsonObject.get("photo_gallery_category_name").asString })

        // A long press and confirm ask for a delete; for the default category the app refuses with
        // a toast.
        phone.longClick("默认")
        phone.click("tvConfirm")
        until { toast() == "默认分类不能删除" }
        phone.longClick("精选")
        phone.click("tvConfirm")
        until { phone.list("rvCategory") == listOf("默认") }
        phone.back()
        // Reopening shows that the deletion held.
        entry(id, "tvAlbumCategory")
        until { phone.list("rvCategory") == listOf("默认") }
    }
}
