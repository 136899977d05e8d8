// Compile-only shape for Material datepicker YearGridAdapter (package-private, not served here).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class x_2 extends RecyclerView.Adapter {
    /** materialCalendar */
    public l_2 c;
}
