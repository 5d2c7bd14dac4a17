/*
 * Full-height dialog that runs a captcha page from the app's assets in a WebView and returns its
 * result. A loading view shows until the page calls onShowed through the bridge. The page then
 * calls getData with its result, which reaches callback before the dialog closes.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.CaptchaDialogBinding

class CaptchaDialog(val callback: ((String?) -> Unit)? = null) : BaseDialogFragment<CaptchaDialogBinding>() {


    private val uiHandler = Handler(Looper.getMainLooper())

    inner class JsBridge {
        @JavascriptInterface
        fun getData(data: String?) {
            uiHandler.post {
                callback?.invoke(data)
                dismiss()
            }
        }

        @JavascriptInterface
        fun onShowed() {
            uiHandler.post {
                binding.multiPage.showContent()
            }
        }
    }


    override fun initViewBinding(): CaptchaDialogBinding {
        return CaptchaDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView() {
        super.initView()

        binding.multiPage.showLoading()

        binding.webview.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
        }

        binding.webview.addJavascriptInterface(JsBridge(), "captcha_bridge")
        binding.webview.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL in the same view keeps every navigation inside
            // this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view?.loadUrl(url)
                return true
            }
        }

        binding.webview.loadUrl("file:///android_asset/captcha.html")
    }


}
