// Stand-in for a camera that sends its photos over Wi-Fi with its FTP client to the FTP server the
// app runs, and for the Wi-Fi network the camera and the phone share. `ftpcamera wifi <address>`
// puts the phone on a Wi-Fi network with that address (what WifiManager and ConnectivityManager
// report); `ftpcamera send <port> <user> <password> <file>...` logs in with the details the app's
// guide shows and stores each file, as the camera does after each shot. Its traffic goes to
// 127.0.0.1 only, whatever address the phone shows.
package stub.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.Socket

object FtpCamera {
    fun command(phone: Phone, args: List<String>): String = when (args.firstOrNull()) {
        "wifi" -> { joinWifi(args[1]); "phone on Wi-Fi as ${args[1]}" }
        "send" -> Session(args[1].toInt()).use { s ->
            if (!s.login(args[2], args[3])) "login refused"
            else args.drop(4).joinToString("\n") { "${it}: " + if (s.store(File(it))) "sent" else "failed" }
                .also { s.quit(); phone.waitFor(500) }
        }
        else -> "ftpcamera wifi <address> | ftpcamera send <port> <user> <password> <file>..."
    }

    /** The phone joins a Wi-Fi network and gets [address] on it. */
    fun joinWifi(address: String) {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName(address))
        shadowOf(wifi).setConnectionInfo(info)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The camera's FTP client: one control connection, passive-mode binary uploads. */
    class Session(port: Int) : Closeable {
        private val control = Socket("127.0.0.1", port).apply { soTimeout = 30_000 }
        private val input = control.getInputStream().bufferedReader()
        private val output = control.getOutputStream().bufferedWriter()
        val greeting = reply()

        /** The last line of the next reply (multi-line replies end with "<code> "). */
        fun reply(): String {
            val first = input.readLine() ?: return ""
            var line = first
            if (first.length > 3 && first[3] == '-') while (!line.startsWith(first.take(3) + " ")) line = input.readLine() ?: return line
            return line
        }

        fun send(command: String): String {
            output.write(command + "\r\n")
            output.flush()
            return reply()
        }

        /** True when the server accepted the user and password (230). */
        fun login(user: String, password: String): Boolean {
            send("USER $user")
            return send("PASS $password").startsWith("230")
        }

        /** Stores [file] under its name in the current folder; true on "226 transfer complete". */
        fun store(file: File): Boolean {
            send("TYPE I")
            val p = Regex("""(\d+),(\d+)\)""").find(send("PASV"))?.groupValues ?: return false
            Socket("127.0.0.1", p[1].toInt() * 256 + p[2].toInt()).use { data ->
                if (!send("STOR ${file.name}").startsWith("150")) return false
                data.getOutputStream().use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            return reply().startsWith("226")
        }

        fun quit(): String = send("QUIT")

        override fun close() = control.close()
    }
}
