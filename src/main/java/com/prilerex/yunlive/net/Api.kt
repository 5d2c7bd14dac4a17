/*
 * Builds each backend endpoint URL by appending a fixed path to a host chosen at read time. DOMAIN
 * picks the host: in debug builds a non-empty custom host wins; otherwise the build type selects
 * the debug or release constant. In debug builds the custom host is loaded from Configs when the
 * object is first used. switch replaces it and persists it, then posts a logout event, reopens the
 * main and login screens and logs the user out. Each URL property is a getter, so a switch takes
 * effect on the next read without a restart.
 */
package com.prilerex.yunlive.net

import android.text.TextUtils
import com.prilerex.yunlive.App
import com.prilerex.yunlive.BuildConfig
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.LoginActivity
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Configs
import org.greenrobot.eventbus.EventBus

/**
 * A Kotlin object is initialised once, on first access, so the init block below runs before any
 * URL is read.
 */
object Api {
    /**
     * Custom host held in memory. It is null until init loads a stored value or switch sets one,
     * and only DOMAIN reads it, in debug builds only.
     */
    private var customDomain: String? = null

    /**
     * The hosts end without a slash and every path below starts with one, so plain concatenation
     * gives exactly one separator.
     */
    const val RELEASE_URL = "https://www.api-host.example"
    const val DEBUG_URL = "https://test.api-host.example"

    /**
     * A new array is built on each read, release host first, so a caller that changes it does not
     * affect later reads.
     */
    val apiList: Array<String>
        get() = arrayOf(RELEASE_URL, DEBUG_URL)

    /**
     * Takes any string as the new host without checking it. It is kept in memory for DOMAIN and
     * saved under "custom_domain" so init can restore it after a restart in debug builds. Release
     * builds also save it, but DOMAIN ignores it there.
     */
    fun switch(url: String) {
        customDomain = url
        Configs.setSecurityString("custom_domain", url)
        //切换环境后，退出登录
        EventBus.getDefault().post(LoginEVent(2))
        // The screen changes and the toast are handed to AppExecutor.runUI instead of running
        // inline; the logout call below is outside that block.
        AppExecutor.getInstance().runUI {
            // MainActivity is opened on "home" first and LoginActivity second, so the login screen
            // is the later request.
            MainActivity.show(App.getInstance(), "home")
            LoginActivity.show(App.getInstance())
            AppToast.showShort("环境已切换，请重新登录")
        }
        // Clears the signed-in user through UserInfoManager. By this point the host is already
        // updated in memory and in storage, so any URL read afterwards uses the new host.
        UserInfoManager.getInstance().logout()
    }

    /**
     * Kotlin runs property initialisers and init blocks in source order. This block comes after
     * customDomain's declaration, so its null initialiser does not overwrite the loaded value.
     */
    init {
        if (BuildConfig.DEBUG) {
            // Whatever is stored under "custom_domain" is taken as-is; DOMAIN treats a null or
            // empty result as no custom host.
            customDomain = Configs.getSecurityString("custom_domain")
        }
    }

    /**
     * Recomputed on every read instead of cached, so every URL getter follows a switch at once.
     * Example: a debug build after switch(RELEASE_URL) returns RELEASE_URL, while a release build
     * returns RELEASE_URL whatever customDomain holds.
     */
    val DOMAIN: String
        get() {
            // Only debug builds honour a custom host. TextUtils.isEmpty treats null and "" alike,
            // so an empty stored value falls through to the build's own host below.
            if (BuildConfig.DEBUG) {
                if (!TextUtils.isEmpty(customDomain)) {
                    // The isEmpty check above has just ruled out null, which is what the !! relies
                    // on.
                    return customDomain!!
                }
            }
            return if (BuildConfig.DEBUG) DEBUG_URL else RELEASE_URL
        }

    /*********************登录*******************************/
    /**
     * 1.区号
     */
    val GET_AREA_CODE: String
        get() = DOMAIN + "/api/public/system/getMobileAreaCode"

    /**
     * 2.发送短信验证码
     */
    val POST_SMS_CODE: String
        get() = DOMAIN + "/api/public/system/sms/getSMS"

    /**
     * 3.验证身份
     */
    val POST_VERIFY_CODE: String
        get() = DOMAIN + "/api/public/system/sms/validSMS"

    /**
     * 4.微信登录获取code
     */
    val GET_LOGIN_WX_STATE: String
        get() = DOMAIN + "/api/public/wechat/app/state"

    /**
     * 5.微信登录
     */
    val GET_LOGIN_WX: String
        get() = DOMAIN + "/api/public/wechat/app/callback"

    /**
     * 6.重置密码
     */
    val POST_RESET_PWD: String
        get() = DOMAIN + "/api/public/system/user/forgotPassword"

    /**
     * 7.修改手机号
     */
    val POST_MODIFY_PHONE: String
        get() = DOMAIN + "/api/public/system/user/editPhone"

    /**
     * 8.注册
     */
    val POST_REGISTER: String
        get() = DOMAIN + "/api/system/auth/register"
    /**
     * URL of the publicKey endpoint, under the same /api/system/auth prefix as register and login.
     */
    val GET_RSA_KEY: String
        get() = DOMAIN + "/api/system/auth/publicKey "

    /**
     * 9.登录注册一体化
     */
    val POST_REGISTER_AND_LOGIN: String
        get() = DOMAIN + "/api/system/auth/loginWithPhoneAndRegister"
    /**
     * Path under /api/public/oauth, rebuilt from DOMAIN on each read like every getter here.
     * Example: a debug build with no custom host gives DEBUG_URL +
     * "/api/public/oauth/bindUserPhone".
     */
    val POST_BIND_THIRD_PHONE: String
        get() = DOMAIN + "/api/public/oauth/bindUserPhone"

    /**
     * 登录
     */
    val POST_LOGIN: String
        get() = DOMAIN + "/api/system/auth/login"

    /**
     * 退出登录
     */
    val POST_LOGOUT: String
        get() = DOMAIN + "/api/system/user/logout"

    /**
     * 首页轮播banner
     */
    val GET_BANNER: String
        get() = DOMAIN + "/api/public/cms/banner/getBanner"

    /**
     * 获取相册一级标签
     */
    val GET_ALBUM_TAG_LIST: String
        get() = DOMAIN + "/api/public/mt/photoGallery/getPhotoGalleryTag"

    /**
     * 获取相册二级标签
     */
    val GET_ALBUM_TYPE_LIST: String
        get() = DOMAIN + "/api/mt/photoGalleryType/getPhotoGalleryType"
    /**
     * Attribute lookup for album types, alongside GET_ALBUM_TYPE_LIST above; both paths sit under
     * /api/mt.
     */
    val GET_ALBUM_TYPE_ATTRIBUTE: String
        get() = DOMAIN + "/api/mt/photoGalleryTypeAttribute/getPhotoGalleryTypeAttribute"

    /**
     * 创建相册
     */
    val POST_CREATE_ALBUM: String
        get() = DOMAIN + "/api/mt/photoGallery/createPhotoGallery"

    /**
     * 更新相册
     */
    val PUT_UPDATE_ALBUM: String
        get() = DOMAIN + "/api/mt/photoGallery/updatePhotoGallery"

    /**
     * 获取相册列表
     */
    val POST_LOAD_ALBUM_LIST: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGallerySelf"

    /**
     * 获取相册详情
     */
    val GET_ALBUM_DETAIL: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryDetail"

    /**
     * 获取相册分类
     */
    val GET_ALBUM_CATEGORY_LIST: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryCategory"

    /**
     * 创建相册分类
     */
    val POST_CREATE_ALBUM_CATEGORY: String
        get() = DOMAIN + "/api/mt/photoGallery/createPhotoGalleryCategory"

    /**
     * 更新相册分类
     */
    val PUT_UPDATE_ALBUM_CATEGORY: String
        get() = DOMAIN + "/api/mt/photoGallery/updatePhotoGalleryCategory"

    /**
     * 删除相册分类
     */
    val DELETE_ALBUM_CATEGORY: String
        get() = DOMAIN + "/api/mt/photoGallery/deletePhotoGalleryCategory"

    /**
     * 获取照片列表
     */
    val GET_PHOTO_LIST: String
        get() = DOMAIN + "/api/mt/photo/getPhotoSelf"

    /**
     * 上传照片
     */
    val POST_UPLOAD_PHOTO: String
        get() = DOMAIN + "/api/mt/uploadPhoto"

    /**
     * 上传照片 v2
     */
    val POST_UPLOAD_PHOTO_V2: String
        get() = DOMAIN + "/api/mt/uploadPhotoV2"

    /**
     * 上传文件 v1
     */
    val POST_UPLOAD: String
        get() = DOMAIN + "/api/upload"

    /**
     * Progress endpoint under /api/mt, next to the uploadPhoto and uploadPhotoV2 paths above.
     */
    val GET_UPLOAD_PROGRESS: String
        get() = DOMAIN + "/api/mt/uploadPhotoProgress"

    /**
     * 删除照片
     */
    val DELETE_PHOTO: String
        get() = DOMAIN + "/api/mt/photo/deletePhoto"

    /**
     * 修改照片开放状态
     */
    val PUT_PHOTO_OPEN_STATUS: String
        get() = DOMAIN + "/api/mt/photo/updatePhoto"

    /**
     * 通过手机号获取用户
     */
    val GET_USER_BY_PHONE: String
        get() = DOMAIN + "/api/system/user/getUserByPhone"

    /**
     * 邀请别人加入相册
     */
    val POST_INVITE_USER: String
        get() = DOMAIN + "/api/mt/photoGallery/inviteUser"

    /**
     * 获取被邀请用户
     */
    val GET_INVITED_USER: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryInvite"

    /**
     * 获取被邀请用户历史
     */
    val GET_INVITED_USER_HISTORY: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryInviteHistory"

    /**
     * 用户通过验证码加入相册
     */
    val POST_JOIN_ALBUM: String
        get() = DOMAIN + "/api/mt/photoGallery/joinByInviteCode"

    /**
     * 删除被邀请用户
     */
    val DELETE_INVITE_USER: String
        get() = DOMAIN + "/api/mt/photoGallery/deleteInvited"

    /**
     * 获取水印列表
     */
    val GET_WATER_MARK_LIST: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryWatermarkSelf"

    /**
     * 创建水印
     */
    val POST_CREATE_WATER_MARK: String
        get() = DOMAIN + "/api/mt/photoGallery/createPhotoGalleryWatermark"

    /**
     * 更新水印
     */
    val PUT_UPDATE_WATER_MARK: String
        get() = DOMAIN + "/api/mt/photoGallery/updatePhotoGalleryWatermark"

    /**
     * 删除水印
     */
    val DEL_DELETE_WATER_MARK: String
        get() = DOMAIN + "/api/mt/photoGallery/deletePhotoGalleryWatermark"

    /**
     * 删除相册
     */
    val DELETE_ALBUM: String
        get() = DOMAIN + "/api/mt/photoGallery/deletePhotoGallery"

    /**
     * 获取用户信息
     */
    val GET_USER_INFO: String
        get() = DOMAIN + "/api/system/user/getUserDetail"

    /**
     * 修改用户信息
     */
    val PUT_ALTER_USER_INFO: String
        get() = DOMAIN + "/api/system/user/updateUserInfo"

    /**
     * 团队切换
     */
    val GET_SWITCH_TEAM: String
        get() = DOMAIN + "/api/jwt/token/switch"

    /**
     * 切换团队列表
     */
    val GET_TEAM_LIST: String
        get() = DOMAIN + "/api/team/list"

    /**
     * 获取相册样式列表
     */
    val GET_ALBUM_STYLE: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryThemeStyle"

    /**
     * 更新相册主题
     */
    val PUT_UPDATE_ALBUM_STYLE: String
        get() = DOMAIN + "/api/mt/photoGallery/updatePhotoGalleryThemeStyle"

    /**
     * 获取相册样式(文字)
     */
    val GET_ALBUM_TEXT_STYLE: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryThemeStyleAttribute"

    /**
     * Update counterpart of GET_ALBUM_TEXT_STYLE; both paths end in
     * PhotoGalleryThemeStyleAttribute.
     */
    val PUT_UPDATE_ALBUM_STYLE_TEXT: String
        get() = DOMAIN + "/api/mt/photoGallery/updatePhotoGalleryThemeStyleAttribute"

    /**
     * 获取用户相册主题和分类
     */
    val GET_ALBUM_THEME_DETAIL: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryThemeDetail"

    /**
     * 获取相册主题默认图片
     */
    val GET_ALBUM_THEME_DEFAULT_IMAGE: String
        get() = DOMAIN + "/api/mt/photoGallery/getPhotoGalleryThemeDefaultImage"

    /**
     * 更新用户相册主题和分类
     */
    val PUT_UPDATE_ALBUM_THEME_DETAIL: String
        get() = DOMAIN + "/api/mt/photoGallery/updatePhotoGalleryThemeDetail"

    /**
     * Latest-release lookup under /api/mt/version. Its host also follows DOMAIN, so after a switch
     * it queries the switched host.
     */
    val GET_VERSION_UPDATE: String
        get() = DOMAIN + "/api/mt/version/getLatestRelease"

    /**
     * 获取华为Token
     */
    val POST_HUAWEI_TOKEN: String
        get() = DOMAIN + "/api/huawei/getSecuritytokens"

    /**
     * 获取阿里云Token
     */
    val POST_ALI_TOKEN: String
        get() = DOMAIN + "/api/aliyun/getSecuritytokens"

    /**
     * AI 美图 修图
     */
    /**
     * 开启/关闭 AI美图
     */
    val PUT_AI_OPEN: String
        get() = DOMAIN + "/api/mt/photoGallery/operatorAIPhotoStatus"
    /**
     * 获取AI 美图预设  分类类型
     */
    val GET_AI_RECOMMEND_PRESET_CATEGORY: String
        get() = DOMAIN + "/api/mt/ai/media/getMediaPresetCategory"
    /**
     * 获取AI 美图预设 一级分类下的分类内容
     */
    val GET_AI_RECOMMEND_PRESET: String
        get() = DOMAIN + "/api/mt/ai/media/getMediaPreset"
    /**
     * 获取AI 美图我的预设
     */
    val GET_AI_MY_PRESET: String
        get() = DOMAIN + "/api/mt/ai/media/getMediaSettings"
    /**
     * 保存AI 美图我的预设
     */
    val POST_AI_SAVE_SETTING: String
        get() = DOMAIN + "/api/mt/ai/media/saveMediaSettings"

    /**
     * 获取AI 美图预览
     */
    val POST_AI_PREVIEW_BY_PRESET: String
        get() = DOMAIN + "/api/mt/ai/generateByPreset"

    /**
     * Sibling of POST_AI_PREVIEW_BY_PRESET that uses generateByParams instead of generateByPreset;
     * both are under /api/mt/ai.
     */
    val POST_AI_PREVIEW_BY_PARAMS: String
        get() = DOMAIN + "/api/mt/ai/generateByParams"

    /**
     * 根据前一次预览修改 AI 美图
     */
    val POST_AI_EDIT: String
        get() = DOMAIN + "/api/mt/ai/generateBySettings"

    /**
     * 轮询AI 美图 美图结果
     */
    val GET_AI_EDIT_RESULT: String
        get() = DOMAIN + "/api/mt/ai/checkGenerate"

    /**
     * 保存   AI 美图 美图结果
     */
    val POST_AI_EDIT_CONFIRM: String
        get() = DOMAIN + "/api/mt/ai/confirmGenerate"

    /**
     * 获取 AI美图上次配置参数
     */
    val GET_LAST_AI_EDIT_PARAM: String
        get() = DOMAIN + "/api/mt/ai/media/getLastMediaSettings"


    /**
     * 获取案列列表
     */
    val GET_CASE_LIST: String
        get() = DOMAIN + "/api/mt/caseManagement/getList"


    /**
     * 获取我的邀请
     */
    val GET_MY_INVITE: String
        get() = DOMAIN + "/api/mt/photoGallery/getMyInvite"

    /**
     * 同意/拒绝邀请
     */
    val POST_AGREE_REFUSE_INVITE: String
        get() = DOMAIN + "/api/mt/photoGallery/inviteAudit"

    /**
     * 查看相册已上传的照片
     */
    val GET_ALBUM_UPLOADED_PHOTO: String
        get() = DOMAIN + "/api/mt/photo/allPhoto"

}
