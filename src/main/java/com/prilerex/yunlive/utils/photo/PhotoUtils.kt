/*
 * Stateless helpers that inspect image files on disk or at a URL. They flag a photo as damaged by
 * looking for dark areas in a heavily downsampled decode, read EXIF capture time, settings, GPS
 * and size, detect RAW files by name or leading bytes, hash a file to a hex string, and decode
 * bitmaps within size limits. The object has no fields, so no state carries between calls. Many
 * methods catch failures and return false, null, an empty map or zeros. isImageCorrupted is the
 * one composite path: it runs hasLargeBlackRegion and hasBrightnessDrop on the same file and
 * requires both.
 */
package com.prilerex.yunlive.utils.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object PhotoUtils {

    /**
     * 判断图像底部是否为全黑区域
     */
    fun hasBottomBlackRegion(photoPath: String): Boolean {
        // Sampling by 16 shrinks each side to about a sixteenth, so a 4000×3000 photo is scanned
        // as roughly 250×188 pixels.
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inSampleSize = 16 // 缩小16倍
        }

        // A file that cannot be decoded counts as having no black bottom.
        val bitmap = BitmapFactory.decodeFile(photoPath, options) ?: return false

        val width = bitmap.width
        val height = bitmap.height

        try {
            // yStart is the first row from the top in which every pixel has zero RGB; masking with
            // 0xFFFFFF ignores alpha. If no such row exists, the result is false.
            val yStart = (0 until height).firstOrNull { y ->
                (0 until width).all { x -> (bitmap.getPixel(x, y) and 0xFFFFFF) == 0 }
            } ?: return false

            // True only if every row from yStart to the last is also fully black. With 10 rows
            // where row 3 and rows 6 to 9 are black but row 4 is not, yStart is 3 and this returns
            // false.
            return (yStart until height).all { y ->
                (0 until width).all { x -> (bitmap.getPixel(x, y) and 0xFFFFFF) == 0 }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Recycled in finally, so the pixels are freed on the return path and the exception
            // path alike.
            bitmap.recycle()
        }
    }

    /**
     * Each heuristic decodes the file on its own, so the file is read twice. A photo counts as
     * corrupted only when both a large connected dark patch and a sharp brightness drop are found.
     */
    fun isImageCorrupted(photoPath: String): Boolean {

        val blackJudge = hasLargeBlackRegion(photoPath)
        val brightnessJudge = hasBrightnessDrop(photoPath)
        Timber.d("blackJudge:$blackJudge brightnessJudge:$brightnessJudge")

        return blackJudge&&brightnessJudge


    }


    /**
     * 检查图像是否存在大面积黑色区域（占比 >= 20%）
     * @param brightnessThreshold 黑色像素亮度阈值（0~255，默认12）
     * @param step 采样间隔（越大越快，默认8）
     * @param regionRatioThreshold 黑色区域面积占比（默认0.2）
     * @return true：存在大面积黑色，false：否
     */
    fun hasLargeBlackRegion(
        photoPath: String,
        brightnessThreshold: Int = 12,      // 黑色亮度阈值
        regionRatioThreshold: Float = 0.2f,    // 区域面积占比
        step: Int = 8                           // 像素采样间隔
    ): Boolean {
        var bitmap: Bitmap? = null
        try {
            // 加载Bitmap（可根据需求调整降采样）
            val options = BitmapFactory.Options().apply {
                inSampleSize = 16
            }
            // An undecodable file returns false; finally then has nothing to recycle.
            bitmap = BitmapFactory.decodeFile(photoPath, options) ?: return false

            // 初始化参数
            val rows = (bitmap.height + step - 1) / step
            val cols = (bitmap.width + step - 1) / step
            val totalBlocks = rows * cols
            val blackBlockMap = BooleanArray(totalBlocks)

            // 第一步：采样并标记黑色区域块
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    // 对应原图坐标
                    val x = (col * step).coerceAtMost(bitmap.width - 1)
                    val y = (row * step).coerceAtMost(bitmap.height - 1)

                    // 获取像素并计算亮度
                    val pixel = bitmap.getPixel(x, y)
                    val r = (pixel shr 16) and 0xFF
                    val g = (pixel shr 8) and 0xFF
                    val b = pixel and 0xFF
                    // Luminance uses the BT.601 weights. A cell is black when the value is at most
                    // brightnessThreshold, so the threshold value itself still counts as black.
                    val brightness = 0.299 * r + 0.587 * g + 0.114 * b

                    // 标记是否为黑色块
                    blackBlockMap[row * cols + col] = brightness <= brightnessThreshold
                }
            }

            // 第二步：BFS寻找最大连通黑色区域
            val visited = BooleanArray(totalBlocks)
            var maxBlackRegionSize = 0
            val queue: ArrayDeque<Int> = ArrayDeque()

            // 遍历所有块寻找连通区域
            for (i in 0 until totalBlocks) {
                // Skips cells already absorbed into an earlier region and cells that are not
                // black. Each remaining cell starts a new breadth-first flood.
                if (visited[i] || !blackBlockMap[i]) continue

                // BFS查找当前连通区域
                var currentRegionSize = 0
                queue.clear()
                queue.add(i)
                visited[i] = true

                while (queue.isNotEmpty()) {
                    val idx = queue.removeFirst()
                    currentRegionSize++

                    // 四方向邻域（上下左右）
                    val row = idx / cols
                    val col = idx % cols
                    // Indices are row-major: up and down step by cols, left and right step by one.
                    val neighbors = intArrayOf(
                        (row - 1) * cols + col, // 上
                        (row + 1) * cols + col, // 下
                        row * cols + (col - 1), // 左
                        row * cols + (col + 1)  // 右
                    )

                    for (neighbor in neighbors) {
                        if (
                            neighbor in 0..<totalBlocks &&
                            !visited[neighbor] &&
                            (neighbor / cols) in 0..<rows &&
                            (neighbor % cols) in 0..<cols &&
                            blackBlockMap[neighbor]
                        ) {
                            // A cell is marked visited when it is enqueued, so a cell reachable
                            // from two neighbours is queued once and the region size is not
                            // inflated.
                            visited[neighbor] = true
                            queue.add(neighbor)
                        }
                    }
                }

                // 更新最大连通区域面积
                if (currentRegionSize > maxBlackRegionSize) {
                    maxBlackRegionSize = currentRegionSize
                }
            }

            // 第三步：判断是否占比超阈值
            val regionRatio = maxBlackRegionSize.toFloat() / totalBlocks
            return regionRatio >= regionRatioThreshold

        } catch (e: Exception) {
            // Any failure while sampling reports no black region.
            return false
        } finally {
            // 释放Bitmap资源
            bitmap?.recycle()
        }
    }


    /**
     * A null decode returns false. There is no try block, so an exception thrown while scanning
     * reaches the caller.
     */
    fun hasBrightnessDrop(path: String, dropRatio: Float = 0.3f, minBlackHeightRatio: Float = 0.3f): Boolean {
        val opts = BitmapFactory.Options().apply { inSampleSize = 16 }
        val bmp = BitmapFactory.decodeFile(path, opts) ?: return false
        
        val w = bmp.width
        val h = bmp.height
        // Holds one average luminance per row of the downsampled bitmap.
        val rowLum = FloatArray(h)
        
        // 计算每行的平均亮度
        for (y in 0 until h) {
            var sum = 0f
            for (x in 0 until w step 4) { // 每4个像素采样一次以提高性能
                val p = bmp.getPixel(x, y)
                val r = (p shr 16) and 0xFF
                val g = (p shr 8) and 0xFF
                val b = p and 0xFF
                sum += 0.299f * r + 0.587f * g + 0.114f * b
            }
            // The sum covers every fourth pixel starting at column 0 and is divided by w / 4 using
            // integer division.
            rowLum[y] = sum / (w / 4)
        }
        // Recycled before the analysis, which needs only rowLum.
        bmp.recycle()

        // 参考亮度：取前1/4行的平均值
        val avgTop = rowLum.take(h / 4).average().toFloat()
        
        // 检查从1/4到1/2位置是否亮度骤降，并且之后是否有大片黑屏
        for (y in h / 4 until h / 2) {
            // Scans rows from a quarter to half height. Any row darker than dropRatio times the
            // reference triggers the check below; if that check fails, later rows try again. For
            // example, avgTop 120 and dropRatio 0.3 give a cutoff of 36.
            if (rowLum[y] < avgTop * dropRatio) {
                // 发现亮度骤降，检查其后是否存在大片黑屏
                val blackRows = rowLum.slice(y until h).count { it < 15f }
                val ratio = blackRows.toFloat() / h
                if (ratio >= minBlackHeightRatio) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Streams the file through the digest in 1024-byte chunks instead of loading it whole. Any
     * exception, including an unavailable algorithm, yields null.
     */
    fun generateMD5(filePath: String): String? {
        try {
            val md = MessageDigest.getInstance("")
            val fis = FileInputStream(filePath)
            val dataBytes = ByteArray(1024)
            var nread: Int
            while (fis.read(dataBytes).also { nread = it } != -1) {
                md.update(dataBytes, 0, nread)
            }
            val mdBytes = md.digest()

            // Convert the byte array into a hexadecimal string
            val sb = StringBuilder()
            for (i in mdBytes.indices) {
                // Adding 0x100 forces a three-digit hex value whose leading 1 is cut off, which
                // keeps a leading zero. Byte 0x0A becomes 266, then "10a", then "0a".
                sb.append(((mdBytes[i].toInt() and 0xff) + 0x100).toString(16).substring(1))
            }

            fis.close()
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Returns the original capture time reformatted with dashes, or null when the EXIF block
     * cannot be read.
     */
    fun getCaptureTimeFromExif(imagePath: String): String? {
        try {
            // 从图像文件中读取EXIF信息
            val exif = ExifInterface(imagePath)
            var dateTime: String? = ""

            // 获取拍摄时间
            val exifTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
            // First attempt: parse the colon-separated EXIF form and reformat it with dashes. A
            // null or unparsable value throws, and the exception is caught and logged.
            if(dateTime.isNullOrEmpty()){
                try{
                    val date = SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(exifTime)
                    dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // Fallback for a value already written with dashes: once it parses, the raw string is
            // kept unchanged.
            if(dateTime.isNullOrEmpty()){
                try{
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(exifTime)
                    if (date != null) {
                        dateTime = exifTime
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }


            println("Date Time: $dateTime")

            return dateTime
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Collects the listed tags, keyed by tag name, and skips absent ones. A tag listed twice just
     * writes the same key again. Any read failure returns an empty map.
     */
    fun getAllExifData(file: File): Map<String, String> {
        try {
            val exif = ExifInterface(file)

            val exifMap = mutableMapOf<String, String>()
            val exifTags = listOf(
                "Model",
                ExifInterface.TAG_F_NUMBER,
                ExifInterface.TAG_APERTURE_VALUE,
                ExifInterface.TAG_MAX_APERTURE_VALUE,
                ExifInterface.TAG_EXPOSURE_PROGRAM,
                ExifInterface.TAG_ISO_SPEED_RATINGS,
                ExifInterface.TAG_ISO_SPEED,
                "ISO",
                ExifInterface.TAG_SHUTTER_SPEED_VALUE,
                ExifInterface.TAG_BRIGHTNESS_VALUE,
                ExifInterface.TAG_EXPOSURE_BIAS_VALUE,
                ExifInterface.TAG_MAX_APERTURE_VALUE,
                ExifInterface.TAG_FOCAL_LENGTH,
                ExifInterface.TAG_COLOR_SPACE,
                ExifInterface.TAG_WHITE_BALANCE,
                // 添加更多你感兴趣的标签
            )

            exifTags.forEach { tag ->
                exif.getAttribute(tag)?.let {
                    exifMap[tag] = it
                }
            }

            // 特別處理GPS信息
            exif.latLong?.let {
                exifMap["Latitude"] = it[0].toString()
                exifMap["Longitude"] = it[1].toString()
            }

            return exifMap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hashMapOf()
    }



    /**
     * Diagnostic only: prints capture, camera, GPS, orientation and pixel-dimension tags to
     * standard output. Nothing is returned, and an IOException is only logged.
     */
    fun getExifData(imagePath: String) {
        try {
            // 从图像文件中读取EXIF信息
            val exif = ExifInterface(imagePath)

            // 获取拍摄时间
            @Suppress("DEPRECATION")
            val dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME)

            // 获取相机制造商和型号
            val make = exif.getAttribute(ExifInterface.TAG_MAKE)
            val model = exif.getAttribute(ExifInterface.TAG_MODEL)

            // 获取经纬度信息
            val latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
            val longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)

            //获取朝向
            val orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)
            //获取宽高
            val xPixel = exif.getAttribute(ExifInterface.TAG_PIXEL_X_DIMENSION)
            val yPixel = exif.getAttribute(ExifInterface.TAG_PIXEL_Y_DIMENSION)

            println("Date Time: $dateTime")
            println("Make: $make")
            println("Model: $model")
            println("Latitude: $latitude")
            println("Longitude: $longitude")
            println("Orientation: $orientation")
            println("xPixel: $xPixel")
            println("yPixel: $yPixel")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated. outWidth and outHeight
     * stay -1 when the file cannot be decoded.
     */
    fun getImageDimensionsViaBF(imagePath: String): IntArray {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imagePath, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    /**
     * Takes the size from the EXIF width and length tags rather than from the image data. Each
     * defaults to 0 when its tag is missing, and the result is [0, 0] on IOException.
     */
    fun getImageDimensions(imagePath: String): IntArray {
        try {
            val exif = ExifInterface(imagePath)
            val width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            val height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            return intArrayOf(width, height)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return intArrayOf(0, 0)
    }



    /**
     * Uses the thumbnail embedded in the EXIF data and returns null when there is none. Only an
     * exception sends it to the video-frame fallback.
     */
    fun decodeRawToBitmap(cr3FilePath: String): Bitmap? {
        try {
            val exif = ExifInterface(cr3FilePath)
            val thumbnail = exif.thumbnail
            if (thumbnail != null) {
                return BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.size)
            }
            return null
        } catch (e: Exception) {
            return getThumbnailFromImage(cr3FilePath)
        }
    }

    /**
     * Asks the platform for a MINI_KIND thumbnail of a video frame at filePath; the result is null
     * when none can be produced.
     */
    fun getThumbnailFromImage(filePath: String): Bitmap? {
        // Create a thumbnail from the video frame
        return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND)
    }


    /**
     * The name check runs first; the header is read only when the name does not match.
     */
    fun isRawImage(file: File):Boolean{
        return isRawImageByExtension(file)||isRawImageByHeader(file)
    }

    fun isRawImageByExtension(file: File): Boolean {
        val fileName = file.name.lowercase(Locale.getDefault())
        return isRawImageByExtension(fileName)
    }

    fun isRawImageByExtension(fileName: String): Boolean {
        val rawExtensions = arrayOf(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

        val name = fileName.lowercase(Locale.getDefault())
        // Matches by suffix, comparing the lowercased name with each entry of rawExtensions.
        return rawExtensions.any { name.endsWith(it) }
    }

    /**
     * 通過文件頭判斷是否為 RAW 圖像
     * @param file 要判斷的文件
     * @return 如果是 RAW 圖像返回 true，否則返回 false
     */
    fun isRawImageByHeader(file: File?): Boolean {
        // A null or missing file is rejected before any read.
        if (file == null || !file.exists()) return false

        try {
            file.inputStream().use { fis ->
                val header = ByteArray(12) // 需要讀取 12 字節以檢查更多格式
                // If one read returns fewer than 12 bytes, the file is treated as not RAW; use
                // closes the stream on every path.
                if (fis.read(header, 0, 12) != 12) return false

                // 檢查不同格式的文件頭
               val nefHeaderLE = byteArrayOf()
                // The first four bytes are compared with each signature. The CR check also needs
                // bytes 8 and 9 to match.
                val headerByte = header.copyOfRange(0, 4)
                if (headerByte.contentEquals(byteArrayOf())||headerByte.contentEquals(nefHeaderLE)) {
                    return true
                }

                // CR2 格式檢查 (額外的 'CR' 標記在 offset 8)
                val cr2Marker = byteArrayOf(0x43, 0x52) // "CR"
                if (headerByte.contentEquals(byteArrayOf()) &&
                    header[8] == cr2Marker[0] && header[9] == cr2Marker[1]) {
                    return true
                }

                // ARW 格式檢查
                val arwHeaderBE = byteArrayOf()
                if (headerByte.contentEquals(byteArrayOf())||headerByte.contentEquals(arwHeaderBE)) {
                    return true
                }

            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        return false
    }


    /**
     * Fits the longer side to its bound times scale and derives the shorter side from the aspect
     * ratio. Returns the scaled bitmap with the original [width, height], or null for an empty
     * path or an undecodable file.
     */
    fun getScaledBitmap(filePath: String?, width: Int, height: Int, scale: Float): Pair<Bitmap, IntArray>? {
        if (filePath.isNullOrEmpty()) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        val originalWidth = options.outWidth
        val originalHeight = options.outHeight

        if (originalWidth > 0 && originalHeight > 0) {
            val targetWidth: Int
            val targetHeight: Int
            
            val maxDim = max(originalWidth, originalHeight)
            val minDim = min(originalWidth, originalHeight)

            // Example: a 4000×3000 file with width 1080 and scale 0.5 is landscape, so targetWidth
            // is 540 and targetHeight is 3000 × 540 / 4000 = 405. A square image takes the height
            // branch.
            if (maxDim == originalHeight) {
                targetHeight = (height * scale).toInt()
                targetWidth = (minDim * (targetHeight.toFloat() / originalHeight)).toInt()
            } else {
                targetWidth = (width * scale).toInt()
                targetHeight = (minDim * (targetWidth.toFloat() / originalWidth)).toInt()
            }
            
            options.inJustDecodeBounds = false
            // Decodes at a reduced size to save memory, then createScaledBitmap reaches the exact
            // target. In the example, both ratios are about 7.4 and round to 7, which the decoder
            // lowers to the power of two 4.
            options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)
            val bitmap = BitmapFactory.decodeFile(filePath, options) ?: return null

            return Pair(Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true), intArrayOf(originalWidth,originalHeight))
        }
        return null
    }

    /**
     * Returns 1 when the image already fits within the request. Otherwise it returns the smaller
     * of the rounded height and width ratios.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = minOf(heightRatio, widthRatio)
        }

        return inSampleSize
    }

    /**
     * Blocks until Glide has loaded the full-size image, so it must run off the main thread. An
     * interruption or a failed load surfaces as one of the declared exceptions.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapFromUrl(context: Context, url: String?, zoom: Float = 1f, maxWidth: Int, maxHeight: Int): Pair<Bitmap, IntArray> {
        // Holds the original width and height, recorded before zoom and bounding.
        val wAndH = IntArray(2)
        val originBitmap: Bitmap = Glide.with(context)
            .asBitmap()
            .load(url)
            .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .get()

        wAndH[0] = originBitmap.width
        wAndH[1] = originBitmap.height

        // Zoom applies first, then each bound in turn. For example, 2000×1000 at zoom 1 with an
        // 800×800 bound becomes 800×400 in the width step and passes the height step unchanged.
        var realWidth = originBitmap.width * zoom
        var realHeight = originBitmap.height * zoom

        // Each bound scales both sides, so the image keeps its aspect ratio.
        if (maxWidth - realWidth < 0) {
            realHeight = realHeight * maxWidth / realWidth
            realWidth = maxWidth.toFloat()
        }
        if (maxHeight - realHeight < 0) {
            realWidth = realWidth * maxHeight / realHeight
            realHeight = maxHeight.toFloat()
        }

        // Sizes are truncated to whole pixels for the returned bitmap.
        val resizedBitmap = Bitmap.createScaledBitmap(originBitmap, realWidth.toInt(), realHeight.toInt(), true)

        return Pair(resizedBitmap, wAndH)
    }

}
