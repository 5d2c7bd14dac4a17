/*
 * A WebView that configures itself from its constructor. It sets a transparent hardware-layered
 * background, pinch zoom without on-screen controls and pages fitted to the view width. It also
 * turns on JavaScript, DOM and database storage, geolocation and autoplaying media, strips the
 * WebView marker from the user agent and accepts cookies, third-party ones included. Default
 * Chrome and view clients are installed last.
 */
package com.prilerex.yunlive.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
class MyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        init()
        initSetting()
    }

    private fun init() {
        // 0 is fully transparent ARGB, so whatever lies behind the view shows through until the
        // page paints.
        setBackgroundColor(0)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun initSetting() {
        setClickable(true)
        setFocusable(true)
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)

        val webSettings = getSettings()
        // Built-in zoom with the display controls hidden gives pinch zoom without the on-screen
        // zoom buttons.
        webSettings.setDisplayZoomControls(false)
        webSettings.setSupportZoom(true)//设置可以支持缩放
        // Together with overview mode, this lays the page out at its declared viewport width and
        // zooms out so it fits the view.
        webSettings.setUseWideViewPort(true)//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setBuiltInZoomControls(true)//设置出现缩放工具
        /**
         * 设置JavaScript
         */
        webSettings.setJavaScriptEnabled(true) //允许使用js

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)//设置是否允许JS打开新窗口
        //进行优先度设置方法
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Geolocation data goes to an app-private directory named geolocation, which getDir
        // creates if absent.
        webSettings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).path)

        // For example "(Linux; Android 10; wv)" becomes "(Linux; Android 10)"; replace removes
        // every occurrence, so servers see a browser-like agent string.
        var originAgent = webSettings.userAgentString
        //修改webview的useragent，去掉其中的"; wv"标识
        originAgent = originAgent.replace("; wv", "")
        webSettings.userAgentString = originAgent

        /**
         * 优化设置
         */

        //设置是否允许webview使用File协议
        webSettings.setAllowFileAccess(true)
        //开启本地DOM存储
        webSettings.setDomStorageEnabled(true)
        //开启数据库缓存
        webSettings.setDatabaseEnabled(true)

        //获取地理位置权限
        webSettings.setGeolocationEnabled(true)
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true)
        //设置资源加载策略（自动触发播放）
        webSettings.mediaPlaybackRequiresUserGesture = false
        //不允许file协议的页面访问任意来源
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        //不允许混合内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Uses cached responses when HTTP cache headers allow, otherwise the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT) //缓存
        //是否允许webview访问内容
        webSettings.setAllowContentAccess(true)
        //不保存密码和表单数据
        webSettings.setSavePassword(false)
        webSettings.setSaveFormData(false)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)//允许接受cookie
        // Third-party cookie acceptance is set per WebView, so it is applied to this instance.
        cookieManager.setAcceptThirdPartyCookies(this, true)

        webChromeClient = object : WebChromeClient() {
        }
        // With a WebViewClient set, link navigation loads in this view instead of being handed to
        // another app.
        webViewClient = object : WebViewClient() {
        }

    }
}
