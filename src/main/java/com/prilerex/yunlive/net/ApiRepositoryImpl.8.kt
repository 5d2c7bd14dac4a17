package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.data.UserTeamData
import com.prilerex.yunlive.utils.toHttpResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Each request runs inside runCatching, so an exception thrown while sending or parsing becomes a
 * failed Result passed to toHttpResult instead of escaping to the caller.
 */
class ApiRepositoryImpl : ApiRepository {

    /**
     * 删除照片
     * @param photo_id 直播照片ID
     * @param photo_gallery_id 直播ID
     */
    override suspend fun deletePhoto(photo_id: Long, photo_gallery_id: Long): HttpResult<Photo> = kotlin.runCatching {
        val params = HashMap<String, Any>().apply {
            put("photo_id", photo_id)
            put("photo_gallery_id", photo_gallery_id)
        }
        // deleteJson sends these params as a JSON body rather than a query string, and both ids go
        // with every delete.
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
        // The data type is declared nullable, so a response whose data is absent still parses here
        // and is left to toHttpResult.
        RxHttp.get(Api.GET_USER_INFO)
            .toAwait<ResponseData<User?>>()
            .await()
    }.toHttpResult()

    /**
     * 获取团队列表
     */
    override suspend fun getUserTeamList(): HttpResult<List<UserTeamData>> = kotlin.runCatching {
        RxHttp.get(Api.GET_TEAM_LIST)
            .toAwait<ResponseData<List<UserTeamData>?>>()
            .await()
    }.toHttpResult()

    /**
     * 按手机号查找用户
     */
    override suspend fun searchUser(phone: String): HttpResult<FindUser> = kotlin.runCatching {
        val params = HashMap<String, Any>().apply {
            put("phone", phone)
        }
        // With get, the phone number is added as a query parameter, so it is part of the request
        // URL.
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
        val params = HashMap<String, Any>().apply {
            put("invite_type", invite_type)
            put("photo_gallery_id", photo_gallery_id)
            put("invitee_user_id", invitee_user_id)
        }
        // invite_type is sent as given, with no range check on this side.
        RxHttp.postJson(Api.POST_INVITE_USER)
            .addAll(params)
            .toAwait<ResponseData<JoinAlbumResponse?>>()
            .await()
    }.toHttpResult()
}
