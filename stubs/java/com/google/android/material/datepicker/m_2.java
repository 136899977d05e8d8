// Compile-only shape for Material MaterialDatePicker (not served here).
package com.google.android.material.datepicker;

public abstract class m_2 {
    /** getDateSelector */
    public abstract Object O();
}
