/*
 * Checks that a reply the server refuses reaches the caller as a failed result, and that a call
 * made with an expired token signs the user out and opens the login screen.
 */
package com.prilerex.yunlive.net

import com.prilerex.yunlive.TestUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.LoginActivity1
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stub.device.AppRunner
import stub.device.Start

@RunWith(AppRunner::class)
class ApiRepositoryTest {
    /** A reply code other than 200 reaches the caller as an error; an expired token logs the user out. */
    @Test
    fun refusedRepliesAreErrorsAndAnExpiredTokenLogsOut() {
        val phone = Start.phone()
        val api = ApiRepositoryImpl()
        val user = TestUser.login("13900000501", "阿青")
        // The first call uses the token from the fresh login and must return the user's nickname,
        // so the session works before it is broken.
        assertEquals("阿青", (runBlocking { api.getUserInfo() } as HttpResult.Success).data.nickname)

        // An album id this account has no album for gives a failure, yet the user stays signed in,
        // so only the token case logs out.
        assertTrue(runBlocking { api.loadAlbumDetail(987654321L) }.isFail())
        assertTrue(UserInfoManager.instance.isLogin())

        // Only the token of a copy of the stored user is changed; the next call must fail, clear
        // the login and bring LoginActivity1 to the top.
        UserInfoManager.instance.logined(user.copy(token = "expired"))
        assertTrue(runBlocking { api.getUserInfo() }.isFail())
        assertFalse(UserInfoManager.instance.isLogin())
        assertTrue(phone.waitUntil { phone.top is LoginActivity1 })
    }
}
