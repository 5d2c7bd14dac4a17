package com.prilerex.yunlive.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span drawn centred on the text line's height, instead of on its baseline. The drawable's
 * bounds give its size.
 */
class FastVerticalCenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val drHeight = rect.bottom - rect.top
            // The line grows to fit an image taller than the text, evenly above and below.
            val centerY = pfm.ascent + fontHeight / 2
            fm.ascent = minOf(pfm.ascent, centerY - drHeight / 2)
            fm.descent = maxOf(pfm.descent, centerY + drHeight / 2)
            fm.top = minOf(pfm.top, fm.ascent)
            fm.bottom = maxOf(pfm.bottom, fm.descent)
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val pfm = paint.fontMetricsInt
        // Text centre relative to the baseline y.
        val transY = y + (pfm.descent + pfm.ascent) / 2 - (d.bounds.bottom - d.bounds.top) / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
