// Compile-only shape for AndroidX AppCompat CascadingMenuPopup.CascadingMenuInfo (private, not
// served here): only the member the app's copied menu callbacks read.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuEntry {
    public MenuBuilder menu;
}
