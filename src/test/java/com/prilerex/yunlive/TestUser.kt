/*
 * Registers a test account on the shared stub server over its HTTP API, approves it, signs in with
 * a texted code and hands the User to UserInfoManager so the app starts signed in. call sends any
 * body as JSON and parses the reply as a JSON object; sms requests a code and reads it back from
 * the server's record; login needs register, approve and login in that order.
 */
package com.prilerex.yunlive

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.utils.gson.GsonConvert
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stub.server.Shared

/** For the tests of other areas: an approved account, signed in as the login screen would leave it. */
object TestUser {
    private val http = OkHttpClient()

    fun call(method: String, path: String, body: Map<String, Any?>, token: String? = null): JsonObject {
        val request = Request.Builder().url(Shared.get().baseUrl() + path)
            .method(method, GsonConvert.toJson(body).toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        // use closes the response; a reply whose body is not a JSON object throws here.
        return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun sms(phone: String, origin: String): String {
        call("POST", "/api/public/system/sms/getSMS", mapOf("phone" to phone, "phone_area_code" to "86", "origin" to origin, "randstr" to "r", "ticket" to "t"))
        // The code comes from the server's record of the last SMS to this phone, not from the
        // reply.
        return Shared.get().lastSms(phone)
    }

    fun login(phone: String, nickname: String = "user$phone"): User {
        val server = Shared.get()
        call("PUT", "/api/system/auth/register", mapOf("phone" to phone, "phone_area_code" to "86",
            "phone_valid_code" to sms(phone, "REGISTER"), "password" to "pass$phone", "nickName" to nickname))
        // Approval falls between register and login, so the login below meets an approved account.
        server.approve(phone)
        // Signs in with a second, fresh code asked for under origin "login", not with the
        // password.
        val reply = call("POST", "/api/system/auth/login", mapOf("phone" to phone, "phone_area_code" to "86",
            "client" to "android", "phone_valid_code" to sms(phone, "login")))
        // The reply's "data" member is read as the User.
        val user = GsonConvert.fromJson(reply.get("data").toString(), User::class.java)!!
        UserInfoManager.instance.logined(user)
        return user
    }
}
