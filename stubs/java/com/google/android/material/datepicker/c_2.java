// Compile-only shape for Material datepicker CalendarConstraints (not served here).
package com.google.android.material.datepicker;

public final class c_2 {
    /** start */
    public o_2 b;
    /** end */
    public o_2 c;
}
