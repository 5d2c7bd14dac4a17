/*
 * Shares web pages to WeChat chats through the WeChat OpenSDK and prepares thumbnail bytes for
 * them. regToWx must run first, since share sends through the api handle it creates and sends
 * nothing while that handle is null. downloadImage turns an image url into JPEG bytes of at most
 * 64 KB, which can be passed to share as thumbByte. Passing null there makes share use a bundled
 * icon instead.
 */
package com.prilerex.yunlive.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import com.prilerex.yunlive.App
import com.prilerex.yunlive.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.Request

class ShareRepository {

    var api: IWXAPI? = null

    fun regToWx(context: Context) {
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false)
        api?.registerApp(WX_APP_ID)
        // 收到微信刷新广播后重新注册应用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//当sdk版本>=33时，动态注册广播接收者的方式可通过RECEIVER_EXPORTED与RECEIVER_NOT_EXPORTED来进行状态管理
            context.registerReceiver(
                object : BroadcastReceiver() {
                    // Reads the field when the broadcast arrives, so it re-registers the handle
                    // from the latest regToWx call.
                    override fun onReceive(context: Context, intent: Intent) {
                        api?.registerApp(WX_APP_ID)
                    }
                },
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        api?.registerApp(WX_APP_ID)
                    }
                },
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
            )
        }
    }

    fun share(url: String, title: String, desc: String, thumbByte: ByteArray?) {
        val webpage = WXWebpageObject().apply {
            webpageUrl = url
        }
        val msg = WXMediaMessage(webpage).apply {

            this.title = title
            this.description = desc

            // Without supplied bytes, the bundled ic_share_thumb icon is encoded as PNG at quality
            // 100 and used as the thumbnail.
            if (thumbByte == null) {
                val thumbBmp =
                    BitmapFactory.decodeResource(App.instance.resources, R.mipmap.ic_share_thumb)
                ByteArrayOutputStream().apply {
                    thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, this)
                    thumbData = toByteArray()
                }
            } else {
                this.thumbData = thumbByte
            }
        }
        val req = SendMessageToWX.Req()
        req.apply {
            transaction = buildTransaction("webpage")
            message = msg
            // WXSceneSession sends the message to a single chat.
            scene = SendMessageToWX.Req.WXSceneSession
        }
        api?.sendReq(req)
    }


    /**
     * Appends the current time in milliseconds to the type to form a request id, for example
     * "webpage" followed by the millis. A null type becomes the text "null".
     */
    private fun buildTransaction(type: String?): String {
        return type + System.currentTimeMillis()
    }

    /**
     * Blocks the calling thread on the request and throws IOException on a non-2xx response. It
     * returns null for an empty url, a missing body, or bytes that do not decode to a bitmap.
     */
    @Throws(IOException::class)
    fun downloadImage(url: String): ByteArray? {
        if (url.isEmpty()) return null
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            // 获取响应体的字节数据
            response.body?.byteStream()?.let { inputStream ->
                // 将字节数据解码为Bitmap
                val bitmap = BitmapFactory.decodeStream(inputStream) ?: return null
                return compressBitmapToSize(bitmap, 64 * 1024)
            }
        }

        return null
    }

    /**
     * Encodes as JPEG, lowering quality by 5 from 100 until the bytes fit maxByteSize. That allows
     * at most 20 tries (100, 95, ..., 5), after which quality is 0 and the loop ends. It returns
     * null if quality 5 is still too large.
     */
    private fun compressBitmapToSize(bitmap: Bitmap, maxByteSize: Int): ByteArray? {
        var quality = 100
        val byteArrayOutputStream = ByteArrayOutputStream()

        do {
            Log.d("ShareRepository", "compress quality:$quality")
            // Clears the previous try so the size check measures only this encoding.
            byteArrayOutputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            quality -= 5
        } while (byteArrayOutputStream.toByteArray().size > maxByteSize && quality > 0)
        Log.d("ShareRepository", "byteArray.size:${byteArrayOutputStream.toByteArray().size}")
        return if (byteArrayOutputStream.toByteArray().size <= maxByteSize) byteArrayOutputStream.toByteArray() else null

    }

    companion object {

        /**
         * Java sees this getter as instance() and the getInstance below as getInstance2().
         */
        @get:JvmName("instance")
        val instance: ShareRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareRepository()
        }

        @JvmName("getInstance2") fun getInstance() = instance

        const val WX_APP_ID = "YOUR_WX_APP_ID"

    }

}
