package com.prilerex.yunlive

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilerex.yunlive.ui.SplashScreenActivity
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.ui.main.MainHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stub.device.AppRunner
import stub.device.Camera
import stub.device.Start

@RunWith(AppRunner::class)
class LaunchTest {
    @Test
    fun splashOpensMainWithHomeAndMineTabs() {
        val phone = Start.phone()
        assertTrue(phone.launch() is SplashScreenActivity)
        phone.waitFor(2100)
        val main = phone.top as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        assertEquals(listOf(R.id.tab_main_home, R.id.tab_main_mine), (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertTrue(main.supportFragmentManager.fragments.any { it is MainHomeFragment && it.isVisible })
    }

    /** Plugging a camera in while the app is off opens it through UsbActivity and the splash. */
    @Test
    fun pluggingACameraInOpensTheApp() {
        val phone = Start.phone()
        Camera.attach(phone)
        assertTrue(phone.top is SplashScreenActivity)
        assertTrue(phone.waitUntil { phone.top is MainActivity })
        Camera.detach()
    }
}
