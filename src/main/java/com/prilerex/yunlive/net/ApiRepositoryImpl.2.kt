package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ApiRepositoryImpl : ApiRepository {

    /**
     * Any failure, whether network, HTTP or parsing, becomes null through getOrNull, so callers
     * cannot tell a failed request from an empty reply.
     */
    override suspend fun login(
        phone: String,
        areaCode: String,
        smsCode: String?,
        passWord: String?
    ): ResponseData<User>? = runCatching {
        val params = hashMapOf(
            "phone" to phone,
            "phone_area_code" to areaCode,
            "client" to "android"
        )
        // A null or empty code or password is left out rather than sent blank; both, either or
        // neither may be sent.
        if (!smsCode.isNullOrEmpty())
            params["phone_valid_code"] = smsCode
        if (!passWord.isNullOrEmpty())
            params["password"] = passWord
        RxHttp.postJson(Api.POST_LOGIN)
            .addAll(params)
            .toAwait<ResponseData<User>>()
            .await()
    }.getOrNull()

    override suspend fun resetPwd(
        phone: String,
        areaCode: String,
        smsCode: String?,
        passWord: String?
    ): ResponseData<Any>? = runCatching {
        val params = hashMapOf(
            "phone" to phone,
            "phone_area_code" to areaCode,
            "client" to "android"
        )
        if (!smsCode.isNullOrEmpty())
            params["phone_valid_code"] = smsCode
        if (!passWord.isNullOrEmpty())
            params["password"] = passWord
        RxHttp.postJson(Api.POST_RESET_PWD)
            .addAll(params)
            .toAwait<ResponseData<Any>>()
            .await()
    }.getOrNull()

    override suspend fun bindThirdPhone(
        phone: String,
        areaCode: String,
        smsCode: String,
        userId: String
    ): ResponseData<User>? = runCatching {
        // The source is always "wechat_app", whatever the caller passes.
        val params = hashMapOf(
            "phone" to phone,
            "phone_area_code" to areaCode,
            "phone_valid_code" to smsCode,
            "source" to "wechat_app",
            "userId" to userId
        )
        RxHttp.postJson(Api.POST_BIND_THIRD_PHONE)
            .addAll(params)
            .toAwait<ResponseData<User>>()
            .await()
    }.getOrNull()

    /**
     * Unlike the other calls, this one uses toHttpResult, so the failure is kept for the caller
     * rather than dropped as null.
     */
    override suspend fun getWxState(): HttpResult<String> = runCatching {
        val params = hashMapOf<String, String>()
        RxHttp.get(Api.GET_LOGIN_WX_STATE)
            .addAll(params)
            .toAwait<ResponseData<String>>()
            .await()
    }.toHttpResult()

    override suspend fun loginWx(
        code: String,
        state: String
    ): ResponseData<User>? = runCatching {
        val params = hashMapOf(
            "code" to code,
            "state" to state
        )
        RxHttp.get(Api.GET_LOGIN_WX)
            .addAll(params)
            .toAwait<ResponseData<User>>()
            .await()
    }.getOrNull()

    override suspend fun switchTeam(teamId: Int?): ResponseData<User>? = runCatching {
        // The map is typed Any so the Int team_id fits. A null teamId omits the key entirely.
        val params = hashMapOf<String, Any>("client" to "android")
        if (teamId != null)
            params["team_id"] = teamId
        RxHttp.get(Api.GET_SWITCH_TEAM)
            .addAll(params)
            .toAwait<ResponseData<User>>()
            .await()
    }.getOrNull()

}
