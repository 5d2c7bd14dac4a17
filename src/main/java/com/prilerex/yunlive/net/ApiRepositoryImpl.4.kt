package com.prilerex.yunlive.net

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilerex.yunlive.data.AlbumAttribute
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.data.CreateAlbumResult
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Each call wraps its request so network or parse errors come back as an HttpResult instead of
 * being thrown to the caller.
 */
class ApiRepositoryImpl : ApiRepository {

    /**
     * 获取相册标签列表
     */
    override suspend fun loadAlbumTag(): HttpResult<ListData<AlbumTag>> {
        val request = RxHttp.get(Api.GET_ALBUM_TAG_LIST)
            .toAwait<ResponseData<ListData<AlbumTag>>>()
        // runCatching turns an exception from await into a failed Result, which toHttpResult then
        // maps.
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
    ): HttpResult<CreateAlbumResult?> {
        val json = JsonObject().apply {
            addProperty("photo_gallery_type_id", photo_gallery_type_id) // 相册类型id
            // Gson stores a null name, tags or isAddPhotographer as JSON null, so the key is still
            // sent.
            addProperty("photo_gallery_name", photo_gallery_name) // 相册名称

            addProperty("photo_gallery_tags", photo_gallery_tags) // 相册标签
            addProperty("preset_photo_status", preset_photo_status)
            addProperty("isAddPhotographer", isAddPhotographer)

            // 相册属性列表
            val attrArray = JsonArray().apply {
                // Each attribute becomes an object holding only attr_sign and attr_value; other
                // AlbumAttribute fields are not sent.
                photo_gallery_type_attribute.forEach {

                    val jo = JsonObject().apply {
                        addProperty("attr_sign", it.attr_sign) //	属性标识
                        addProperty("attr_value", it.attr_value) //	属性值
                    }
                    add(jo)

                }
            }
            // The key is always present; an empty attribute list is sent as an empty array.
            add("photo_gallery_type_attribute", attrArray)

        }

        // addAll copies the built object into the JSON request body.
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
    ): HttpResult<Photo?> {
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
    ): HttpResult<Photo?> {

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
    override suspend fun deleteAlbumCategory(photo_gallery_category_id: Int): HttpResult<Photo?> {
        val json = JsonObject().apply {
            addProperty(
                "photo_gallery_category_id",
                photo_gallery_category_id
            ) // 相册分类ID
        }
        // The category id travels in a JSON body even though this is a DELETE request.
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

        val params: HashMap<String, Any> = hashMapOf()
        params["page_num"] = pageNum // 页号
        params["page_size"] = pageSize // 每页大小
        params["photo_gallery_id"] = photo_gallery_id // 相册id

        // For a GET, the map entries are added as query parameters, e.g.
        // page_num=1&page_size=20&photo_gallery_id=5.
        val request = RxHttp.get(Api.GET_ALBUM_CATEGORY_LIST).addAll(params)
            .toAwait<ResponseData<ListData<AlbumCategory>?>>()
        val body =
            runCatching { request.await() }
        return body.toHttpResult()
    }


}
