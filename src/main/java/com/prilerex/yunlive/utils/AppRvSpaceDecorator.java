/*
 * Sets the spacing around RecyclerView items in one of two modes, chosen by the span count. A span
 * count of zero means a linear list. There each item gets the normal gap on its leading side, the
 * first item gets its own leading gap, and the last item gets an extra trailing gap, mirrored for
 * right-to-left horizontal lists. A non-zero span count means a grid: the normal gap is split
 * between columns so every column ends up the same width, the gap is added above every row but the
 * first, and the last row can get a bottom gap.
 */
package com.prilerex.yunlive.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的Item间距
 */
public class AppRvSpaceDecorator extends RecyclerView.ItemDecoration {
    /**
     * Zero selects linear mode; any other value is the column count that the grid arithmetic
     * divides by.
     */
    private int mGridSpanCount = 0;          // 通过列数，等比例设置边距
    private int mFirstTopSpace = 0;          // 第一个Item的上边距
    private int mLastBottomSpace = 0;        // 最后一个Item的下边距
    private final int mNormalSpace;                // 普通Item间距
    /**
     * Read only in linear mode; grid spacing ignores it.
     */
    private boolean mVertical = true;        // 是否是纵向列表
    public AppRvSpaceDecorator(int normal) {
        this.mNormalSpace = normal;
    }
    public AppRvSpaceDecorator(int normal, int gridSpanCount) {
        this.mNormalSpace = normal;
        this.mGridSpanCount = gridSpanCount;
    }
    public AppRvSpaceDecorator(int firstTop, int lastBottom, int normal, boolean vertical) {
        this.mFirstTopSpace = firstTop;
        this.mLastBottomSpace = lastBottom;
        this.mNormalSpace = normal;
        this.mVertical = vertical;
    }
    /**
     * The new value is used the next time offsets are computed for an item.
     */
    public void setLastBottomSpace(int mLastBottomSpace) {
        this.mLastBottomSpace = mLastBottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        boolean isRTL = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (mGridSpanCount == 0) {
            if (mVertical) {
                outRect.top = mNormalSpace;
                outRect.bottom = 0;
                // A single item is at position 0, so it gets only the first-item gap and no bottom
                // gap.
                if (position == 0) {
                    // 位置为第一个为顶部
                    outRect.top = mFirstTopSpace;
                    outRect.bottom = 0;
                } else if (position == (parent.getAdapter().getItemCount() - 1)) {
                    // 位置为最后一个为底部
                    outRect.top = mNormalSpace;
                    outRect.bottom = mLastBottomSpace;
                } else {
                    outRect.top = mNormalSpace;
                    outRect.bottom = 0;
                }
            } else {
                // In right-to-left order the leading side is the right edge, so the first item's
                // gap goes on the right and the last item's extra gap goes on the left.
                if (isRTL) {
                    outRect.left = 0;
                    outRect.right = mNormalSpace;
                    if (position == 0) {
                        // 位置为第一个为顶部
                        outRect.left = 0;
                        outRect.right = mFirstTopSpace;
                    } else if (position == (parent.getAdapter().getItemCount() - 1)) {
                        // 位置为最后一个为底部
                        outRect.left = mLastBottomSpace;
                        outRect.right = mNormalSpace;
                    } else {
                        outRect.left = 0;
                        outRect.right = mNormalSpace;
                    }
                } else {
                    outRect.left = mNormalSpace;
                    outRect.right = 0;
                    if (position == 0) {
                        // 位置为第一个为顶部
                        outRect.left = mFirstTopSpace;
                        outRect.right = 0;
                    } else if (position == (parent.getAdapter().getItemCount() - 1)) {
                        // 位置为最后一个为底部
                        outRect.left = mNormalSpace;
                        outRect.right = mLastBottomSpace;
                    } else {
                        outRect.left = mNormalSpace;
                        outRect.right = 0;
                    }
                }


            }
        } else {
            // GridLayoutManager
            if (isRTL) {
                // Mirror of the left-to-right split below, with left and right swapped.
                int column = parent.getChildAdapterPosition(view) % mGridSpanCount;
                outRect.left = mNormalSpace - (column + 1) * mNormalSpace / mGridSpanCount;
                outRect.right = column * mNormalSpace / mGridSpanCount;
                if (parent.getChildAdapterPosition(view) >= mGridSpanCount) {
                    outRect.top = mNormalSpace;
                }
            } else {
                // Worked example with 3 columns and a gap of 30: column 0 gets left 0 and right
                // 20, column 1 gets 10 and 10, column 2 gets 20 and 0. Each pair of neighbours is
                // then 30 apart, and every column loses 20 in total. The column is taken from the
                // position, which assumes each item takes one span.
                int column = parent.getChildAdapterPosition(view) % mGridSpanCount;
                outRect.left = column * mNormalSpace / mGridSpanCount;
                outRect.right = mNormalSpace - (column + 1) * mNormalSpace / mGridSpanCount;
                if (parent.getChildAdapterPosition(view) >= mGridSpanCount) {
                    outRect.top = mNormalSpace;
                }
            }
            outRect.bottom = 0;
            // Applied only when a bottom gap is set and the layout manager really is a
            // GridLayoutManager.
            if (mLastBottomSpace > 0) {
                if (layoutManager instanceof GridLayoutManager) {
                    boolean isLast = false;
                    GridLayoutManager glm = (GridLayoutManager) layoutManager;
                    int spanSize = glm.getSpanSizeLookup().getSpanSize(position);
                    int musterPos = position / mGridSpanCount;                          // 当前Item的所在行
                    int lastSpanSize = itemCount / mGridSpanCount * mGridSpanCount;     // 最后不满一行的起始位置
                    // With 7 items in 3 columns the last row index is 6 / 3 = 2, so position 6 is
                    // last; with 6 items it is 5 / 3 = 1, so positions 3 to 5 are last.
                    if (musterPos == (itemCount - 1) / mGridSpanCount) {
                        isLast = true;                                                  // 位置在最后一行即是最后的Item
                    }
                    // lastSpanSize is the first position of a partial last row, 6 for 7 items in 3
                    // columns; any position from there to the end lies in that same row.
                    if (position >= lastSpanSize && position < itemCount) {
                        isLast = true;                                                  // 位置在最后不满的一行内，且不越界即是最后的Item
                    }
                    if (isLast) {
                        outRect.bottom = mLastBottomSpace;
                    }
                }
            }

        }
    }
}
