// Compile-only shape for AndroidX AppCompat's package-private CascadingMenuPopup (not served here):
// only the members the app's copied menu callbacks reach.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class PopupController {
    /** mSubMenuHoverHandler */
    public Handler handler;
    /** mShowingMenus */
    public final List<MenuEntry> entries = new ArrayList<>();
}
