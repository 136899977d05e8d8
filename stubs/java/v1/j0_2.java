// Compile-only shape for Material BottomSheetBehavior's anonymous insets listener (not served here):
// only the members the app's copied library code reads.
package v1;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class j0_2 {
    /** shouldHandleGestureInsets */
    public boolean a;
    /** the behavior the listener belongs to */
    public BottomSheetBehavior b;
}
