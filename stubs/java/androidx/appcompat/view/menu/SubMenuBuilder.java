// Stand-in for AndroidX AppCompat SubMenuBuilder (not served here): compile-only shape for the app's
// copied menu callbacks.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class SubMenuBuilder extends MenuBuilder {
    private MenuItemImpl mItem;

    /**
     * This is always null here; AppCompat returns the item the submenu was built for.
     */
    public MenuItem getItem() {
        return mItem;
    }
}
