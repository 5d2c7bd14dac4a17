/*
 * Tests the AI retouch features of an album: turning AI on, building a setting from a preset and
 * adjusted parameters with live previews, batch-retouching picked photos, and a preview that
 * fails. Albums, photos and AI flags are seeded straight on the stub server through call and
 * album; call asserts that every reply's code is 200, so a setup failure stops at that request.
 * Each test then opens the album from the Mine tab, drives the phone and cross-checks the result
 * with server reads through detail and the other endpoints. Waits on previews and retouching allow
 * up to 60 s and 90 s.
 */
package com.prilerex.yunlive.ai

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prilerex.yunlive.R
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.ui.ai.AIEditActivity
import com.prilerex.yunlive.ui.ai.AIEditSettingActivity
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.PhotoListFragment
import com.prilerex.yunlive.ui.dialog.AIEditOpenDialog
import com.prilerex.yunlive.ui.dialog.AIEditSettingDialog
import com.prilerex.yunlive.ui.dialog.AISaveMyPresetDialog
import com.prilerex.yunlive.ui.dialog.AlbumPhotoListDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stub.device.AppRunner
import stub.device.Phone
import stub.device.Start
import stub.server.Shared

@RunWith(AppRunner::class)
class AIRetouchTest {

    /**
     * POSTs with the user's token and fails unless the JSON reply's code is 200, using the whole
     * reply as the failure message.
     */
    private fun call(user: User, path: String, body: Map<String, Any?> = mapOf()): JsonObject =
        TestUser.call("POST", path, body, user.token).also { assertEquals(it.toString(), 200, it.get("code").asInt) }

    /** An album of the user's with [photos] sample photos; AI on and a saved setting when asked. */
    private fun album(user: User, name: String, photos: Int = 0, aiOn: Boolean = false, setting: Boolean = false): Long {
        // The activity-time attribute spans one day from now: now to now plus 86,400,000 ms.
        val now = System.currentTimeMillis()
        val id = call(user, "/api/mt/photoGallery/createPhotoGallery", mapOf("photo_gallery_name" to name, "photo_gallery_type_id" to 1,
            "preset_photo_status" to 1, "photo_gallery_type_attribute" to listOf(mapOf("attr_sign" to "ACTIVITY_DATETIME", "attr_value" to "$now,${now + 86_400_000}"))))
            .getAsJsonObject("data").get("photo_gallery_id").asLong
        // Each photo is registered by URL, all pointing at the same sample on the stub and named
        // p0.jpg, p1.jpg and so on.
        repeat(photos) {
            call(user, "/api/mt/uploadPhotoV2", mapOf("photo_gallery_id" to id, "photo_name" to "p$it.jpg",
                "url" to Shared.get().baseUrl() + "/files/ai_sample.jpg"))
        }
        // is_need_ai_editor 1 turns AI on for the album.
        if (aiOn) call(user, "/api/mt/photoGallery/operatorAIPhotoStatus", mapOf("photo_gallery_id" to id, "is_need_ai_editor" to 1))
        // Stores an exposure of 40 as the album's saved media setting, with is_active -1.
        if (setting) call(user, "/api/mt/ai/media/saveMediaSettings", mapOf("photo_gallery_id" to id, "is_active" to -1,
            "params" to "{\"exposure\":40}"))
        return id
    }

    /**
     * Returns the album's data object, from which the tests read flags such as is_need_ai_editor
     * and is_ai_editor_settings.
     */
    private fun detail(user: User, id: Long) =
        call(user, "/api/mt/photoGallery/getPhotoGalleryDetail", mapOf("photo_gallery_id" to id)).getAsJsonObject("data")

    /** From the launcher: the Mine tab, then the album by its name. */
    private fun openAlbum(phone: Phone, name: String) {
        phone.launch()
        phone.waitFor(2100)
        phone.click("tab_main_mine")
        assertTrue(phone.screen(), phone.waitUntil(15_000) { phone.find(name) != null })
        phone.click(name)
        // The album is ready once AlbumDetailActivity has its albumDetail. The failure message is
        // the screen dump.
        assertTrue(phone.screen(), phone.waitUntil(15_000) { (phone.top as? AlbumDetailActivity)?.albumDetail != null })
    }

    /**
     * Unlike the TextView casts elsewhere, this returns null when the view is missing or is not a
     * TextView, so it can sit inside a wait.
     */
    private fun text(phone: Phone, id: String) = (phone.find(id) as? TextView)?.text?.toString()

    /** The user's finger drags [id]'s seek bar to [ratio] of its track. */
    private fun drag(phone: Phone, id: String, ratio: Float) {
        // Fails at once if the seek bar is not on screen.
        val bar = phone.find(id)!!
        val t = SystemClock.uptimeMillis()
        // The touch point is a share of the bar's width; for example, ratio 0.8 on a 500 px bar
        // gives x = 400 at half the bar's height.
        val x = bar.width * ratio
        // DOWN then UP at the same point and time, with no MOVE between them. Each obtained event
        // is recycled after it is dispatched.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs the work that the touch queued, such as the preview request.
        phone.pump()
    }

    /** Waits for a preview to come back and returns the image the screen shows now. */
    private fun preview(phone: Phone, screen: AIEditActivity, before: String?): String {
        // Done when the pending dialog has closed and the shown image differs from before. Passing
        // the previous URL makes a second preview wait for a new image, while null accepts the
        // first one.
        assertTrue(phone.screen(), phone.waitUntil(60_000) { !screen.pendingDialog.isShowing && screen.pendingConfirmImage != before })
        val url = screen.pendingConfirmImage!!
        // A preview must be an image served from the stub under /files/ai_.
        assertTrue(url, url.startsWith(Shared.get().baseUrl() + "/files/ai_"))
        return url
    }

    @Test
    fun switchingAiOnForAnAlbumShowsTheQuotaAndTheNotice() {
        val phone = Start.phone()
        val user = TestUser.login("13900000471")
        val id = album(user, "AI开关相册")
        openAlbum(phone, "AI开关相册")
        phone.click("tvPhotoEdit")
        // With AI off, the edit button opens the settings screen, which shows the album's AI quota
        // once loaded.
        assertTrue(phone.screen(), phone.waitUntil { phone.top is AIEditSettingActivity && text(phone, "tvAIEditCount") == "0张/500张" })
        phone.click("toggleButton")
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment is AIEditOpenDialog })
        // Read while the notice is still open: toggling has already set is_need_ai_editor to 1 on
        // the server.
        assertEquals(1, detail(user, id).get("is_need_ai_editor").asInt)
        phone.click("tvConfirm")
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment == null })
    }

    @Test
    fun buildingTheSettingPreviewsPresetAndParamsThenSavesThem() {
        val phone = Start.phone()
        val user = TestUser.login("13900000481")
        val id = album(user, "AI设置相册", photos = 1, aiOn = true)
        openAlbum(phone, "AI设置相册")
        phone.click("tvPhotoEdit")
        // With AI on and a photo present, the edit button opens AIEditActivity. It is ready once
        // the recommended-presets tab shows.
        assertTrue(phone.screen(), phone.waitUntil { phone.top is AIEditActivity && phone.find("推荐预设") != null })
        val screen = phone.top as AIEditActivity

        // the sample photo, picked from the album
        phone.click("tvRight")
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment is AlbumPhotoListDialog && phone.find("ivContent") != null })
        phone.click("ivContent")
        // Closing the picker sets the screen's current image, the base for the previews below.
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment == null && screen.currentImgUrl != null })
        // The picked sample is also stored on the album as ai_media_default_preset.
        assertTrue(phone.screen(), phone.waitUntil { detail(user, id).get("ai_media_default_preset").asString == screen.currentImgUrl })

        // a recommended preset, previewed on it
        phone.click("推荐预设")
        assertTrue(phone.screen(), phone.waitUntil { phone.find("通透") != null })
        phone.click("通透")
        // null here: the first preview is accepted as soon as any image shows.
        val byPreset = preview(phone, screen, null)
        phone.click("icDone")

        // adjusted parameters: the colour temperature, saved as "my preset" (the empty name is refused first)
        phone.click("基础调整")
        // Moves the basic-adjust seek bar to 0.8 of its track. The preview after it must differ
        // from the preset-only image.
        drag(phone, "seekbar", 0.8f)
        assertNotEquals(byPreset, preview(phone, screen, byPreset))
        phone.click("tvCancel")
        // Cancelling the panel with changed parameters offers to save them as a preset of the
        // user's own.
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment is AISaveMyPresetDialog })
        phone.click("tvConfirm")
        // The empty name is refused at once, and the dialog stays open for a name.
        assertEquals("请输入预设名称", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.dialogFragment is AISaveMyPresetDialog)
        phone.type("etInput", "暖色")
        phone.click("tvConfirm")
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment == null })
        // The saved preset must be on the server under the new name, with params that carry the
        // temperature change.
        val mine = call(user, "/api/mt/ai/media/getMediaSettings").getAsJsonObject("data").getAsJsonArray("list")
        assertTrue(mine.toString(), mine.any { it.asJsonObject.get("name").asString == "暖色" && it.asJsonObject.get("params").asString.contains("temperature") })
        phone.click("tvConfirm")

        // the album's setting, confirmed
        phone.click("tvAction")
        assertTrue(phone.screen(), phone.waitUntil { phone.dialogFragment is AIEditSettingDialog })
        phone.click("tvConfirm")
        // Confirming the setting dialog closes the edit screen.
        assertTrue(phone.screen(), phone.waitUntil { phone.top !is AIEditActivity })
        assertEquals(1, detail(user, id).get("is_ai_editor_settings").asInt)
        val setting = call(user, "/api/mt/ai/media/getLastMediaSettings", mapOf("photo_gallery_id" to id)).getAsJsonObject("data")
        // The album's last setting carries the code of the recommended preset picked above.
        assertEquals("PORTRAIT_BRIGHT", setting.get("media_preset_code").asString)
    }

    @Test
    fun twoSelectedPhotosAreRetouchedAndShowTheirNewState() {
        val phone = Start.phone()
        val user = TestUser.login("13900000491")
        val id = album(user, "AI批量相册", photos = 3, aiOn = true, setting = true)
        openAlbum(phone, "AI批量相册")
        // Re-evaluated on every call, so it finds the PhotoListFragment once it is attached and
        // visible.
        val shown = { (phone.top as AlbumDetailActivity).supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().firstOrNull { it.isVisible } }
        assertTrue(phone.screen(), phone.waitUntil(15_000) { shown()?.adapter?.data?.size == 3 })
        val fragment = shown()!!
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)
        // At least three laid-out rows, so that child positions 0 to 2 used below exist.
        assertTrue(phone.screen(), phone.waitUntil { rv.childCount >= 3 })
        // Reads the AI-state label of the row at child position i.
        val label = { i: Int -> rv.getChildAt(i).findViewById<TextView>(R.id.tvAIEdit).text.toString() }

        phone.click("tvPhotoEdit")
        assertTrue(phone.click("tvExecuteAI"))
        // Executing with nothing selected only raises the choose-photos toast.
        assertEquals("请先选择要进行修图的照片", ShadowToast.getTextOfLatestToast())
        // Records the first two photos' ids before selecting them, to tell them apart in the
        // server list later.
        val picked = listOf(0, 1).map { fragment.adapter.data[it].photo_id }
        // Clicking each row's image selects it while the edit mode is on.
        listOf(0, 1).forEach { rv.getChildAt(it).findViewById<View>(R.id.ivContent).performClick() }
        phone.click("tvExecuteAI")
        assertEquals("修图正在后台处理中", ShadowToast.getTextOfLatestToast())
        // The first picked row must show the in-progress label before it finishes.
        assertTrue(phone.screen(), phone.waitUntil { label(0) == "修图中" })

        // Up to 90 s for both picked rows to reach the done label; the third row must stay
        // unretouched.
        assertTrue(phone.screen(), phone.waitUntil(90_000) { label(0) == "已修图" && label(1) == "已修图" })
        assertEquals("未修图", label(2))
        val server = call(user, "/api/mt/photo/getPhotoSelf", mapOf("photo_gallery_id" to id, "page_num" to 1, "page_size" to 50))
            .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }
        for (photo in server) {
            val extend = photo.getAsJsonArray("photo_extend")
            if (photo.get("photo_id").asLong in picked) {
                // single() fails unless a picked photo has exactly one extend entry. Its
                // msg_status 2 and an ai_ URL on the stub mark the finished retouch.
                val edit = extend.single().asJsonObject
                assertEquals(2, edit.get("msg_status").asInt)
                assertTrue(edit.toString(), edit.get("amp_url").asString.startsWith(Shared.get().baseUrl() + "/files/ai_"))
                // The adapter's displayEditUrl for that photo must be the same retouched URL that
                // the server holds.
                assertEquals(edit.get("amp_url").asString, fragment.adapter.data.first { it.photo_id == photo.get("photo_id").asLong }.displayEditUrl)
            } else assertEquals(0, extend.size())
        }
    }

    @Test
    fun aFailedPreviewAndAnEmptyChoiceLeaveTheSettingUnsaved() {
        val phone = Start.phone()
        val user = TestUser.login("13900000482")
        val id = album(user, "AI失败相册", aiOn = true)
        // Points the album's sample at a file named missing.jpg on the stub, so the previews below
        // return no image.
        call(user, "/api/mt/photoGallery/updatePhotoGallery", mapOf("photo_gallery_id" to id, "ai_media_default_preset" to Shared.get().baseUrl() + "/files/missing.jpg"))
        openAlbum(phone, "AI失败相册")
        phone.click("tvPhotoEdit")
        assertTrue(phone.screen(), phone.waitUntil { phone.top is AIEditActivity && phone.find("推荐预设") != null })
        val screen = phone.top as AIEditActivity

        phone.click("tvAction")
        // Confirming with neither a preset nor adjusted parameters is refused with a toast.
        assertEquals("请先选择预设或自定义参数", ShadowToast.getTextOfLatestToast())

        // the menu items show their icons; the skin panel's reset puts its picked item back
        assertTrue((phone.find("皮肤美化") as TextView).compoundDrawables[1].bounds.width() > 0)
        phone.click("皮肤美化")
        drag(phone, "seekbarColorAdjust", 0.8f)
        // Dragging the skin seek bar changes the first value of skin_hdr_alpha from 0.
        assertNotEquals(0, (screen.viewModel.aiEditParams["skin_hdr_alpha"] as Array<*>)[0])
        // Waits for the preview triggered by the drag to end before resetting.
        assertTrue(phone.waitUntil(60_000) { !screen.pendingDialog.isShowing })
        assertTrue(phone.click("ivReset"))
        // Reset puts all five skin_hdr_alpha values back to 0.
        assertEquals(listOf(0, 0, 0, 0, 0), (screen.viewModel.aiEditParams["skin_hdr_alpha"] as Array<*>).toList())
        assertTrue(phone.waitUntil(60_000) { !screen.pendingDialog.isShowing })
        phone.click("icClose")

        phone.click("推荐预设")
        assertTrue(phone.screen(), phone.waitUntil { phone.find("通透") != null })
        phone.click("通透")
        // Checked at once: the pending dialog opens as soon as the preset is tapped.
        assertTrue(screen.pendingDialog.isShowing)
        assertTrue(phone.screen(), phone.waitUntil(60_000) { !screen.pendingDialog.isShowing })
        // After the failed preview no image is confirmed.
        assertEquals(null, screen.pendingConfirmImage)
        // The preset's state stays 0, so it is not marked as applied.
        assertEquals(0, screen.recommendPresetAdapter.data.first { it.mediaPresetName == "通透" }.state)
        // The album still has is_ai_editor_settings -1, so no setting was saved.
        assertEquals(-1, detail(user, id).get("is_ai_editor_settings").asInt)
    }
}
