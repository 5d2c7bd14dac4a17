/*
 * Stand-in for haibin CalendarView (com.haibin.calendarview): only its range-selection listener,
 * which VerticalCalendarView reports to.
 */
package com.haibin.calendarview;

public final class CalendarView {
    private CalendarView() {
    }

    public interface OnCalendarRangeSelectListener {
        /** A day outside the selectable range (or intercepted) was tapped. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The picked range is shorter or longer than an allowed span; this stand-in sets no span, so never. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A range start (isEnd false) or end (isEnd true) was picked. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }
}
