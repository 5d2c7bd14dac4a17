package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.AIPresetCategory
import com.prilerex.yunlive.data.AIStatus
import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.ThemeDefaultImage
import com.prilerex.yunlive.utils.toHttpResult
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

/**
 * Each method builds one request, suspends on its await, and returns the outcome as an HttpResult.
 * Errors raised while awaiting are returned as a failed result instead of being thrown.
 */
class ApiRepositoryImpl : ApiRepository {
    /***
     * 更新相册模板样式文字
     */
    override suspend fun updateAlbumStyleText(
        photoGalleryId: Long, photoGalleryThemeStyleId: Long, photoAttributeId: Long
    ): HttpResult<Any?> {
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["photo_gallery_theme_id"] = photoGalleryId
        paramMap["photo_gallery_theme_style_id"] = photoGalleryThemeStyleId
        paramMap["photo_gallery_theme_style_attribute_id"] = photoAttributeId
        // typeOf keeps the generic argument inside ResponseData, which a plain class literal would
        // erase, so SmartParser can parse the nested data type.
        val parser = SmartParser.wrap<ResponseData<Any?>>(typeOf<ResponseData<Any?>>().javaType)
        // putJson sends the map as a JSON body of a PUT request, not as query parameters.
        val awaitCall = RxHttp.putJson(Api.PUT_UPDATE_ALBUM_STYLE_TEXT).addAll(paramMap).toAwait(parser)
        // runCatching turns network and parse exceptions into a Result that toHttpResult can map.
        val result = runCatching {
            awaitCall.await()
        }
        return result.toHttpResult()
    }

    /***
     * 获取相册主题配置详情
     */
    override suspend fun loadAlbumThem(photo_gallery_id: String?): HttpResult<AlbumThemBean> {
        // The value type is nullable here because photo_gallery_id may be null.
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
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["photo_gallery_id"] = photoGalleryId as Any
        paramMap["is_launch_active"] = bean.is_launch_active() as Any
        paramMap["is_launch_default"] = bean.is_launch_default() as Any
        // The three URLs are sent only when non-null, because the map cannot hold null. A null URL
        // leaves the key out of the JSON body rather than sending null.
        bean.launch_url?.let {
            paramMap["launch_url"] = it
        }
        paramMap["is_banner_active"] = bean.is_banner_active() as Any
        paramMap["is_banner_default"] = bean.is_banner_default() as Any
        bean.banner_url?.let {
            paramMap["banner_url"] = it
        }
        paramMap["is_loading_active"] = bean.is_loading_active() as Any
        paramMap["is_loading_default"] = bean.is_loading_default() as Any
        bean.loading_url?.let {
            paramMap["loading_url"] = it
        }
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
        // The map stays empty, so addAll adds no query parameters.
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

}
