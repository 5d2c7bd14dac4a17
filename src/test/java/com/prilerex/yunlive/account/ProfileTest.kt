/*
 * Drives the signed-in user's profile and settings screens through Hands: log out, rename, avatar
 * from the gallery, changing the bound phone, team switching, the environment switch and clearing
 * the cache. Each test signs a number in directly through TestUser and reaches the Mine tab with
 * mine, or the settings screen with openSettings. It then checks the screen text and the user
 * stored in UserInfoManager. The @After close finishes every screen, and switchEnvironment points
 * Api back at the stub host in a finally block so later tests still reach the stub server.
 */
package com.prilerex.yunlive.account

import android.widget.TextView
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.net.Api
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.dialog.CommonDialog
import com.prilerex.yunlive.ui.dialog.ModifyNameDialog
import com.prilerex.yunlive.ui.dialog.UserTeamDialog
import com.prilerex.yunlive.ui.login.LoginActivity1
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.ui.setting.UserAccountSettingActivity
import com.prilerex.yunlive.ui.setting.UserModifyMobileActivity
import com.prilerex.yunlive.ui.setting.UserSecurityActivity
import com.prilerex.yunlive.ui.setting.UserSettingActivity
import com.prilerex.yunlive.ui.setting.UserVerifyMobileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stub.device.AppRunner
import stub.device.Gallery
import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(AppRunner::class)
class ProfileTest {
    /**
     * Per test instance, so each test starts from a signed-out phone before mine signs it in.
     */
    private val hands = Hands()
    private val phone = hands.phone

    @After
    fun close() = hands.close()

    /**
     * Reads a TextView's text by key. The cast throws if the key finds nothing or finds a view
     * that is not a TextView.
     */
    private fun text(id: String) = (phone.find(id) as TextView).text.toString()

    /** Signed in → launch → Mine tab. */
    private fun mine(number: String) {
        // Signs in before launching, so the Mine tab opens on the profile rather than on the login
        // screen.
        TestUser.login(number)
        phone.launch()
        hands.click("tab_main_mine")
    }

    /** Signed in → Mine tab → gear. */
    private fun openSettings(number: String) {
        mine(number)
        hands.click("ivSetting")
        hands.on(UserSettingActivity::class.java)
    }

    /** Log out from the settings. */
    @Test
    fun logOut() {
        openSettings("17700076012")
        hands.click("tvLogout")
        assertTrue(phone.waitUntil { phone.dialogFragment is CommonDialog })
        // the screen turns: the dialog, which cannot keep its action, closes rather than confirm nothing
        phone.top!!.recreate()
        // After the recreate the dialog must be gone, so the second tap below opens a new one.
        assertTrue(phone.waitUntil { phone.dialogFragment == null })
        hands.click("tvLogout")
        assertTrue(phone.waitUntil { phone.dialogFragment is CommonDialog })
        hands.click("tvConfirm")
        // Confirming signs the user out and returns to MainActivity; the Mine tab then asks for
        // login again.
        hands.on(MainActivity::class.java)
        assertFalse(UserInfoManager.instance.isLogin())
        hands.click("tab_main_mine")
        hands.on(LoginActivity1::class.java)
    }

    /** Nickname through the rename dialog (an empty name is not sent). */
    @Test
    fun editNickname() {
        openSettings("17700076013")
        hands.click("tvAccountManage")
        hands.on(UserAccountSettingActivity::class.java)
        // The seeded account's nickname is "user" followed by its number.
        assertEquals("user17700076013", text("tvUserNickname"))
        hands.click("llNickname")
        assertTrue(phone.waitUntil { phone.dialogFragment is ModifyNameDialog })
        hands.type("etContent", "")
        hands.click("tvConfirm")
        // Checked at once, with no wait: confirming an empty name leaves the rename dialog open.
        assertTrue(phone.dialogFragment is ModifyNameDialog)
        hands.type("etContent", "新昵称")
        hands.click("tvConfirm")
        hands.toast("修改成功")
        assertTrue(phone.waitUntil { phone.dialogFragment == null })
        // The new name must reach both the account screen and the stored user.
        assertEquals("新昵称", text("tvUserNickname"))
        assertEquals("新昵称", UserInfoManager.instance.user!!.nickname)
    }

    /** The avatar, picked from the phone's gallery. */
    @Test
    fun editAvatar() {
        // Writes a 320 by 240 RGB JPEG filled with an orange-to-blue gradient into the app's files
        // dir, for the gallery to offer.
        val jpeg = File(RuntimeEnvironment.getApplication().filesDir, "me.jpg")
        ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { paint = GradientPaint(0f, 0f, Color.ORANGE, 320f, 240f, Color.BLUE); fillRect(0, 0, 320, 240) }
        }, "jpg", jpeg)
        // Registers the image with the gallery stub so that the picker lists it.
        Gallery.add(jpeg)
        openSettings("17700076113")
        hands.click("tvAccountManage")
        hands.on(UserAccountSettingActivity::class.java)
        hands.click("rlAvatar")
        // The picker activity is matched by its simple name, since its class is not imported here.
        assertTrue(phone.waitUntil { phone.top?.javaClass?.simpleName == "PictureSelectorSupporterActivity" })
        // The gallery stub answers the picker's permission request; its reply must start with
        // "allowed".
        assertTrue(Gallery.allow(phone).startsWith("allowed"))
        hands.click("btnCheck")
        // Ticks the image and confirms the selection, which returns to the account screen.
        hands.click("ps_complete_select")
        hands.on(UserAccountSettingActivity::class.java)
        // Waits until the stored avatar is a URL under the stub server's base URL, meaning the
        // picked image was uploaded and saved.
        assertTrue(phone.waitUntil { UserInfoManager.instance.user!!.avatar.startsWith(hands.server.baseUrl()) })
    }

    /** Verify the old number, then bind a new one (an empty number field is refused). */
    @Test
    fun changeBoundPhone() {
        openSettings("17700076014")
        hands.click("tvSecurityCenter")
        hands.on(UserSecurityActivity::class.java)
        hands.click("llMobile")
        hands.on(UserVerifyMobileActivity::class.java)
        // On the verify screen the code button is tvCode, so smsCode is told to tap that key
        // instead of its default.
        hands.type("etCode", hands.smsCode("17700076014", "tvCode"))
        hands.click("tvAction")
        hands.on(UserModifyMobileActivity::class.java)
        hands.click("tvCode")
        // Asking for a code with the number field empty raises the enter-phone toast.
        hands.toast("请输入手机号")
        hands.type("etContent", "17700076114")
        // The new number gets its own code; the server checks it before the bind succeeds.
        hands.type("etCode", hands.smsCode("17700076114", "tvCode"))
        hands.click("tvAction")
        hands.toast("修改成功")
        hands.on(UserSecurityActivity::class.java)
        // After the change the security screen shows the new number.
        assertEquals("17700076114", text("tvUserPhone"))
    }

    /** The Mine header's quota, and a switch to the team workspace and back. */
    @Test
    fun switchTeam() {
        mine("17700076015")
        // The quota header reads used/total once loaded, so a slash in its text shows that the
        // header has filled in.
        assertTrue(phone.waitUntil { phone.find("tvCloudStorage")?.let { (it as TextView).text.contains("/") } == true })
        // The account starts in the personal workspace.
        assertEquals("个人", text("tvTeam"))
        hands.click("tvTeam")
        assertTrue(phone.waitUntil { phone.dialogFragment is UserTeamDialog })
        // The list shows the personal row with the nickname and the team row with its join label.
        // The row is clicked by the text before " | ".
        assertEquals(listOf("个人：user17700076015", "团队：示例摄影团队 | 加入"), phone.list("rvList"))
        hands.click("团队：示例摄影团队")
        hands.click("tvConfirm")
        assertTrue(phone.waitUntil { phone.dialogFragment == null })
        // After switching, the header shows the team label and the team's name in tvId.
        assertEquals("团队", text("tvTeam"))
        assertEquals("示例摄影团队", text("tvId"))
        // The stored user must also carry the team flag, not only the screen.
        assertTrue(UserInfoManager.instance.user!!.isTeam)
    }

    /** The debug build's environment switch logs out, reopens login and changes the host. */
    @Test
    fun switchEnvironment() {
        // Keeps the stub's base URL so that the finally block can point Api back at it.
        val stub = hands.server.baseUrl()
        try {
            openSettings("17700076016")
            hands.click("llSwitchEnvironment")
            // Picks the release environment.
            hands.click("正式环境")
            hands.on(LoginActivity1::class.java)
            hands.toast("环境已切换，请重新登录")
            assertFalse(UserInfoManager.instance.isLogin())
            // The login endpoint is rebuilt from the chosen host and now starts with RELEASE_URL.
            assertTrue(Api.POST_LOGIN.startsWith(Api.RELEASE_URL))
        } finally {
            // Runs even when an assertion fails, so later tests do not call the release host.
            Api.switch(stub)
        }
    }

    /** Clear the app cache. */
    @Test
    fun clearCache() {
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "junk.bin")
        // 300,000 zero bytes is about 293 KB, enough for the displayed cache size to be in KB.
        junk.writeBytes(ByteArray(300_000))
        openSettings("17700076017")
        assertTrue(text("tvCacheSize").endsWith("KB"))
        hands.click("tvClearCache")
        hands.toast("清除成功")
        assertFalse(junk.exists())
        // Once cleared, the size reads 0MB: zero is shown in MB, not KB.
        assertEquals("0MB", text("tvCacheSize"))
    }
}
