/*
 * Holds the three date patterns together with the builder they belong to. The patterns stay null
 * until they are assigned.
 */
package com.zalrevio.customer.calendarview;

/**
 * SimpleDateFormat patterns of the three lines of a cell: month on top, day in the middle,
 * weekday at the bottom.
 */
public class CalendarFormats {
    public final CalendarBuilder builder;
    public String dayFormat, monthFormat, weekFormat;

    public CalendarFormats(CalendarBuilder builder) {
        this.builder = builder;
    }
}
