/*
 * Shows one randomly picked contact card after registration, with its name, avatar and QR-code
 * image, and lets a long press save the QR code. The card comes from wxAccountList. Saving shows a
 * loading dialog, decodes and writes the image on the IO dispatcher, then switches back to Main to
 * dismiss the dialog and toast the result.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.RegisterResultActivityBinding
import com.prilerex.yunlive.ui.dialog.LoginPendingVerifyDialog
import com.prilerex.yunlive.utils.AppFileOperateHelper
import com.prilerex.yunlive.utils.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterResultActivity : BaseVBActivity<RegisterResultActivityBinding>() {

    companion object {

        fun show(context: Context) {
            val intent = Intent(context, RegisterResultActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun initViewBinding(): RegisterResultActivityBinding {
        return RegisterResultActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }

        // random() throws on an empty list; with a single entry it always returns that entry. The
        // list property is initialized at construction, before initView runs.
        val wxAccount = wxAccountList.random()
        binding.tvName.text = "嗨！我是${wxAccount.name}"
        binding.ivHead.setImageResource(wxAccount.head)
        binding.ivQrcode.setImageResource(wxAccount.qrCode)
        binding.ivQrcode.setOnLongClickListener {
            loadingDialog.show()
            // Decoding and writing the file stay off the main thread, and all UI calls wait for
            // withContext(Main); lifecycleScope ties the job to this Activity.
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = BitmapFactory.decodeResource(resources, wxAccount.qrCode)
                // The last argument names the saved image: fixed text followed by the account
                // name.
                val isSaved = AppFileOperateHelper.isSaveImage(this@RegisterResultActivity, bitmap,"美图拍拍企业微信${wxAccount.name}")
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    if (isSaved) {
                        AppToast.showShort("保存成功")
                    } else {
                        AppToast.showShort("保存失败")
                    }
                }
            }
            // Returning true consumes the long press.
            true
        }
    }

    /**
     * Each WXAccount takes a name, an avatar resource and a QR-code resource, in that order,
     * matching how initView reads name, head and qrCode.
     */
    val wxAccountList = mutableListOf<LoginPendingVerifyDialog.WXAccount>(
        LoginPendingVerifyDialog.WXAccount(
            "Robin",
            R.mipmap.ic_wx_head_levi,
            R.mipmap.ic_wx_code_levi
        )
    )
}
