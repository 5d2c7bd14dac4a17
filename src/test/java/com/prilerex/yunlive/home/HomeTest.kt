/*
 * Covers the home tab: banner and case items opening WebActivity, album invitations accepted and
 * refused, and the version update dialog with its download and install path. Server content is
 * swapped through Shared.operator, which returns the previous value, and each test restores that
 * value in a finally block. tapUpdate prepares the offered version, the downloadable archive and
 * the package manager's signing data, taps "update", then hands the phone and the expected archive
 * file to a per-test check.
 */
package com.prilerex.yunlive.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.album.AlbumSeed
import com.prilerex.yunlive.ui.dialog.VersionUpdateDialog
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.ui.main.MainHomeFragment
import com.prilerex.yunlive.ui.setting.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stub.device.AppRunner
import stub.device.Phone
import stub.device.Start
import stub.device.SystemSettings
import stub.server.Shared
import java.io.File

@RunWith(AppRunner::class)
class HomeTest {
    /**
     * Launches the app and returns the home fragment once MainActivity is on top; first throws if
     * it is not attached.
     */
    private fun home(phone: Phone): MainHomeFragment {
        phone.launch()
        assertTrue(phone.waitUntil { phone.top is MainActivity })
        return (phone.top as MainActivity).supportFragmentManager.fragments.first { it is MainHomeFragment } as MainHomeFragment
    }

    @Test
    fun bannerAndCaseOpenAsWebPages() {
        // The previous banners value is kept and written back in finally, so other tests see the
        // original set.
        val old = Shared.get().operator("banners",
            """[{"title":"直播相册","image":"/files/banner1.jpg","image_thumb":"/files/banner1.jpg","link":"https://photos.example/live"}]""")
        try {
            TestUser.login("13900001801")
            val phone = Start.phone()
            val home = home(phone)
            // Waits until exactly two adapter items have type 2.
            assertTrue(phone.waitUntil { home.adapter.data.count { it.type == 2 } == 2 })
            // Clicks the banner on each poll until WebActivity is on top; its KEY_URL extra must
            // be the banner's link.
            assertTrue(phone.waitUntil { phone.click("ivBanner") && phone.top is WebActivity })
            assertEquals("https://photos.example/live", phone.top!!.intent.getStringExtra(WebActivity.KEY_URL))
            phone.back()
            assertTrue(phone.click("城市马拉松"))
            assertTrue(phone.top is WebActivity)
            assertEquals("https://photos.example/photo/?id=1", phone.top!!.intent.getStringExtra(WebActivity.KEY_URL))
        } finally {
            Shared.get().operator("banners", old)
        }
    }

    @Test
    fun invitationsAreAcceptedOrRefused() {
        val owner = TestUser.login("13900001901")
        val first = AlbumSeed.album(owner.token!!, "毕业典礼相册")
        val second = AlbumSeed.album(owner.token!!, "年会相册")
        val me = TestUser.login("13900001902")
        // The owner invites the second user to both albums with invite_type 1.
        for (album in listOf(first, second)) TestUser.call("POST", "/api/mt/photoGallery/inviteUser",
            mapOf("photo_gallery_id" to album, "invitee_user_id" to me.id, "invite_type" to 1), owner.token)
        val phone = Start.phone()
        val home = home(phone)
        assertTrue(phone.waitUntil { home.adapter.data.count { it.type == 1 } == 2 })
        val accepted = home.adapter.data.first { it.type == 1 }.myInvite!!.photoGalleryName
        assertTrue(phone.click("tvAgree"))
        assertTrue(phone.waitUntil { home.adapter.data.count { it.type == 1 } == 1 })
        assertTrue(phone.click("tvRefuse"))
        // Refusing the remaining invitation leaves no type 1 items.
        assertTrue(phone.waitUntil { home.adapter.data.none { it.type == 1 } })
        // Only the accepted album appears in the server's joined list (show_type 2).
        assertEquals(listOf(accepted), AlbumSeed.albums(me.token!!, 2).map { it.get("photo_gallery_name").asString })
    }

    /** The server offers 2.0 (forced for [notifyType] 1), a copy of this app with its signer; [then] runs once its update dialog's "update" is tapped. */
    private fun tapUpdate(canRequestInstalls: Boolean, notifyType: Int, then: (Phone, File) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val server = Shared.get()
        server.putFile("yunlive-2.0.apk", ByteArray(4096) { it.toByte() })
        // notify_type is 1 for a forced update or 0 otherwise; the old version value is restored
        // in finally.
        val old = server.operator("version",
            """{"version_code":2,"version_name":"2.0","release_title":"新版本","release_content":"相册分享","notify_type":$notifyType,"file":"yunlive-2.0.apk"}""")
        try {
            // The package manager's part: this app is signed, the downloaded archive is this app with the same signer.
            val signer = Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("0a1b2c3d"))) }
            val pm = shadowOf(app.packageManager)
            // The installed app and the archive at apk's path get the same package name and
            // signer.
            pm.getInternalMutablePackageInfo(app.packageName).signingInfo = signer
            // Decides whether the app may request package installs, which the two tests set
            // differently.
            pm.setCanRequestPackageInstalls(canRequestInstalls)
            val apk = File(app.filesDir, "update_2.0.apk")
            pm.setPackageArchiveInfo(apk.path, PackageInfo().apply { packageName = app.packageName; signingInfo = signer })

            val phone = Start.phone()
            phone.launch()
            assertTrue(phone.waitUntil { phone.dialogFragment is VersionUpdateDialog })
            assertTrue(phone.screen().contains("新版本：2.0"))
            // Tapped through performClick on the found view rather than phone.click.
            phone.find("tvConfirm")!!.performClick()
            then(phone, apk)
        } finally {
            server.operator("version", old)
        }
    }

    @Test
    fun versionUpdateDownloadsTheApkAndOpensTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        tapUpdate(canRequestInstalls = true, notifyType = 0) { _, apk ->
            // The installer is another app: its intent is read here, before the phone would pass it on.
            var install: Intent? = null
            // Polls up to 200 times 50 ms, about 10 s, idling the main looper each time;
            // nextStartedActivity pops intents, and any that are not ACTION_VIEW are discarded.
            for (i in 0 until 200) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                install = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
                if (install != null) break
            }
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The archive is handed over through the app's fileprovider authority.
            assertEquals("${app.packageName}.fileprovider", install.data!!.authority)
            assertEquals(4096L, apk.length())
        }
    }

    @Test
    fun aRefusedInstallPermissionIsNotAskedForAgainOnEachReturn() {
        val app = RuntimeEnvironment.getApplication()
        // the system's "install unknown apps" page, as a screen of the phone
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + app.packageName)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = SystemSettings::class.java.name } })
        // forced, so it is offered again though this process has shown an update before
        tapUpdate(canRequestInstalls = false, notifyType = 1) { phone, _ ->
            assertTrue(phone.waitUntil { phone.top is SystemSettings })
            // Backing out of the system settings page leaves install permission refused.
            phone.back() // not allowed
            phone.home()
            phone.waitFor(800)
            // After going home and returning, MainActivity must be on top, not the settings page
            // again.
            phone.front()
            assertTrue(phone.top is MainActivity)
        }
    }
}
