/*
 * Two callbacks that CalendarAdapter asks about each cell it binds: whether the date is disabled,
 * and the style to draw it with.
 */
package com.zalrevio.customer.calendarview;

import java.util.Calendar;

/**
 * Says which dates are disabled and how a disabled cell is drawn. TaggedHolder implements it to
 * disable everything outside the calendar's range.
 */
public interface DayFilter {
    boolean isOutOfRange(Calendar calendar);

    /**
     * Called again on every bind of a disabled cell.
     */
    CalendarItemStyle createDefaults();
}
