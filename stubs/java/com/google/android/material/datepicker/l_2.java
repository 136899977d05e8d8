// Compile-only shape for Material datepicker MaterialCalendar (not served here); the copied code
// holds its CalendarSelector as an int (1 = DAY, 2 = YEAR).
package com.google.android.material.datepicker;

public abstract class l_2 {
    /** calendarConstraints */
    public c_2 V;
    /** current */
    public o_2 W;
    /** calendarSelector */
    public int X;

    /** setCurrentMonth */
    public abstract void M(o_2 month);

    /** setSelector */
    public abstract void N(int selector);
}
