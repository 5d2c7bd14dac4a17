package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.data.VersionUpdate
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

@OptIn(ExperimentalStdlibApi::class)
class ApiRepositoryImpl : ApiRepository {

    /**
     * Any exception thrown by the request or by parsing is caught here and turned into an
     * HttpResult by toHttpResult instead of reaching the caller.
     */
    override suspend fun getVersionUpdate(): HttpResult<VersionUpdate?> = runCatching {
        val param = hashMapOf("platform_type" to "1")
        RxHttp.get(Api.GET_VERSION_UPDATE)
                .addAll(param)
                .toAwait<ResponseData<VersionUpdate?>>()
                .await()
    }.toHttpResult()

    override suspend fun getAreaCodeList(phone: String, areaCode: String, origin: String) = runCatching {
        RxHttp.get(Api.GET_AREA_CODE)
                .toAwait<ResponseData<String?>>()
                .await()
    }.toHttpResult()

    override suspend fun getCode(phone: String, areaCode: String, origin: String, randstr: String, ticket: String) =
            runCatching {
                // postJson sends these pairs as a JSON body, so the keys must match the server's
                // field names exactly.
                RxHttp.postJson(Api.POST_SMS_CODE)
                        .addAll(hashMapOf(
                                "phone" to phone,
                                "phone_area_code" to areaCode,
                                "origin" to origin,
                                "randstr" to randstr,
                                "ticket" to ticket
                        ))
                        .toAwait<ResponseData<String?>>()
                        .await()
            }.toHttpResult()

    override suspend fun verifyCode(
            phone: String,
            areaCode: String,
            smsCode: String,
            origin: String
    ) = runCatching {
        RxHttp.postJson(Api.POST_VERIFY_CODE)
                .addAll(hashMapOf(
                        "phone" to phone,
                        "phone_area_code" to areaCode,
                        "phone_valid_code" to smsCode,
                        "origin" to origin
                ))
                .toAwait<ResponseData<User?>>()
                .await()
    }.toHttpResult()

    override suspend fun modifyPhone(
            old_phone: String,
            old_phone_valid_code: String,
            new_phone: String,
            new_phone_valid_code: String
    ) = runCatching {
        RxHttp.postJson(Api.POST_MODIFY_PHONE)
                .addAll(hashMapOf(
                        "old_phone" to old_phone,
                        "old_phone_valid_code" to old_phone_valid_code,
                        "new_phone" to new_phone,
                        "new_phone_valid_code" to new_phone_valid_code
                ))
                .toAwait<ResponseData<Any?>>()
                .await()
    }.toHttpResult()

    override suspend fun registerAndLogin(phone: String, areaCode: String, smsCode: String?, passWord: String?): ResponseData<User?>? {
        val map = hashMapOf(
                "phone" to phone,
                "phone_area_code" to areaCode,
                "client" to "android"
        )
        // A null or empty SMS code is left out of the body rather than sent as an empty field. The
        // password below is handled the same way.
        if (!smsCode.isNullOrEmpty()) {
            map["phone_valid_code"] = smsCode
        }
        if (!passWord.isNullOrEmpty()) {
            map["password"] = passWord
        }
        // Unlike the other calls, this one returns null on any failure (network or parsing)
        // instead of an error result, so callers only learn that it failed, not why.
        return runCatching {
            RxHttp.postJson(Api.POST_REGISTER_AND_LOGIN)
                    .addAll(map)
                    .toAwait<ResponseData<User?>>()
                    .await()
        }.getOrNull()
    }

}
