// Stand-in for the WeChat app on the phone. `wechat` answers the last sign-in request the app sent it
// (through the WeChat SDK) as WeChat does when its user agrees: it starts the requesting app's
// wxapi.WXEntryActivity with an auth response carrying a code and the request's state.
// `wechat <code>` answers with that code (the backend replacement takes the code for the WeChat user,
// so the same code signs the same WeChat user in again); `wechat cancel` answers "cancelled".
package stub.device

import android.content.ContextWrapper
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.RuntimeEnvironment
import java.util.UUID

object WeChat {
    const val PACKAGE = "com.tencent.mm"

    fun command(phone: Phone, args: List<String>): String {
        val request = phone.outside.lastOrNull {
            it.component?.packageName == PACKAGE && it.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_SENDAUTH
        } ?: return "no WeChat sign-in request"
        phone.outside.remove(request)
        val auth = SendAuth.Req(request.extras!!)
        val resp = SendAuth.Resp().apply {
            state = auth.state
            if (args.firstOrNull() == "cancel") errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            else code = args.firstOrNull() ?: UUID.randomUUID().toString().replace("-", "")
        }
        val caller = request.getStringExtra(ConstantsAPI.APP_PACKAGE)!!
        val appId = request.getStringExtra(ConstantsAPI.CONTENT)!!.substringAfter("appid=")
        val wechat = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = PACKAGE
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = caller
            targetClassName = "$caller.wxapi.WXEntryActivity"
            content = "weixin://sendresp?appid=$appId"
            bundle = Bundle().apply {
                resp.toBundle(this)
                putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            }
        })
        phone.pump()
        return if (resp.code == null) "cancelled" else "signed in, code ${resp.code}"
    }
}
