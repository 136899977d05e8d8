/*
 * One look for a cell: the colours of its top, middle and bottom text and its background.
 * fillDefaults lets a partly set style borrow the rest from another one.
 */
package com.zalrevio.customer.calendarview;

import android.graphics.drawable.Drawable;

/**
 * Text colours of the three lines of a cell and its background. A colour of 0 is unset and keeps
 * the colour of the cell layout.
 */
public class CalendarItemStyle {
    public int colorTop, colorMiddle, colorBottom;
    public Drawable background;

    public CalendarItemStyle(int colorTop, int colorMiddle, int colorBottom, Drawable background) {
        this.colorTop = colorTop;
        this.colorMiddle = colorMiddle;
        this.colorBottom = colorBottom;
        this.background = background;
    }

    /**
     * Takes the values of defaults for everything this style leaves unset. A null defaults
     * changes nothing.
     */
    public void fillDefaults(CalendarItemStyle defaults) {
        // Changes this object in place and never touches defaults. Example: colorTop 0 with
        // defaults.colorTop GRAY becomes GRAY, while a colorMiddle already set to RED stays RED. A
        // null background takes the default's background, which may itself be null.
        if (defaults == null) {
            return;
        }
        if (colorTop == 0) {
            colorTop = defaults.colorTop;
        }
        if (colorMiddle == 0) {
            colorMiddle = defaults.colorMiddle;
        }
        if (colorBottom == 0) {
            colorBottom = defaults.colorBottom;
        }
        if (background == null) {
            background = defaults.background;
        }
    }
}
