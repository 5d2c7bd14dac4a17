package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.AIEditResult
import com.prilerex.yunlive.data.AIPresetData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Each method builds one RxHttp request, awaits it, and turns the outcome into an HttpResult
 * through toHttpResult, so errors thrown while awaiting reach callers as a failed result.
 */
class ApiRepositoryImpl : ApiRepository {

    override suspend fun loadAIPreset(media_preset_category_id: Long): HttpResult<List<AIPresetData>> {
        val params = HashMap<String, Any?>()
        params.put("media_preset_category_id", media_preset_category_id)

        // The request is built outside runCatching; only the await is captured into the result.
        val request = RxHttp.get(Api.GET_AI_RECOMMEND_PRESET)
            .addAll(params)
            .toAwait<ResponseData<List<AIPresetData>?>>()
        // runCatching catches every Throwable, CancellationException included, so a cancelled
        // coroutine ends up here as a failure instead of rethrowing.
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

    override suspend fun loadAIMyPreset(
    ): HttpResult<ListData<AIPresetData>> {
        // The map stays empty, so addAll adds no query parameters.
        val params = HashMap<String, Any?>()

        val request = RxHttp.get(Api.GET_AI_MY_PRESET)
            .addAll(params)
            .toAwait<ResponseData<ListData<AIPresetData>?>>()
        val result = runCatching {
            request.await()
        }
        return result.toHttpResult()
    }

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

    override suspend fun saveAISetting(
        photo_gallery_id: Long,
        media_preset_code: String?,
        params: String?,
        is_active: Int,
        name: String?
    ): HttpResult<out Any> {
        // photo_gallery_id and is_active are always sent; the three optional fields are omitted
        // rather than sent as null.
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

    override suspend fun previewAIByPreset(
        media_code: String?,
        photo_id: Long?,
        url: String?
    ): HttpResult<AIEditResult> {
        val hashMap: MutableMap<String, Any?> = HashMap()
        // media_code is stored even when null, so its key is always in the body; photo_id and url
        // are left out entirely when null.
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

    override suspend fun previewAIByParams(
        params: HashMap<String, Any?>,
        photo_id: Long?,
        url: String?
    ): HttpResult<AIEditResult> {
        val hashMap: MutableMap<String, Any?> = HashMap()
        // The caller's map goes in as one nested value under "params", not merged into the
        // top-level body.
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


}
