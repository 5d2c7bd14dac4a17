// Stand-in for a digital camera plugged into the phone's USB port: a still-image (PTP) device of a
// vendor id the app knows (0x04CB, which the app drives as a plain PTP camera), serving the JPEG
// files of a folder with their object info and thumbnails, announcing a newly shot photo
// (ObjectAdded) on its interrupt endpoint, and, as the system, answering the app's permission
// request with the user allowing it. Robolectric's UsbDeviceConnection cannot carry data to the
// host (its bulkTransfer writes every buffer, in or out, to one outgoing pipe), so the camera is the
// UsbDeviceConnection that UsbManager.openDevice hands out (CameraUsbManager, registered by
// AppRunner): bulk out takes the host's command containers, bulk in gives the camera's data and
// response containers, each container one transfer, cut to the length the host asks for.
package stub.device

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.imageio.ImageIO
import kotlin.concurrent.withLock
import kotlin.random.Random

object Camera {
    const val VENDOR = 0x04CB
    private const val STORAGE = 0x00010001
    private const val OK = 0x2001

    private class Photo(val handle: Int, val file: File, val width: Int, val height: Int, val thumb: ByteArray?)

    private val lock = ReentrantLock()
    private val changed = lock.newCondition()
    private val photos = ArrayList<Photo>()
    private val refused = HashSet<String>()
    private val fromHost = ByteArrayOutputStream()
    private val toHost = ArrayDeque<ByteArray>()
    private var sent = 0
    private val events = ArrayDeque<ByteArray>()
    private var session = false
    /** The camera's card: the folder whose pictures it serves. */
    var folder: File? = null
        private set

    @Volatile
    var device: UsbDevice? = null
        private set

    private val app get() = RuntimeEnvironment.getApplication()
    private val usbManager get() = app.getSystemService(Context.USB_SERVICE) as UsbManager

    /** `camera attach [folder]`, `camera shoot [file]`, `camera detach`. */
    fun command(phone: Phone, args: List<String>): String = when (args.firstOrNull()) {
        "attach" -> attach(phone, args.getOrNull(1)?.let { File(it) })
        "shoot" -> shoot(args.getOrNull(1)?.let { File(it) })
        "detach" -> detach()
        else -> "camera attach [folder] | camera shoot [file] | camera detach"
    }

    /**
     * Plugs the camera in with the pictures of the folder (without one, three new pictures): the
     * system lists the device, broadcasts the attach and (given the phone) starts the activity that
     * asked for it. The camera answers AccessDenied for the files named in unreadable, as for files
     * it cannot read.
     */
    fun attach(phone: Phone?, dir: File? = null, unreadable: Set<String> = emptySet()): String {
        if (device != null) detach()
        val pictures = dir ?: Files.createTempDirectory("camera").toFile().also { d -> (1..3).forEach { picture(File(d, "IMG_%04d.JPG".format(it)), it) } }
        lock.withLock {
            photos.clear(); toHost.clear(); events.clear(); fromHost.reset()
            refused.clear(); refused.addAll(unreadable)
            session = false
            folder = pictures
            pictures.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.forEach { add(it) }
        }
        val d = usbDevice()
        device = d
        shadowOf(usbManager).addOrUpdateUsbDevice(d, false)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, d))
        phone?.start(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setPackage(app.packageName).putExtra(UsbManager.EXTRA_DEVICE, d))
        phone?.pump()
        return "attached ${d.deviceName}: ${photos.size} photos in $pictures"
    }

    /** Takes a picture: the file (without one, a new picture) goes onto the card and ObjectAdded is sent. */
    fun shoot(file: File? = null): String {
        val dir = folder ?: return "no camera attached"
        val photo = lock.withLock {
            val target = File(dir, file?.name ?: "IMG_%04d.JPG".format(photos.size + 1))
            if (file == null) picture(target, photos.size + 1) else if (file.canonicalFile != target.canonicalFile) file.copyTo(target, true)
            add(target).also {
                events.addLast(container(4, 0x4002, 0, it.handle))
                changed.signalAll()
            }
        }
        return "shot ${photo.file.name} (handle ${photo.handle})"
    }

    /** Unplugs the camera: transfers fail from now on and the system broadcasts the detach. */
    fun detach(): String {
        val d = device ?: return "no camera attached"
        lock.withLock {
            device = null
            session = false
            toHost.clear(); events.clear()
            changed.signalAll()
        }
        shadowOf(usbManager).removeUsbDevice(d)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, d))
        return "detached"
    }

    private fun usbDevice(): UsbDevice {
        val itf = UsbInterface(0, 0, "PTP", UsbConstants.USB_CLASS_STILL_IMAGE, 1, 1)
        itf.setEndpoints(arrayOf<Parcelable>(
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
            UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
            UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 8)))
        val cfg = UsbConfiguration(1, "PTP", 0x80, 250)
        cfg.setInterfaces(arrayOf<Parcelable>(itf))
        return UsbDevice.Builder("/dev/bus/usb/001/002", VENDOR, 0x0001, 0, 0, 0, "Stand-in", "PTP Camera", "1.0",
            arrayOf(cfg), "0001", false, false, false, false, false).build(IUsbSerialReader.Default())
    }

    /** A landscape JPEG of one colour with grain, as a shot (a few hundred KB, like a real one). */
    private fun picture(file: File, n: Int) {
        val img = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        val base = Color.getHSBColor(n * 0.23f, 0.6f, 0.8f).rgb
        val grain = Random(n)
        for (y in 0 until 480) for (x in 0 until 640) img.setRGB(x, y, base xor (grain.nextInt() and 0x1f1f1f))
        ImageIO.write(img, "jpg", file)
    }

    private fun add(file: File): Photo {
        val img = runCatching { ImageIO.read(file) }.getOrNull()
        val thumb = img?.let {
            val w = 160
            val h = maxOf(1, it.height * w / it.width)
            val small = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            small.createGraphics().apply { drawImage(it, 0, 0, w, h, null); dispose() }
            ByteArrayOutputStream().also { out -> ImageIO.write(small, "jpg", out) }.toByteArray()
        }
        return Photo((photos.lastOrNull()?.handle ?: 0) + 1, file, img?.width ?: 0, img?.height ?: 0, thumb).also { photos.add(it) }
    }

    // ------------------------------------------------------------------ USB

    /** One transfer on an endpoint of an open connection; -1 when unplugged or nothing came in time. */
    private fun transfer(dev: UsbDevice, ep: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int = lock.withLock {
        if (device !== dev) return -1
        if (ep.direction == UsbConstants.USB_DIR_OUT) {
            fromHost.write(buffer, offset, length)
            takeCommands()
            return length
        }
        val queue = if (ep.type == UsbConstants.USB_ENDPOINT_XFER_INT) events else toHost
        var left = TimeUnit.MILLISECONDS.toNanos(if (timeout <= 0) 60_000L else timeout.toLong())
        while (queue.isEmpty()) {
            if (left <= 0 || device !== dev) return -1
            left = changed.awaitNanos(left)
        }
        if (queue === events) {
            val e = events.removeFirst()
            e.copyInto(buffer, offset, 0, minOf(length, e.size))
            return minOf(length, e.size)
        }
        val head = toHost.first()
        val n = minOf(length, head.size - sent)
        head.copyInto(buffer, offset, sent, sent + n)
        sent += n
        if (sent == head.size) {
            toHost.removeFirst()
            sent = 0
        }
        n
    }

    private fun takeCommands() {
        while (true) {
            val bytes = fromHost.toByteArray()
            if (bytes.size < 12) return
            val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            val length = b.int
            if (length < 12 || bytes.size < length) return
            val type = b.short.toInt()
            val code = b.short.toInt() and 0xffff
            val tx = b.int
            val params = IntArray((length - 12) / 4) { b.int }
            fromHost.reset()
            fromHost.write(bytes, length, bytes.size - length)
            if (type == 1) operation(code, tx, params)
        }
    }

    private fun operation(code: Int, tx: Int, p: IntArray) {
        fun photo() = photos.firstOrNull { it.handle == p.getOrElse(0) { 0 } }
        val (data, response) = when {
            code == 0x1001 -> deviceInfo() to OK
            code == 0x1002 -> if (session) null to 0x201E else { session = true; null to OK }
            !session -> null to 0x2003
            code == 0x1003 -> { session = false; null to OK }
            code == 0x1004 -> u32s(intArrayOf(STORAGE)) to OK
            code == 0x1007 -> {
                val storage = p.getOrElse(0) { 0 }
                val format = p.getOrElse(1) { 0 }
                if (storage != STORAGE && storage != -1) null to 0x2008
                else u32s(photos.filter { format == 0 || format == formatOf(it) }.map { it.handle }.toIntArray()) to OK
            }
            code == 0x1008 -> photo()?.let { objectInfo(it) to OK } ?: (null to 0x2009)
            code == 0x1009 -> photo()?.let { ph ->
                if (ph.file.name in refused) null to 0x200F
                else runCatching { ph.file.readBytes() }.getOrNull()?.let { it to OK } ?: (null to 0x200F)
            } ?: (null to 0x2009)
            code == 0x100A -> photo()?.let { ph -> ph.thumb?.let { it to OK } ?: (null to 0x2010) } ?: (null to 0x2009)
            else -> null to 0x2005
        }
        if (data != null) toHost.addLast(container(2, code, tx, data))
        toHost.addLast(container(3, response, tx))
        changed.signalAll()
    }

    private fun formatOf(photo: Photo) = if (photo.file.name.lowercase().let { it.endsWith(".jpg") || it.endsWith(".jpeg") }) 0x3801 else 0x3000

    private fun container(type: Int, code: Int, tx: Int, vararg params: Int) =
        container(type, code, tx, u32s(params, count = false))

    private fun container(type: Int, code: Int, tx: Int, payload: ByteArray): ByteArray =
        ByteBuffer.allocate(12 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(12 + payload.size).putShort(type.toShort()).putShort(code.toShort()).putInt(tx).put(payload).array()

    private fun u32s(values: IntArray, count: Boolean = true): ByteArray {
        val b = Writer()
        if (count) b.u32(values.size)
        values.forEach { b.u32(it) }
        return b.bytes()
    }

    private fun deviceInfo(): ByteArray = Writer().apply {
        u16(100); u32(0); u16(0); str(""); u16(0)
        u16s(0x1001, 0x1002, 0x1003, 0x1004, 0x1007, 0x1008, 0x1009, 0x100A)
        u16s(0x4002); u16s(); u16s(); u16s(0x3801)
        str("Stand-in"); str("PTP Camera"); str("1.0"); str("0001")
    }.bytes()

    private fun objectInfo(ph: Photo): ByteArray = Writer().apply {
        val date = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(Date(ph.file.lastModified()))
        u32(STORAGE); u16(formatOf(ph)); u16(0); u32(ph.file.length().toInt())
        u16(if (ph.thumb != null) 0x3801 else 0); u32(ph.thumb?.size ?: 0)
        u32(if (ph.thumb != null) 160 else 0); u32(if (ph.thumb != null && ph.width > 0) ph.height * 160 / ph.width else 0)
        u32(ph.width); u32(ph.height); u32(24)
        u32(0); u16(0); u32(0); u32(0)
        str(ph.file.name); str(date); str(date); str("")
    }.bytes()

    /** Little-endian PTP data set writer. */
    private class Writer {
        private val b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN)
        fun u16(v: Int) { b.putShort(v.toShort()) }
        fun u32(v: Int) { b.putInt(v) }
        fun u16s(vararg v: Int) { u32(v.size); v.forEach { u16(it) } }
        fun str(s: String) {
            if (s.isEmpty()) { b.put(0); return }
            b.put((s.length + 1).toByte()); s.forEach { b.putChar(it) }; b.putChar(0.toChar())
        }
        fun bytes(): ByteArray = b.array().copyOf(b.position())
    }

    /** A connection to the camera as UsbManager.openDevice returns it. */
    private class Connection(private val dev: UsbDevice) : UsbDeviceConnection(dev) {
        @Volatile
        private var closed = false

        override fun claimInterface(intf: UsbInterface?, force: Boolean) = !closed
        override fun releaseInterface(intf: UsbInterface?) = true
        override fun close() { closed = true }
        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int) =
            bulkTransfer(endpoint, buffer, 0, length, timeout)

        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int) =
            if (closed) -1 else transfer(dev, endpoint, buffer, offset, length, timeout)
    }

    /** Robolectric's UsbManager with the camera behind it: opening it, and the permission dialog. */
    @Implements(UsbManager::class)
    class CameraUsbManager : ShadowUsbManager() {
        @Implementation
        public override fun openDevice(device: UsbDevice): UsbDeviceConnection? {
            if (device != Camera.device) return super.openDevice(device)
            if (!hasPermission(device)) throw SecurityException("no permission for ${device.deviceName}")
            return Connection(device)
        }

        /** The system asks the user, who allows; the app's PendingIntent then comes back. */
        @Implementation
        fun requestPermission(device: UsbDevice, pi: PendingIntent) {
            Handler(Looper.getMainLooper()).post {
                if (device != Camera.device) return@post
                addOrUpdateUsbDevice(device, true)
                pi.send(RuntimeEnvironment.getApplication(), 0, Intent()
                    .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
            }
        }
    }
}
