/*
 * Compares Calendar values as calendar days by turning them into LocalDate. The year, month and
 * day fields are read in the Calendar's own time zone.
 */
package com.zalrevio.customer.calendarview;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

/**
 * Day arithmetic for the calendar. Only the day counts: the time of day of either argument is
 * ignored.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static LocalDate toDay(Calendar calendar) {
        // Calendar.MONTH counts from 0 while LocalDate counts from 1, so March (2) becomes 3.
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    // Negative when to is a day before from.
    public static int daysBetween(Calendar from, Calendar to) {
        // Whole days between the two dates. For example, Jan 31 to Feb 2 is 2. The long result is
        // cast to int.
        return (int) ChronoUnit.DAYS.between(toDay(from), toDay(to));
    }

    /**
     * Strict comparison, so the same day is neither before nor after.
     */
    public static boolean isBefore(Calendar calendar, Calendar other) {
        return toDay(calendar).isBefore(toDay(other));
    }

    public static boolean isAfter(Calendar calendar, Calendar other) {
        return toDay(calendar).isAfter(toDay(other));
    }
}
