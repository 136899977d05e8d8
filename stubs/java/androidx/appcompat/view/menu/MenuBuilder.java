// Stand-in for AndroidX AppCompat MenuBuilder (not served here): compile-only shape for the app's
// copied menu callbacks; the app inflates no menus.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public final void close(boolean closeAllMenus) {
    }

    /**
     * This is always false and runs nothing, unlike AppCompat, which invokes the item.
     */
    public boolean performItemAction(MenuItem item, MenuPresenter preferredPresenter, int flags) {
        return false;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
