/*
 * Bottom sheet that renders a link as a QR code, lets the user overlay a gallery image in its
 * centre, and saves the current code to the device gallery. The link travels through the arguments
 * Bundle into url. initView encodes it with getPosCodeBitmap and keeps the result in qrBitmap,
 * which both the image view and the download button use. Picking a logo downsamples the file via
 * fileToCompressedBitmap and calculateInSampleSize, then re-encodes the code and lets
 * addLogoToQRCode paint the logo onto a mutable copy from getMutableBitmap.
 */
package com.prilerex.yunlive.ui.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.AlbumShareQrcodeDialogBinding
import com.prilerex.yunlive.ui.widget.GlideEngine
import com.prilerex.yunlive.utils.AppFileOperateHelper
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.getDp
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.util.EnumMap

/**
 * Create instances through show(), which puts the link into the arguments Bundle. The public
 * no-argument constructor lets the system recreate the fragment.
 */
class AlbumShareQrcodeDialog : BaseBottomDialogFragment<AlbumShareQrcodeDialogBinding>() {

    companion object {
        fun show(url: String, fragmentManager: FragmentManager) {
            val dialog = AlbumShareQrcodeDialog()
            dialog.arguments = Bundle().apply {
                putString("url", url)
            }
            dialog.show(fragmentManager, "qrcode")
        }
    }

    /**
     * Read once on first access; falls back to "" when no argument was set, and that value is
     * still passed to the encoder.
     */
    val url: String by lazy {
        arguments?.getString("url") ?: ""
    }

    /**
     * The most recently generated code, replaced when a logo is added; it is the bitmap both save
     * paths write out.
     */
    var qrBitmap: Bitmap? = null

    override fun initViewBinding(): AlbumShareQrcodeDialogBinding {
        return AlbumShareQrcodeDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        // 120dp is converted to pixels, so the code is generated at the screen's density.
        qrBitmap = getPosCodeBitmap(url, BarcodeFormat.QR_CODE, 120.getDp(), 120.getDp(), null)
        binding.ivContent.setImageBitmap(qrBitmap)

        binding.ivClose.setOnClickListener { dismiss() }

        binding.tvAddLogo.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only the first chosen item is used; a null or empty result leaves the
                        // current code untouched.
                        result?.firstOrNull()?.let { media ->
                            val logoBitmap = fileToCompressedBitmap(File(media.realPath), 120.getDp(), 120.getDp())
                            // Re-encoded from the link rather than drawn over the current bitmap,
                            // so picking a second logo replaces the first instead of stacking on
                            // it.
                            qrBitmap = getPosCodeBitmap(
                                url,
                                BarcodeFormat.QR_CODE,
                                120.getDp(),
                                120.getDp(),
                                logoBitmap
                            )
                            binding.ivContent.setImageBitmap(qrBitmap)
                        }
                    }
                    override fun onCancel() {}
                })
        }

        binding.tvDownload.setOnClickListener {
            // From Android 10 the save runs through saveImageQ without asking for a permission;
            // older versions first request WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val filename = requireContext().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".png"
                val saved = AppFileOperateHelper.saveImageQ(requireContext(), qrBitmap, filename)
                AppToast.showShort(if (saved) getString(R.string.save_success) else "保存失败")
            } else {
                PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "保存到相册需要获取存储权限", "好的", "取消")
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Reached only when the permission was granted; on denial nothing is
                            // saved and no message appears.
                            val filename = requireContext().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".png"
                            val saved = AppFileOperateHelper.saveImage(requireContext(), qrBitmap, filename)
                            AppToast.showShort(if (saved) getString(R.string.save_success) else "保存失败")
                        }
                    }
            }
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
     * without allocating pixels; the second decodes at the sample size derived from those bounds,
     * so a large photo is never loaded at full resolution.
     */
    fun fileToCompressedBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }


    /**
     * Returns 1 when the image fits the request; otherwise doubles until either scaled side drops
     * below its request. Example: a 1200x1600 photo with a 360x360 request passes 2 (600x800) and
     * stops at 4 (300x400), so one side can end up smaller than requested.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height, width) = options.outHeight to options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            while ((height / inSampleSize) >= reqHeight && (width / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * 生成简单二维码
     *
     * @param content    字符串内容
     * @param codeFormat 码制格式
     * @param width      二维码宽度
     * @param height     二维码高度
     * @param logo       中间的logo，可为空
     * @return BitMap
     */
    fun getPosCodeBitmap(
        content: String,
        codeFormat: BarcodeFormat,
        width: Int,
        height: Int,
        logo: Bitmap?
    ): Bitmap {
        val hints = EnumMap<EncodeHintType, Any?>(EncodeHintType::class.java)
        // MARGIN 0 removes the quiet zone around the modules, so the pattern fills the bitmap edge
        // to edge.
        hints[EncodeHintType.MARGIN] = 0
        val bitMatrix = MultiFormatWriter().encode(content, codeFormat, width, height, hints)
        val pixels = IntArray(width * height)
        // 下面这里按照从左到右一行一行显示二维码图案
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row-major index: pixel (x, y) sits at y * width + x; a set cell becomes a black
                // module.
                pixels[y * width + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        // A bitmap built from a pixel array is immutable, which is why adding a logo goes through
        // getMutableBitmap.
        val qrcodeBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo != null) {
            return addLogoToQRCode(qrcodeBitmap, logo)
        }
        return qrcodeBitmap
    }

    /**
     * Scales the logo uniformly to one fifth of the code's width and centres it. Example: a 360px
     * code and a 300x200 logo give scale 0.24, a 72x48 logo, and offsets dx 144, dy 156. Scaling
     * comes before translation, so the offsets are in code pixels.
     */
    private fun addLogoToQRCode(src: Bitmap, logo: Bitmap): Bitmap {
        val bitmap = getMutableBitmap(src)
        val srcWidth = bitmap.width.toFloat()
        val srcHeight = bitmap.height.toFloat()
        val logoWidth = logo.width.toFloat()
        val logoHeight = logo.height.toFloat()


        // logo 宽度缩放为二维码宽度的 1/5
        val logoScale = srcWidth * 1f / 5 / logoWidth
        Log.d("QrcodeDialog", "scaleFactor:" + logoScale)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val matrix = Matrix()
        matrix.postScale(logoScale, logoScale)
        val dx = (srcWidth - logoWidth * logoScale) / 2
        val dy = (srcHeight - logoHeight * logoScale) / 2
        matrix.postTranslate(dx, dy)
        canvas.drawBitmap(logo, matrix, paint)

        return bitmap

    }



    /**
     * Returns the same instance when it is already mutable, so drawing then changes the caller's
     * bitmap; otherwise the drawing happens on an ARGB_8888 copy.
     */
    fun getMutableBitmap(bitmap: Bitmap): Bitmap {
        return if (bitmap.isMutable) {
            bitmap
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)!!
        }
    }
}
