package com.prilerex.yunlive.account

import android.app.Activity
import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.dialog.CaptchaDialog
import com.prilerex.yunlive.ui.login.LoginActivity1
import com.prilerex.yunlive.ui.login.LoginRegisterActivity
import com.prilerex.yunlive.ui.login.RegisterResultActivity
import com.prilerex.yunlive.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import stub.device.Captcha
import stub.device.Phone
import stub.device.Start
import stub.server.Shared

/** The user's hands on the account screens, for the account tests: each step as the user takes it. */
class Hands {
    val phone: Phone = Start.phone()
    val server = Shared.get()

    init {
        UserInfoManager.instance.logout() // a phone nobody is signed in on
    }

    fun on(screen: Class<out Activity>, ms: Long = 15_000) =
        assertTrue("expected ${screen.simpleName}, on ${phone.top?.javaClass?.simpleName}", phone.waitUntil(ms) { screen.isInstance(phone.top) })

    fun toast(text: String) =
        assertTrue("expected toast \"$text\", last \"${ShadowToast.getTextOfLatestToast()}\"", phone.waitUntil { ShadowToast.showedToast(text) })

    /** Clicks, or types into, [key] once it shows (a loading dialog may cover it for a moment). */
    fun click(key: String) = assertTrue("nothing to click: $key\n${phone.screen()}", phone.waitUntil { phone.find(key) != null } && phone.click(key))

    fun type(key: String, text: String) = assertTrue("no field: $key\n${phone.screen()}", phone.waitUntil { phone.find(key) != null } && phone.type(key, text))

    /** Launch → Mine tab, which asks a signed-out user to log in; with [account], an approved account of that number exists. */
    fun openLogin(account: String? = null) {
        account?.let { TestUser.login(it); UserInfoManager.instance.logout() }
        phone.launch()
        on(MainActivity::class.java)
        click("tab_main_mine")
        on(LoginActivity1::class.java)
    }

    /** "Get code" → the captcha page → the code the server texted to [number]. */
    fun smsCode(number: String, button: String = "tvGetCode"): String {
        val before = server.lastSms(number)
        click(button)
        assertTrue(phone.waitUntil { phone.dialogFragment is CaptchaDialog })
        assertEquals("ok", Captcha.command(phone, emptyList()))
        assertTrue("no SMS to $number", phone.waitUntil { server.lastSms(number).let { it != null && it != before } && phone.openDialog == null })
        return server.lastSms(number)
    }

    /** On the login screen: phone + password, agreement ticked, "log in". */
    fun loginWithPassword(number: String, password: String) {
        type("etPhone", number)
        type("etPwd", password)
        click("gouxuanlogin")
        click("tvLogin")
    }

    /** From the login screen, through the register screen to the result screen. */
    fun register(number: String, password: String, name: String) {
        click("tvRegister")
        on(LoginRegisterActivity::class.java)
        type("etPhone", number)
        type("etName", name)
        type("etPwd", password)
        type("etPwdAgain", password)
        type("etCode", smsCode(number))
        click("gouxuanlogin")
        click("tvRegister")
        on(RegisterResultActivity::class.java)
    }

    /** Closes every screen, so none stays subscribed to events when the next test starts. */
    fun close() {
        while (phone.top != null) {
            phone.top!!.finish()
            phone.pump()
        }
    }
}
