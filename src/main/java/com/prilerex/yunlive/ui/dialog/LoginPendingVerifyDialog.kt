/*
 * Bottom-sheet dialog that shows a randomly picked contact's name, avatar and QR code, and saves
 * that QR image when it is long-pressed. The save decodes and writes the image on the IO
 * dispatcher inside lifecycleScope. A loading dialog is shown first, then dismissed with a result
 * toast back on Main.
 */
package com.prilerex.yunlive.ui.dialog

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.LoginPendingVerifyDialogBinding
import com.prilerex.yunlive.utils.AppFileOperateHelper
import com.prilerex.yunlive.utils.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginPendingVerifyDialog : BaseBottomDialogFragment<LoginPendingVerifyDialogBinding>() {

    data class WXAccount(val name: String, val head: Int, val qrCode: Int)

    /**
     * random() throws on an empty list, so this list must keep at least one entry.
     */
    val wxAccountList: MutableList<WXAccount> =
        mutableListOf(WXAccount("Sam", R.mipmap.ic_wx_head_levi, R.mipmap.ic_wx_code_levi))

    override fun initViewBinding(): LoginPendingVerifyDialogBinding {
        return LoginPendingVerifyDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The same item is used by the long-press handler, so the saved image matches the one
        // shown.
        val item: WXAccount = wxAccountList.random()

        binding.tvName.text = "嗨！我是${item.name}"
        binding.ivHead.setImageResource(item.head)
        binding.ivQrcode.setImageResource(item.qrCode)

        // Long press saves the QR code image
        binding.ivQrcode.setOnLongClickListener {
            loadingDialog.show()

            // lifecycleScope cancels this work when the lifecycle ends, in which case the loading
            // dialog is never dismissed here.
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = BitmapFactory.decodeResource(requireContext().resources, item.qrCode)
                val saved = AppFileOperateHelper.isSaveImage(
                    requireContext(),
                    bitmap,
                    "示例公司企业微信${item.name}"
                )
                // The dialog and toast are touched only on the main thread.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    AppToast.showShort(if (saved) "保存成功" else "保存失败")
                }
            }

            // Returning true marks the long press as handled.
            true
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
        ) {
            LoginPendingVerifyDialog().show(fragmentManager, "login_pending_verify")
        }
    }
}
