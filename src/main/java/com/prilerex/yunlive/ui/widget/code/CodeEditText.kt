/*
 * Turns an EditText into a row of code cells. init reads the CodeEditText attributes, limits input
 * to count characters, hides the caret and clears the native background. onSelectionChanged pins
 * the caret to the end of the text. onDraw lays out count cells across the padded width and draws
 * each cell in three passes: fill, border, then the character or dot. Both the fill and the border
 * go through drawCell, so the shape always matches the style.
 */
package com.prilerex.yunlive.ui.widget.code

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.prilerex.yunlive.R

/**
 * Verification code input: one cell per character (android:maxLength cells, 6 if unset), drawn as
 * boxes (rectangle), rings (circle) or one table (form); the next cell to fill has the select
 * border color. code_mode text shows the characters, image shows a dot for each.
 */
class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val count: Int
    private val bgColor: Int
    private val borderColor: Int
    private val borderSelectColor: Int
    private val borderRadius: Float
    private val borderWidth: Float
    private val contentColor: Int
    private val contentSize: Float
    private val itemSpace: Float
    private val itemWidth: Float
    private val mode: Int
    private val style: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText)
        bgColor = a.getColor(R.styleable.CodeEditText_code_bg_color, Color.TRANSPARENT)
        borderColor = a.getColor(R.styleable.CodeEditText_code_border_color, Color.LTGRAY)
        borderSelectColor = a.getColor(R.styleable.CodeEditText_code_border_select_color, Color.DKGRAY)
        borderRadius = a.getDimension(R.styleable.CodeEditText_code_border_radius, 4 * dp)
        borderWidth = a.getDimension(R.styleable.CodeEditText_code_border_width, dp)
        // The content color and size fall back to the EditText's own text color and text size.
        contentColor = a.getColor(R.styleable.CodeEditText_code_content_color, currentTextColor)
        contentSize = a.getDimension(R.styleable.CodeEditText_code_content_size, textSize)
        itemSpace = a.getDimension(R.styleable.CodeEditText_code_item_space, 8 * dp)
        // A value of -1 or 0 means no fixed width, and onDraw then splits the available width
        // evenly.
        itemWidth = a.getDimension(R.styleable.CodeEditText_code_item_width, -1f)
        mode = a.getInt(R.styleable.CodeEditText_code_mode, 0)
        style = a.getInt(R.styleable.CodeEditText_code_style, 0)
        a.recycle()
        // maxLength is read directly from the XML attributes, and 6 is used when it is absent or
        // when there are no attributes at all.
        count = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6) ?: 6
        // This replaces any existing filters, so typed or pasted text can never exceed the number
        // of cells.
        filters = arrayOf(InputFilter.LengthFilter(count))
        // The caret is hidden because the select border already marks the next cell.
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays at the end, so characters are typed and deleted in order.
        val end = text?.length ?: 0
        // setSelection calls this method again with both ends at the end, and that call reaches
        // super.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString() ?: ""
        val left0 = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // Form cells touch each other, so the gap is ignored for that style.
        val space = if (style == 2) 0f else itemSpace
        // For example, width 330, no padding, space 24 and count 6 give (330 − 24 × 5) / 6 = 35 px
        // per cell.
        val w = if (itemWidth > 0) itemWidth else (width - paddingLeft - paddingRight - space * (count - 1)) / count
        // Insetting by half the stroke keeps each border inside its cell's bounds.
        val half = borderWidth / 2
        for (i in 0 until count) {
            val left = left0 + i * (w + space)
            // Form cells share their inner borders, so only the outer edges are inset.
            val inL = if (style != 2 || i == 0) half else 0f
            val inR = if (style != 2 || i == count - 1) half else 0f
            rect.set(left + inL, top + half, left + w - inR, top + h - half)
            paint.style = Paint.Style.FILL
            paint.color = bgColor
            drawCell(canvas)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            // The cell at index text.length is the next to fill. A full code, or a view without
            // focus, highlights no cell.
            paint.color = if (i == content.length && isFocused) borderSelectColor else borderColor
            drawCell(canvas)
            if (i < content.length) {
                paint.style = Paint.Style.FILL
                paint.color = contentColor
                if (mode == 1) {
                    // In image mode, the dot's radius is a quarter of the content size.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), contentSize / 4, paint)
                } else {
                    paint.textSize = contentSize
                    paint.textAlign = Paint.Align.CENTER
                    val fm = paint.fontMetrics
                    // Shifting by (ascent + descent) / 2 centers the glyphs vertically on the
                    // cell's center, not on the baseline.
                    canvas.drawText(content[i].toString(), rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, paint)
                }
            }
        }
    }

    private fun drawCell(canvas: Canvas) {
        when (style) {
            // The circle's diameter is the smaller side of the cell's rectangle.
            1 -> canvas.drawCircle(rect.centerX(), rect.centerY(), minOf(rect.width(), rect.height()) / 2, paint)
            2 -> canvas.drawRect(rect, paint)
            else -> canvas.drawRoundRect(rect, borderRadius, borderRadius, paint)
        }
    }
}
