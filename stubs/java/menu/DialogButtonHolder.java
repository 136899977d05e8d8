// Compile-only shape for the hover Runnable inside AndroidX AppCompat's CascadingMenuPopup (not
// served here): the app's copied menu callbacks only post it.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

public final class DialogButtonHolder implements Runnable {
    public DialogButtonHolder(MenuItemHoverListener listener, MenuEntry nextInfo, MenuItem item, MenuBuilder menu, int kind) {
    }

    /**
     * Does nothing; AppCompat's runnable closes the next menu and performs the item's action.
     */
    @Override
    public void run() {
    }
}
