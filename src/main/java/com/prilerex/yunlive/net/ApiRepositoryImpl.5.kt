package com.prilerex.yunlive.net

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilerex.yunlive.data.AlbumAttribute
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.CreateAlbumResult
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.utils.toHttpResult
import java.io.File
import java.text.SimpleDateFormat
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Each call builds its request, awaits it and wraps any exception in a Result, so callers get an
 * HttpResult instead of a throw.
 */
class ApiRepositoryImpl() : ApiRepository {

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
        // Name and tags are always sent; Gson writes a null String as JSON null rather than
        // leaving the key out.
        jsonObject.addProperty("photo_gallery_name", photo_gallery_name)
        jsonObject.addProperty("photo_gallery_tags", photo_gallery_tags)
        photo_gallery_type_id?.also { jsonObject.addProperty("photo_gallery_type_id", it) }
        // Null or empty strings are left out here, so an empty value cannot be sent to clear these
        // fields.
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
        // Unlike the fields above, an empty preset string is still sent; only null is left out.
        ai_media_default_preset?.also {
            jsonObject.addProperty("ai_media_default_preset", ai_media_default_preset)
        }
        isAddPhotographer?.also {
            jsonObject.addProperty("isAddPhotographer", isAddPhotographer)
        }

        // The attribute array is always sent, as [] when the list is empty.
        val jsonArray = JsonArray()
        photo_gallery_type_attribute.forEach {
            val attrJson = JsonObject()
            attrJson.addProperty("attr_sign", it.attr_sign)
            attrJson.addProperty("attr_value", it.attr_value)
            jsonArray.add(attrJson)
        }
        jsonObject.add("photo_gallery_type_attribute", jsonArray)
        // The JSON object's keys become the PUT body; runCatching turns network and parse failures
        // into a failed Result.
        val result = RxHttp.putJson(Api.PUT_UPDATE_ALBUM).addAll(jsonObject)
            .toAwait<ResponseData<CreateAlbumResult?>>()
            .let { kotlin.runCatching { it.await() } }
        return result.toHttpResult()
    }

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
        // The page number, page size and album id are always sent; each optional filter is added
        // only when it is non-null.
        val params: HashMap<String, Any?> = HashMap()
        params["page_num"] = pageNum
        params["page_size"] = pageSize
        params["photo_gallery_id"] = photoGalleryId

        categoryId?.also { params["photo_gallery_category_id"] = it }
        photo_status?.also { params["photo_status"] = it }
        is_photo_extend?.also { params["is_photo_extend"] = it }
        sort_by?.also { params["sort_by"] = it }
        order_by?.also { params["order_by"] = it }
        // Times are epoch milliseconds; zero or negative means no bound. They are formatted in the
        // device's default time zone, so 1000 gives "1970-01-01 00:00:01" only on a UTC device.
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
        // Each file part is attached only when its file is given, so a form may carry none, some
        // or all three.
        val postFormBuilder = RxHttp.postForm(Api.POST_UPLOAD_PHOTO)
        if (file != null) postFormBuilder.addFile("file", file)
        if (fileRaw != null) postFormBuilder.addFile("file_raw", fileRaw)
        if (fileThumb != null) postFormBuilder.addFile("file_thumb", fileThumb)
        // The text fields are added even when their values are null.
        postFormBuilder.add("photo_gallery_id", photo_gallery_id)
        postFormBuilder.add("photo_gallery_category_id", photo_gallery_category_id)
        postFormBuilder.add("photo_name", photo_name)
        postFormBuilder.add("capture_time", capture_time)
        val res = postFormBuilder.toAwait<ResponseData<Photo>>()
            .let { kotlin.runCatching { it.await() } }
        return res.toHttpResult()
    }

}
