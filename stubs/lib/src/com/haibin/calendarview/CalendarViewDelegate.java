/*
 * Stand-in for haibin CalendarView's CalendarViewDelegate (com.haibin.calendarview): the state the
 * month views share: the selectable range, the picked range and the listener.
 */
package com.haibin.calendarview;

public class CalendarViewDelegate {
    public Calendar mSelectedStartRangeCalendar, mSelectedEndRangeCalendar;
    final Calendar min = new Calendar(), max = new Calendar();
    CalendarView.OnCalendarRangeSelectListener listener;
    Runnable onSelectionChanged;

    CalendarViewDelegate() {
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        set(min, year, 1, 1);
        set(max, year + 1, 12, 31);
    }

    static Calendar set(Calendar c, int year, int month, int day) {
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(min) >= 0 && c.compareTo(max) <= 0;
    }

    boolean isSelected(Calendar c) {
        Calendar start = mSelectedStartRangeCalendar, end = mSelectedEndRangeCalendar;
        if (start == null) return false;
        if (end == null) return c.equals(start);
        return c.compareTo(start) >= 0 && c.compareTo(end) <= 0;
    }

    /** A tap on a day: the first tap starts a range, the next one at or after the start ends it. */
    void onDayClick(Calendar c) {
        if (!isInRange(c)) {
            if (listener != null) listener.onCalendarSelectOutOfRange(c);
            return;
        }
        boolean isEnd = mSelectedStartRangeCalendar != null && mSelectedEndRangeCalendar == null
                && c.compareTo(mSelectedStartRangeCalendar) >= 0;
        if (isEnd) {
            mSelectedEndRangeCalendar = c;
        } else {
            mSelectedStartRangeCalendar = c;
            mSelectedEndRangeCalendar = null;
        }
        if (onSelectionChanged != null) onSelectionChanged.run();
        if (listener != null) listener.onCalendarRangeSelect(c, isEnd);
    }
}
