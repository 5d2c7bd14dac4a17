package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.CreateWaterMarkResult
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

object ApiRepositoryImpl : ApiRepository {

    override suspend fun loadWaterMark(photoGalleryId: String): HttpResult<ListData<WaterMarkBean>?> {
        val params = HashMap<String, Any?>()
        params["photo_gallery_id"] = photoGalleryId
        val await = RxHttp.get(Api.GET_WATER_MARK_LIST)
            .addAll(params)
            .toAwait<ResponseData<ListData<WaterMarkBean>?>>()// 将返回结果转换为list<WaterMarkBean>
        // Only await() runs inside runCatching, so a failure while sending or parsing becomes an
        // HttpResult. Anything thrown while building the request above still propagates.
        return runCatching {
            await.await()
        }.toHttpResult()
    }

    override suspend fun createWaterMark(
        waterMarkBean: WaterMarkBean
    ): HttpResult<CreateWaterMarkResult?> {
        val params = HashMap<String, Any?>()
        params["photo_gallery_id"] = waterMarkBean.photoGalleryId
        params["width"] = waterMarkBean.width
        params["height"] = waterMarkBean.height
        // The server field names differ from the bean's: alpha goes out as opacity, horizontal and
        // vertical as x and y.
        params["opacity"] = waterMarkBean.alpha
        params["zoom"] = waterMarkBean.zoom
        params["x"] = waterMarkBean.horizontal
        params["y"] = waterMarkBean.vertical
        params["size"] = waterMarkBean.size
        // url is only put when non-null, so the JSON body omits the key instead of sending null.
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
    ): HttpResult<CreateWaterMarkResult?> {
        val params = HashMap<String, Any?>()
        // This mirrors createWaterMark plus the watermark id that selects the record to update.
        // Keep the shared fields in step with it.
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
    ): HttpResult<CreateWaterMarkResult?> {
        val params = HashMap<String, Any?>()
        params["photo_gallery_watermark_id"] = photoGalleryWatermarkId
        // deleteJson sends the id in a JSON body rather than in the URL.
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
    ): HttpResult<JoinAlbumResponse?> {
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

}
