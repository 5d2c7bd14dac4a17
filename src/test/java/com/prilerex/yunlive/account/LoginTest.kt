/*
 * Drives the login screens end to end through Hands, one user scenario per test: password login,
 * SMS-code login, WeChat sign-in with phone binding, registration that waits for approval,
 * password reset, the older phone-first login, and a session the server ends. JUnit builds a new
 * test instance per test, so each test gets a fresh Hands, which signs out when it is created.
 * Most tests start from openLogin; given a number, it first creates that account and signs it back
 * out. The Shared server stub supplies SMS codes and approvals, and the @After close finishes
 * every screen so no activity carries into the next test.
 */
package com.prilerex.yunlive.account

import android.content.Intent
import android.provider.MediaStore
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.LoginActivity
import com.prilerex.yunlive.ui.login.LoginActivity1
import com.prilerex.yunlive.ui.login.LoginBindPhoneActivity
import com.prilerex.yunlive.ui.login.LoginCodeActivity
import com.prilerex.yunlive.ui.login.LoginForgetPwdActivity
import com.prilerex.yunlive.ui.login.LoginResetPwdActivity
import com.prilerex.yunlive.ui.login.RegisterResultActivity
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.Configs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stub.device.AppRunner
import stub.device.Gallery
import stub.device.WeChat
import java.io.File

@RunWith(AppRunner::class)
class LoginTest {
    /**
     * Created per test instance, so every test starts signed out on the phone that Start.phone()
     * gave Hands.
     */
    private val hands = Hands()
    /**
     * The same Phone that hands drives, kept here for direct waits and checks on phone.top.
     */
    private val phone = hands.phone

    @After
    fun close() = hands.close()

    /**
     * Taps the WeChat button and waits for a recorded intent aimed at the WeChat package, then
     * answers it through the WeChat stub.
     */
    private fun askWeChat(code: String?) {
        hands.click("ivWx")
        // The wait passes once any intent in phone.outside names WeChat.PACKAGE as its component's
        // package.
        assertTrue(phone.waitUntil { phone.outside.any { it.component?.packageName == WeChat.PACKAGE } })
        // A null code becomes an empty argument list through listOfNotNull, so the stub receives
        // no code. Any reply not starting with "signed in" fails here rather than at a later
        // screen check.
        assertTrue(WeChat.command(phone, listOfNotNull(code)).startsWith("signed in"))
    }

    /** Phone + password (RSA-encrypted with the server's cached key); an empty phone field and a wrong password are refused. */
    @Test
    fun logInWithPassword() {
        // Seeds the account for this number, then leaves the user signed out on LoginActivity1.
        hands.openLogin("17700076001")
        // An empty phone field with the right password must be refused on the phone alone.
        hands.loginWithPassword("", "pass17700076001")
        hands.toast("电话号码无效")
        hands.type("etPhone", "17700076001")
        hands.type("etPwd", "wrong-pw")
        hands.click("tvLogin")
        hands.toast("手机号或密码错误")
        // The refusal leaves the user on the same screen and signed out, so the fields can be
        // retyped below.
        assertTrue(phone.top is LoginActivity1)
        assertFalse(UserInfoManager.instance.isLogin())
        // Only the password is retyped. The phone typed above and the agreement ticked by
        // loginWithPassword carry over.
        hands.type("etPwd", "pass17700076001")
        hands.click("tvLogin")
        hands.on(MainActivity::class.java)
        assertEquals("17700076001", UserInfoManager.instance.user!!.phone)
        // A completed login leaves the server's public key cached under login_pwd_rsa. The PEM
        // header shows that a key was stored there.
        assertTrue(Configs.getSecurityString("login_pwd_rsa")!!.contains("BEGIN PUBLIC KEY"))
    }

    /** Phone + SMS code, through the captcha page and the 60 s countdown. */
    @Test
    fun logInWithSmsCode() {
        hands.openLogin("17700076003")
        // Switches the login screen to the SMS-code mode, which has its own phone and code fields.
        hands.click("tvLoginByCode")
        hands.type("etPhone", "17700076003")
        // smsCode taps tvGetCode, passes the captcha dialog and returns the newest text sent to
        // this number.
        val code = hands.smsCode("17700076003")
        // The countdown view must show once the code has been sent.
        assertTrue(phone.waitUntil { phone.find("tvCountdown") != null })
        hands.type("etCode", code)
        // The agreement must be ticked before tvLogin, as in loginWithPassword.
        hands.click("gouxuanlogin")
        hands.click("tvLogin")
        hands.on(MainActivity::class.java)
        assertEquals("17700076003", UserInfoManager.instance.user!!.phone)
    }

    /** WeChat sign-in, bind the phone of an approved account, then WeChat alone signs in. */
    @Test
    fun weChatThenBindPhone() {
        hands.openLogin("17700076004")
        // wx6004 is the code handed to the WeChat stub. Reusing it below lets the second sign-in
        // find the binding made here.
        askWeChat("wx6004")
        hands.on(LoginBindPhoneActivity::class.java)
        hands.type("etPhone", "17700076004")
        hands.type("etCode", hands.smsCode("17700076004"))
        // tvSumit submits the phone and code, binding them to the WeChat sign-in.
        hands.click("tvSumit")
        hands.on(MainActivity::class.java)
        assertEquals("17700076004", UserInfoManager.instance.user!!.phone)

        // Signing out in place, without relaunching, leaves MainActivity on top so the Mine tab
        // can be tapped again.
        UserInfoManager.instance.logout()
        hands.click("tab_main_mine")
        hands.on(LoginActivity1::class.java)
        // Same WeChat code as before, but no bind screen is expected this time: it goes straight
        // to MainActivity.
        askWeChat("wx6004")
        hands.on(MainActivity::class.java)
        assertEquals("17700076004", UserInfoManager.instance.user!!.phone)
    }

    /** A new WeChat user bound to a new phone (no code is refused) still needs approval: the result screen shows. */
    @Test
    fun weChatNewPhoneAwaitsApproval() {
        // No account is seeded, so the phone bound below is new to the server.
        hands.openLogin()
        askWeChat(null)
        hands.on(LoginBindPhoneActivity::class.java)
        hands.type("etPhone", "17700076005")
        // Submitting with the code field still empty must raise the wrong-code toast.
        hands.click("tvSumit")
        hands.toast("请输入正确的验证码")
        hands.type("etCode", hands.smsCode("17700076005"))
        hands.click("tvSumit")
        hands.on(RegisterResultActivity::class.java)
        // Reaching the result screen does not sign the user in.
        assertFalse(UserInfoManager.instance.isLogin())
    }

    /** Register, save the account manager's QR code to the gallery; login waits for approval (20000). */
    @Test
    fun registerAndAwaitApproval() {
        // The gallery store is taken before the flow so that the query below reads the row the QR
        // save writes.
        val gallery = Gallery.store()
        hands.openLogin()
        hands.register("17700076009", "pw-6009", "Reg")
        // A long press on the QR image saves it to the gallery.
        assertTrue(phone.longClick("ivQrcode"))
        hands.toast("保存成功")
        // The first image row must point at a non-empty file and have is_pending 0, meaning the
        // MediaStore insert was completed.
        gallery.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data", "is_pending"), null, null, null).use {
            assertTrue(it.moveToFirst())
            assertTrue(File(it.getString(0)).length() > 0)
            assertEquals(0, it.getInt(1))
        }
        // Back leaves the result screen for the login screen.
        phone.back()
        // The password is right, but the account is not yet approved, so login is refused with the
        // approval notice.
        hands.loginWithPassword("17700076009", "pw-6009")
        hands.toast("初始账户需要审核通过后才可使用，请联系您的客服经理为您审核")
        // The account is approved on the stub; the fields stay filled, so a second tap on login
        // now succeeds.
        hands.server.approve("17700076009")
        hands.click("tvLogin")
        hands.on(MainActivity::class.java)
        // The nickname given at registration confirms that the signed-in user is the one just
        // registered.
        assertEquals("Reg", UserInfoManager.instance.user!!.nickname)
    }

    /** Forgotten password → SMS code → new password (repeated wrong first) → log in with it. */
    @Test
    fun resetPassword() {
        hands.openLogin("17700076010")
        // The reset-password link is reached from the code-login mode.
        hands.click("tvLoginByCode")
        hands.click("tvResetPwd")
        hands.on(LoginForgetPwdActivity::class.java)
        hands.type("etPhone", "17700076010")
        hands.type("etCode", hands.smsCode("17700076010"))
        hands.click("tvSumit")
        hands.on(LoginResetPwdActivity::class.java)
        hands.type("etPwd", "new-pw")
        // The second entry differs, so the mismatch toast must show and the screen must stay.
        hands.type("etPwdAgain", "other")
        hands.click("tvSumit")
        hands.toast("两次密码不一致")
        hands.type("etPwdAgain", "new-pw")
        hands.click("tvSumit")
        // A successful reset returns to the login screen. tvLoginByPwd switches back to password
        // mode before logging in with the new password.
        hands.on(LoginActivity1::class.java)
        hands.click("tvLoginByPwd")
        hands.loginWithPassword("17700076010", "new-pw")
        hands.on(MainActivity::class.java)
    }

    /** The older phone-first login (no screen opens it any more), by SMS code. */
    @Test
    fun legacyPhoneFirstLogin() {
        // Creates the account and signs it out, as openLogin does, but LoginActivity is started
        // directly instead of launching the app.
        TestUser.login("17700076011")
        UserInfoManager.instance.logout()
        phone.start(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        // pump runs the queued work, so the activity is up before typing.
        phone.pump()
        hands.type("phoneNumberinput", "17700076011")
        hands.click("gouxuanlogin")
        // On this screen the code request is the next button, so smsCode is told which key to tap.
        val code = hands.smsCode("17700076011", "loginbuttonnext")
        hands.on(LoginCodeActivity::class.java)
        // No submit tap follows: typing the code alone must lead to MainActivity.
        hands.type("code", code)
        hands.on(MainActivity::class.java)
        assertTrue(UserInfoManager.instance.isLogin())
    }

    /** The token is kept and sent; when the server ends the session the app logs out. */
    @Test
    fun sessionEndsWhenServerDropsToken() {
        TestUser.login("17700076006")
        // The token saved in the secure config must equal the one UserInfoManager holds, so the
        // login both stored and kept it.
        val token = Configs.getSecurityString("user_token")!!
        assertEquals(UserInfoManager.instance.token, token)
        phone.launch()
        hands.on(MainActivity::class.java)
        // Logs the session out on the server using the app's own token, without the app knowing.
        // The next call the app makes with that token is expected to be refused.
        TestUser.call("POST", "/api/system/user/logout", emptyMap(), token)
        hands.click("tab_main_mine")
        hands.on(LoginActivity1::class.java)
        // The refusal shows the session-expired toast, and the user ends up signed out on the
        // login screen.
        hands.toast("登录失效，请重新登录")
        assertFalse(UserInfoManager.instance.isLogin())
    }
}
