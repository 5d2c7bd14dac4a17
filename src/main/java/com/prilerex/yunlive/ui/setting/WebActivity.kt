/*
 * Shows a web page under a title, both read from the Intent extras that show writes. The url extra
 * is required, because initView passes it to loadUrl with !!.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.WebViewActivityBinding

class WebActivity : BaseVBActivity<WebViewActivityBinding>() {

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_URL = "url"

        fun show(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }

    }

    /**
     * Read from the launch intent on first use. It is null when the extra is absent, which leaves
     * the title empty.
     */
    private val pageTitle: String? by lazy { intent.getStringExtra(KEY_TITLE) }

    /**
     * Read on first use in initView and must be non-null there.
     */
    private val url: String? by lazy { intent.getStringExtra(KEY_URL) }

    override fun initViewBinding(): WebViewActivityBinding {
        return WebViewActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.text = pageTitle
        binding.webView.apply {
            this.loadUrl(this@WebActivity.url!!)
        }
    }
}
