package com.prilerex.yunlive.net

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumType
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.RsaKey
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.utils.toHttpResult
import java.text.SimpleDateFormat
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ApiRepositoryImpl : ApiRepository {

    override suspend fun register(
        phone: String,
        areaCode: String,
        smsCode: String,
        passWord: String,
        name: String
    ): ResponseData<Any?>? {
        val params = hashMapOf<String, String?>(
            "phone" to phone,
            "phone_area_code" to areaCode,
            "phone_valid_code" to smsCode,
            "password" to passWord,
            "nickName" to name
        )
        // A failed request yields null
        return runCatching {
            RxHttp.putJson(Api.POST_REGISTER)
                .addAll(params)
                .toAwait<ResponseData<Any?>>()
                .await()
        }.getOrNull()
    }

    override suspend fun getRsaKey(): ResponseData<RsaKey?>? {
        // An empty map adds no query parameters.
        val params = hashMapOf<String, Any?>()
        // Any failure, including a parse error, becomes null, the same as in register.
        return runCatching {
            RxHttp.get(Api.GET_RSA_KEY)
                .addAll(params)
                .toAwait<ResponseData<RsaKey?>>()
                .await()
        }.getOrNull()
    }

    override suspend fun modifyUserInfo(
        user_id: Long,
        nickname: String?,
        avatar: String?
    ): HttpResult<User> {
        val params = hashMapOf<String, Any?>(
            "user_id" to user_id
        )
        // Only non-empty values are sent, so an empty nickname or avatar cannot clear the field.
        // It is simply not changed.
        if (nickname.isNullOrEmpty().not()) {
            params["nickname"] = nickname
        }
        if (avatar.isNullOrEmpty().not()) {
            params["avatar"] = avatar
        }
        // runCatching catches any exception from the request and hands it to toHttpResult, so this
        // method does not throw.
        return runCatching {
            RxHttp.putJson(Api.PUT_ALTER_USER_INFO)
                .addAll(params)
                .toAwait<ResponseData<User?>>()
                .await()
        }.toHttpResult()
    }

    override suspend fun logout(): HttpResult<String> {
        return runCatching {
            RxHttp.postJson(Api.POST_LOGOUT)
                .toAwait<ResponseData<String?>>()
                .await()
        }.toHttpResult()
    }

    override suspend fun loadAlbumList(
        showType: Int,
        pageNum: Int,
        pageSize: Int,
        delFlag: Int?,
        createTimeStart: Long?,
        createTimeEnd: Long?,
        eventCity: String?,
        tags: String?
    ): HttpResult<ListData<AlbumDetailData>> {
        val params = JsonObject().also {
            it.addProperty("show_type", showType)
            it.addProperty("page_num", pageNum)
            it.addProperty("page_size", pageSize)
            // A null delFlag or null tags leaves its key out entirely instead of sending JSON
            // null.
            delFlag?.let { flag ->
                it.addProperty("del_flag", flag)
            }
            tags?.let {tagText ->
                it.addProperty("photo_gallery_tags", tagText)
            }
            // Timestamps are epoch milliseconds, sent as text in the device's default time zone. A
            // value of zero or below means no bound, so the key is left out.
            if (createTimeStart != null && createTimeStart > 0) {
                it.addProperty(
                    "create_time_begin",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTimeStart)
                )
            }
            if (createTimeEnd != null && createTimeEnd > 0) {
                it.addProperty(
                    "create_time_end",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTimeEnd)
                )
            }
            // This key is always sent. It is an empty array when eventCity is null, and otherwise
            // holds one ACTIVITY_CITY entry.
            it.add(
                "photo_gallery_attribute",
                JsonArray().also { propertyArr ->
                    eventCity?.let { city ->
                        propertyArr.add(JsonObject().also { detail ->
                            detail.addProperty("attr_sign", "ACTIVITY_CITY")
                            detail.addProperty("attr_value", city)
                        })
                    }
                }
            )

        }
        return runCatching {
            RxHttp.postJson(Api.POST_LOAD_ALBUM_LIST)
                .addAll(params)
                .toAwait<ResponseData<ListData<AlbumDetailData>?>>()
                .await()
        }.toHttpResult()
    }

    override suspend fun loadAlbumType(): HttpResult<ListData<AlbumType>> {
        return runCatching {
            RxHttp.get(Api.GET_ALBUM_TYPE_LIST)
                .toAwait<ResponseData<ListData<AlbumType>>>()
                .await()
        }.toHttpResult()
    }
}
