package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.AlbumStyleBottomBean
import com.prilerex.yunlive.data.AlbumStyleTextBean
import com.prilerex.yunlive.data.CreateWaterMarkResult
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.InvitedUser
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

// Each method builds its parameters, sends the request and awaits the parsed response,
// returning it as an HttpResult.
class ApiRepositoryImpl : ApiRepository {

    override suspend fun getInvitedUser(
        invite_type: Int,
        photo_gallery_id: Long,
        status: Int
    ): HttpResult<ListData<InvitedUser>> {
        // A GET request, so these values are sent as query parameters.
        val call = RxHttp.get(Api.GET_INVITED_USER)
            .addAll(hashMapOf("invite_type" to invite_type, "photo_gallery_id" to photo_gallery_id, "status" to status))
            .toAwait<ResponseData<ListData<InvitedUser>?>>()
        // Any exception thrown by await, from the network or from parsing, is caught here and
        // passed to toHttpResult instead of reaching the caller.
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun getInvitedUserHistory(
        invite_type: Int
    ): HttpResult<ListData<FindUser>> {
        val call = RxHttp.get(Api.GET_INVITED_USER_HISTORY)
            .addAll(hashMapOf("invite_type" to invite_type))
            .toAwait<ResponseData<ListData<FindUser>?>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun deleteInvitedUser(
        photo_gallery_invite_id: Long
    ): HttpResult<JoinAlbumResponse> {
        // deleteJson sends the id in a JSON request body rather than in the query string.
        val call = RxHttp.deleteJson(Api.DELETE_INVITE_USER)
            .addAll(hashMapOf("photo_gallery_invite_id" to photo_gallery_invite_id))
            .toAwait<ResponseData<JoinAlbumResponse?>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun getAlbumStyle(): HttpResult<List<AlbumStyleBottomBean>> {
        val call = RxHttp.get(Api.GET_ALBUM_STYLE)
            .toAwait<ResponseData<List<AlbumStyleBottomBean?>>>()
        return runCatching { call.await() }.toHttpResult()
    }

    override suspend fun updateAlbumStyle(
        photoGalleryId: Long,
        photoGalleryThemeStyleId: Long
    ): HttpResult<CreateWaterMarkResult> {
        // Both ids go in the JSON body of the PUT request.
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
        // attrSign is nullable and is put into the map as-is.
        val call = RxHttp.get(Api.GET_ALBUM_TEXT_STYLE)
            .addAll(
                hashMapOf(
                    "photo_gallery_theme_style_id" to photoGalleryThemeStyleId,
                    "attr_sign" to attrSign
                )
            )
            .toAwait<ResponseData<List<AlbumStyleTextBean?>>>()
        return runCatching { call.await() }.toHttpResult()
    }

}
