/*
 * Declares the app's suspending network calls: verification codes and login, user and team data,
 * albums with their categories, themes and styles, photos, watermarks, AI photo editing and album
 * invitations. Callers must run these from a coroutine. Most calls return a non-null HttpResult,
 * while the login, registration, password reset, RSA key, team switch and AI check calls return a
 * ResponseData that may itself be null, so callers must handle both shapes. Ids for the same album
 * are typed as Long, Int or String depending on the call, so callers convert them to each
 * signature's type.
 */
package com.prilerex.yunlive.net

import com.prilerex.yunlive.data.AIEditCheckResult
import com.prilerex.yunlive.data.AIEditConfirmResult
import com.prilerex.yunlive.data.AIEditResult
import com.prilerex.yunlive.data.AIPresetCategory
import com.prilerex.yunlive.data.AIPresetData
import com.prilerex.yunlive.data.AIStatus
import com.prilerex.yunlive.data.AlbumAttribute
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.AlbumStyleBottomBean
import com.prilerex.yunlive.data.AlbumStyleTextBean
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.data.AlbumThemBean
import com.prilerex.yunlive.data.AlbumType
import com.prilerex.yunlive.data.BannerData
import com.prilerex.yunlive.data.BestPractice
import com.prilerex.yunlive.data.CreateAlbumResult
import com.prilerex.yunlive.data.CreateWaterMarkResult
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.InvitedUser
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.data.ListData
import com.prilerex.yunlive.data.MyInvite
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.RsaKey
import com.prilerex.yunlive.data.ThemeDefaultImage
import com.prilerex.yunlive.data.UploadResult
import com.prilerex.yunlive.data.UploadedPhoto
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.data.UserTeamData
import com.prilerex.yunlive.data.VersionUpdate
import com.prilerex.yunlive.data.WaterMarkBean

import java.io.File
import java.util.HashMap

/**
 * Defaults are declared on the interface, and Kotlin forbids overriding functions from restating
 * them, so changing a default here changes it for every caller that goes through this type.
 */
interface ApiRepository {
    suspend fun getVersionUpdate(): HttpResult<VersionUpdate>
    /**
     * Both the wrapper and its payload are nullable, so a caller needs two null checks before
     * reading the key.
     */
    suspend fun getRsaKey(): ResponseData<RsaKey?>?
    suspend fun getCode(
        phone: String,
        areaCode: String,
        origin: String,
        randstr: String,
        ticket: String
    ): HttpResult<String>

    /**
     * Unlike login, the SMS code is non-null here, and a successful check yields the User.
     */
    suspend fun verifyCode(
        phone: String,
        areaCode: String,
        smsCode: String,
        origin: String
    ): HttpResult<User>

    /**
     * Every parameter defaults to null, so the call is valid with no arguments at all.
     */
    suspend fun getAreaCodeList(
        phone: String? = null,
        areaCode: String? = null,
        origin: String? = null
    ): HttpResult<String>

    suspend fun getBanner(): HttpResult<ListData<BannerData>>

    suspend fun getCaseList(): HttpResult<ListData<BestPractice>>

    /**
     * smsCode and passWord are both nullable, and the signature does not require either one to be
     * set; the caller decides which credential to send.
     */
    suspend fun login(
        phone: String,
        areaCode: String,
        smsCode: String?,
        passWord: String?
    ): ResponseData<User>?

    suspend fun loginWx(
        code: String,
        state: String
    ): ResponseData<User>?

    suspend fun getWxState(): HttpResult<String>

    /**
     * The user id is a Long here but a String in bindThirdPhone, so the same id must be converted
     * between the two calls.
     */
    suspend fun modifyUserInfo(
        user_id: Long,
        nickname: String?,
        avatar: String?
    ): HttpResult<User>

    suspend fun getUserInfo(): HttpResult<User>
    suspend fun logout(): HttpResult<String>
    suspend fun bindThirdPhone(
        phone: String,
        areaCode: String,
        smsCode: String,
        userId: String
    ): ResponseData<User>?

    suspend fun loadAlbumList(
        showType: Int,
        pageNum: Int,
        pageSize: Int,
        delFlag: Int? = null,
        createTimeStart: Long? = null,
        createTimeEnd: Long? = null,
        eventCity: String? = null,
        tags: String? = null
    ): HttpResult<ListData<AlbumDetailData>>

    suspend fun loadAlbumTag(): HttpResult<ListData<AlbumTag>>

    /**
     * The payload type is Any?, so a caller can only learn success from the wrapper, not from
     * typed data.
     */
    suspend fun deleteAlbum(
        photo_gallery_id: Long
    ): HttpResult<Any?>

    suspend fun joinAlbum(type: Int, inviteCode: String): HttpResult<JoinAlbumResponse>

    /**
     * Takes the same parameters as login and returns the same nullable ResponseData of User.
     */
    suspend fun registerAndLogin(
        phone: String,
        areaCode: String,
        smsCode: String?,
        passWord: String?
    ): ResponseData<User>?


    suspend fun resetPwd(
        phone: String,
        areaCode: String,
        smsCode: String?,
        passWord: String?
    ): ResponseData<Any>?

    suspend fun register(
        phone: String,
        areaCode: String,
        smsCode: String,
        passWord: String,
        name: String
    ): ResponseData<Any>?

    suspend fun upload(file: File): HttpResult<UploadResult>

    /**
     * The gallery id is a Long here, while loadAlbumThem takes it as a nullable String.
     */
    suspend fun loadAlbumDetail(photoGalleryId: Long): HttpResult<AlbumDetailData>

    suspend fun loadAlbumThem(photo_gallery_id: String?): HttpResult<AlbumThemBean>

    /**
     * The star projection means the payload can only be read as Any?.
     */
    suspend fun updateAlbumThemeDetail(photoGalleryId: Long, bean: AlbumThemBean): HttpResult<*>

    suspend fun loadAlbumThemDefaultImg(): HttpResult<ThemeDefaultImage>

    /**
     * Returns the same result type as the watermark create, update and delete calls.
     */
    suspend fun updateAlbumStyle(
        photoGalleryId: Long,
        photoGalleryThemeStyleId: Long
    ): HttpResult<CreateWaterMarkResult>

    /**
     * Category calls take Int ids, while uploadPhoto and uploadPhoto2 take the category id as a
     * nullable Long.
     */
    suspend fun createAlbumCategory(
        photo_gallery_id: Int,
        photo_gallery_category_name: String?
    ): HttpResult<Photo>

    suspend fun updateAlbumCategory(
        photo_gallery_category_id: Int,
        photo_gallery_category_name: String?
    ): HttpResult<Photo>

    suspend fun deleteAlbumCategory(
        photo_gallery_category_id: Int
    ): HttpResult<Photo>

    /**
     * pageNum and pageSize are required here, with no defaults.
     */
    suspend fun loadAlbumCategoryList(
        photo_gallery_id: Int,
        pageNum: Int,
        pageSize: Int
    ): HttpResult<ListData<AlbumCategory>>

    /**
     * Only the two page values and the gallery id are required; every filter and sort parameter
     * defaults to null.
     */
    suspend fun loadPhotoList(
        pageNum: Int,
        pageSize: Int,
        photoGalleryId: String,
        categoryId: String? = null,
        createTimeStart: Long? = null,
        createTimeEnd: Long? = null,
        captureTimeStart: Long? = null,
        captureTimeEnd: Long? = null,
        photo_status: Int? = null,
        is_photo_extend: Int? = null,
        sort_by: String? = null,
        order_by: String? = null
    ): HttpResult<ListData<Photo>>

    /**
     * Returns a plain List rather than the ListData wrapper used by the other list calls.
     */
    suspend fun loadUploadedPhoto(id: Long): HttpResult<List<UploadedPhoto>>

    /**
     * The AI switch is passed as an Int flag, not a Boolean.
     */
    suspend fun updateAIOpen(
        photo_gallery_id: Long,
        is_need_ai_editor: Int
    ): HttpResult<AIStatus>

    suspend fun loadAIPresetCategory(): HttpResult<List<AIPresetCategory>>

    suspend fun loadAIPreset(media_preset_category_id: Long): HttpResult<List<AIPresetData>>

    /**
     * The gallery id is a String here, while deleteWaterMark takes a Long watermark id.
     */
    suspend fun loadWaterMark(photoGalleryId: String): HttpResult<ListData<WaterMarkBean>>

    suspend fun deleteWaterMark(photoGalleryWatermarkId: Long): HttpResult<CreateWaterMarkResult>

    suspend fun loadAIMyPreset(): HttpResult<ListData<AIPresetData>>

    /**
     * photo_id and url may be null; either is then left out of the request.
     */
    suspend fun previewAIByPreset(media_code: String?, photo_id: Long?, url: String?): HttpResult<AIEditResult>

    suspend fun getLastAIParam(photo_gallery_id: Long): HttpResult<AIPresetData>

    /**
     * Create and update both take the whole WaterMarkBean instead of separate fields.
     */
    suspend fun createWaterMark(waterMarkBean: WaterMarkBean): HttpResult<CreateWaterMarkResult>

    suspend fun updateWaterMark(waterMarkBean: WaterMarkBean): HttpResult<CreateWaterMarkResult>

    suspend fun aiEditBySetting(photo_id: Long): HttpResult<AIEditResult>

    /**
     * Only the parameters with defaults are optional. ai_media_default_preset, isAddPhotographer
     * and photo_gallery_type_attribute must always be passed, and isAddPhotographer must be
     * passed even when it is null.
     */
    suspend fun updateAlbum(
        photo_gallery_id: Long,
        photo_gallery_type_id: Int? = null,
        photo_gallery_name: String? = null,
        photo_gallery_tags: String? = null,
        photo_gallery_thumb: String? = null,
        share_title: String? = null,
        share_description: String? = null,
        share_thumb: String? = null,
        preset_photo_status: Int? = null,
        is_privacy: Int? = null,
        privacy_password: String? = null,
        is_need_editor: Int? = null,
        ai_media_default_preset: String?,
        isAddPhotographer: Boolean?,
        photo_gallery_type_attribute: List<AlbumAttribute>
    ): HttpResult<CreateAlbumResult>

    /**
     * is_active is required, and name defaults to null.
     */
    suspend fun saveAISetting(
        photo_gallery_id: Long,
        media_preset_code: String?,
        params: String?,
        is_active: Int,
        name: String? = null
    ): HttpResult<Any?>

    /**
     * Looked up by a message id string rather than a photo id, and the result may be null.
     */
    suspend fun aiEditCheckResult(msg_id: String): ResponseData<AIEditCheckResult>?

    suspend fun previewAIByParams(
        params: HashMap<String, Any?>, photo_id: Long?, url: String?
    ): HttpResult<AIEditResult>

    /**
     * Both the photo id and its gallery id must be supplied.
     */
    suspend fun deletePhoto(photo_id: Long, photo_gallery_id: Long): HttpResult<Photo>

    /**
     * No parameter has a default here. isAddPhotographer must be passed even when null, and
     * preset_photo_status is a non-null Int, whereas it is optional in updateAlbum.
     */
    suspend fun createAlbum(
        photo_gallery_type_id: Int,
        photo_gallery_name: String?,
        photo_gallery_tags: String?,
        preset_photo_status: Int,
        isAddPhotographer: Boolean?,
        photo_gallery_type_attribute: List<AlbumAttribute>
    ): HttpResult<CreateAlbumResult>

    suspend fun aiEditConfirm(photo_id: Long, media_data_url: String): HttpResult<AIEditConfirmResult>

    /**
     * All three files are nullable, so the signature accepts any combination of the main, raw and
     * thumbnail files.
     */
    suspend fun uploadPhoto(
        file: File?,
        fileRaw: File?,
        fileThumb: File?,
        photo_gallery_id: Long,
        photo_gallery_category_id: Long?,
        photo_name: String?,
        capture_time: String?
    ): HttpResult<Photo>

    /**
     * Takes no File, only already-known URLs and metadata. size is the one non-null numeric field
     * besides the gallery id.
     */
    suspend fun uploadPhoto2(
        photo_gallery_id: Long,
        photo_gallery_category_id: Long?,
        photo_name: String?,
        capture_time: String?, exif_time: String?, md5: String?, size: Long,
        resolution: String?,
        url: String?,
        urlRaw: String?,
        mediaType: String?,
        metaInfo: Map<String, String>?
    ): HttpResult<Photo>

    suspend fun getAlbumStyle(): HttpResult<List<AlbumStyleBottomBean>>

    /**
     * attrSign is nullable, while the style id is required.
     */
    suspend fun getAlbumTextStyle(
        photoGalleryThemeStyleId: Long,
        attrSign: String?
    ): HttpResult<List<AlbumStyleTextBean>>

    /**
     * All three ids are required Longs.
     */
    suspend fun updateAlbumStyleText(
        photoGalleryId: Long,
        photoGalleryThemeStyleId: Long,
        photoAttributeId: Long
    ): HttpResult<Any?>

    suspend fun loadAlbumType(): HttpResult<ListData<AlbumType>>

    /**
     * photo_status is a required Int.
     */
    suspend fun modifyPhotoOpenStatus(
        photo_gallery_id: Long,
        photo_id: Long,
        photo_status: Int
    ): HttpResult<Photo>

    suspend fun getUserTeamList(): HttpResult<List<UserTeamData>>

    /**
     * teamId defaults to null, so the call compiles without an argument, and the result may be
     * null.
     */
    suspend fun switchTeam(teamId: Int? = null): ResponseData<User>?

    suspend fun getInvitedUserHistory(invite_type: Int): HttpResult<ListData<FindUser>>

    suspend fun searchUser(phone: String): HttpResult<FindUser>

    /**
     * invite_type is an Int, as in getInvitedUserHistory and getInvitedUser.
     */
    suspend fun inviteUser(invite_type: Int, photo_gallery_id: Long, invitee_user_id: Long): HttpResult<JoinAlbumResponse>

    /**
     * status is required, so every lookup filters by one status value.
     */
    suspend fun getInvitedUser(
        invite_type: Int,
        photo_gallery_id: Long,
        status: Int
    ): HttpResult<ListData<InvitedUser>>

    suspend fun getMyInvite(): HttpResult<List<MyInvite>>

    suspend fun deleteInvitedUser(photo_gallery_invite_id: Long): HttpResult<JoinAlbumResponse>

    /**
     * Takes an invitation id and a status, and returns the same type as inviteUser.
     */
    suspend fun agreeInvite(id: Long, status: Int): HttpResult<JoinAlbumResponse>

    /**
     * Needs a verification code for the old number and another for the new one.
     */
    suspend fun modifyPhone(
        old_phone: String,
        old_phone_valid_code: String,
        new_phone: String,
        new_phone_valid_code: String
    ): HttpResult<Any?>

    /**
     * The payload is untyped Any?, so callers must cast what they read.
     */
    suspend fun getObsToken(): HttpResult<Any?>


}
