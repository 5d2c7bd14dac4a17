/*
 * Seeds albums, categories and photos on the backend replacement with plain HTTP calls, so tests
 * can set up server state without the app's screens. Every JSON call goes through TestUser.call
 * and is unwrapped by data, which fails the test on any reply whose code is not 200; photo uploads
 * build their own multipart request on the shared OkHttp client instead. Ids returned by album and
 * category feed detail, photo and albums.
 */
package com.prilerex.yunlive.album

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilerex.yunlive.TestUser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stub.server.Shared
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Albums and photos put on the backend replacement through its API, as another phone would. */
object AlbumSeed {
    /**
     * One client is reused for every upload.
     */
    private val http = OkHttpClient()

    /**
     * check throws IllegalStateException carrying the whole reply text when code is not 200;
     * otherwise the reply's data object is returned.
     */
    fun data(reply: JsonObject): JsonObject {
        check(reply.get("code").asInt == 200) { reply.toString() }
        return reply.getAsJsonObject("data")
    }

    /** An album of the signed-in [token]'s owner; returns its id. */
    fun album(token: String, name: String, tags: String = "", city: String = "北京北京市"): Long =
        data(TestUser.call("POST", "/api/mt/photoGallery/createPhotoGallery", mapOf(
            "photo_gallery_type_id" to 1, "photo_gallery_name" to name, "photo_gallery_tags" to tags, "preset_photo_status" to 1,
            "photo_gallery_type_attribute" to listOf(mapOf("attr_sign" to "ACTIVITY_CITY", "attr_value" to city))), token))
            .get("photo_gallery_id").asLong

    /**
     * Returns the album's detail object; tests read invite_code_camer from it.
     */
    fun detail(token: String, albumId: Long): JsonObject =
        data(TestUser.call("POST", "/api/mt/photoGallery/getPhotoGalleryDetail", mapOf("photo_gallery_id" to albumId), token))

    /**
     * Adds a named category to the album and returns its category_id, usable as the category
     * argument of photo.
     */
    fun category(token: String, albumId: Long, name: String): Long =
        data(TestUser.call("POST", "/api/mt/photoGallery/createPhotoGalleryCategory",
            mapOf("photo_gallery_id" to albumId, "photo_gallery_category_name" to name), token)).get("category_id").asLong

    /** A JPEG photo uploaded into the album (category null: the default one); returns the photo id. */
    fun photo(token: String, albumId: Long, name: String, captureTime: String, category: Long? = null): Long {
        // A small solid 64 by 48 picture stands in for a camera shot.
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // OR-ing with 0x404040 sets the 0x40 bit in every channel, so no name yields pure black;
        // the alpha bits of the hash are ignored by Color(int).
        image.createGraphics().apply { color = Color(name.hashCode() or 0x404040); fillRect(0, 0, 64, 48); dispose() }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        // The category part is added only when category is non-null, leaving the album's default
        // category to the server.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("photo_gallery_id", albumId.toString())
            .addFormDataPart("photo_name", name)
            .addFormDataPart("capture_time", captureTime)
            .apply { category?.let { addFormDataPart("photo_gallery_category_id", it.toString()) } }
            .addFormDataPart("file", name, jpeg.toRequestBody("image/jpeg".toMediaType()))
            .build()
        // Multipart bodies go straight to the server's base URL with a Bearer header, outside
        // TestUser.call.
        val request = Request.Builder().url(Shared.get().baseUrl() + "/api/mt/uploadPhoto").post(body)
            .header("Authorization", "Bearer $token").build()
        // use closes the response; a reply without a body throws on the non-null assertion.
        val reply = http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return data(reply).get("photo_id").asLong
    }

    /** The albums [token]'s owner sees in a page of the album list (0 all, 1 created, 2 joined). */
    fun albums(token: String, showType: Int): List<JsonObject> =
        data(TestUser.call("POST", "/api/mt/photoGallery/getPhotoGallerySelf", mapOf("show_type" to showType, "page_num" to 1, "page_size" to 50), token))
            .getAsJsonArray("list").map { it.asJsonObject }
}
