// The start (README): the backend replacement on 127.0.0.1 and the app under Robolectric, pointed
// at it by the app's own custom_domain setting, then driven by commands read from standard input,
// one a line, so that they can be typed or piped.
package stub.device

import com.prilerex.yunlive.utils.Configs
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stub.server.Shared
import java.io.File
import kotlin.system.exitProcess

/**
 * Runs Session through JUnitCore, prints each failure's trace and exits 1 on any failure, else 0.
 * Session points custom_domain at the shared backend before building the Phone, launches the app,
 * then maps each input line's first word to a Phone action, an approval or a devices entry,
 * printing errors and looping until quit or end of input.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** Points the app at the shared backend replacement; the start and the tests call it first. */
    fun phone(): Phone {
        Configs.setSecurityString("custom_domain", Shared.get().baseUrl())
        return Phone()
    }

    /** Device commands of the stand-ins in stubs/device (camera, gallery, wechat, captcha …). */
    val devices = LinkedHashMap<String, (Phone, List<String>) -> String>()
    init { devices["gallery"] = Gallery::command }
    init { devices["wechat"] = WeChat::command }
    init { devices["captcha"] = Captcha::command }
    init { devices["camera"] = Camera::command }
    init { devices["ftpcamera"] = FtpCamera::command }
}

@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Session {
    @Test
    fun run() {
        val phone = Start.phone()
        println("server: " + Shared.get().baseUrl())
        phone.launch()
        println("started: " + phone.top?.javaClass?.simpleName)
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val words = line.split(Regex("\\s+"))
            val rest = line.substringAfter(' ', "").trim()
            try {
                val out = when (words[0]) {
                    "quit" -> break
                    "screen" -> phone.screen()
                    "click" -> if (phone.click(rest)) "ok" else "not found: $rest"
                    "longclick" -> if (phone.longClick(rest)) "ok" else "not found: $rest"
                    "type" -> if (phone.type(words[1], rest.substringAfter(' ', ""))) "ok" else "no text field: ${words[1]}"
                    "back" -> { phone.back(); "ok" }
                    "home" -> { phone.home(); phone.waitFor(1000); "ok" }
                    "front" -> { phone.front(); "ok" }
                    "tap" -> phone.touch(words[1], words[2].toFloat(), words[3].toFloat())?.let { "ok (${it.width}x${it.height} px)" } ?: "not found: ${words[1]}"
                    "drag" -> phone.touch(words[1], words[2].toFloat(), words[3].toFloat(), words[4].toFloat(), words[5].toFloat())?.let { "ok (${it.width}x${it.height} px)" } ?: "not found: ${words[1]}"
                    "wait" -> { phone.waitFor(words[1].toLong()); "ok" }
                    "shot" -> { phone.shot(File(words[1])); "wrote ${words[1]}" }
                    "list" -> phone.list(words[1]).joinToString("\n")
                    "scroll" -> if (phone.scroll(words[1], words[2].toInt())) "ok" else "not found: ${words[1]}"
                    "approve" -> if (Shared.get().approve(words[1])) "approved ${words[1]}" else "no account ${words[1]}"
                    else -> Start.devices[words[0]]?.invoke(phone, words.drop(1))
                        ?: "commands: screen click longclick tap drag type back home front wait shot list scroll approve ${Start.devices.keys.joinToString(" ")} quit"
                }
                println(out)
            } catch (e: Throwable) {
                println("error: $e")
            }
        }
    }
}
