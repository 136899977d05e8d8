// Stand-in for AndroidX AppCompat ActionMenuPresenter (not served here): compile-only shape for the
// app's copied menu callbacks.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    // Protected or private in the library; the app's copied callbacks read them.
    public MenuBuilder mMenu;
    public MenuPresenter.Callback mCallback;
    public int mOpenSubMenuId;

    /**
     * This is always false; AppCompat reports whether its overflow popup is showing.
     */
    public boolean isOverflowMenuShowing() {
        return false;
    }
}
