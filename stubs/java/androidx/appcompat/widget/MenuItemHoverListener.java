// Stand-in for AndroidX AppCompat MenuItemHoverListener (not served here): compile-only shape for
// the app's copied menu callbacks.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemHoverListener {
    void onItemHoverExit(MenuBuilder menu, MenuItem item);

    void onItemHoverEnter(MenuBuilder menu, MenuItem item);
}
