/*
 * Checks the FTPEvent messages FsService posts on EventBus during one camera FTP session. The test
 * saves a free port, starts the service, logs in as a simulated camera with a wrong and then a
 * right password, stores one file and quits, collecting events in a subscriber. The expected order
 * is nothing for the refused login, then connect, upload_file carrying the stored File, and
 * disconnect. Cleanup unregisters the subscriber and waits for the service to stop.
 */
package com.prilerex.yunlive.ftp

import android.preference.PreferenceManager
import com.prilerex.yunlive.data.FTPEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stub.device.AppRunner
import stub.device.FtpCamera
import stub.device.Start
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppRunner::class)
class FsServiceEventsTest {
    /**
     * EventBus calls on from the posting thread while the test thread polls got;
     * CopyOnWriteArrayList lets both touch the list without extra locking.
     */
    class Events {
        val got = CopyOnWriteArrayList<FTPEvent>()
        @Subscribe fun on(event: FTPEvent) { got.add(event) }
    }

    /** A refused login posts nothing; a login posts connect, a stored file upload_file with it, the session's end disconnect. */
    @Test
    fun loginFileAndQuitPostConnectFileDisconnect() {
        val phone = Start.phone()
        val events = Events().also { EventBus.getDefault().register(it) }
        val port = ServerSocket(0).use { it.localPort } // a port set earlier (saved), free on this machine
        // commit writes synchronously, so the port is saved before FsService.start reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("portNum", port).commit()
        FsService.start()
        assertTrue(phone.waitUntil(10_000) { FsService.isRunning() })
        // first throws if FsSettings has no user; the test signs in with that user's credentials.
        val user = FsSettings.getUsers().first()
        // 3000 bytes of the repeating pattern 0 to 255 give content that can be compared byte for
        // byte after upload.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "IMG_0001.JPG").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        try {
            FtpCamera.Session(port).use { camera ->
                assertFalse(camera.login(user.username, user.password + "x"))
                // A fixed 300 ms pause gives a wrongly posted event time to arrive before checking
                // that none did.
                phone.waitFor(300)
                assertTrue(events.got.isEmpty())
                assertTrue(camera.login(user.username, user.password))
                assertTrue(phone.waitUntil { events.got.map { it.event } == listOf("connect") })
                assertTrue(camera.store(photo))
                assertTrue(phone.waitUntil { events.got.size == 2 })
                // The upload_file event carries the file as written on the phone, checked by name
                // and contents.
                val stored = events.got[1].value as File
                assertEquals("upload_file" to "IMG_0001.JPG", events.got[1].event to stored.name)
                assertTrue(stored.readBytes().contentEquals(photo.readBytes()))
                camera.quit()
            }
            // disconnect is only expected once the session has been closed by quit and use.
            assertTrue(phone.waitUntil { events.got.map { it.event } == listOf("connect", "upload_file", "disconnect") })
        } finally {
            EventBus.getDefault().unregister(events)
            FsService.stop()
            phone.waitUntil { !FsService.isRunning() }
        }
    }
}
