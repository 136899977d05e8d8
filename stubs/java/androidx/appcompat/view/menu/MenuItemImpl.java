// Stand-in for AndroidX AppCompat MenuItemImpl (not served here): compile-only shape for the app's
// copied menu callbacks.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public abstract class MenuItemImpl implements MenuItem {
}
