/*
 * Serves as the JSON converter for RxHttp. It turns response bodies into objects with Gson, first
 * passing the text through RxHttpPlugins' decoder when asked, and returns the raw text when String
 * is requested. Any ResponseData whose code is 440–443 or 401 also logs the user out and, unless
 * the top screen is LoginActivity1, opens the login screen. Going the other way, it writes a
 * request value as a Gson-encoded UTF-8 body.
 */
package com.prilerex.yunlive.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.prilerex.yunlive.App
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.LoginActivity
import com.prilerex.yunlive.ui.login.LoginActivity1
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppLifeHelper
import com.prilerex.yunlive.utils.AppToast

import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.Type

import kotlin.io.use
import kotlin.text.Charsets

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import okio.Buffer

import org.greenrobot.eventbus.EventBus

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.callback.JsonConverter

class CustomGsonConverter(private val gson: Gson, private val contentType: MediaType) :
    JsonConverter {

    @Throws(IOException::class)
    override fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T & Any {
        // use closes the body on every path, including the early String return and exceptions.
        body.use {
            val result: String = if (needDecodeResult) {
                RxHttpPlugins.onResultDecoder(body.string())
            } else {
                body.string()
            }
            // A String type skips Gson entirely, so session-code checks never run for String
            // results.
            if (type == String::class.java) {
                @Suppress("UNCHECKED_CAST")
                return result as (T & Any)
            }
            val t: T? = gson.fromJson(result, type)
            // A null result, for example from an empty body, becomes an IllegalStateException
            // instead of a null return.
            t ?: throw IllegalStateException("GsonConverter Could not deserialize body as $type")

            // Session expired or invalid: log out and send the user back to the login screen
            if (t is ResponseData<*> && (t.code == 441
                        || t.code == 440
                        || t.code == 401
                        || t.code == 442
                        || t.code == 443
                        )
            ) {
                // Logout runs on every matching response, even when no redirect follows.
                UserInfoManager.getInstance().logout()
                val act = AppLifeHelper.getTopActivity()
                // When the top activity is LoginActivity1, only the logout happens; no screen,
                // toast or event follows.
                if (act !is LoginActivity1) {
                    // The screen launch and the toast are posted to the UI thread because
                    // conversion may run off it.
                    AppExecutor.getInstance().runUI {
                        LoginActivity.show(App.getInstance())
                        AppToast.showShort("登录失效，请重新登录")
                    }
                    EventBus.getDefault().post(LoginEVent(3))
                }
            }

            // The caller still receives the parsed ResponseData carrying the session error code.
            return t
        }
    }

    @Throws(IOException::class)
    override fun <T> convert(value: T): RequestBody {
        // The adapter is chosen from the runtime class of value, so a null value throws here.
        @Suppress("UNCHECKED_CAST")
        val typeToken: TypeToken<T> = TypeToken.get(value!!::class.java) as TypeToken<T>
        val adapter: TypeAdapter<T> = gson.getAdapter(typeToken)

        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the writer flushes the OutputStreamWriter's buffered characters into buffer.
        // Without it, the body could come out short.
        jsonWriter.close()
        return RequestBody.create(contentType, buffer.readByteString())
    }

    companion object {
        /**
         * Uses the shared singleton Gson from GsonFactory.
         */
        fun create(): CustomGsonConverter = create(GsonFactory.getSingletonGson())

        fun create(gson: Gson?): CustomGsonConverter = create(gson, JsonConverter.MEDIA_TYPE)

        /**
         * A null Gson fails here with a NullPointerException, not later during conversion.
         */
        fun create(gson: Gson?, contentType: MediaType): CustomGsonConverter {
            return CustomGsonConverter(gson ?: throw NullPointerException("gson == null"), contentType)
        }

    }
}
