package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.BannerData
import com.prilerex.yunlive.data.BestPractice
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.UploadResult
import com.prilerex.yunlive.utils.gson.GsonConvert
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import java.io.File
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class ApiRepositoryImpl : ApiRepository {
    // Only the await itself is wrapped in runCatching; building the request is not.
    override suspend fun getObsToken() = RxHttp.postForm(Api.POST_HUAWEI_TOKEN)
        .toAwait(SmartParser.wrap<ResponseData<Any>>(typeOf<ResponseData<Any>>().javaType))
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * Registers one photo as a form post. Only url and urlRaw decide which media fields go out;
     * the gallery, name, time and md5 fields are always added.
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
            // The same size, resolution and mediaType feed both the plain and the raw field sets.
            // When url and urlRaw are both null, none of these fields is sent.
            if (url != null) {
                add("url", url)
                add("size", size)
                add("resolution", resolution)
                add("media_type", mediaType)
            }
            // When both urls are given, size, resolution and media type are each sent twice, once
            // under the _raw key.
            if (urlRaw != null) {
                add("url_raw", urlRaw)
                add("size_raw", size)
                add("resolution_raw", resolution)
                add("media_type_raw", mediaType)
            }
            // The whole map goes out as one JSON string field. It is left out entirely when null.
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

    override suspend fun upload(file: File) = RxHttp.postForm(Api.POST_UPLOAD)
        .addFile("file", file)
        .toAwait(SmartParser.wrap<ResponseData<UploadResult>>(typeOf<ResponseData<UploadResult>>().javaType))
        .let { runCatching { it.await() } }
        .toHttpResult()

    /**
     * The list payload is typed as nullable, so a successful result may carry no ListData.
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

    override suspend fun getCaseList() = RxHttp.get(Api.GET_CASE_LIST)
        .toAwait(
            SmartParser.wrap<ResponseData<ListData<BestPractice>?>>(
                typeOf<ResponseData<ListData<BestPractice>?>>().javaType
            )
        )
        .let { runCatching { it.await() } }
        .toHttpResult()
}
