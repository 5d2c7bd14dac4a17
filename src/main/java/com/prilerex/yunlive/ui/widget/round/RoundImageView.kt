package com.prilerex.yunlive.ui.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose image is clipped to the rounded corners of its rv_* attrs, with the stroke drawn
 * over the image and the background of AppRoundViewDelegate under it.
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    val delegate = AppRoundViewDelegate(this, context, attrs)
    private val path = Path()
    private val rect = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (delegate.isWidthHeightEqual() && width > 0 && height > 0) {
            val measureSpec = MeasureSpec.makeMeasureSpec(width.coerceAtLeast(height), MeasureSpec.EXACTLY)
            super.onMeasure(measureSpec, measureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isRadiusHalfHeight()) delegate.setCornerRadius(height / 2) else delegate.setBgSelector()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val radii = if (delegate.isRadiusHalfHeight()) FloatArray(8) { height / 2f } else delegate.radii
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        val stroke = delegate.strokeWidth
        if (stroke > 0 && delegate.strokeColor != 0) {
            strokePaint.strokeWidth = stroke.toFloat()
            strokePaint.color = delegate.strokeColor
            rect.inset(stroke / 2f, stroke / 2f)
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(path, strokePaint)
        }
    }
}
