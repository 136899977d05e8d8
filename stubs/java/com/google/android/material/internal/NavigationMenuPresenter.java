// Stand-in for Material NavigationMenuPresenter (not served here): compile-only shape; the app's
// copied insets listener and menu click reach these.
package com.google.android.material.internal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public class NavigationMenuPresenter implements MenuPresenter {
    // Private or package-private in the library.
    public View menuView;
    public LinearLayout headerLayout;
    public int paddingTopDefault;
    public MenuBuilder menu;
    public NavigationMenuAdapter adapter;

    public void updateTopPadding() {
    }

    /**
     * Empty here: the library refreshes its menu adapter.
     */
    public void updateMenuView(boolean cleared) {
    }

    public class NavigationMenuAdapter {
        public boolean updateSuspended;

        public void setCheckedItem(MenuItemImpl item) {
        }
    }
}
