// Compile-only shape for AndroidX AppCompatSpinner.DropdownPopup (private, not served here): only
// the members the app's copied item-click listener reaches.
package androidx.appcompat.widget;

import android.widget.ListAdapter;
import android.widget.Spinner;

public abstract class t0_2 {
    /** the spinner that owns the popup */
    public Spinner I;
    /** mAdapter */
    public ListAdapter F;

    public abstract void dismiss();
}
