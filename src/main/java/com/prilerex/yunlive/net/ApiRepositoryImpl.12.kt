package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.AIEditCheckResult
import com.prilerex.yunlive.data.AIEditConfirmResult
import com.prilerex.yunlive.data.AIEditResult
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.MyInvite
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.UploadedPhoto
import com.prilerex.yunlive.utils.toHttpResult
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

// Requests for AI photo editing, invitations and uploaded album photos.
class ApiRepositoryImpl : ApiRepository {
    override suspend fun aiEditBySetting(
        photo_id: Long
    ): HttpResult<AIEditResult> {
        // postJson sends these entries as a JSON body, while the get calls send theirs as query
        // parameters.
        val map = hashMapOf<String, Any>()
        map["photo_id"] = photo_id
        // typeOf keeps the generic arguments at runtime, so SmartParser is given the full
        // ResponseData<AIEditResult> type rather than an erased raw class.
        val parser = SmartParser.wrap<ResponseData<AIEditResult>>(
            typeOf<ResponseData<AIEditResult>>().javaType
        )
        // runCatching turns an exception thrown by await, such as a network or parse error, into a
        // failed Result, which toHttpResult then converts, so this method does not throw it.
        return RxHttp.postJson(Api.POST_AI_EDIT)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .toHttpResult()
    }

    override suspend fun aiEditCheckResult(
        msg_id: String
    ): ResponseData<AIEditCheckResult>? {
        val map = hashMapOf<String, Any>()
        map["msg_id"] = msg_id
        val parser = SmartParser.wrap<ResponseData<AIEditCheckResult>>(
            typeOf<ResponseData<AIEditCheckResult>>().javaType
        )
        // Unlike the other calls, any failure here yields null, so callers cannot tell a request
        // error from an absent response.
        return RxHttp.get(Api.GET_AI_EDIT_RESULT)
            .addAll(map)
            .toAwait(parser)
            .runCatching { await() }
            .getOrNull()
    }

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


    override suspend fun getMyInvite(): HttpResult<List<MyInvite>> {
        // The map stays empty, so addAll adds no parameters.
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

    override suspend fun loadUploadedPhoto(id: Long): HttpResult<List<UploadedPhoto>> {
        val map = hashMapOf<String, Any>()
        // The id argument is sent under the photo_gallery_id key.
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
