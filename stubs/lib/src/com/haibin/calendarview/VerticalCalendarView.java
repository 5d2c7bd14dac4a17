/*
 * Stand-in for haibin CalendarView's VerticalCalendarView (com.haibin.calendarview): a week bar over
 * a vertical list of the months of the selectable range, each drawn by a RangeMonthView (the class
 * named by app:month_view, else RangeMonthView itself); taps pick a range reported to the listener.
 */
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilerex.yunlive.R;

public class VerticalCalendarView extends LinearLayout {
    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final RecyclerView list;
    private final String monthViewClass;

    @SuppressLint("NotifyDataSetChanged")
    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalCalendarView);
        monthViewClass = a.getString(R.styleable.VerticalCalendarView_month_view);
        a.recycle();
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = label(context, name, 13);
            week.addView(t, new LayoutParams(0, dp(36), 1f));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MonthAdapter());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        delegate.onSelectionChanged = () -> list.getAdapter().notifyDataSetChanged();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static TextView label(Context context, String text, int sp) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(sp);
        t.setTextColor(0xFF333333);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    public void setOnCalendarRangeSelectListener(CalendarView.OnCalendarRangeSelectListener listener) {
        delegate.listener = listener;
    }

    /** The selectable days, months 1-based; the list shows the months from min to max. */
    @SuppressLint("NotifyDataSetChanged")
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        CalendarViewDelegate.set(delegate.min, minYear, minMonth, minDay);
        CalendarViewDelegate.set(delegate.max, maxYear, maxMonth, maxDay);
        list.getAdapter().notifyDataSetChanged();
    }

    /** Selects start..end (an end before the start is ignored) and scrolls to the start's month. */
    public void setSelectCalendarRange(Calendar start, Calendar end) {
        if (start == null || end == null || end.compareTo(start) < 0) return;
        delegate.mSelectedStartRangeCalendar = start;
        delegate.mSelectedEndRangeCalendar = end;
        delegate.onSelectionChanged.run();
        int index = (start.getYear() - delegate.min.getYear()) * 12 + start.getMonth() - delegate.min.getMonth();
        if (index >= 0 && index < list.getAdapter().getItemCount()) list.scrollToPosition(index);
    }

    private RangeMonthView newMonthView(Context context) {
        if (monthViewClass == null) return new RangeMonthView(context);
        try {
            return (RangeMonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass + " is not a RangeMonthView with a (Context) constructor", e);
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = label(context, "", 15);
            item.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
            item.addView(newMonthView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int months = delegate.min.getMonth() - 1 + position;
            int year = delegate.min.getYear() + months / 12, month = months % 12 + 1;
            LinearLayout item = (LinearLayout) holder.itemView;
            ((TextView) item.getChildAt(0)).setText(year + "年" + month + "月");
            ((RangeMonthView) item.getChildAt(1)).setup(delegate, year, month);
        }

        @Override
        public int getItemCount() {
            int count = (delegate.max.getYear() - delegate.min.getYear()) * 12 + delegate.max.getMonth() - delegate.min.getMonth() + 1;
            return Math.max(0, count);
        }
    }
}
