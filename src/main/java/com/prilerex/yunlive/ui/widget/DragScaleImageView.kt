/*
 * A custom View that shows one watermark bitmap inside a maxWidth by maxHeight area and lets the
 * user drag it, resize it from a bottom-right handle, or delete it from a top-left handle.
 * setBitmap stores the bounds and the WaterMarkBean, loads the image in coroutines, then stores
 * the bitmap and calls requestLayout so that onMeasure places it. Touches, and the slider setters
 * going the other way, keep bitmapX, bitmapY and scaleFactor in step with the bean's 0–100
 * horizontal, vertical and size values. They also report changes through SlideListener.
 * hasSelected decides whether the border and handles are drawn and whether the handles respond to
 * touch.
 */
package com.prilerex.yunlive.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.prilerex.yunlive.App
import com.prilerex.yunlive.R
import com.prilerex.yunlive.coroutine.getScope
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.utils.dp
import com.prilerex.yunlive.utils.photo.PhotoUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban

class DragScaleImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    private var bitmap: Bitmap? = null
    private var bitmapX = 0f
    private var bitmapY = 0f
    var hasSelected = false
    private var isScaling = false
    private var dragging = false
    private val paint = Paint()
    private val deleteDrawable =
        ContextCompat.getDrawable(context, R.mipmap.ic_water_mark_delete)
    private val scaleDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_water_mark_scale)
    private val buttonSize = 18.dp
    private val deleteButtonRect = Rect()
    private val scaleButtonRect = Rect()
    private val borderMargin = 0
    private var lastX = 0f
    private var lastY = 0f
    private var scaleFactor = 1.0f
    private var waterMarkBean: WaterMarkBean? = null
    private var maxWidth = 0
    private var maxHeight = 0
    private val borderPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        strokeWidth = 5f
    }
    private val dragImageRectF = RectF()

    // 定义水印的滑动阀值，当水印默认占画布的30%时，计算滑动最大值阀值
    private var slideValve = 1000f

    fun getWaterMarkId(): Long {
        return waterMarkBean?.watermarkId ?: 0
    }

    fun getItemData(): WaterMarkBean? {
        return waterMarkBean
    }

    /**
     * The bounds and bean are stored before the asynchronous load, so measuring and scale limits
     * run against a missing bitmap until it arrives.
     */
    fun setBitmap(waterMarkBean: WaterMarkBean, maxWidth: Int, maxHeight: Int) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        this.waterMarkBean = waterMarkBean
        getScope().launch(Dispatchers.IO) {
            if (waterMarkBean.isLocalData) {
                val compressList = Luban.with(App.instance).load(waterMarkBean.filePath).setFocusAlpha(true).get()
                // If compression yields no existing file, the launch ends and the bitmap stays
                // null.
                val firstOrNull = compressList.firstOrNull()?.takeIf { it.exists() } ?: return@launch
                val compressPath = firstOrNull.path
                // The bean is pointed at the compressed copy from here on.
                waterMarkBean.filePath = compressPath

                val loadBitmapWithDimensions =
                    PhotoUtils.getScaledBitmap(compressPath, maxWidth, maxHeight, 0.3f)
                loadBitmapWithDimensions?.let {
                    withContext(Dispatchers.Main) {
                        bitmap = it.first
                        // Original dimensions and zoom are filled in only once. zoom is displayed
                        // width over source width, so a 300 px bitmap from a 1200 px file gives
                        // 0.25.
                        if (waterMarkBean.width == 0 || waterMarkBean.height == 0) {
                            val bitmapWidth = it.second[0]
                            val bitmapHeight = it.second[1]
                            waterMarkBean.width = bitmapWidth
                            waterMarkBean.height = bitmapHeight
                            waterMarkBean.zoom = bitmap!!.getWidth().toFloat() / bitmapWidth
                            listener?.onInitLocalViewData(waterMarkBean)
                        }
                        requestLayout()
                    }
                }
            } else {
                // The saved zoom is passed along with the bounds when fetching an already
                // configured watermark.
                val loadBitmapFromUrl = PhotoUtils.loadBitmapFromUrl(
                    context, waterMarkBean.url, waterMarkBean.zoom,
                    this@DragScaleImageView.maxWidth, this@DragScaleImageView.maxHeight
                )
                val first = loadBitmapFromUrl.first ?: return@launch
                getScope().launch {
                    val bitmap = first
                    val imageWidth = bitmap.width
                    val imageHeight = bitmap.height
                    // The longer side is measured against 30% of the matching bound. With maxWidth
                    // 1000 and a 600x400 image, 1000 / 300 * 600 = 2000, so resizing needs twice
                    // the finger travel of the default.
                    slideValve = if (imageWidth > imageHeight) {
                        (1000f / (this@DragScaleImageView.maxWidth * 0.3f)) * imageWidth
                    } else {
                        (1000f / (this@DragScaleImageView.maxHeight * 0.3f)) * imageHeight
                    }
                    this@DragScaleImageView.bitmap = first
                    // requestLayout leads to onMeasure, which reapplies the bean's saved alpha and
                    // position for non-local data.
                    requestLayout()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { bitmap ->
            val scaledWidth = bitmap.width * scaleFactor
            val scaledHeight = bitmap.height * scaleFactor
            val dragImageRect = dragImageRectF.apply {
                set(
                    bitmapX + borderMargin,
                    bitmapY + borderMargin,
                    bitmapX + scaledWidth + borderMargin,
                    bitmapY + scaledHeight + borderMargin
                )
            }
            // Clamping happens after the destination rect is built, so a clamped position shows
            // from the next frame. coerceIn needs the scaled size to fit the bounds, which the
            // scale clamp during resizing keeps.
            bitmapX = bitmapX.coerceIn(0f, maxWidth - scaledWidth)
            bitmapY = bitmapY.coerceIn(0f, maxHeight - scaledHeight)
            canvas.drawBitmap(bitmap, null, dragImageRect, paint)
            if (hasSelected) {
                canvas.drawRect(
                    bitmapX, bitmapY, dragImageRect.right + borderMargin,
                    dragImageRect.bottom + borderMargin, borderPaint
                )
                // Both handles are buttonSize squares centred on a corner, so half of each lies
                // outside the image. These rects are refreshed only here while selected, and touch
                // hit-tests use them.
                deleteButtonRect.set(
                    (bitmapX - buttonSize / 2).toInt(),
                    (bitmapY - buttonSize / 2).toInt(),
                    (bitmapX + buttonSize / 2).toInt(),
                    (bitmapY + buttonSize / 2).toInt()
                )
                deleteDrawable?.bounds = deleteButtonRect
                deleteDrawable?.draw(canvas)
                scaleButtonRect.set(
                    (dragImageRect.right + borderMargin - buttonSize / 2).toInt(),
                    (dragImageRect.bottom + borderMargin - buttonSize / 2).toInt(),
                    (dragImageRect.right + borderMargin + buttonSize / 2).toInt(),
                    (dragImageRect.bottom + borderMargin + buttonSize / 2).toInt()
                )
                scaleDrawable?.bounds = scaleButtonRect
                scaleDrawable?.draw(canvas)
            }
        }
    }

    /**
     * On ACTION_DOWN, the delete handle is checked first, then the scale handle, then the image
     * body. Returning false lets the touch go elsewhere, and Android then sends no further events
     * of that gesture to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (hasSelected && bitmap != null && deleteButtonRect.contains(event.x.toInt(), event.y.toInt())) {
                    // Only the bitmap is cleared here; removing the view and its data is left to
                    // the listener.
                    bitmap = null
                    listener?.removeItem(waterMarkBean)
                    return true
                } else if (hasSelected && bitmap != null && scaleButtonRect.contains(event.x.toInt(), event.y.toInt())) {
                    onItemTouch()
                    isScaling = true
                    lastX = event.x
                    lastY = event.y
                    return true
                } else if (isWithinBitmap(event.x, event.y)) {
                    onItemTouch()
                    dragging = true
                    lastX = event.x
                    lastY = event.y
                    return true
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isScaling) {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    // The sum of both deltas drives scaling: dragging toward bottom-right grows
                    // the image, toward top-left shrinks it, and opposite motions cancel out.
                    val scaleFactorChange = (deltaX + deltaY) / slideValve
                    scaleFactor += scaleFactorChange
                    val maxScale = calculateMaxScaleFactor()
                    // The lower limit is 0.1; the upper limit is the largest factor at which the
                    // image still fits both bounds.
                    scaleFactor = scaleFactor.coerceIn(0.1f, maxScale)
                    invalidate()
                    setListenerAndLocalData(maxScale)
                    lastX = event.x
                    lastY = event.y
                    return true
                }
                if (dragging) {
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    bitmapX += deltaX
                    bitmapY += deltaY
                    bitmapX = bitmapX.coerceIn(0f, maxWidth - (bitmap?.width ?: 0) * scaleFactor)
                    bitmapY = bitmapY.coerceIn(0f, maxHeight - (bitmap?.height ?: 0) * scaleFactor)
                    invalidate()
                    // Progress is the share of free travel: with maxWidth 1000, scaled width 200
                    // and bitmapX 400, 400 / 800 * 100 = 50. The clamp just above keeps this
                    // within 0–100.
                    val horizontalProgress =
                        (bitmapX / (maxWidth - (bitmap?.width ?: 1) * scaleFactor) * 100).toInt()
                    waterMarkBean?.horizontal = horizontalProgress
                    listener?.onHorizontalChange(horizontalProgress, waterMarkBean)
                    val verticalProgress =
                        (bitmapY / (maxHeight - (bitmap?.height ?: 1) * scaleFactor) * 100).toInt()
                    waterMarkBean?.vertical = verticalProgress
                    listener?.onVerticalChange(verticalProgress, waterMarkBean)
                    lastX = event.x
                    lastY = event.y
                    return true
                }
                return false
            }

            // Ending or cancelling a gesture clears both modes; any other action is consumed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isScaling = false
                dragging = false
                return true
            }
            else -> {
                return true
            }
        }
    }


    /**
     * Only the first touch after deselection acts. A missing size is seeded from the current
     * scale, so scaleFactor 1 against a maximum of 4 gives 25. Touch handlers pass isRefresh
     * false, so no redraw is requested for them here.
     */
    fun onItemTouch(isRefresh: Boolean = false) {
        if (hasSelected) return
        hasSelected = true
        if ((waterMarkBean?.size ?: 0) <= 0) {
            waterMarkBean?.size = (scaleFactor / calculateMaxScaleFactor() * 100).toInt()
        }
        selectedChangeListener?.onTouchViewChange(this, waterMarkBean)
        if (isRefresh) {
            invalidate()
        }
    }

    /**
     * zoom becomes displayed width over the bean's original width, or 0 when that width is
     * unknown. Resizing changes the free travel, so horizontal and vertical progress are
     * recomputed and clamped to 0–100.
     */
    private fun setListenerAndLocalData(maxScale: Float) {
        waterMarkBean?.let {
            val bitmapWidth = it.width
            val scale = if (bitmapWidth > 0) {
                ((bitmap?.width ?: 0) * scaleFactor / bitmapWidth)
            } else {
                0F // 避免除以零错误
            }
            it.zoom = scale
        }
        val sizeProgress = (scaleFactor / maxScale * 100).toInt()
        waterMarkBean?.size = sizeProgress
        listener?.onSizeChange(sizeProgress, waterMarkBean)
        val horizontalProgress =
            (bitmapX / (maxWidth - (bitmap?.width ?: 1) * scaleFactor) * 100).coerceIn(0f, 100f).toInt()
        waterMarkBean?.horizontal = horizontalProgress
        listener?.onHorizontalChange(horizontalProgress, waterMarkBean)
        val verticalProgress =
            (bitmapY / (maxHeight - (bitmap?.height ?: 1) * scaleFactor) * 100).coerceIn(0f, 100f).toInt()
        waterMarkBean?.vertical = verticalProgress
        listener?.onVerticalChange(verticalProgress, waterMarkBean)
    }

    /**
     * New or local images are re-centred on every measure pass: a width of 1000 and a scaled width
     * of 200 put bitmapX at 400. Existing data instead restores alpha and position from the bean
     * without redrawing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bean = waterMarkBean
        if (bean == null || bean.isLocalData) {
            // 新增，本地图片
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
            val imageWidth = bitmap?.width ?: 0
            val imageHeight = bitmap?.height ?: 0
            val scaledWidth = imageWidth * scaleFactor
            val scaledHeight = imageHeight * scaleFactor
            // 将图片居中绘制
            bitmapX = ((maxWidth - scaledWidth) / 2) - borderMargin
            bitmapY = ((maxHeight - scaledHeight) / 2) - borderMargin
        } else {
            // 已有数据编辑
            setCurrentAlpha(bean.alpha)
            setHorizontal(bean.horizontal, false)
            setVertical(bean.vertical, false)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Bounds are inclusive on all four edges of the scaled image.
     */
    private fun isWithinBitmap(x: Float, y: Float): Boolean {
        val scaledWidth = (bitmap?.width ?: 0) * scaleFactor
        val scaledHeight = (bitmap?.height ?: 0) * scaleFactor
        return x >= bitmapX + borderMargin && x <= bitmapX + borderMargin + scaledWidth
                && y >= bitmapY + borderMargin && y <= bitmapY + borderMargin + scaledHeight
    }

    /**
     * A missing or zero bitmap side counts as 1. With bounds 1000x800 and a 200x100 bitmap, the
     * ratios are 5 and 8, so the result is 5.
     */
    private fun calculateMaxScaleFactor(): Float {
        val bitmapWidth = (bitmap?.width ?: 1).let { if (it == 0) 1 else it }
        val bitmapHeight = (bitmap?.height ?: 1).let { if (it == 0) 1 else it }
        // 计算最大缩放比例，使水印图片的宽度和高度不超过最大值
        val maxScaleX = maxWidth.toFloat() / bitmapWidth
        val maxScaleY = maxHeight.toFloat() / bitmapHeight
        return maxScaleX.coerceAtMost(maxScaleY)
    }

    /**
     * Progress is a percentage of the maximum scale: 50 with a maximum of 5 gives 2.5. The bean
     * and listener are then updated as after a handle resize.
     */
    fun setSize(progress: Int, needInvalidate: Boolean = true) {
        scaleFactor = (progress / 100f) * calculateMaxScaleFactor()
        if (needInvalidate) {
            invalidate()
        }
        setListenerAndLocalData(calculateMaxScaleFactor())
    }

    /**
     * Maps 0–100 to the view's 0–1 alpha and stores the raw value in the bean.
     */
    fun setCurrentAlpha(progress: Int) {
        alpha = progress / 100f
        waterMarkBean?.alpha = progress
    }

    /**
     * Inverse of the drag progress: 50 with maxWidth 1000 and scaled width 200 puts bitmapX at
     * 400.
     */
    fun setHorizontal(progress: Int, needInvalidate: Boolean = true) {
        bitmapX = (maxWidth - (bitmap?.width ?: 0) * scaleFactor) * (progress / 100f)
        if (needInvalidate) {
            invalidate()
        }
        waterMarkBean?.horizontal = progress
    }

    /**
     * Same mapping as setHorizontal, but on the vertical axis against maxHeight.
     */
    fun setVertical(progress: Int, needInvalidate: Boolean = true) {
        bitmapY = (maxHeight - (bitmap?.height ?: 0) * scaleFactor) * (progress / 100f)
        if (needInvalidate) {
            invalidate()
        }
        waterMarkBean?.vertical = progress
    }

    /**
     * Only deselecting forces a redraw here; a selected state shows on the next invalidate.
     */
    fun setSelectedStatus(selected: Boolean) {
        hasSelected = selected
        if (!selected) {
            invalidate()
        }
    }

    /**
     * Only one listener of each kind is held; setting a new one replaces it and null clears it.
     */
    private var listener: SlideListener? = null
    private var selectedChangeListener: SelectedChangeListener? = null

    fun setListener(listener: SlideListener?) {
        this.listener = listener
    }

    fun setSelectedChangeListener(selectedChangeListener: SelectedChangeListener?) {
        this.selectedChangeListener = selectedChangeListener
    }

    /**
     * The progress arguments are the 0–100 values also written into the bean.
     */
    interface SlideListener {
        fun onAlphaChange(progress: Int, dataBean: WaterMarkBean?)
        fun onHorizontalChange(progress: Int, dataBean: WaterMarkBean?)
        fun onVerticalChange(progress: Int, dataBean: WaterMarkBean?)
        fun onSizeChange(progress: Int, dataBean: WaterMarkBean?)
        fun onInitLocalViewData(waterMarkBean: WaterMarkBean?)
        fun removeItem(dataBean: WaterMarkBean?)
    }

    interface SelectedChangeListener {
        fun onTouchViewChange(view: DragScaleImageView, waterMarkBean: WaterMarkBean?)
    }
}
