/*
 * Pins down the PTP wire format and the download path. The first test encodes two commands into
 * one little-endian buffer and compares the bytes, then decodes a hand-made response container
 * into a code and parameters. The second test starts the PTP service against an attached camera
 * holding three files, one of them refused. Recorder collects every picture and error callback so
 * the test can check what reached the listener and the download folder.
 */
package com.prilerex.yunlive.ptp

import android.graphics.Bitmap
import com.prilerex.yunlive.ptp.commands.GetObjectHandlesCommand
import com.prilerex.yunlive.ptp.commands.OpenSessionCommand
import com.prilerex.yunlive.ptp.model.DeviceInfo
import com.prilerex.yunlive.ptp.model.ObjectInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stub.device.AppRunner
import stub.device.Camera
import stub.device.Phone
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppRunner::class)
class PtpRulesTest {

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun containersAreLittleEndianWithLengthTypeCodeAndTransaction() {
        // Only encoding and decoding are exercised, so the connection gets nulls and zeros and the
        // abstract hooks stay empty; the two commands built on this one camera carry transactions
        // 0 and 1, so the numbering runs across commands.
        val camera = object : PtpCamera(PtpUsbConnection(null, null, null, null, null, 0, 0, null), PtpUsbService(RuntimeEnvironment.getApplication())) {
            override fun getDeviceUniqueId() = ""
            override fun onOperationCodesReceived(operations: MutableSet<Int>) {}
            override fun queueEventCheck() {}
        }
        // 64 bytes is room enough: the two containers take 16 and 24 bytes, and
        // copyOf(b.position()) below compares just those 40, dropping the unused tail.
        val b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN)
        OpenSessionCommand(camera).encodeCommand(b)
        GetObjectHandlesCommand(camera, 0x00010001, 0x3801).encodeCommand(b)
        assertArrayEquals(bytes(
            0x10, 0, 0, 0, 1, 0, 0x02, 0x10, 0, 0, 0, 0, 1, 0, 0, 0, // OpenSession(1), transaction 0
            0x18, 0, 0, 0, 1, 0, 0x07, 0x10, 1, 0, 0, 0, 1, 0, 1, 0, 0x01, 0x38, 0, 0, 0, 0, 0, 0 // GetObjectHandles, transaction 1
        ), b.array().copyOf(b.position()))

        // A fresh command is decoded; decodeResponse reads the response code and the parameters
        // after it, and a parameter field of all ones comes back as the signed value -1.
        val answer = OpenSessionCommand(camera)
        answer.decodeResponse(ByteBuffer.wrap(bytes(0x14, 0, 0, 0, 3, 0, 0x0F, 0x20, 1, 0, 0, 0, 0x2A, 0, 0, 0, 0xFF, 0xFF, 0xFF, 0xFF)).order(ByteOrder.LITTLE_ENDIAN))
        assertEquals(PtpConstants.Response.AccessDenied, answer.getResponseCode())
        assertArrayEquals(intArrayOf(42, -1), answer.getResponseParams())
        // responseToString gives the constant's name, which the download test below expects to
        // find in the error text.
        assertEquals("AccessDenied", PtpConstants.responseToString(answer.getResponseCode()))
    }

    @Test
    fun filesArriveWholeOverSeveralTransfersAndARefusalIsReported() {
        val phone = Phone()
        val downloads = Files.createTempDirectory("downloads").toFile()
        val recorder = Recorder()
        // The listener and download folder are set before start(), so the first callbacks already
        // reach the recorder; full data is requested, and the byte-for-byte check below relies on
        // whole files arriving.
        PtpService.Singleton.getInstance(RuntimeEnvironment.getApplication()).apply {
            setPtpListener(recorder)
            setDownloadDir(downloads.path)
            importFullData(true)
            start()
        }
        // IMG_0002.JPG is refused by the camera; the wait still ends at three entries because the
        // refused file is recorded too, with a null path.
        Camera.attach(null, null, unreadable = setOf("IMG_0002.JPG"))
        assertTrue(phone.waitUntil(20_000) { recorder.pictures.size == 3 })

        // A refused object: the error names it and the response, it comes without a file, and
        // nothing of it is left in the download folder; the others still arrive.
        assertTrue(recorder.errors.any { it.contains("IMG_0002.JPG") && it.contains("AccessDenied") })
        // With three handles recorded, handle 2 must be present with no path, the refused file.
        assertEquals(null, recorder.pictures[2])
        assertFalse(File(downloads, "IMG_0002.JPG").exists() || File(downloads, "IMG_0002.JPG.part").exists())

        // Each file is larger than one bulk transfer (16 KB) and arrives byte for byte.
        val camera = Camera.folder!!
        for (name in listOf("IMG_0001.JPG", "IMG_0003.JPG")) {
            val original = File(camera, name).readBytes()
            // Each file must need more than one 16384-byte transfer, so a file that arrives whole
            // proves that the pieces were joined.
            assertTrue(original.size > 16384)
            assertArrayEquals(original, File(downloads, name).readBytes())
        }
        Camera.detach()
    }

    /**
     * Callbacks arrive on the service's threads, so errors and pictures are kept in thread-safe
     * collections; every other callback is ignored.
     */
    private class Recorder : PtpService.PtpListener {
        val errors = CopyOnWriteArrayList<String>()
        val pictures: MutableMap<Int, String?> = java.util.Collections.synchronizedMap(HashMap())

        override fun onError(message: String?) { errors += message ?: "" }
        override fun onCapturedPictureReceived(fileHandle: Int, objectInfo: ObjectInfo?, thumb: Bitmap?, picPath: String?, costTime: Long) {
            pictures[fileHandle] = picPath
        }
        /**
         * Returns the listed handles minus those already recorded, and an empty array for null, so
         * a handle that has been received is not offered again.
         */
        override fun onImageHandlesRetrieved(handles: IntArray?) = handles?.filter { it !in pictures.keys }?.toIntArray() ?: IntArray(0)
        /**
         * No cache hit and nothing counted as uploaded, so no file is skipped on their account.
         */
        override fun findCacheFile(handle: Int, fileName: String?, originCaptureTime: String?): String? = null
        override fun isFileUploaded(handle: Int, fileName: String?, captureTime: String?) = false
        override fun onDeviceInfo(deviceInfo: DeviceInfo?) {}
        override fun onAllStorageFound(storageId: Int) {}
        override fun onCameraConnecting(camera: com.prilerex.yunlive.ptp.Camera) {}
        override fun onCameraStarted(camera: PtpCamera) {}
        override fun onCameraStopped(camera: com.prilerex.yunlive.ptp.Camera) {}
        override fun onNoCameraFound() {}
        override fun onObjectAdded(handle: Int) {}
        override fun onThumbImageReceived(objectHandle: Int, objectInfo: ObjectInfo?, thumbnail: Bitmap?) {}
        override fun onPropertyChanged(property: Int, value: Int) {}
    }
}
