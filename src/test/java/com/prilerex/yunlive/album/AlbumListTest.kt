/*
 * Drives the album list on the "mine" tab and the album create and join screens against the
 * backend replacement, using the emulated phone from stub.device. Each test first seeds users and
 * albums through AlbumSeed, then launches the app, taps views by id or visible text, and polls
 * with waitUntil until the fragment or activity state matches. The helpers mine, page and names
 * run in that order: they open the tab, pick the child page whose "show_type" argument matches,
 * and read that page's loaded album names. Server-side results are checked again through
 * AlbumSeed.albums.
 */
package com.prilerex.yunlive.album

import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.ui.album.AlbumCreateUpdateActivity
import com.prilerex.yunlive.ui.album.AlbumDetailActivity
import com.prilerex.yunlive.ui.album.MainAlbumListFragment
import com.prilerex.yunlive.ui.dialog.AlbumJoinDialog
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.ui.main.MainMineFragment
import com.prilerex.yunlive.utils.Configs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stub.device.AppRunner
import stub.device.Phone
import stub.device.Start

@RunWith(AppRunner::class)
class AlbumListTest {
    /**
     * Launches the app, waits for MainActivity, switches to the mine tab and returns its fragment;
     * first throws if the fragment is not attached yet.
     */
    private fun mine(phone: Phone): MainMineFragment {
        phone.launch()
        assertTrue(phone.waitUntil { phone.top is MainActivity })
        assertTrue(phone.click("tab_main_mine"))
        return (phone.top as MainActivity).supportFragmentManager.fragments.first { it is MainMineFragment } as MainMineFragment
    }

    /**
     * Returns null while the page for that show_type (0, 1 or 2, as in AlbumSeed.albums) has not
     * been created, so callers keep polling instead of failing.
     */
    private fun page(mine: MainMineFragment, showType: Int) = mine.childFragmentManager.fragments
        .filterIsInstance<MainAlbumListFragment>().firstOrNull { it.arguments?.getInt("show_type") == showType }

    /**
     * orEmpty turns a missing page or repository into an empty list, so a waitUntil comparison is
     * simply false until data arrives.
     */
    private fun names(page: MainAlbumListFragment?) = page?.loadRepository?.dataList?.map { it.photo_gallery_name }.orEmpty()

    @Test
    fun minePagesAllCreatedJoinedInGridOrListAndFiltered() {
        // Another user owns the album to be joined; its camera invite code is read from the detail
        // reply, and the signed-in user then joins with invite_type 1 and creates two tagged
        // albums.
        val other = TestUser.login("13900002001")
        val joined = AlbumSeed.album(other.token!!, "马拉松")
        val code = AlbumSeed.detail(other.token!!, joined).get("invite_code_camer").asString
        val me = TestUser.login("13900002002")
        AlbumSeed.album(me.token!!, "婚礼跟拍", tags = "婚礼")
        AlbumSeed.album(me.token!!, "年度会议", tags = "会议")
        AlbumSeed.data(TestUser.call("POST", "/api/mt/photoGallery/joinByInviteCode", mapOf("invite_type" to 1, "invite_code" to code), me.token))
        // Starts from album_list_type 0, which the checks below tie to the grid view (tvGrid saves
        // 0, tvList saves 1).
        Configs.setInt("album_list_type", 0)
        val phone = Start.phone()
        val mine = mine(phone)

        // The all page holds both created albums and the joined one, expected in the reverse of
        // their creation order.
        assertTrue(phone.waitUntil { names(page(mine, 0)) == listOf("年度会议", "婚礼跟拍", "马拉松") })
        assertTrue(phone.click("我创建的"))
        assertTrue(phone.waitUntil { names(page(mine, 1)) == listOf("年度会议", "婚礼跟拍") })
        assertTrue(phone.click("我加入的"))
        assertTrue(phone.waitUntil { names(page(mine, 2)) == listOf("马拉松") })
        assertTrue(phone.screen().contains("加入的相册"))

        // List <-> grid, kept in Configs
        assertTrue(phone.click("tvList"))
        // The opposite default (0 here, 1 on the grid check) keeps each assertion from passing
        // merely because the key was never written.
        assertEquals(1, Configs.getInt("album_list_type", 0))
        // In list mode every loaded item carries itemType 1.
        assertTrue(page(mine, 2)!!.loadRepository.dataList.all { it.itemType == 1 })
        assertTrue(phone.click("tvGrid"))
        assertEquals(0, Configs.getInt("album_list_type", 1))

        // Filter the "all" page by a tag
        assertTrue(phone.click("全部"))
        assertTrue(phone.click("tvFilter"))
        // The filter's tag options load asynchronously, so the tag is only clicked once its view
        // exists.
        assertTrue(phone.waitUntil { phone.find("会议") != null })
        assertTrue(phone.click("会议"))
        assertTrue(phone.click("tvConfirm"))
        // After confirming, only the album tagged with the chosen tag is left on the all page.
        assertTrue(phone.waitUntil { names(page(mine, 0)) == listOf("年度会议") })
    }

    @Test
    fun createAlbumFromHomeThenItsDetail() {
        val me = TestUser.login("13900002101")
        val phone = Start.phone()
        phone.launch()
        assertTrue(phone.waitUntil { phone.top is MainActivity })
        assertTrue(phone.click("tvCreateAlbum"))
        assertTrue(phone.top is AlbumCreateUpdateActivity)
        assertTrue(phone.waitUntil { phone.find("etName") != null })

        // A harmless mistake: no name. The screen stays and says so.
        phone.type("etName", "")
        // With an empty name the action only shows a toast and the create screen stays on top.
        assertTrue(phone.click("tvAction"))
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.top is AlbumCreateUpdateActivity)

        phone.type("etName", "春季运动会")
        assertTrue(phone.click("clTag"))
        assertTrue(phone.waitUntil { phone.find("体育赛事") != null })
        assertTrue(phone.click("体育赛事"))
        assertTrue(phone.click("tvSubmit"))
        // The picked tag is written back into tvTag before the form is sent.
        assertEquals("体育赛事", (phone.find("tvTag") as android.widget.TextView).text.toString())
        assertTrue(phone.click("clCity"))
        // The city picker is a dialog fragment; its submit button is tapped after a short pause
        // without choosing a city explicitly.
        assertTrue(phone.waitUntil { phone.dialogFragment != null && phone.find("tvSubmit") != null })
        phone.waitFor(300)
        assertTrue(phone.click("tvSubmit"))
        assertTrue(phone.click("tvAction"))
        assertTrue(phone.waitUntil { phone.top is AlbumDetailActivity })
        assertTrue(phone.waitUntil { phone.screen().contains("春季运动会") })
        // single throws unless the server lists exactly one album created by this user.
        val album = AlbumSeed.albums(me.token!!, 1).single()
        assertEquals("体育赛事", album.get("photo_gallery_tags").asString)
        // Only checks that some ACTIVITY_CITY attribute was stored, not its value.
        assertTrue(album.toString().contains("ACTIVITY_CITY"))
    }

    @Test
    fun joinAlbumByInviteCode() {
        val owner = TestUser.login("13900002201")
        // The owner's album and its invite code are made on the server before the app starts.
        val album = AlbumSeed.album(owner.token!!, "亲子游")
        val code = AlbumSeed.detail(owner.token!!, album).get("invite_code_camer").asString
        val me = TestUser.login("13900002202")
        val phone = Start.phone()
        val mine = mine(phone)
        assertTrue(phone.click("ivAdd"))
        // Tapping ivAdd must open a popup, whose tvJoin entry opens AlbumJoinDialog.
        assertTrue(phone.popup != null)
        assertTrue(phone.click("tvJoin"))
        assertTrue(phone.waitUntil { phone.dialogFragment is AlbumJoinDialog })

        // A harmless mistake: a code no album has. The dialog stays for another try.
        phone.type("etInput", "ZZZZZZ")
        assertTrue(phone.click("tvConfirm"))
        assertTrue(phone.waitUntil { ShadowToast.getTextOfLatestToast() == "邀请码无效" })
        assertTrue(phone.dialogFragment is AlbumJoinDialog)

        // A lowercase copy of the real code is expected to be accepted, closing the dialog.
        phone.type("etInput", code.lowercase())
        assertTrue(phone.click("tvConfirm"))
        assertTrue(phone.waitUntil { phone.dialogFragment == null })
        assertTrue(phone.waitUntil { names(page(mine, 0)) == listOf("亲子游") })
        // The server's joined list (show_type 2) must hold exactly this album.
        assertEquals(listOf("亲子游"), AlbumSeed.albums(me.token!!, 2).map { it.get("photo_gallery_name").asString })
    }
}
