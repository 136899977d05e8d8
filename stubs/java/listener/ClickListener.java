// Stand-in for the BottomSheetBehavior "set state" accessibility command role (AndroidX AccessibilityViewCommand, not served here): TextCursor implements it.
package listener;

import android.view.View;

public interface ClickListener {
    boolean onClick(View view);
}
