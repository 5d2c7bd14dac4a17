/*
 * Sets up process-wide services when the application starts: it stores the singleton, then
 * configures in a fixed order the file helper, the HTTP stack, the pull-to-refresh header, crash
 * reporting and recovery, foreground and background tracking, logging, and cactus. The companion
 * exposes the instance and reads the version name and code from the package manager. One OkHttp
 * client is built on first access through client and handed to RxHttp. RxHttp's parameter hook
 * adds platform and version-code headers to each request, plus a bearer header when a token is
 * stored.
 */
package com.prilerex.yunlive

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.gyf.cactus.ext.cactus
import com.prilerex.yunlive.net.CustomGsonConverter
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppFileOperateHelper
import com.prilerex.yunlive.utils.AppLifeHelper
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.zxy.recovery.callback.RecoveryCallback
import com.zxy.recovery.core.Recovery
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import rxhttp.RxHttpPlugins
import timber.log.Timber
import java.util.concurrent.TimeUnit

class App : Application() {
    companion object {
        /**
         * The generated getter would be named getInstance(), which clashes with the explicit
         * function below, so the getter is renamed instance() on the JVM.
         */
        @get:JvmName("instance")
        lateinit var instance: App

        fun getInstance(): App = instance

        /**
         * Reads versionName from this package's PackageInfo. Because instance is lateinit, reading
         * this before onCreate has assigned it throws UninitializedPropertyAccessException.
         */
        val version: String
            get() {
                val packageName = instance.packageName
                var version: String? = ""
                try {
                    val pm = instance.packageManager
                    version = pm.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e("Unable to find the name $packageName in the package")
                }

                return version!!
            }


        /**
         * Falls back to 0 when the package lookup fails. This value goes into the X-Client-Version
         * header on every request.
         */
        val versionCode: Int
            get() {
                val packageName = instance.packageName
                var version = 0
                try {
                    val pm = instance.packageManager
                    version = pm.getPackageInfo(packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e("Unable to find the name $packageName in the package")
                }

                return version
            }
    }

    override fun onCreate() {
        super.onCreate()
        // This must come first, because the version getters and the helpers called below go
        // through App.instance.
        instance = this
        AppFileOperateHelper.init(this)
        // Building the RxHttp setup here also builds the shared OkHttp client, through the client
        // getter.
        initNet()
        initRefreshLayout()
        initCrash()
        initLife()
        initLog()
        initDB()
        initLive()
    }

    /**
     * Configures cactus with its own notification channel, icon, title and content, and turns on
     * its worker, music and one-pixel options. Both callback lambdas are empty.
     */
    private fun initLive() {
        cactus {
            setChannelId("paipai.live")
            setChannelName("paipai live")
            isDebug(true)
            setSmallIcon(R.mipmap.ic_app_logo)
            setTitle("美图拍拍")
            setContent("美图拍拍正在运行中")
            setWorkerEnabled(true)
            setMusicEnabled(true)
            setOnePixEnabled(true)
            addCallback({
            }) {

            }


        }
    }

    private fun initDB() {

    }

    /**
     * methodOffset(4) skips four stack frames before the two that are printed, so the logging
     * wrapper frames stay out of each trace. Thread info is included.
     */
    private fun initLog() {
        //log
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .tag("PhotoTransfer")
                .methodOffset(4)
                .methodCount(2)
                .build()
        // The console adapter prints only in debug builds. The disk adapter added next has no such
        // filter, so it writes in every build.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return BuildConfig.DEBUG
            }
        })
        Logger.addLogAdapter(DiskLogAdapter())
        // Every Timber call is forwarded to Logger, so it goes through both adapters with its
        // priority, tag and throwable intact.
        Timber.plant(object : Timber.DebugTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                Logger.log(priority, tag, message, t)
            }
        })
    }

    private fun initCrash() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // After a crash, Recovery restores the activity stack silently with MainActivity as the
        // main page. Its debug flag follows BuildConfig.LogDebug, not DEBUG.
        Recovery.getInstance().debug(BuildConfig.LogDebug)
                .recoverInBackground(false)
                .recoverStack(true)
                .mainPage(MainActivity::class.java)
                .recoverEnabled(true)
                .callback(object : RecoveryCallback {
                    override fun stackTrace(stackTrace: String) {
                    }

                    override fun cause(cause: String) {
                    }

                    override fun exception(
                        throwExceptionType: String,
                        throwClassName: String,
                        throwMethodName: String,
                        throwLineNumber: Int,
                    ) {
                    }

                    override fun throwable(throwable: Throwable) {
                    }
                })
                .silent(true, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)
                .init(this)
    }

    private fun initNet() {
        RxHttpPlugins.init(client)
                .setConverter(CustomGsonConverter.create())
                .setOnParamAssembly {
                    it.addHeader("X-Client-Platform", "android")
                    // This is evaluated each time parameters are assembled, so every request
                    // re-reads the package info.
                    it.addHeader("X-Client-Version", versionCode.toString())
                    // The Authorization header is added only when the token is neither null nor
                    // empty. With token "abc", the header is "Bearer abc".
                    if (!UserInfoManager.instance.token.isNullOrEmpty())
                        it.addHeader("Authorization", "Bearer ${UserInfoManager.instance.token!!}")
                }
                .setDebug(BuildConfig.LogDebug)
    }

    private var okHttpClient: OkHttpClient? = null

    /**
     * The client is built by initOkHttp on the first read, and the same instance is returned
     * afterwards.
     */
    val client: OkHttpClient get() {
        if (okHttpClient == null) {
            initOkHttp()
        }
        return okHttpClient!!
    }

    private fun initOkHttp() {
        val builder = OkHttpClient.Builder()
        // Read, write and connect timeouts are each 60000 ms, which is 60 seconds.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        val loggerInterceptor = HttpLoggingInterceptor()
        // keep the bearer token out of the request logs
        loggerInterceptor.redactHeader("Authorization")
        // Debug builds log full request and response bodies and headers, with Authorization
        // redacted. Release builds log nothing.
        if (BuildConfig.DEBUG) loggerInterceptor.level = HttpLoggingInterceptor.Level.BODY else loggerInterceptor.level =
                HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggerInterceptor)
        okHttpClient = builder.build()
    }

    /**
     * 配置 SmartRefreshLayout 样式
     */
    fun initRefreshLayout() {
        //全局设置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //设置 Header 为 Material 样式
            MaterialHeader(context)
        }
    }

    /**
     * Registers a listener that writes each foreground, background and launch transition to the
     * error log level.
     */
    fun initLife() {
        AppLifeHelper.init(this)
        AppLifeHelper.addStatusListener(object : AppLifeHelper.OnAppStatusChangedListener {
            override fun onForeground() {
                Log.e("OnAppStatusChanged", "onForeground")
            }

            override fun onBackground() {
                Log.e("OnAppStatusChanged", "onBackground")
            }

            override fun onLaunch() {
                Log.e("OnAppStatusChanged", "onLaunch")
            }
        })
    }
}
