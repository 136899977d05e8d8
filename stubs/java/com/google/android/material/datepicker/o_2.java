// Compile-only shape for Material datepicker Month (not served here; the app's copied year-grid
// click reaches members that are private in the library).
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class o_2 {
    /** firstOfMonth */
    public Calendar b;
    /** month */
    public int c;

    /** create(year, month) */
    public static o_2 a(int year, int month) {
        o_2 m = new o_2();
        m.b = Calendar.getInstance();
        // Local time zone here; the library uses UTC.
        m.b.clear();
        m.b.set(year, month, 1);
        m.c = month;
        return m;
    }
}
