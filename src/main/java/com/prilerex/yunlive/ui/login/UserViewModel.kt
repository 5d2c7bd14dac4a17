/*
 * Drives the login and account screens: phone-code sending, verification, login, registration,
 * password reset, third-party binding, team switching, profile edits and RSA key loading. Each
 * public operation shows the shared loading flag, calls `api` in a `viewModelScope` coroutine, and
 * publishes the reply on its own LiveData. Some operations also update `UserInfoManager` before
 * publishing, so observers read fresh user data. Password login depends on an RSA public key that
 * `loadRsaKey` or `login` caches in `_rsaKeyEvent` and in secure config.
 */
package com.prilerex.yunlive.ui.login

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilerex.yunlive.base.BaseViewModel
import com.prilerex.yunlive.data.AIStatus
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.data.RsaKey
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.data.UserTeamData
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.dialog.CaptchaDialog
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Configs
import com.prilerex.yunlive.utils.gson.GsonConvert
import java.io.File
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Methods that set `dialogLiveData.value` synchronously must be called on the main thread. Their
 * coroutines switch back to `postValue` because they run on `Dispatchers.IO`.
 */
class UserViewModel : BaseViewModel() {

    // 网络请求返回值Event
    internal val _codeResult = MutableLiveData<HttpResult<String>>()
    val codeResult: LiveData<HttpResult<String>> = _codeResult
    internal val _loginResultEvent = MutableLiveData<ResponseData<User>>()
    val loginResultEvent: LiveData<ResponseData<User>> = _loginResultEvent

    private val _wxStateEvent = MutableLiveData<HttpResult<String>>()
    val wxStateEvent: LiveData<HttpResult<String>> = _wxStateEvent

    private val _switchResultEvent = MutableLiveData<ResponseData<User>>()
    val switchResultEvent: LiveData<ResponseData<User>> = _switchResultEvent

    private val _loginResetPwdEvent = MutableLiveData<ResponseData<Any>>()
    val loginResetPwdEvent: LiveData<ResponseData<Any>> = _loginResetPwdEvent

    private val _bindPhoneResultEvent = MutableLiveData<ResponseData<User>>()
    val bindPhoneResultEvent: LiveData<ResponseData<User>> = _bindPhoneResultEvent

    private val _registerResultEvent = MutableLiveData<ResponseData<Any>>()
    val registerResultEvent: LiveData<ResponseData<Any>> = _registerResultEvent

    private val _userInfoEvent = MutableLiveData<User>()
    val userInfoEvent: LiveData<User> = _userInfoEvent

    internal val _userModifyLiveData = MutableLiveData<HttpResult<User>>()
    val userModifyLiveData: LiveData<HttpResult<User>> = _userModifyLiveData

    private val _verifyCodeLiveData = MutableLiveData<HttpResult<User>>()
    val verifyCodeLiveData: LiveData<HttpResult<User>> = _verifyCodeLiveData

    private val _modifyPhoneLiveData = MutableLiveData<HttpResult<Any?>>()
    val modifyPhoneLiveData: LiveData<HttpResult<Any?>> = _modifyPhoneLiveData

    private val _aiStatusLiveData = MutableLiveData<HttpResult<AIStatus>>()
    val aiStatusLiveData: LiveData<HttpResult<AIStatus>> = _aiStatusLiveData

    private val _userTeamListEvent= MutableLiveData<HttpResult<List<UserTeamData>>>()
    val userTeamListEvent: LiveData<HttpResult<List<UserTeamData>>> = _userTeamListEvent

    /**
     * Holds the latest RSA public key. `login` reads it as an in-memory cache, and both `login`
     * and `loadRsaKey` fill it.
     */
    internal val _rsaKeyEvent = MutableLiveData<RsaKey>()
    val rsaKeyEvent: LiveData<RsaKey> = _rsaKeyEvent

    // 全局账号冻结状态
    val isAccountFrozen = MutableLiveData<Boolean>(false)

    fun sendCode(activity: FragmentActivity, phone: String, areaCode: String, origin: String) {
        // The captcha callback delivers one comma-joined string. The request is sent only after
        // the user passes the captcha.
        val captchaDialog = CaptchaDialog{ result ->
            val data = result?.split(",")
            // "abc,xyz" splits into randstr "abc" and ticket "xyz". A null result, or "a,b,c" with
            // three parts, shows a toast and sends nothing.
            if (data == null || data.size != 2) {
                AppToast.showShort("验证失败，请重试")
                return@CaptchaDialog
            }
            val randstr = data[0]
            val ticket = data[1]
            // `postValue` is used here because the callback is not guaranteed to run on the main
            // thread.
            dialogLiveData.postValue(true)
            viewModelScope.launch {
                val result = api.getCode(phone, areaCode, origin, randstr, ticket)
                _codeResult.postValue(result)
                dialogLiveData.postValue(false)
            }
        }
        captchaDialog.show(activity.supportFragmentManager, "captcha_code")
    }

    fun verifyCode(phone: String, areaCode: String, code: String, origin: String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.verifyCode(phone, areaCode, code, origin)
            _verifyCodeLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun modifyMobile(oldPhone:String, oldCode:String, newPhone:String, newCode:String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.modifyPhone(oldPhone, oldCode, newPhone, newCode)
            // The cached phone is changed only on success, and before the result is posted, so
            // observers see the new number.
            if (result is HttpResult.Success) {
                UserInfoManager.getInstance().modifyPhone(newPhone)
            }
            _modifyPhoneLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun loginOrRegister(phone: String, areaCode: String, smsCode: String?, passWord: String?) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val loginResult = api.registerAndLogin(phone, areaCode, smsCode, passWord)
            _loginResultEvent.postValue(loginResult)
            dialogLiveData.postValue(false)
        }
    }

    fun register(phone: String, areaCode: String, smsCode: String, passWord: String, name: String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val registerResult = api.register(phone, areaCode, smsCode, passWord, name)
            _registerResultEvent.postValue(registerResult)
            dialogLiveData.postValue(false)
        }
    }

    fun login(phone: String, areaCode: String, smsCode: String?, passWord: String?) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // 如果是密码登录，需要用RSA公钥加密密码（统一走rsaKeyEvent）
            var encodedPwd: String = ""
            var rsaKey: RsaKey? = null
            // An SMS login (empty or null password) skips encryption and logs in at once in the
            // else branch.
            if (!passWord.isNullOrEmpty()) {
                // Reuses a key already loaded by `loadRsaKey` or an earlier login. The network is
                // hit only when none is held yet.
                rsaKey = _rsaKeyEvent.value
                if (rsaKey == null) {
                    val response = api.getRsaKey()
                    if (response != null && response.isSuccess && response.data?.key?.isNotEmpty() == true) {
                        rsaKey = response.data!!
                        _rsaKeyEvent.postValue(rsaKey)
                        // Persists the key so `loadRsaKey` can serve it from cache in later
                        // sessions.
                        Configs.setSecurityString("login_pwd_rsa", GsonConvert.toJson(rsaKey))
                    }
                }
            } else {
                val loginResult = api.login(phone, areaCode, smsCode, encodedPwd)
                _loginResultEvent.postValue(loginResult)
                dialogLiveData.postValue(false)
                return@launch
            }
            if (rsaKey != null) {
                encodedPwd = rsaEncrypt(passWord!!, rsaKey.key!!)
            }
            // If no key could be obtained, nothing was encrypted. The dialog is hidden and no
            // login result is posted, so observers receive no event for this attempt.
            if (encodedPwd.length <= 0) {
                dialogLiveData.postValue(false)
                return@launch
            }
            val loginResult =
                api.login(phone, areaCode, smsCode, encodedPwd)
            _loginResultEvent.postValue(loginResult)
            dialogLiveData.postValue(false)
        }
    }

    /**
     * Turns a PEM public key into an encrypted, Base64 string. It strips the BEGIN/END markers and
     * all whitespace, decodes the remaining Base64 as an X.509 SubjectPublicKeyInfo, and encrypts
     * the UTF-8 bytes. A malformed key or unsupported algorithm throws from the JCA calls.
     */
    fun rsaEncrypt(plainText: String, publicKeyPem: String): String {
        // 对明文进行RSA加密并返回Base64编码字符串
        val cleaned = publicKeyPem.replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
        val keyBytes = Base64.decode(cleaned, Base64.DEFAULT)
        val keySpec = java.security.spec.X509EncodedKeySpec(keyBytes)
        val keyFactory = java.security.KeyFactory.getInstance("RSA")
        val pubKey = keyFactory.generatePublic(keySpec)
        // PKCS#1 v1.5 padding caps the plaintext at key bytes minus 11. With a 2048-bit key that
        // is 256 − 11 = 245 bytes; longer input makes `doFinal` throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the output on one line, so no newlines end up in the request field.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    fun resetPwd(phone: String, areaCode: String, smsCode: String, passWord: String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val resetPwdResult = api.resetPwd(phone, areaCode, smsCode, passWord)
            _loginResetPwdEvent.postValue(resetPwdResult)
            dialogLiveData.postValue(false)
        }
    }

    fun bindThirdPhone(phone: String, areaCode: String, smsCode: String, userId: String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val bindPhoneResult = api.bindThirdPhone(phone, areaCode, smsCode, userId)
            // The binding reply goes to `_loginResultEvent`, so observers of `loginResultEvent`
            // handle it the same way as a normal login.
            _loginResultEvent.postValue(bindPhoneResult)
            dialogLiveData.postValue(false)
        }
    }

    fun getWxState() {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val state = api.getWxState()
            _wxStateEvent.postValue(state)
            dialogLiveData.postValue(false)
        }
    }

    fun loginWx(code: String, state: String) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val loginResult = api.loginWx(code, state)
            _loginResultEvent.postValue(loginResult)
            dialogLiveData.postValue(false)
        }
    }

    fun switchTeam(teamId: Int? = null) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val switchResult = api.switchTeam(teamId)
            _switchResultEvent.postValue(switchResult)
            dialogLiveData.postValue(false)
        }
    }



    private fun freezeAccount() {
        isAccountFrozen.value = true
        viewModelScope.launch {
            // 2 × 60 × 1000 = 120000 ms, so the frozen flag clears after two minutes. Direct
            // `.value` writes work because `viewModelScope` runs on the main dispatcher by
            // default.
            delay(2 * 60 * 1000L)
            isAccountFrozen.value = false
        }
    }

    fun modifyUserInfo(nickName: String? = null, avatarPath: String? = null) {
        // Without a logged-in user the method returns silently. No dialog is shown and no result
        // is posted.
        if (!UserInfoManager.getInstance().isLogin()) return
        val user = UserInfoManager.getInstance().user!!
        val userId = user.id

        dialogLiveData.value = true

        // Exceptions thrown inside the coroutine are only printed. `_userModifyLiveData` and the
        // dialog flag are then left untouched.
        val exceptionHandler = CoroutineExceptionHandler { context, exception ->
            exception.printStackTrace()
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            var headImage: String? = null

            // An avatar file is uploaded first, and its returned url becomes `headImage`. An
            // upload error shows its message on the UI thread and aborts before the profile
            // request.
            if (!avatarPath.isNullOrEmpty()) {
                val file = File(avatarPath)
                when (val uploadResult = api.upload(file)) {
                    is HttpResult.Success -> {
                        headImage = uploadResult.data?.url
                    }

                    is HttpResult.Error -> {
                        dialogLiveData.postValue(false)
                        AppExecutor.getInstance().runUI {
                            AppToast.showShort(uploadResult.exception.message)
                        }
                        return@launch
                    }
                }
            }

            val result = api.modifyUserInfo(userId, nickName, headImage)
            when (result) {
                is HttpResult.Success -> {
                    // Only non-empty fields are written back to the local user, so passing just a
                    // nickname leaves the cached avatar unchanged.
                    if (!nickName.isNullOrEmpty()) {
                        UserInfoManager.getInstance().modifyNickname(nickName)
                    }
                    if (!headImage.isNullOrEmpty()) UserInfoManager.getInstance().modifyAvatar(headImage)
                }

                else -> {
                }
            }
            _userModifyLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = api.getUserInfo()
            when (result) {
                is HttpResult.Success -> {
                    // A success with null data returns from the coroutine, so neither the cache
                    // nor `_userInfoEvent` changes. This method shows no loading dialog.
                    UserInfoManager.getInstance().updateUser(result.data ?: return@launch)
                    _userInfoEvent.postValue(result.data)
                }

                else -> {}
            }
        }
    }

    fun getUserTeamList(){
        dialogLiveData.value=true
        viewModelScope.launch(Dispatchers.IO){
            val result = api.getUserTeamList()
            // The dialog is hidden before the list is posted, so observers see the loading state
            // end first.
            dialogLiveData.postValue(false)
            _userTeamListEvent.postValue(result)
        }
    }

    fun updateAIEditOpen(albumId: Long, open: Boolean) {
        dialogLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The `open` flag is sent as 1 for true and −1 for false.
            val result = api.updateAIOpen(albumId, if (open) 1 else -1)
            _aiStatusLiveData.postValue(result)
            dialogLiveData.postValue(false)
        }
    }

    fun loadRsaKey() {
        viewModelScope.launch(Dispatchers.IO) {
            // 先尝试从缓存中读取
            val cachedString = Configs.getSecurityString("login_pwd_rsa")
            // The cached key is posted first, so password login can start without waiting for the
            // network.
            if (!cachedString.isNullOrEmpty()) {
                val rsaKey = GsonConvert.fromJson(cachedString, RsaKey::class.java)
                if (rsaKey?.key?.isNotEmpty() == true) {
                    _rsaKeyEvent.postValue(rsaKey)
                }
            }
            
            // 然后从API获取最新的RSA密钥并更新缓存
            val response = api.getRsaKey()
            if (response != null && response.isSuccess && response.data?.key?.isNotEmpty() == true) {
                _rsaKeyEvent.postValue(response.data)
                // 将RSA密钥保存到缓存
                Configs.setSecurityString("login_pwd_rsa", GsonConvert.toJson(response.data))
            }
        }
    }
}
