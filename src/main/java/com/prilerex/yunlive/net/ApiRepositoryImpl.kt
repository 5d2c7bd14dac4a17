/*
 * Sends each ApiRepository call as one HTTP request through RxHttp and awaits the JSON reply,
 * parsed as ResponseData<T>. Arguments go into a HashMap or a Gson JsonObject and are sent as
 * query parameters (get), as a JSON body (postJson, putJson, deleteJson) or as form fields
 * (postForm). The suspending await is wrapped in runCatching, so a thrown failure becomes a failed
 * Result instead of an exception. Most methods turn that Result into an HttpResult with
 * toHttpResult. registerAndLogin, login, resetPwd, bindThirdPhone, loginWx, switchTeam, register,
 * getRsaKey and aiEditCheckResult use getOrNull and return the ResponseData or null. The class has
 * no fields, so calls share no state and can run in any order.
 */
package com.prilerex.yunlive.net

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilerex.yunlive.data.AIEditCheckResult
import com.prilerex.yunlive.data.AIEditConfirmResult
import com.prilerex.yunlive.data.AIEditResult
import com.prilerex.yunlive.data.AIPresetCategory
import com.prilerex.yunlive.data.AIPresetData
import com.prilerex.yunlive.data.AIStatus
import com.prilerex.yunlive.data.AlbumAttribute
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumStyleBottomBean
import com.prilerex.yunlive.data.AlbumStyleTextBean
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.AlbumType
import com.prilerex.yunlive.data.BannerData
import com.prilerex.yunlive.data.BestPractice
import com.prilerex.yunlive.data.CreateAlbumResult
import com.prilerex.yunlive.data.CreateWaterMarkResult
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.InvitedUser
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.MyInvite
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.RsaKey
import com.prilerex.yunlive.data.ThemeDefaultImage
import com.prilerex.yunlive.data.UploadResult
import com.prilerex.yunlive.data.UploadedPhoto
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.data.UserTeamData
import com.prilerex.yunlive.data.VersionUpdate
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.utils.gson.GsonConvert
import com.prilerex.yunlive.utils.toHttpResult
import java.io.File
import java.text.SimpleDateFormat
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

/**
 * The opt-in is needed for typeOf<T>().javaType, which the explicit SmartParser.wrap calls use to
 * give the parser the full generic type (for example ResponseData<ListData<BannerData>?>). Without
 * that type, the nested generic arguments would not be known at runtime.
 */
@OptIn(ExperimentalStdlibApi::class)
class ApiRepositoryImpl : ApiRepository {

    /**
     * platform_type is always the fixed string "1" and goes as a query parameter. Building the
     * request is inside runCatching, so a failure at any step becomes a failed Result.
     */
    override suspend fun getVersionUpdate(): HttpResult<VersionUpdate> = runCatching {
        val param = hashMapOf("platform_type" to "1")
        RxHttp.get(Api.GET_VERSION_UPDATE)
                .addAll(param)
                .toAwait<ResponseData<VersionUpdate?>>()
                .await()
    }.toHttpResult()

    /**
     * The response data is read as a plain nullable String, so any structure in it is left for the
     * caller to parse.
     */
    override suspend fun getAreaCodeList(phone: String?, areaCode: String?, origin: String?) = runCatching {
        RxHttp.get(Api.GET_AREA_CODE)
                .toAwait<ResponseData<String?>>()
                .await()
    }.toHttpResult()

    /**
     * All five values are non-null Strings and go unconditionally in the JSON body, so a caller
     * must supply randstr and ticket even when they are empty.
     */
    override suspend fun getCode(phone: String, areaCode: String, origin: String, randstr: String, ticket: String) =
            runCatching {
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

    /**
     * A successful verification returns its data parsed as a nullable User. A failed request
     * reaches the caller only through the HttpResult.
     */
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

    /**
     * Both the old and the new phone numbers go in one request, each with its own code.
     */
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

    /**
     * client is always "android". The code and the password are optional and are added only when
     * present, so one call can use either the code or the password.
     */
    override suspend fun registerAndLogin(phone: String, areaCode: String, smsCode: String?, passWord: String?): ResponseData<User>? {
        val map = hashMapOf(
                "phone" to phone,
                "phone_area_code" to areaCode,
                "client" to "android"
        )
        // isNullOrEmpty treats "" like null. For example, smsCode = "" and passWord = "pw" send
        // phone, phone_area_code, client and password, with no phone_valid_code key.
        if (!smsCode.isNullOrEmpty()) {
            map["phone_valid_code"] = smsCode
        }
        if (!passWord.isNullOrEmpty()) {
            map["password"] = passWord
        }
        // getOrNull drops the exception. A network or parse failure reaches the caller as null,
        // with no way to tell what went wrong.
        return runCatching {
            RxHttp.postJson(Api.POST_REGISTER_AND_LOGIN)
                    .addAll(map)
                    .toAwait<ResponseData<User>>()
                    .await()
        }.getOrNull()
    }

    /**
     * Same parameter rules as registerAndLogin, but the map is built inside runCatching, so the
     * whole body is caught. The result is null on any failure.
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
        if (!smsCode.isNullOrEmpty())
            params["phone_valid_code"] = smsCode
        if (!passWord.isNullOrEmpty())
            params["password"] = passWord
        RxHttp.postJson(Api.POST_LOGIN)
            .addAll(params)
            .toAwait<ResponseData<User>>()
            .await()
    }.getOrNull()

    /**
     * Uses the same phone, area code, client and optional code or password fields as login. The
     * data is parsed as ResponseData<Any>, so only the wrapper's fields carry meaning.
     */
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

    /**
     * source is always "wechat_app". All four arguments are required and always sent.
     */
    override suspend fun bindThirdPhone(
        phone: String,
        areaCode: String,
        smsCode: String,
        userId: String
    ): ResponseData<User>? = runCatching {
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
     * The map is empty, so the GET carries no query parameters. Only the returned string data
     * matters.
     */
    override suspend fun getWxState(): HttpResult<String> = runCatching {
        val params = hashMapOf<String, String>()
        RxHttp.get(Api.GET_LOGIN_WX_STATE)
            .addAll(params)
            .toAwait<ResponseData<String>>()
            .await()
    }.toHttpResult()

    /**
     * code and state travel as query parameters on a GET, not in a body.
     */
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

    /**
     * The map is typed Any so that the Int team_id can sit next to the String client. When teamId
     * is null only client=android is sent.
     */
    override suspend fun switchTeam(teamId: Int?): ResponseData<User>? = runCatching {
        val params = hashMapOf<String, Any>("client" to "android")
        if (teamId != null)
            params["team_id"] = teamId
        RxHttp.get(Api.GET_SWITCH_TEAM)
            .addAll(params)
            .toAwait<ResponseData<User>>()
            .await()
    }.getOrNull()

    /**
     * Every field is a non-null argument, yet the map is typed String? to match addAll. The body
     * is sent with PUT.
     */
    override suspend fun register(
        phone: String,
        areaCode: String,
        smsCode: String,
        passWord: String,
        name: String
    ): ResponseData<Any>? {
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
                .toAwait<ResponseData<Any>>()
                .await()
        }.getOrNull()
    }

    /**
     * The empty map adds nothing; the GET goes out with no query parameters.
     */
    override suspend fun getRsaKey(): ResponseData<RsaKey?>? {
        val params = hashMapOf<String, Any?>()
        return runCatching {
            RxHttp.get(Api.GET_RSA_KEY)
                .addAll(params)
                .toAwait<ResponseData<RsaKey?>>()
                .await()
        }.getOrNull()
    }

    /**
     * user_id is always present. nickname and avatar are sent only when non-empty, so passing ""
     * behaves exactly like passing null.
     */
    override suspend fun modifyUserInfo(
        user_id: Long,
        nickname: String?,
        avatar: String?
    ): HttpResult<User> {
        val params = hashMapOf<String, Any?>(
            "user_id" to user_id
        )
        if (nickname.isNullOrEmpty().not()) {
            params["nickname"] = nickname
        }
        if (avatar.isNullOrEmpty().not()) {
            params["avatar"] = avatar
        }
        return runCatching {
            RxHttp.putJson(Api.PUT_ALTER_USER_INFO)
                .addAll(params)
                .toAwait<ResponseData<User?>>()
                .await()
        }.toHttpResult()
    }

    /**
     * The POST has no body parameters. The reply data is read as a nullable String.
     */
    override suspend fun logout(): HttpResult<String> {
        return runCatching {
            RxHttp.postJson(Api.POST_LOGOUT)
                .toAwait<ResponseData<String?>>()
                .await()
        }.toHttpResult()
    }

    /**
     * The filter is sent as a JSON body rather than as query parameters, because
     * photo_gallery_attribute is a nested array.
     */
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
        // show_type, page_num and page_size are always present. del_flag and photo_gallery_tags
        // are added only when non-null; an empty tags string is still sent.
        val params = JsonObject().also {
            it.addProperty("show_type", showType)
            it.addProperty("page_num", pageNum)
            it.addProperty("page_size", pageSize)
            delFlag?.let { flag ->
                it.addProperty("del_flag", flag)
            }
            tags?.let {tagText ->
                it.addProperty("photo_gallery_tags", tagText)
            }
            // A time is sent only when it is non-null and positive, so 0 means "no bound". Epoch
            // milliseconds become local time text; for example, 1000 becomes "1970-01-01 00:00:01"
            // when the default zone is UTC. A new SimpleDateFormat is made per use, so no
            // formatter instance is shared.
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
            // The array is always present. It is [] when eventCity is null; for city "X" it is
            // [{"attr_sign":"ACTIVITY_CITY","attr_value":"X"}].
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

    /**
     * Reads a paged ListData of types with no parameters. A parse or network failure ends up in
     * the HttpResult.
     */
    override suspend fun loadAlbumType(): HttpResult<ListData<AlbumType>> {
        return runCatching {
            RxHttp.get(Api.GET_ALBUM_TYPE_LIST)
                .toAwait<ResponseData<ListData<AlbumType>>>()
                .await()
        }.toHttpResult()
    }

    /**
     * 获取相册标签列表
     */
    override suspend fun loadAlbumTag(): HttpResult<ListData<AlbumTag>> {
        // Building the request happens before runCatching, so only exceptions thrown by await are
        // captured.
        val request = RxHttp.get(Api.GET_ALBUM_TAG_LIST)
            .toAwait<ResponseData<ListData<AlbumTag>>>()
        val body = runCatching { request.await() }
        return body.toHttpResult()
    }


    /**
     * 创建相册
     */
    override suspend fun createAlbum(
        photo_gallery_type_id: Int,
        photo_gallery_name: String?,
        photo_gallery_tags: String?,
        preset_photo_status: Int,
        isAddPhotographer: Boolean?,
        photo_gallery_type_attribute: List<AlbumAttribute>,
    ): HttpResult<CreateAlbumResult> {
        // Gson's addProperty stores a null String or Boolean as JsonNull. So photo_gallery_name,
        // photo_gallery_tags and isAddPhotographer are always keys in the body, possibly null.
        val json = JsonObject().apply {
            addProperty("photo_gallery_type_id", photo_gallery_type_id) // 相册类型id
            addProperty("photo_gallery_name", photo_gallery_name) // 相册名称

            addProperty("photo_gallery_tags", photo_gallery_tags) // 相册标签
            addProperty("preset_photo_status", preset_photo_status)
            addProperty("isAddPhotographer", isAddPhotographer)

            // 相册属性列表
            val attrArray = JsonArray().apply {
                // Each AlbumAttribute becomes {attr_sign, attr_value} in list order. An empty list
                // gives an empty array, which is still sent.
                photo_gallery_type_attribute.forEach {

                    val jo = JsonObject().apply {
                        addProperty("attr_sign", it.attr_sign) //	属性标识
                        addProperty("attr_value", it.attr_value) //	属性值
                    }
                    add(jo)

                }
            }
            add("photo_gallery_type_attribute", attrArray)

        }

        // addAll merges the top-level properties of the JsonObject into the JSON body. The reply
        // data is nullable CreateAlbumResult.
        val request = RxHttp.postJson(Api.POST_CREATE_ALBUM).addAll(json)
            .toAwait<ResponseData<CreateAlbumResult?>>()
        val body =
            runCatching { request.await() }
        return body.toHttpResult()
    }


    /**
     * 创建相册分类
     */
    override suspend fun createAlbumCategory(
        photo_gallery_id: Int,
        photo_gallery_category_name: String?,
    ): HttpResult<Photo> {
        // The category name may be null and is then sent as JSON null. The reply data is parsed as
        // a Photo.
        val json = JsonObject().apply {
            addProperty("photo_gallery_id", photo_gallery_id) // 相册ID
            addProperty("photo_gallery_category_name", photo_gallery_category_name) // 相册分类名称
        }
        val request = RxHttp.postJson(Api.POST_CREATE_ALBUM_CATEGORY).addAll(json)
            .toAwait<ResponseData<Photo?>>()
        val body =
            runCatching { request.await() }
        return body.toHttpResult()
    }


    /**
     * 修改相册分类
     */
    override suspend fun updateAlbumCategory(
        photo_gallery_category_id: Int,
        photo_gallery_category_name: String?,
    ): HttpResult<Photo> {

        // The id and the possibly null new name go in a PUT body. A null name becomes JSON null
        // rather than being left out.
        val json = JsonObject().apply {
            addProperty(
                "photo_gallery_category_id",
                photo_gallery_category_id
            ) // 相册分类ID
            addProperty("photo_gallery_category_name", photo_gallery_category_name) // 相册分类名称
        }
        val request = RxHttp.putJson(Api.PUT_UPDATE_ALBUM_CATEGORY).addAll(json)
            .toAwait<ResponseData<Photo?>>()
        val body =
            runCatching { request.await() }
        return body.toHttpResult()
    }

    /**
     * 删除相册分类
     */
    override suspend fun deleteAlbumCategory(photo_gallery_category_id: Int): HttpResult<Photo> {
        // The category id travels in a JSON body on a DELETE request, not in the URL.
        val json = JsonObject().apply {
            addProperty(
                "photo_gallery_category_id",
                photo_gallery_category_id
            ) // 相册分类ID
        }
        val request = RxHttp.deleteJson(Api.DELETE_ALBUM_CATEGORY).addAll(json)
            .toAwait<ResponseData<Photo?>>()
        val body =
            runCatching { request.await() }
        return body.toHttpResult()
    }


    /**
     * 获取相册分类列表
     */
    override suspend fun loadAlbumCategoryList(
        photo_gallery_id: Int,
        pageNum: Int,
        pageSize: Int

    ): HttpResult<ListData<AlbumCategory>> {

        // The paging and the album id are plain query parameters on a GET, all always present.
        val params: HashMap<String, Any> = hashMapOf()
        params["page_num"] = pageNum // 页号
        params["page_size"] = pageSize // 每页大小
        params["photo_gallery_id"] = photo_gallery_id // 相册id

        val request = RxHttp.get(Api.GET_ALBUM_CATEGORY_LIST).addAll(params)
            .toAwait<ResponseData<ListData<AlbumCategory>?>>()
        val body =
            runCatching { request.await() }
        return body.toHttpResult()
    }

    /**
     * A partial update. Only photo_gallery_id, name, tags and the attribute array are always sent;
     * every other field is added only when the caller supplies it.
     */
    override suspend fun updateAlbum(
        photo_gallery_id: Long,
        photo_gallery_type_id: Int?,
        photo_gallery_name: String?,
        photo_gallery_tags: String?,
        photo_gallery_thumb: String?,
        share_title: String?,
        share_description: String?,
        share_thumb: String?,
        preset_photo_status: Int?,
        is_privacy: Int?,
        privacy_password: String?,
        is_need_editor: Int?,
        ai_media_default_preset: String?,
        isAddPhotographer: Boolean?,
        photo_gallery_type_attribute: List<AlbumAttribute>,
    ): HttpResult<CreateAlbumResult> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("photo_gallery_id", photo_gallery_id)
        // These two use addProperty even when null, so a null name or tags still arrives as a JSON
        // null key, unlike the optional fields below.
        jsonObject.addProperty("photo_gallery_name", photo_gallery_name)
        jsonObject.addProperty("photo_gallery_tags", photo_gallery_tags)
        photo_gallery_type_id?.also { jsonObject.addProperty("photo_gallery_type_id", it) }
        // String fields are skipped when null or empty. Nullable numbers and the Boolean are
        // skipped only when null, so 0 or false is still sent.
        if (!photo_gallery_thumb.isNullOrEmpty()) {
            jsonObject.addProperty("photo_gallery_thumb", photo_gallery_thumb)
        }
        if (!share_title.isNullOrEmpty()) {
            jsonObject.addProperty("share_title", share_title)
        }
        if (!share_description.isNullOrEmpty()) {
            jsonObject.addProperty("share_description", share_description)
        }
        if (!share_thumb.isNullOrEmpty()) {
            jsonObject.addProperty("share_thumb", share_thumb)
        }
        preset_photo_status?.also {
            jsonObject.addProperty("preset_photo_status", preset_photo_status)
        }
        is_privacy?.also {
            jsonObject.addProperty("is_privacy", is_privacy)
        }
        if (!privacy_password.isNullOrEmpty()) {
            jsonObject.addProperty("privacy_password", privacy_password)
        }
        is_need_editor?.also {
            jsonObject.addProperty("is_need_editor", is_need_editor)
        }
        ai_media_default_preset?.also {
            jsonObject.addProperty("ai_media_default_preset", ai_media_default_preset)
        }
        isAddPhotographer?.also {
            jsonObject.addProperty("isAddPhotographer", isAddPhotographer)
        }

        // The attribute array is always written, as [] for an empty list, so the request never
        // omits photo_gallery_type_attribute.
        val jsonArray = JsonArray()
        photo_gallery_type_attribute.forEach {
            val attrJson = JsonObject()
            attrJson.addProperty("attr_sign", it.attr_sign)
            attrJson.addProperty("attr_value", it.attr_value)
            jsonArray.add(attrJson)
        }
        jsonObject.add("photo_gallery_type_attribute", jsonArray)
        // let hands the await object to runCatching, so only the await is captured. An exception
        // while building the request is thrown to the caller.
        val result = RxHttp.putJson(Api.PUT_UPDATE_ALBUM).addAll(jsonObject)
            .toAwait<ResponseData<CreateAlbumResult?>>()
            .let { kotlin.runCatching { it.await() } }
        return result.toHttpResult()
    }

    /**
     * The one id is added with add rather than addAll, as the only query parameter.
     */
    override suspend fun loadAlbumDetail(photoGalleryId: Long): HttpResult<AlbumDetailData> {
        val result = RxHttp.get(Api.GET_ALBUM_DETAIL).add("photo_gallery_id", photoGalleryId)
            .toAwait<ResponseData<AlbumDetailData?>>()
            .let { kotlin.runCatching { it.await() } }
        return result.toHttpResult()
    }

    override suspend fun loadPhotoList(
        pageNum: Int,
        pageSize: Int,
        photoGalleryId: String,
        categoryId: String?,
        createTimeStart: Long?,
        createTimeEnd: Long?,
        captureTimeStart: Long?,
        captureTimeEnd: Long?,
        photo_status: Int?,
        is_photo_extend: Int?,
        sort_by: String?,
        order_by: String?
    ): HttpResult<ListData<Photo>> {
        // Paging and the album id are always sent. Each filter below is added only when non-null,
        // and the time bounds only when also positive.
        val params: HashMap<String, Any?> = HashMap()
        params["page_num"] = pageNum
        params["page_size"] = pageSize
        params["photo_gallery_id"] = photoGalleryId

        categoryId?.also { params["photo_gallery_category_id"] = it }
        photo_status?.also { params["photo_status"] = it }
        is_photo_extend?.also { params["is_photo_extend"] = it }
        sort_by?.also { params["sort_by"] = it }
        order_by?.also { params["order_by"] = it }
        // The four time bounds use the same rule: null or 0 is left out, and a positive
        // epoch-millisecond value becomes "yyyy-MM-dd HH:mm:ss" text in the device's default zone.
        if (createTimeStart != null && createTimeStart > 0) {
            params["create_time_begin"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTimeStart)
        }
        if (createTimeEnd != null && createTimeEnd > 0) {
            params["create_time_end"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTimeEnd)
        }
        if (captureTimeStart != null && captureTimeStart > 0) {
            params["capture_time_begin"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(captureTimeStart)
        }
        if (captureTimeEnd != null && captureTimeEnd > 0) {
            params["capture_time_end"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(captureTimeEnd)
        }
        val result = RxHttp.get(Api.GET_PHOTO_LIST).addAll(params)
            .toAwait<ResponseData<ListData<Photo>?>>()
            .let { kotlin.runCatching { it.await() } }
        return result.toHttpResult()
    }

    override suspend fun uploadPhoto(
        file: File?,
        fileRaw: File?,
        fileThumb: File?,
        photo_gallery_id: Long,
        photo_gallery_category_id: Long?,
        photo_name: String?,
        capture_time: String?
    ): HttpResult<Photo> {
        // Builds a form request. The file parts are optional and the four text fields are always
        // sent.
        val postFormBuilder = RxHttp.postForm(Api.POST_UPLOAD_PHOTO)
        // Each file part is attached only when its File is non-null. With all three null, the
        // request carries only the text fields.
        if (file != null) postFormBuilder.addFile("file", file)
        if (fileRaw != null) postFormBuilder.addFile("file_raw", fileRaw)
        if (fileThumb != null) postFormBuilder.addFile("file_thumb", fileThumb)
        // These fields are added even when null, including the category id and capture time. How a
        // null value is sent is left to RxHttp.
        postFormBuilder.add("photo_gallery_id", photo_gallery_id)
        postFormBuilder.add("photo_gallery_category_id", photo_gallery_category_id)
        postFormBuilder.add("photo_name", photo_name)
        postFormBuilder.add("capture_time", capture_time)
        val res = postFormBuilder.toAwait<ResponseData<Photo>>()
            .let { kotlin.runCatching { it.await() } }
        return res.toHttpResult()
    }

    // Only the await itself is wrapped in runCatching; building the request is not.
    override suspend fun getObsToken() = RxHttp.postForm(Api.POST_HUAWEI_TOKEN)
        .toAwait(SmartParser.wrap<ResponseData<Any>>(typeOf<ResponseData<Any>>().javaType))
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * Registers a photo by URL instead of by upload. The same size, resolution and mediaType are
     * reused for the main and raw entries.
     */
    override suspend fun uploadPhoto2(
        photo_gallery_id: Long,
        photo_gallery_category_id: Long?,
        photo_name: String?,
        capture_time: String?,
        exif_time: String?,
        md5: String?,
        size: Long,
        resolution: String?,
        url: String?,
        urlRaw: String?,
        mediaType: String?,
        metaInfo: Map<String, String>?,
    ) = RxHttp.postForm(Api.POST_UPLOAD_PHOTO_V2)
        .apply {
            // With url non-null this adds url, size, resolution and media_type. With both url and
            // urlRaw set, the eight fields carry identical size, resolution and media type values.
            if (url != null) {
                add("url", url)
                add("size", size)
                add("resolution", resolution)
                add("media_type", mediaType)
            }
            // The raw group mirrors the main group under *_raw keys. Sending only urlRaw leaves
            // out url, size, resolution and media_type.
            if (urlRaw != null) {
                add("url_raw", urlRaw)
                add("size_raw", size)
                add("resolution_raw", resolution)
                add("media_type_raw", mediaType)
            }
            // The map is turned into one JSON string by GsonConvert and sent as the single form
            // field meta_info.
            if (metaInfo != null) {
                add("meta_info", GsonConvert.toJson(metaInfo))
            }
            add("photo_gallery_id", photo_gallery_id)
            add("photo_gallery_category_id", photo_gallery_category_id)
            add("photo_name", photo_name)
            add("capture_time", capture_time)
            add("exif_time", exif_time)
            add("md5", md5)
        }
        .toAwait(SmartParser.wrap<ResponseData<Photo>>(typeOf<ResponseData<Photo>>().javaType))
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * Sends one file as the form part "file". The reply data is parsed as UploadResult.
     */
    override suspend fun upload(file: File) = RxHttp.postForm(Api.POST_UPLOAD)
        .addFile("file", file)
        .toAwait(SmartParser.wrap<ResponseData<UploadResult>>(typeOf<ResponseData<UploadResult>>().javaType))
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * type is always "1". The list data may be null.
     */
    override suspend fun getBanner() = RxHttp.get(Api.GET_BANNER)
        .add("type", "1")
        .toAwait(
            SmartParser.wrap<ResponseData<ListData<BannerData>?>>(
                typeOf<ResponseData<ListData<BannerData>?>>().javaType
            )
        )
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * No parameters. The data is a nullable paged list of BestPractice.
     */
    override suspend fun getCaseList() = RxHttp.get(Api.GET_CASE_LIST)
        .toAwait(
            SmartParser.wrap<ResponseData<ListData<BestPractice>?>>(
                typeOf<ResponseData<ListData<BestPractice>?>>().javaType
            )
        )
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * The album id goes as a String query parameter. The reply is a nullable paged list of
     * watermarks.
     */
    override suspend fun loadWaterMark(photoGalleryId: String): HttpResult<ListData<WaterMarkBean>> {
        val params = HashMap<String, Any?>()
        params["photo_gallery_id"] = photoGalleryId
        val await = RxHttp.get(Api.GET_WATER_MARK_LIST)
            .addAll(params)
            .toAwait<ResponseData<ListData<WaterMarkBean>?>>()// 将返回结果转换为list<WaterMarkBean>
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    override suspend fun createWaterMark(
        waterMarkBean: WaterMarkBean
    ): HttpResult<CreateWaterMarkResult> {
        // Bean fields are renamed on the wire: alpha becomes opacity, horizontal becomes x,
        // vertical becomes y. width, height, zoom and size keep their names.
        val params = HashMap<String, Any?>()
        params["photo_gallery_id"] = waterMarkBean.photoGalleryId
        params["width"] = waterMarkBean.width
        params["height"] = waterMarkBean.height
        params["opacity"] = waterMarkBean.alpha
        params["zoom"] = waterMarkBean.zoom
        params["x"] = waterMarkBean.horizontal
        params["y"] = waterMarkBean.vertical
        params["size"] = waterMarkBean.size
        // url is the only optional field; when null the key is left out entirely.
        waterMarkBean.url?.let { params["url"] = it }
        val await = RxHttp.postJson(Api.POST_CREATE_WATER_MARK)
            .addAll(params)
            .toAwait<ResponseData<CreateWaterMarkResult?>>()
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    override suspend fun updateWaterMark(
        waterMarkBean: WaterMarkBean
    ): HttpResult<CreateWaterMarkResult> {
        // Same field mapping as createWaterMark, plus photo_gallery_watermark_id to pick which
        // watermark to change.
        val params = HashMap<String, Any?>()
        params["photo_gallery_watermark_id"] = waterMarkBean.watermarkId
        params["photo_gallery_id"] = waterMarkBean.photoGalleryId
        params["width"] = waterMarkBean.width
        params["height"] = waterMarkBean.height
        params["opacity"] = waterMarkBean.alpha
        params["zoom"] = waterMarkBean.zoom
        params["x"] = waterMarkBean.horizontal
        params["y"] = waterMarkBean.vertical
        params["size"] = waterMarkBean.size
        waterMarkBean.url?.let { params["url"] = it }
        val await = RxHttp.putJson(Api.PUT_UPDATE_WATER_MARK)
            .addAll(params)
            .toAwait<ResponseData<CreateWaterMarkResult?>>()
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    override suspend fun deleteWaterMark(
        photoGalleryWatermarkId: Long
    ): HttpResult<CreateWaterMarkResult> {
        // The watermark id goes in the JSON body of a DELETE.
        val params = HashMap<String, Any?>()
        params["photo_gallery_watermark_id"] = photoGalleryWatermarkId
        val await = RxHttp.deleteJson(Api.DEL_DELETE_WATER_MARK)
            .addAll(params)
            .toAwait<ResponseData<CreateWaterMarkResult?>>()
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    override suspend fun joinAlbum(
        type: Int,
        inviteCode: String
    ): HttpResult<JoinAlbumResponse> {
        // Both values are always sent in a POST body.
        val params = HashMap<String, Any?>()
        params["invite_type"] = type
        params["invite_code"] = inviteCode

        val await = RxHttp.postJson(Api.POST_JOIN_ALBUM)
            .addAll(params)
            .toAwait<ResponseData<JoinAlbumResponse?>>()
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    /**
     * The star type lets the HttpResult carry data of unknown type, since the reply is parsed as
     * ResponseData<Any?>.
     */
    override suspend fun deleteAlbum(photo_gallery_id: Long): HttpResult<*> {
        val params = HashMap<String, Any?>()
        params["photo_gallery_id"] = photo_gallery_id

        val await = RxHttp.deleteJson(Api.DELETE_ALBUM)
            .addAll(params)
            .toAwait<ResponseData<Any?>>()
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    /**
     * 删除照片
     * @param photo_id 直播照片ID
     * @param photo_gallery_id 直播ID
     */
    override suspend fun deletePhoto(photo_id: Long, photo_gallery_id: Long): HttpResult<Photo> = kotlin.runCatching {
        // Unlike the methods above, the expression body puts the map building inside runCatching
        // as well. Any failure, not only the await, becomes a failed result.
        val params = HashMap<String, Any>().apply {
            put("photo_id", photo_id)
            put("photo_gallery_id", photo_gallery_id)
        }
        RxHttp.deleteJson(Api.DELETE_PHOTO)
            .addAll(params)
            .toAwait<ResponseData<Photo?>>()
            .await()
    }.toHttpResult()

    /**
     * 修改直播照片状态
     * @param photo_gallery_id 直播ID
     * @param photo_id 直播照片ID
     * @param photo_status 直播照片状态
     */
    override suspend fun modifyPhotoOpenStatus(
        photo_gallery_id: Long,
        photo_id: Long,
        photo_status: Int,
    ): HttpResult<Photo> = kotlin.runCatching {
        // All three ids and the status are always sent in a PUT body. The data is parsed as the
        // updated Photo.
        val params = HashMap<String, Any>().apply {
            put("photo_id", photo_id)
            put("photo_status", photo_status)
            put("photo_gallery_id", photo_gallery_id)
        }
        RxHttp.putJson(Api.PUT_PHOTO_OPEN_STATUS)
            .addAll(params)
            .toAwait<ResponseData<Photo?>>()
            .await()
    }.toHttpResult()

    /**
     * 获取用户信息
     */
    override suspend fun getUserInfo(): HttpResult<User> = kotlin.runCatching {
        // A plain GET with no parameters. A null data field is allowed by the parse type.
        RxHttp.get(Api.GET_USER_INFO)
            .toAwait<ResponseData<User?>>()
            .await()
    }.toHttpResult()

    /**
     * 获取团队列表
     */
    override suspend fun getUserTeamList(): HttpResult<List<UserTeamData>> = kotlin.runCatching {
        // The data is a bare List rather than ListData, so no paging wrapper is expected.
        RxHttp.get(Api.GET_TEAM_LIST)
            .toAwait<ResponseData<List<UserTeamData>?>>()
            .await()
    }.toHttpResult()

    /**
     * 按手机号查找用户
     */
    override suspend fun searchUser(phone: String): HttpResult<FindUser> = kotlin.runCatching {
        // The phone number is the only query parameter.
        val params = HashMap<String, Any>().apply {
            put("phone", phone)
        }
        RxHttp.get(Api.GET_USER_BY_PHONE)
            .addAll(params)
            .toAwait<ResponseData<FindUser?>>()
            .await()
    }.toHttpResult()

    /**
     * 邀请用户
     */
    override suspend fun inviteUser(
        invite_type: Int,
        photo_gallery_id: Long,
        invitee_user_id: Long
    ): HttpResult<JoinAlbumResponse> = kotlin.runCatching {
        // All three values go in a POST body. The reply type is the same JoinAlbumResponse used by
        // joinAlbum.
        val params = HashMap<String, Any>().apply {
            put("invite_type", invite_type)
            put("photo_gallery_id", photo_gallery_id)
            put("invitee_user_id", invitee_user_id)
        }
        RxHttp.postJson(Api.POST_INVITE_USER)
            .addAll(params)
            .toAwait<ResponseData<JoinAlbumResponse?>>()
            .await()
    }.toHttpResult()

    // Each method builds its parameters, sends the request and awaits the parsed response,
    // returning it as an HttpResult.
    override suspend fun getInvitedUser(
        invite_type: Int,
        photo_gallery_id: Long,
        status: Int
    ): HttpResult<ListData<InvitedUser>> {
        // The three filters are always sent as query parameters, none optional.
        val call = RxHttp.get(Api.GET_INVITED_USER)
            .addAll(hashMapOf("invite_type" to invite_type, "photo_gallery_id" to photo_gallery_id, "status" to status))
            .toAwait<ResponseData<ListData<InvitedUser>?>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun getInvitedUserHistory(
        invite_type: Int
    ): HttpResult<ListData<FindUser>> {
        // Only invite_type is sent. The data is a paged list of FindUser.
        val call = RxHttp.get(Api.GET_INVITED_USER_HISTORY)
            .addAll(hashMapOf("invite_type" to invite_type))
            .toAwait<ResponseData<ListData<FindUser>?>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun deleteInvitedUser(
        photo_gallery_invite_id: Long
    ): HttpResult<JoinAlbumResponse> {
        // The invite id travels in a DELETE JSON body.
        val call = RxHttp.deleteJson(Api.DELETE_INVITE_USER)
            .addAll(hashMapOf("photo_gallery_invite_id" to photo_gallery_invite_id))
            .toAwait<ResponseData<JoinAlbumResponse?>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun getAlbumStyle(): HttpResult<List<AlbumStyleBottomBean>> {
        // No parameters. The data is a bare, non-null List.
        val call = RxHttp.get(Api.GET_ALBUM_STYLE)
            .toAwait<ResponseData<List<AlbumStyleBottomBean>>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun updateAlbumStyle(
        photoGalleryId: Long,
        photoGalleryThemeStyleId: Long
    ): HttpResult<CreateWaterMarkResult> {
        // Both ids are always sent in a PUT body. The reply data is parsed as
        // CreateWaterMarkResult.
        val call = RxHttp.putJson(Api.PUT_UPDATE_ALBUM_STYLE)
            .addAll(
                hashMapOf(
                    "photo_gallery_id" to photoGalleryId,
                    "photo_gallery_theme_style_id" to photoGalleryThemeStyleId
                )
            )
            .toAwait<ResponseData<CreateWaterMarkResult?>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun getAlbumTextStyle(
        photoGalleryThemeStyleId: Long, attrSign: String?
    ): HttpResult<List<AlbumStyleTextBean>> {
        // attr_sign may be null and is still put into the map, so the key is passed to addAll with
        // a null value.
        val call = RxHttp.get(Api.GET_ALBUM_TEXT_STYLE)
            .addAll(
                hashMapOf(
                    "photo_gallery_theme_style_id" to photoGalleryThemeStyleId,
                    "attr_sign" to attrSign
                )
            )
            .toAwait<ResponseData<List<AlbumStyleTextBean>>>()
        return runCatching { call.await() }.toHttpResult()
    }

    /***
     * 更新相册模板样式文字
     */
    override suspend fun updateAlbumStyleText(
        photoGalleryId: Long, photoGalleryThemeStyleId: Long, photoAttributeId: Long
    ): HttpResult<Any?> {
        // The map holds three Long ids, each sent unconditionally in the PUT body.
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["photo_gallery_theme_id"] = photoGalleryId
        paramMap["photo_gallery_theme_style_id"] = photoGalleryThemeStyleId
        paramMap["photo_gallery_theme_style_attribute_id"] = photoAttributeId
        // The parser is built with an explicit Java type, so ResponseData<Any?> keeps its generic
        // argument when parsing.
        val parser = SmartParser.wrap<ResponseData<Any?>>(typeOf<ResponseData<Any?>>().javaType)
        val awaitCall = RxHttp.putJson(Api.PUT_UPDATE_ALBUM_STYLE_TEXT).addAll(paramMap).toAwait(parser)
        val result = runCatching {
            awaitCall.await()
        }
        return result.toHttpResult()
    }

    /***
     * 获取相册主题配置详情
     */
    override suspend fun loadAlbumThem(photo_gallery_id: String?): HttpResult<AlbumThemBean> {
        // The album id is put into the map even when null. Any null handling is left to RxHttp.
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["photo_gallery_id"] = photo_gallery_id
        val parser = SmartParser.wrap<ResponseData<AlbumThemBean?>>(typeOf<ResponseData<AlbumThemBean?>>().javaType)
        val awaitCall = RxHttp.get(Api.GET_ALBUM_THEME_DETAIL).addAll(paramMap).toAwait(parser)
        val result = runCatching {
            awaitCall.await()
        }
        return result.toHttpResult()
    }


    /***
     * 相册主题默认图片
     */
    override suspend fun loadAlbumThemDefaultImg(): HttpResult<ThemeDefaultImage> {
        // No parameters. The data is parsed as a nullable ThemeDefaultImage.
        val parser = SmartParser.wrap<ResponseData<ThemeDefaultImage?>>(typeOf<ResponseData<ThemeDefaultImage?>>().javaType)
        val awaitCall = RxHttp.get(Api.GET_ALBUM_THEME_DEFAULT_IMAGE).toAwait(parser)
        val result = runCatching {
            awaitCall.await()
        }
        return result.toHttpResult()
    }

    /***
     * 更新相册主题配置详情
     */
    override suspend fun updateAlbumThemeDetail(
        photoGalleryId: Long, bean: AlbumThemBean
    ): HttpResult<Any?> {
        // The six active and default flags are always sent. The casts to Any, the map and the
        // parser all run before runCatching, so any exception there is thrown to the caller.
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["photo_gallery_id"] = photoGalleryId as Any
        paramMap["is_launch_active"] = bean.is_launch_active as Any
        paramMap["is_launch_default"] = bean.is_launch_default as Any
        // Each of the three URLs is added only when non-null, so a null URL leaves out its key
        // instead of sending null.
        bean.launch_url?.let {
            paramMap["launch_url"] = it
        }
        paramMap["is_banner_active"] = bean.is_banner_active as Any
        paramMap["is_banner_default"] = bean.is_banner_default as Any
        bean.banner_url?.let {
            paramMap["banner_url"] = it
        }
        paramMap["is_loading_active"] = bean.is_loading_active as Any
        paramMap["is_loading_default"] = bean.is_loading_default as Any
        bean.loading_url?.let {
            paramMap["loading_url"] = it
        }
        // Only the await in runCatching below is captured into the result.
        val parser = SmartParser.wrap<ResponseData<Any?>>(typeOf<ResponseData<Any?>>().javaType)
        val awaitCall = RxHttp.putJson(Api.PUT_UPDATE_ALBUM_THEME_DETAIL).addAll(paramMap).toAwait(parser)
        val result = runCatching {
            awaitCall.await()
        }
        return result.toHttpResult()
    }

    /***
     * 设置AI开关
     */
    override suspend fun updateAIOpen(photo_gallery_id: Long, is_need_ai_editor: Int): HttpResult<AIStatus> {
        // Both values are always sent. The reply data is parsed as AIStatus.
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["photo_gallery_id"] = photo_gallery_id as Any
        paramMap["is_need_ai_editor"] = is_need_ai_editor as Any
        val parser = SmartParser.wrap<ResponseData<AIStatus?>>(typeOf<ResponseData<AIStatus?>>().javaType)
        val awaitCall = RxHttp.putJson(Api.PUT_AI_OPEN).addAll(paramMap).toAwait(parser)
        val result = runCatching {
            awaitCall.await()
        }
        return result.toHttpResult()
    }

    /***
     * AI 推荐预设分类
     */
    override suspend fun loadAIPresetCategory(): HttpResult<List<AIPresetCategory>> {
        // The map is empty, so addAll adds no query parameters.
        val paramMap: MutableMap<String, Any> = HashMap()
        val parser = SmartParser.wrap<ResponseData<List<AIPresetCategory>?>>(
            typeOf<ResponseData<List<AIPresetCategory>?>>().javaType
        )
        val awaitCall = RxHttp.get(Api.GET_AI_RECOMMEND_PRESET_CATEGORY).addAll(paramMap).toAwait(parser)
        val result = runCatching {
            awaitCall
                .await()
        }
        return result.toHttpResult()
    }

    /**
     * The category id is the only query parameter. The data is a bare List rather than a paged
     * ListData.
     */
    override suspend fun loadAIPreset(media_preset_category_id: Long): HttpResult<List<AIPresetData>> {
        val params = HashMap<String, Any?>()
        params.put("media_preset_category_id", media_preset_category_id)

        // The request is built outside runCatching; only the await is captured into the result.
        val request = RxHttp.get(Api.GET_AI_RECOMMEND_PRESET)
            .addAll(params)
            .toAwait<ResponseData<List<AIPresetData>?>>()
        // runCatching catches every Throwable; toHttpResult rethrows a CancellationException, so
        // a cancelled coroutine stops here.
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

    /**
     * No query parameters are added. Unlike loadAIPreset, the reply is a paged ListData.
     */
    override suspend fun loadAIMyPreset(
    ): HttpResult<ListData<AIPresetData>> {
        val params = HashMap<String, Any?>()

        val request = RxHttp.get(Api.GET_AI_MY_PRESET)
            .addAll(params)
            .toAwait<ResponseData<ListData<AIPresetData>?>>()
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

    /**
     * The album id is the only query parameter. The data is one preset, or null.
     */
    override suspend fun getLastAIParam(photo_gallery_id: Long): HttpResult<AIPresetData> {
        val params = HashMap<String, Any?>()
        params.put("photo_gallery_id", photo_gallery_id)

        val request = RxHttp.get(Api.GET_LAST_AI_EDIT_PARAM)
            .addAll(params)
            .toAwait<ResponseData<AIPresetData?>>()
        val result = runCatching {
            request.await()
        }

        return result.toHttpResult()
    }

    /**
     * Only null is checked here, so an empty params, name or code string is still sent; this
     * differs from login's isNullOrEmpty rule. photo_gallery_id and is_active are always present.
     */
    override suspend fun saveAISetting(
        photo_gallery_id: Long,
        media_preset_code: String?,
        params: String?,
        is_active: Int,
        name: String?
    ): HttpResult<out Any> {
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["photo_gallery_id"] = photo_gallery_id
        hashMap["is_active"] = is_active

        if (params != null) {
            hashMap["params"] = params
        }

        if (name != null) {
            hashMap["name"] = name
        }
        if (media_preset_code != null) {
            hashMap["media_preset_code"] = media_preset_code
        }

        val request = RxHttp.postJson(Api.POST_AI_SAVE_SETTING)
            .addAll(hashMap)
            .toAwait<ResponseData<Any>>()
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

    /**
     * media_code is put in the map even when null. photo_id and url are added only when non-null,
     * so a caller can give either one or both.
     */
    override suspend fun previewAIByPreset(
        media_code: String?,
        photo_id: Long?,
        url: String?
    ): HttpResult<AIEditResult> {
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["media_code"] = media_code
        if (photo_id != null) {
            hashMap["photo_id"] = photo_id
        }

        if (url != null) {
            hashMap["url"] = url
        }

        val request = RxHttp.postJson(Api.POST_AI_PREVIEW_BY_PRESET)
            .addAll(hashMap)
            .toAwait<ResponseData<AIEditResult>>()
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

    /**
     * The caller's map is placed whole under the key params and sent as a value nested in the JSON
     * body.
     */
    override suspend fun previewAIByParams(
        params: HashMap<String, Any?>,
        photo_id: Long?,
        url: String?
    ): HttpResult<AIEditResult> {
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["params"] = params
        if (photo_id != null) {
            hashMap["photo_id"] = photo_id
        }
        if (url != null) {
            hashMap["url"] = url
        }

        val request = RxHttp.postJson(Api.POST_AI_PREVIEW_BY_PARAMS)
            .addAll(hashMap)
            .toAwait<ResponseData<AIEditResult>>()
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

    // Requests for AI photo editing, invitations and uploaded album photos.
    override suspend fun aiEditBySetting(
        photo_id: Long
    ): HttpResult<AIEditResult> {
        // photo_id is the only body field.
        val map = hashMapOf<String, Any>()
        map["photo_id"] = photo_id
        val parser = SmartParser.wrap<ResponseData<AIEditResult>>(
            typeOf<ResponseData<AIEditResult>>().javaType
        )
        // This receiver form of runCatching runs await on the built object, so only the await is
        // captured. Building the request happens before it.
        return RxHttp.postJson(Api.POST_AI_EDIT)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .toHttpResult()
    }

    /**
     * The msg_id goes as a query parameter. Unlike its neighbours, this returns the raw
     * ResponseData, and null on any failure.
     */
    override suspend fun aiEditCheckResult(
        msg_id: String
    ): ResponseData<AIEditCheckResult>? {
        val map = hashMapOf<String, Any>()
        map["msg_id"] = msg_id
        val parser = SmartParser.wrap<ResponseData<AIEditCheckResult>>(
            typeOf<ResponseData<AIEditCheckResult>>().javaType
        )
        return RxHttp.get(Api.GET_AI_EDIT_RESULT)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .getOrNull()
    }

    /**
     * Both values are required and always sent in the POST body.
     */
    override suspend fun aiEditConfirm(
        photo_id: Long,
        media_data_url: String,
    ): HttpResult<AIEditConfirmResult> {
        val map = hashMapOf<String, Any>()
        map["photo_id"] = photo_id
        map["media_data_url"] = media_data_url
        val parser = SmartParser.wrap<ResponseData<AIEditConfirmResult>>(
            typeOf<ResponseData<AIEditConfirmResult>>().javaType
        )
        return RxHttp.postJson(Api.POST_AI_EDIT_CONFIRM)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .toHttpResult()
    }


    /**
     * The map is empty, so no query parameters are sent. The parser type is built from MutableList
     * while the result is declared as List.
     */
    override suspend fun getMyInvite(): HttpResult<List<MyInvite>> {
        val map = hashMapOf<String, Any>()
        val parser = SmartParser.wrap<ResponseData<List<MyInvite>>>(
            typeOf<ResponseData<MutableList<MyInvite>>>().javaType
        )
        return RxHttp.get(Api.GET_MY_INVITE)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .toHttpResult()
    }

    /**
     * id and status are always sent in a POST body. The reply is a JoinAlbumResponse.
     */
    override suspend fun agreeInvite(
        id: Long,
        status: Int,
    ): HttpResult<JoinAlbumResponse> {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        map["status"] = status
        val parser = SmartParser.wrap<ResponseData<JoinAlbumResponse>>(
            typeOf<ResponseData<JoinAlbumResponse>>().javaType
        )
        return RxHttp.postJson(Api.POST_AGREE_REFUSE_INVITE)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .toHttpResult()
    }

    /**
     * The argument id is sent under the key photo_gallery_id.
     */
    override suspend fun loadUploadedPhoto(id: Long): HttpResult<List<UploadedPhoto>> {
        val map = hashMapOf<String, Any>()
        map["photo_gallery_id"] = id
        val parser = SmartParser.wrap<ResponseData<List<UploadedPhoto>>>(
            typeOf<ResponseData<MutableList<UploadedPhoto>>>().javaType
        )
        return RxHttp.get(Api.GET_ALBUM_UPLOADED_PHOTO)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .toHttpResult()
    }
}
