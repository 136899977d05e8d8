// Compile-only shape for Material's package-private PasswordToggleEndIconDelegate (not served here):
// only the members the app's copied click listener reaches.
package r5;

import android.widget.EditText;

public abstract class u_2 {
    /** the edit text */
    public EditText f;

    /** refreshIconState */
    public abstract void q();
}
