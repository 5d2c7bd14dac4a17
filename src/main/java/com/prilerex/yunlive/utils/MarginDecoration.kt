/*
 * Sets item offsets for a RecyclerView so that the first item or row, the gaps between items, and
 * the last item or row each get their own spacing. The grid case splits the middle gap between
 * neighbouring columns so that every column receives the same total horizontal offset. The linear
 * case puts spacing only on the leading side of each item, plus an extra trailing margin on the
 * last one.
 */
package com.prilerex.yunlive.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarginDecoration(
    /**
     * 第一个ITEM间距
     */
    var firstItemSpacing: Int = 0,
    /**
     * 中间ITEM间距
     */
    var middleItemSpacing: Int = 0,
    /**
     * 最后一个ITEM间距
     */
    var lastItemSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Uses one value for the first, middle and last spacing.
     */
    constructor(spacing: Int) : this(spacing, spacing, spacing)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Without an adapter there is no item count, so the offsets are left unchanged.
        parent.adapter ?: return

        when {
            // Checked before LinearLayoutManager because GridLayoutManager extends it.
            parent.layoutManager is GridLayoutManager -> {
                val gridLayoutManager = (parent.layoutManager as GridLayoutManager)
                val spanCount = gridLayoutManager.spanCount
                var column: Int
                var position: Int
                var maxRow: Int
                (parent.layoutManager as GridLayoutManager).spanSizeLookup?.let { gridSpanSizeLookup ->
                    position = parent.getChildAdapterPosition(view)
                    // The column comes from the span index and the row from the span group index,
                    // so items spanning several columns get their real column and row; maxRow is
                    // the row of the last item.
                    column = gridSpanSizeLookup.getSpanIndex(position, spanCount)
                    position = gridSpanSizeLookup.getSpanGroupIndex(position, spanCount)
                    maxRow = gridSpanSizeLookup.getSpanGroupIndex(
                        parent.adapter!!.itemCount - 1,
                        spanCount
                    )
                } ?: run {
                    position = parent.getChildAdapterPosition(view)
                    column = position % spanCount
                    position /= spanCount
                    maxRow = parent.adapter!!.itemCount / spanCount
                }
                /**
                 * 总共padding是 (spanCount-1)*[middleSpacng]
                 * 左边Item padding是其所在列*左右padding总和做比例padding
                 * 右边 padding是间 padding-左边padding
                 */
                outRect.left = middleItemSpacing * column / spanCount
                outRect.right = middleItemSpacing - (column + 1) * middleItemSpacing / spanCount
                val lastRow = position == maxRow
                val firstRow = position == 0
                // 注意因为已经设置了last那最后一行对应的bottom
                if (!firstRow) {
                    outRect.top = middleItemSpacing
                }
                // A row that is both first and last, as in a single row, gets firstItemSpacing on
                // top and lastItemSpacing at the bottom.
                if (lastRow) {
                    outRect.bottom = lastItemSpacing
                }
                if (firstRow) {
                    outRect.top = firstItemSpacing
                }
            }
            parent.layoutManager is LinearLayoutManager -> {
                val orientation = (parent.layoutManager as LinearLayoutManager).orientation
                when (orientation) {
                    /**
                     * 水平方向时，第一个ITEM设左边距，其余ITEM设中间边距，最后一个ITEM另设右边距，垂直方向同理
                     */
                    LinearLayoutManager.HORIZONTAL -> {
                        // A one-item list matches position 0 first, so it gets firstItemSpacing
                        // but no lastItemSpacing; vertical lists follow the same rules with top
                        // and bottom.
                        when (parent.getChildAdapterPosition(view)) {
                            0 -> {
                                outRect.left = firstItemSpacing
                                outRect.right = 0
                            }
                            parent.adapter!!.itemCount - 1 -> {
                                outRect.left = middleItemSpacing
                                outRect.right = lastItemSpacing
                            }
                            else -> {
                                outRect.left = middleItemSpacing
                                outRect.right = 0
                            }
                        }
                    }
                    LinearLayoutManager.VERTICAL -> {
                        when (parent.getChildAdapterPosition(view)) {
                            0 -> {
                                outRect.top = firstItemSpacing
                                outRect.bottom = 0
                            }
                            parent.adapter!!.itemCount - 1 -> {
                                outRect.top = middleItemSpacing
                                outRect.bottom = lastItemSpacing
                            }
                            else -> {
                                outRect.top = middleItemSpacing
                                outRect.bottom = 0
                            }
                        }
                    }
                }
            }
        }
    }
}
