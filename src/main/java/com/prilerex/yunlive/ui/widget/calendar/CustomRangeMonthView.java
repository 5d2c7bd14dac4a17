/*
 * Customises a range-selection month grid from the calendarview library. onPreviewHook first
 * derives the highlight radius, corner radius and text sizes from the cell size and display
 * metrics. The library then calls the draw hooks per cell. Selected days become a pale band with
 * blue rounded blocks at the range ends. Days with a scheme get an outlined circle, and text is
 * drawn with "开始日期"/"结束日期" labels above the start and end days.
 */
package com.prilerex.yunlive.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    private int mRadius;
    private int rectRadius;
    private int dayTextSize;
    private int topTextSize;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    int dpToPx(float value) {
        float f = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 6dp at density 2.0 gives 12px.
        return (int)(f * value + 0.5f);
    }

    int spTpPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onPreviewHook() {
        // The radius is 0.44 of the shorter cell side, e.g. a 100×80 cell gives 80/5×2.2 = 35.2,
        // stored as 35, so bands are 70px tall.
        mRadius = (int) (Math.min(mItemWidth, mItemHeight) / 5f * 2.2);
        rectRadius = dpToPx(6);
        dayTextSize = spTpPx(16);
        topTextSize = spTpPx(8);
        // Stroke style makes the scheme circle an outline rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        // Neighbour flags pick the shape: both neighbours selected gives a full-width pale band;
        // only the previous gives a pale left half plus a blue end block; only the next gives a
        // pale right half plus a blue start block; neither gives a lone blue block.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        if (isSelectedPre) {
            if (isSelectedNext) {
                //全部封闭
                mSelectedPaint.setColor(Color.parseColor("#E4F4FF"));
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                //区间末尾
                mSelectedPaint.setColor(Color.parseColor("#E4F4FF"));
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                mSelectedPaint.setColor(Color.parseColor("#3F98FF"));
                // The blue block is inset 10px on each side and drawn after the pale band so it
                // sits on top.
                canvas.drawRoundRect(x + 10, cy - mRadius, x + mItemWidth - 10, cy + mRadius, rectRadius, rectRadius, mSelectedPaint);
            }
        }
        else {
            if (isSelectedNext) {
                //区间开头
                mSelectedPaint.setColor(Color.parseColor("#E4F4FF"));
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            mSelectedPaint.setColor(Color.parseColor("#3F98FF"));
            canvas.drawRoundRect(x + 10, cy - mRadius, x + mItemWidth - 10, cy + mRadius, rectRadius, rectRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);

        if (isSelected) {
            // Range ends get white text to contrast with the blue block; days inside the range get
            // dark text.
            if (calendar.equals(mDelegate.mSelectedStartRangeCalendar) ||
                    calendar.equals(mDelegate.mSelectedEndRangeCalendar)) {
                mSelectTextPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                mSelectTextPaint.setColor(Color.parseColor("#101010"));
            }

            //区间起止日上方的标签
            if (calendar.equals(mDelegate.mSelectedStartRangeCalendar)) {
                // The label uses the small size, sits dayTextSize plus 6px above the day's
                // baseline, and must come before the size is reset for the day number on the
                // shared paint.
                mSelectTextPaint.setTextSize(topTextSize);
                canvas.drawText("开始日期", cx, baselineY - dayTextSize - 6, mSelectTextPaint);
            } else if (calendar.equals(mDelegate.mSelectedEndRangeCalendar)) {
                mSelectTextPaint.setTextSize(topTextSize);
                canvas.drawText("结束日期", cx, baselineY - dayTextSize - 6, mSelectTextPaint);
            }

            //不是本月也会显示选中，需要变颜色
            if (!calendar.isCurrentMonth()) {
                // Days outside this month take the other-month colour even when they are range
                // ends, overriding the colour set above.
                mSelectTextPaint.setColor(mOtherMonthTextPaint.getColor());
            }

            //字体变大
            mSelectTextPaint.setTextSize(dayTextSize);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);

        } else {
            if (hasScheme) {
                mSelectTextPaint.setColor(Color.parseColor("#101010"));
                // Today uses the current-day paint; other days use the scheme paint only if they
                // are in this month, within the allowed range and not intercepted, otherwise the
                // other-month paint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() && isInRange && isEnable ?
                                        mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() && isInRange && isEnable ?
                                        mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }
}
