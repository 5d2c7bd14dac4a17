/*
 * Runs the app's FTP server through FsService for one FragmentActivity and relays the server's
 * start, stop and failure broadcasts to the caller. The lifecycle observer set up in init
 * registers the folder-picker launcher in onCreate. It also registers the broadcast receiver in
 * onResume and removes it in onPause, so connectState only hears events while the activity is
 * resumed. start() hands the app's external cache directory to FTPUtils as the folder to serve,
 * then starts the service and logs the server URL one second later. The object must be built
 * before the activity is created, so that the onCreate callback still runs.
 */
package com.prilerex.yunlive.repository

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilerex.yunlive.App
import com.prilerex.yunlive.ftp.FsService
import com.prilerex.yunlive.ftp.FsSettings
import com.prilerex.yunlive.utils.FTPUtils
import com.prilerex.yunlive.utils.HandlerComponent
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import timber.log.Timber

class FTPRepository(val activity: FragmentActivity){

    /**
     * Since this is fixed at true, start() always serves the app cache directory rather than a
     * folder the user picks.
     */
    val receiveToInner = true

    /**
     * Gets the raw broadcast action string, such as "com.swiftp.FTPSERVER_STARTED"; while it is
     * null, broadcasts are read but dropped.
     */
    var connectState: FTPConnectState? = null

    /**
     * Lazy launcher: only a RESULT_OK result that carries a data URI reaches
     * FTPUtils.onExternalUriResult, and a cancelled or empty result is ignored.
     */
    private val externalRequest: ActivityResultLauncher<Intent> by lazy {
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri: Uri = result.data?.data ?: return@registerForActivityResult
                val path = uri.path
                Timber.d("Action Open Document Tree on path $path")
                FTPUtils.onExternalUriResult(activity, uri)
            }
        }
    }

    init {
        activity.lifecycle.addObserver(object:DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Reading the lazy property forces registerForActivityResult to run here, because
                // the Activity Result API throws if a launcher is registered once the lifecycle
                // has reached STARTED.
                externalRequest //预初始化外部目录选择对象
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                try {
                    val filter = IntentFilter()
                    filter.addAction("com.swiftp.FTPSERVER_STARTED")
                    filter.addAction("com.swiftp.FTPSERVER_STOPPED")
                    filter.addAction("com.swiftp.FTPSERVER_FAILEDTOSTART")
                    // Not exported, so only broadcasts sent from inside this app reach the
                    // receiver.
                    ContextCompat.registerReceiver(
                        activity,
                        mFsActionsReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Pairs with the registration in onResume, so the receiver is active only while
                // the activity is resumed.
                activity.unregisterReceiver(mFsActionsReceiver)
            }
        })
    }

    var mFsActionsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // 这里可能是 started 或者 stopped
        override fun onReceive(context: Context, intent: Intent) {
            Timber.v("action received: " + intent.action)
            if(intent.action == null) {
                return
            }
            connectState?.onState(intent.action!!)
        }
    }

    fun isConnected(): Boolean{
        return FsService.isRunning()
    }

    /**
     * Null when FsService has no local address to report.
     */
    fun getConnectedIpAddress() : String?{
        return FsService.getLocalInetAddress()?.hostAddress
    }

    fun start(){
        val startFunc = {
            FsService.start()

            HandlerComponent(activity.lifecycle).postDelay(1000){
                val inetAddress = FsService.getLocalInetAddress()
                if(inetAddress == null){
                    Timber.v("Unable to retrieve wifi ip address")
                    return@postDelay
                }

                Timber.i("正在运行：" + "ftp://"
                    + inetAddress.hostAddress
                    + ":" + FsSettings.getPortNumber() + "/")
            }

        }

        if(receiveToInner){
            // externalCacheDir can be null when shared storage is unavailable; then no URI is
            // passed to FTPUtils, but the server is still started.
            val appInnerDir = App.instance.externalCacheDir
            if(appInnerDir?.exists() == false){
                appInnerDir.mkdirs()
            }
            Timber.i("appInnerDir path:" + appInnerDir?.path + " uri:" + appInnerDir?.let { Uri.fromFile(it) })
            appInnerDir?.let {
                val documentFile = DocumentFile.fromFile(it)
                Timber.i("documentFile uri:" + documentFile.uri)
                FTPUtils.onInnerUriResult(activity, documentFile.uri)
            }

            startFunc()
            return
        }
    }

    fun stop(){
        FsService.stop()
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or an empty
     * string if there is none or the lookup throws.
     */
    fun getIpAddress(): String {
        try {
            //网络接口
            val networkInterface: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            //Inet4Address
            var inetAddress: Inet4Address
            while (networkInterface.hasMoreElements()) {
                val nif: NetworkInterface = networkInterface.nextElement()
                val inetAddresses: Enumeration<InetAddress> = nif.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val ip: InetAddress = inetAddresses.nextElement()
                    if (!ip.isLoopbackAddress() && ip is Inet4Address) {
                        inetAddress = ip
                        val mAddress: String = inetAddress.hostAddress
                        Log.d("FTPRepository", "Ftp Ip:$mAddress")
                        return mAddress
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return ""
    }


}
