package com.prilerex.yunlive.ui.widget.behavior

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.prilerex.yunlive.R

/**
 * AppBarLayout that stops collapsing while topOffset px of its scrolling child are still shown
 * (app:scroll_top_offset or setTopOffset), so the scroll range is the child's height less topOffset.
 */
class FixAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {

    private var topOffset = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FixAppBarLayout)
        topOffset = array.getDimensionPixelSize(R.styleable.FixAppBarLayout_scroll_top_offset, 0)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (topOffset > 0) setTopOffset(topOffset)
    }

    fun setTopOffset(offset: Int) {
        topOffset = offset
        // The first scrolling child keeps its minimum height on screen once collapsed.
        val child = (0 until childCount).map { getChildAt(it) }.firstOrNull {
            ((it.layoutParams as? LayoutParams)?.scrollFlags ?: 0) and LayoutParams.SCROLL_FLAG_SCROLL != 0
        } ?: return
        val params = child.layoutParams as LayoutParams
        params.scrollFlags = params.scrollFlags or LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        child.layoutParams = params
        child.minimumHeight = offset
    }
}
