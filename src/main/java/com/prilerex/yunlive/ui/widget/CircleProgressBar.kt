/*
 * Draws a green, round-capped ring arc that starts at 12 o'clock and sweeps clockwise in
 * proportion to a percentage. `setProgress` stores the value and invalidates the view so `onDraw`
 * repaints it.
 */
package com.prilerex.yunlive.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.prilerex.yunlive.utils.dpToPx

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = context.dpToPx(2.0f)
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is inset by half the stroke so the stroke stays inside the view. For a 100×80
        // px view with a 4 px stroke, the radius is 40 − 2 = 38.
        val radius = Math.min(width, height) / 2.0f - paint.strokeWidth / 2
        val centerX = width / 2.0f
        val centerY = height / 2.0f

        // Progress 25 gives 360 × 25 / 100 = 90°, a quarter ring; the start angle −90° is the top
        // of the circle.
        val sweepAngle = 360 * progress / 100.0f
        canvas.drawArc(
            (centerX - radius),
            (centerY - radius),
            (centerX + radius),
            (centerY + radius),
            -90.0f,
            sweepAngle,
            false,
            paint
        )
    }

    private var progress = 0
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
