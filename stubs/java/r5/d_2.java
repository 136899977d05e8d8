// Compile-only shape for Material's package-private ClearTextEndIconDelegate (not served here):
// only the members the app's copied click listener reaches.
package r5;

import android.widget.EditText;

public abstract class d_2 {
    /** the edit text */
    public EditText i;

    /** refreshIconState */
    public abstract void q();
}
