/*
 * Draws a scrollable strip of TextView tabs bound to a ViewPager2. setViewPager builds one tab per
 * title and registers a page callback, which stores the scroll position and offset, recentres the
 * strip and redraws. onDraw paints dividers, then an underline, then one of four indicator styles
 * at bounds interpolated between the current and next tab. Text styles change only when a page is
 * selected, while the indicator moves continuously. All styling comes from attributes read once in
 * init, with defaults that depend on the indicator style.
 */
package com.prilerex.yunlive.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.prilerex.yunlive.R

/**
 * A row of title tabs over a ViewPager2 with an indicator that follows the page scroll
 * (tl_* attrs: NORMAL bar, TRIANGLE, BLOCK behind the title, or an ICON drawable), plus an
 * optional underline and dividers.
 */
class AppSlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /**
     * The only child of this scroll view. Tab coordinates are relative to it, which is why drawing
     * adds paddingLeft.
     */
    private val tabs = LinearLayout(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val path = Path()
    private var viewPager: ViewPager2? = null
    /**
     * The page index and the fraction (0 to 1) toward the next page from the last onPageScrolled.
     * Both indicatorBounds and scrollToCurrentTab read these.
     */
    private var position = 0
    private var positionOffset = 0f

    private val dp = resources.displayMetrics.density
    /**
     * onDraw switches on this value: 1 draws a triangle, 2 a rounded block, 3 an icon, and any
     * other value a bar.
     */
    private val indicatorStyle: Int
    private val indicatorColor: Int
    /**
     * Here, and for width and corner, -1 is a sentinel. A height of -1 (the block default) fills
     * the space between the top and bottom margins. A width of -1 follows the tab or title width.
     * A corner of -1 means fully rounded ends.
     */
    private val indicatorHeight: Float
    private val indicatorWidth: Float
    private val indicatorCorner: Float
    private val indicatorGravity: Int
    private val indicatorMargin: RectF
    private val indicatorWidthEqualTitle: Boolean
    private val indicatorIcon: Drawable?
    private val indicatorIconOffset: Float
    private val underlineColor: Int
    private val underlineHeight: Float
    private val underlineGravity: Int
    private val dividerColor: Int
    private val dividerWidth: Float
    private val dividerPadding: Float
    private val tabPadding: Float
    private val tabSpaceEqual: Boolean
    private val tabWidth: Float
    private val textSize: Float
    private val textSelectColor: Int
    private val textUnselectColor: Int
    private val textBold: Boolean
    private val textAllCaps: Boolean
    private val scaleNormal: Float

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // ViewGroups skip onDraw by default; without this the indicator, underline and dividers
        // would never be drawn.
        setWillNotDraw(false)
        // MATCH_PARENT together with isFillViewport lets equal-width tabs share the full view
        // width when the titles are narrower than the view.
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.AppSlidingTabLayout)
        indicatorStyle = a.getInt(R.styleable.AppSlidingTabLayout_tl_indicator_style, 0)
        // The block style has its own default colour; every other style defaults to white.
        indicatorColor = a.getColor(R.styleable.AppSlidingTabLayout_tl_indicator_color,
            if (indicatorStyle == 2) Color.parseColor("#4B6A87") else Color.WHITE)
        indicatorHeight = a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_height,
            when (indicatorStyle) { 1 -> 4 * dp; 2 -> -1f; else -> 2 * dp })
        indicatorWidth = a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_width,
            if (indicatorStyle == 1) 10 * dp else -1f)
        indicatorCorner = a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_corner_radius,
            if (indicatorStyle == 2) -1f else 0f)
        indicatorGravity = a.getInt(R.styleable.AppSlidingTabLayout_tl_indicator_gravity, Gravity.BOTTOM)
        indicatorMargin = RectF(
            a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_margin_left, 0f),
            a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_margin_top, if (indicatorStyle == 2) 7 * dp else 0f),
            a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_margin_right, 0f),
            a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_margin_bottom, if (indicatorStyle == 2) 7 * dp else 0f))
        indicatorWidthEqualTitle = a.getBoolean(R.styleable.AppSlidingTabLayout_tl_indicator_width_equal_title, false)
        indicatorIcon = a.getDrawable(R.styleable.AppSlidingTabLayout_tl_indicator_icon)
        indicatorIconOffset = a.getDimension(R.styleable.AppSlidingTabLayout_tl_indicator_icon_offset, 0f)
        underlineColor = a.getColor(R.styleable.AppSlidingTabLayout_tl_underline_color, Color.WHITE)
        underlineHeight = a.getDimension(R.styleable.AppSlidingTabLayout_tl_underline_height, 0f)
        underlineGravity = a.getInt(R.styleable.AppSlidingTabLayout_tl_underline_gravity, Gravity.BOTTOM)
        dividerColor = a.getColor(R.styleable.AppSlidingTabLayout_tl_divider_color, Color.WHITE)
        dividerWidth = a.getDimension(R.styleable.AppSlidingTabLayout_tl_divider_width, 0f)
        dividerPadding = a.getDimension(R.styleable.AppSlidingTabLayout_tl_divider_padding, 12 * dp)
        tabSpaceEqual = a.getBoolean(R.styleable.AppSlidingTabLayout_tl_tab_space_equal, false)
        tabWidth = a.getDimension(R.styleable.AppSlidingTabLayout_tl_tab_width, -1f)
        // Tabs with equal or fixed widths get no default padding. Wrapped tabs get 20dp on each
        // side.
        tabPadding = a.getDimension(R.styleable.AppSlidingTabLayout_tl_tab_padding,
            if (tabSpaceEqual || tabWidth > 0) 0f else 20 * dp)
        // The default is 14sp converted to pixels with scaledDensity.
        textSize = a.getDimension(R.styleable.AppSlidingTabLayout_tl_textsize, 14 * resources.displayMetrics.scaledDensity)
        textSelectColor = a.getColor(R.styleable.AppSlidingTabLayout_tl_textSelectColor, Color.WHITE)
        textUnselectColor = a.getColor(R.styleable.AppSlidingTabLayout_tl_textUnselectColor, Color.parseColor("#AAFFFFFF"))
        textBold = a.getBoolean(R.styleable.AppSlidingTabLayout_tl_textBold, false)
        textAllCaps = a.getBoolean(R.styleable.AppSlidingTabLayout_tl_textAllCaps, false)
        // Multiplier for the size of unselected text. For example, 0.8 with a 14sp selected size
        // draws the other tabs at 11.2sp.
        scaleNormal = a.getFloat(R.styleable.AppSlidingTabLayout_tl_scale_normal, 1f)
        // Every attribute must be read before this, because the TypedArray is returned to the pool
        // here.
        a.recycle()
    }

    fun setViewPager(vp: ViewPager2, titles: Array<String>) {
        viewPager = vp
        // Rebuilding from scratch lets the same view be bound to a new set of titles.
        tabs.removeAllViews()
        titles.forEachIndexed { i, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                isAllCaps = textAllCaps
                setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
                // Clicking only sets currentItem; the page callback then moves the indicator and
                // restyles the tabs.
                setOnClickListener { vp.currentItem = i }
            }
            // Width precedence: an equal share (weight 1 over width 0) beats a fixed tabWidth,
            // which beats wrap content.
            val lp = when {
                tabSpaceEqual -> LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                tabWidth > 0 -> LinearLayout.LayoutParams(tabWidth.toInt(), LayoutParams.MATCH_PARENT)
                else -> LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            tabs.addView(tab, lp)
        }
        // Seeds position before any scroll event, so the first draw puts the indicator on the
        // pager's current page.
        position = vp.currentItem
        updateTabStyles()
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(pos: Int, offset: Float, offsetPixels: Int) {
                // pos is the page at the left edge. While swiping back, position is the lower page
                // and the offset runs from 1 toward 0, so the interpolation works the same in both
                // directions.
                position = pos
                positionOffset = offset
                scrollToCurrentTab()
                invalidate()
            }

            // Text styles switch only on selection, so they change in one step while the indicator
            // slides.
            override fun onPageSelected(pos: Int) = updateTabStyles()
        })
    }

    private fun updateTabStyles() {
        // Uses currentItem, because position is the left page during a scroll rather than the
        // selected page.
        val current = viewPager?.currentItem ?: 0
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).run {
                val selected = i == current
                setTextColor(if (selected) textSelectColor else textUnselectColor)
                // Selected tabs use textSize and the others use textSize times scaleNormal, both
                // in pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, if (selected) textSize else textSize * scaleNormal)
                typeface = if (textBold && selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    private fun scrollToCurrentTab() {
        // Leaves the scroll unchanged when there is no tab at position, for example before any
        // titles exist.
        val tab = tabs.getChildAt(position) ?: return
        val offset = (positionOffset * tab.width).toInt()
        // Centres the current tab, shifted by the swipe fraction of its width. For example, a
        // 100px tab at left 300 in a 400px view at offset 0.5 scrolls to 300 + 50 - 150 = 200;
        // HorizontalScrollView clamps the result to its range.
        scrollTo(tab.left + offset - (width - tab.width) / 2, 0)
    }

    /** Left and right of the indicator, moved between the current and next tab by the page offset. */
    private fun indicatorBounds(): Pair<Float, Float>? {
        val tab = tabs.getChildAt(position) as? TextView ?: return null
        // With indicatorWidthEqualTitle, each side is trimmed by half the gap between the tab
        // width and the measured title. For example, a 120px tab with 80px of text gives a 20px
        // inset.
        fun inset(t: TextView) = if (indicatorWidthEqualTitle) (t.width - t.paint.measureText(t.text.toString())) / 2 else 0f
        var left = tab.left + inset(tab)
        var right = tab.right - inset(tab)
        val next = tabs.getChildAt(position + 1) as? TextView
        // Moves each edge linearly toward the next tab's edge. For example, left 0 with a next
        // left of 100 at offset 0.25 gives 25.
        if (next != null && positionOffset > 0) {
            left += (next.left + inset(next) - left) * positionOffset
            right += (next.right - inset(next) - right) * positionOffset
        }
        // A fixed indicatorWidth keeps the size constant, so only the centre moves.
        if (indicatorWidth > 0) {
            val center = (left + right) / 2
            left = center - indicatorWidth / 2
            right = center + indicatorWidth / 2
        }
        // Adding paddingLeft converts from tab-strip coordinates to this view's coordinates.
        return paddingLeft + left to paddingLeft + right
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // There is nothing to draw until setViewPager has added tabs.
        if (tabs.childCount == 0) return
        val h = height.toFloat()
        // The underline spans the whole tab strip, which may be wider than the view.
        val contentWidth = paddingLeft + tabs.width.toFloat()
        if (dividerWidth > 0) {
            paint.color = dividerColor
            for (i in 0 until tabs.childCount - 1) {
                // A divider sits at the right edge of every tab except the last, inset vertically
                // by dividerPadding.
                val x = paddingLeft + tabs.getChildAt(i).right.toFloat()
                canvas.drawRect(x, dividerPadding, x + dividerWidth, h - dividerPadding, paint)
            }
        }
        if (underlineHeight > 0) {
            paint.color = underlineColor
            val top = if (underlineGravity == Gravity.BOTTOM) h - underlineHeight else 0f
            canvas.drawRect(paddingLeft.toFloat(), top, contentWidth, top + underlineHeight, paint)
        }
        val (l, r) = indicatorBounds() ?: return
        // The margins narrow the bar, triangle and block. The icon instead centres on the
        // unmargined l and r.
        val left = l + indicatorMargin.left
        val right = r - indicatorMargin.right
        paint.color = indicatorColor
        when (indicatorStyle) {
            1 -> {
                // The triangle's base lies on the top or bottom edge, and its tip reaches
                // indicatorHeight into the view.
                val base = if (indicatorGravity == Gravity.TOP) 0f else h
                val tip = if (indicatorGravity == Gravity.TOP) indicatorHeight else h - indicatorHeight
                path.reset()
                path.moveTo(left, base)
                path.lineTo((left + right) / 2, tip)
                path.lineTo(right, base)
                path.close()
                canvas.drawPath(path, paint)
            }
            2 -> {
                // For example, a 44px view with the block's default 7dp margins at density 2 gives
                // a height of 44 - 14 - 14 = 16.
                val blockHeight = if (indicatorHeight < 0) h - indicatorMargin.top - indicatorMargin.bottom else indicatorHeight
                // A corner of -1, or one larger than half the height, becomes half the height,
                // which gives pill-shaped ends.
                val radius = if (indicatorCorner < 0 || indicatorCorner > blockHeight / 2) blockHeight / 2 else indicatorCorner
                rect.set(left, indicatorMargin.top, right, indicatorMargin.top + blockHeight)
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
            3 -> indicatorIcon?.let {
                // The drawable's intrinsic size is used unless indicatorWidth or indicatorHeight
                // is set to a positive value.
                val w = if (indicatorWidth > 0) indicatorWidth else it.intrinsicWidth.toFloat()
                val ih = if (indicatorHeight > 0) indicatorHeight else it.intrinsicHeight.toFloat()
                val cx = (l + r) / 2
                // The icon is placed from the bottom up: above the bottom margin, then raised by
                // indicatorIconOffset. indicatorGravity does not apply here.
                val top = h - ih - indicatorMargin.bottom - indicatorIconOffset
                it.setBounds((cx - w / 2).toInt(), top.toInt(), (cx + w / 2).toInt(), (top + ih).toInt())
                it.draw(canvas)
            }
            else -> if (indicatorHeight > 0) {
                // TOP gravity measures from the top margin, and any other gravity from the bottom.
                // A bar whose height is zero or less is not drawn.
                val top = if (indicatorGravity == Gravity.TOP) indicatorMargin.top
                else h - indicatorHeight - indicatorMargin.bottom
                rect.set(left, top, right, top + indicatorHeight)
                canvas.drawRoundRect(rect, indicatorCorner, indicatorCorner, paint)
            }
        }
    }
}
