package com.prilerex.yunlive.wxapi

import android.content.Context
import com.prilerex.yunlive.repository.ShareRepository
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in: asks the WeChat app for an auth code. The answer comes back to WXEntryActivity,
 * which posts WXLoginEvent(code, state).
 */
class WXLogin(private val context: Context) {

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, ShareRepository.WX_APP_ID, false).apply {
            registerApp(ShareRepository.WX_APP_ID)
        }
    }

    /** [state] comes from the server and is checked by it when the code is exchanged. */
    fun loginWx(state: String?) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        api.sendReq(req)
    }
}
