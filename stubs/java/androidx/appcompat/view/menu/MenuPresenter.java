// Stand-in for AndroidX AppCompat MenuPresenter (not served here): compile-only shape for the app's
// copied menu callbacks.
package androidx.appcompat.view.menu;

/**
 * This has none of AppCompat's presenter methods, only Callback.
 */
public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
