/*
 * Text sizes, visibility and the date patterns shared by all cells, as read by CalendarAdapter on
 * every bind. The patterns stay null and showMonth and showWeek stay false until they are
 * assigned, so by default only the day line is shown.
 */
package com.zalrevio.customer.calendarview;

/**
 * How every cell is drawn. A text size of 0 keeps the size of the cell layout. selectorColor is
 * the colour of the bar under the centre cell; null leaves the bar hidden.
 */
public class CalendarStyle {
    public String monthFormat, dayFormat, weekFormat;
    public boolean showMonth, showWeek;
    public Integer selectorColor;
    // In sp.
    public float monthTextSize, dayTextSize, weekTextSize;

    /**
     * The patterns and the show flags are not set here and must be set separately.
     */
    public CalendarStyle(float monthTextSize, float dayTextSize, float weekTextSize, Integer selectorColor) {
        this.monthTextSize = monthTextSize;
        this.dayTextSize = dayTextSize;
        this.weekTextSize = weekTextSize;
        this.selectorColor = selectorColor;
    }
}
