/*
 * Runs an FTP server inside an Android Service and reports its life to the rest of the app. The
 * static start and stop helpers start or stop the service. onStartCommand and onDestroy then queue
 * the actual start and stop on one shared single-thread executor, so the two run in the order they
 * were asked for. The running server is kept in the companion, so isRunning and the second start
 * check see the same instance. The Events ftplet turns logins, finished uploads and disconnects
 * into EventBus posts.
 */
package com.prilerex.yunlive.ftp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.IBinder
import com.prilerex.yunlive.utils.appContext
import com.prilerex.yunlive.data.FTPEvent
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.DefaultFtplet
import org.apache.ftpserver.ftplet.FtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.FtpletResult
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.concurrent.Executors

/**
 * The app's FTP server, which a camera's FTP client pushes photos to. It runs Apache FtpServer on
 * [FsSettings]' port with [FsSettings]' users, broadcasts ACTION_STARTED / ACTION_STOPPED /
 * ACTION_FAILEDTOSTART to the app, and posts on EventBus FTPEvent("connect") when a user logged in,
 * FTPEvent("upload_file", File) when a file was stored and FTPEvent("disconnect") when a logged-in
 * session closed.
 */
class FsService : Service() {

    /**
     * State held here is shared by every instance of the service, not kept per instance.
     */
    companion object {
        const val ACTION_STARTED = "com.swiftp.FTPSERVER_STARTED"
        const val ACTION_STOPPED = "com.swiftp.FTPSERVER_STOPPED"
        const val ACTION_FAILEDTOSTART = "com.swiftp.FTPSERVER_FAILEDTOSTART"

        /** Starting and stopping the server touch sockets, so they run in turn off the main thread. */
        private val worker = Executors.newSingleThreadExecutor()

        /**
         * The worker thread writes this, and isRunning may read it from any thread.
         */
        @Volatile
        private var server: FtpServer? = null

        @JvmStatic
        fun start() {
            appContext.startService(Intent(appContext, FsService::class.java))
        }

        @JvmStatic
        fun stop() {
            appContext.stopService(Intent(appContext, FsService::class.java))
        }

        /**
         * False both when no server exists (null) and when one exists but has stopped.
         */
        @JvmStatic
        fun isRunning(): Boolean = server?.isStopped == false

        /**
         * The phone's address on the local network the camera shares with it: the Wi-Fi address
         * when the phone is on Wi-Fi, else (the phone's hotspot) the first site-local IPv4 address
         * of its network interfaces; null when there is no local network.
         */
        @JvmStatic
        fun getLocalInetAddress(): InetAddress? {
            val context = appContext
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            // 0 stands for no Wi-Fi address; a null connection info is treated the same way.
            val ip = wifi.connectionInfo?.ipAddress ?: 0
            if (info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI && ip != 0) {
                // The Wi-Fi address int holds its first octet in the lowest byte, so the bytes are
                // taken low to high. For example, 0x0101A8C0 gives C0 A8 01 01, which is
                // 192.168.1.1.
                return InetAddress.getByAddress(byteArrayOf(ip.toByte(), (ip shr 8).toByte(), (ip shr 16).toByte(), (ip shr 24).toByte()))
            }
            // Fallback when there is no Wi-Fi address. It takes the first site-local IPv4 address
            // of any interface that is up and not loopback. Any exception while listing the
            // interfaces gives null.
            return try {
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        worker.execute {
            // A second start request while the server is already up does nothing, and no broadcast
            // is sent for it.
            if (isRunning()) return@execute
            try {
                val users = PropertiesUserManagerFactory().apply {
                    setPasswordEncryptor(ClearTextPasswordEncryptor())
                }.createUserManager()
                for (user in FsSettings.getUsers()) {
                    // Each user's home folder is created before the server uses it as that user's
                    // root.
                    File(user.chroot).mkdirs()
                    users.save(BaseUser().apply {
                        name = user.username
                        password = user.password
                        homeDirectory = user.chroot
                        // Grants each user write access, which uploads need.
                        authorities = listOf(WritePermission())
                    })
                }
                val factory = FtpServerFactory()
                factory.addListener("default", ListenerFactory().apply { port = FsSettings.getPortNumber() }.createListener())
                factory.userManager = users
                // Hooks Events into every session, so the server's callbacks become app events.
                factory.ftplets = mutableMapOf("events" to Events())
                server = factory.createServer().apply { start() }
                Timber.i("FTP server started on port ${FsSettings.getPortNumber()}")
                sendBroadcast(Intent(ACTION_STARTED).setPackage(packageName))
            } catch (e: Exception) {
                Timber.e(e, "FTP server failed to start")
                // Cleared so that isRunning reports false after a failed start.
                server = null
                sendBroadcast(Intent(ACTION_FAILEDTOSTART).setPackage(packageName))
                // The onDestroy that follows finds server null and returns, so no STOPPED
                // broadcast follows a FAILEDTOSTART.
                stopSelf()
            }
        }
        // The service asks to be recreated if the system kills it.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        worker.execute {
            // Cleared before stopping, so isRunning turns false even while the stop is still in
            // progress.
            val running = server ?: return@execute
            server = null
            running.stop()
            // Sent only when a server was actually running.
            sendBroadcast(Intent(ACTION_STOPPED).setPackage(packageName))
        }
    }

    /** Turns the server's callbacks into the app's FTPEvents. */
    private class Events : DefaultFtplet() {
        override fun afterCommand(session: FtpSession, request: FtpRequest, reply: FtpReply?): FtpletResult? {
            // Acts only on successful replies: code 230 after PASS, and code 226 after STOR or
            // APPE. Failed logins and aborted transfers post nothing.
            when (request.command.uppercase()) {
                "PASS" -> if (reply?.code == FtpReply.REPLY_230_USER_LOGGED_IN) {
                    EventBus.getDefault().post(FTPEvent("connect"))
                }
                "STOR", "APPE" -> if (reply?.code == FtpReply.REPLY_226_CLOSING_DATA_CONNECTION) {
                    // Maps the FTP path of the upload to the file on disk, relative to the
                    // session's home folder.
                    val file = session.fileSystemView.getFile(request.argument).physicalFile as File
                    EventBus.getDefault().post(FTPEvent("upload_file", file))
                }
            }
            return FtpletResult.DEFAULT
        }

        override fun onDisconnect(session: FtpSession): FtpletResult? {
            // Only sessions that had logged in post a disconnect, so each "disconnect" follows a
            // "connect".
            if (session.user != null) EventBus.getDefault().post(FTPEvent("disconnect"))
            return FtpletResult.DEFAULT
        }
    }
}
