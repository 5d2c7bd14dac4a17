/*
 * Stand-in for haibin CalendarView's RangeMonthView (com.haibin.calendarview): draws one month as a
 * 7-column grid (weeks start on Sunday, only the month's own days), calling the hooks subclasses
 * override for selected days and their text, and reports taps on days to the delegate.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class RangeMonthView extends View {
    protected CalendarViewDelegate mDelegate;
    /**
     * The paint colours and the 15sp text size are fixed here, unlike haibin CalendarView, which
     * takes them from the calendar's attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected final Paint mCurDayTextPaint = textPaint(0xFF3F98FF);
    protected final Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;

    private final List<Calendar> days = new ArrayList<>();
    private int firstColumn;
    private float downX, downY;

    public RangeMonthView(Context context) {
        super(context);
        // The cell height is fixed at 56dp, unlike haibin CalendarView, which reads it from the
        // calendar_height attribute with 56dp as the default.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mSelectedPaint.setColor(0xFF3F98FF);
        mSchemePaint.setColor(0xFF3F98FF);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        return p;
    }

    /** Shows the given month (1-based). */
    void setup(CalendarViewDelegate delegate, int year, int month) {
        mDelegate = delegate;
        days.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        int todayY = c.get(java.util.Calendar.YEAR), todayM = c.get(java.util.Calendar.MONTH) + 1, todayD = c.get(java.util.Calendar.DAY_OF_MONTH);
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks always start on Sunday here, unlike haibin CalendarView, which can start them on
        // another day through its week_start_with setting.
        firstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int count = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            Calendar day = CalendarViewDelegate.set(new Calendar(), year, month, d);
            day.setCurrentMonth(true);
            day.setCurrentDay(year == todayY && month == todayM && d == todayD);
            days.add(day);
        }
        requestLayout();
        invalidate();
    }

    private int rows() {
        return (firstColumn + days.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    /** Lets subclasses size their drawing once the cell size is known; called before each draw. */
    protected void onPreviewHook() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItemWidth == 0) return;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int cell = firstColumn + i;
            int x = (cell % 7) * mItemWidth, y = (cell / 7) * mItemHeight;
            boolean selected = mDelegate.isSelected(day);
            if (selected) {
                boolean pre = i > 0 && mDelegate.isSelected(days.get(i - 1));
                boolean next = i < days.size() - 1 && mDelegate.isSelected(days.get(i + 1));
                // hasScheme is always false in this stub; haibin CalendarView passes whether the
                // day carries a scheme.
                onDrawSelected(canvas, day, x, y, false, pre, next);
            }
            onDrawText(canvas, day, x, y, false, selected);
        }
    }

    /** Draws the mark of a selected day; returns whether a scheme mark should be drawn over it. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        // A plain cell-sized rectangle is the default here; in haibin CalendarView this hook is
        // abstract, so a subclass has to draw it.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return false;
    }

    /** Draws the mark of a day with a scheme; this stand-in keeps no schemes, so it is not called. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // A default text drawing is given here; in haibin CalendarView this hook is abstract and
        // must be supplied by a subclass.
        Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                : isInRange(calendar) && !onCalendarIntercept(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y, p);
    }

    /** Whether the day lies in the selectable range. */
    protected boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** Whether the day is blocked from selection; this stand-in blocks only by range (see isInRange). */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mDelegate == null || mItemWidth == 0 || Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    return true;
                }
                int column = Math.min(6, (int) (event.getX() / mItemWidth));
                int i = ((int) (event.getY() / mItemHeight)) * 7 + column - firstColumn;
                if (i >= 0 && i < days.size()) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    mDelegate.onDayClick(days.get(i));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
