package com.prilerex.yunlive.wxapi

import android.app.Activity
import android.os.Bundle
import com.prilerex.yunlive.data.event.WXLoginEvent
import com.prilerex.yunlive.repository.ShareRepository
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The screen the WeChat app answers to. A granted sign-in becomes WXLoginEvent(code, state) for the
 * login screen; other answers (a cancelled sign-in, a share result) are dropped.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, ShareRepository.WX_APP_ID, false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WXLoginEvent(resp.code, resp.state))
        }
    }
}
