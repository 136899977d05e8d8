// Stand-in for Material NavigationMenuItemView (not served here): compile-only shape.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuItemView extends LinearLayout {
    private MenuItemImpl itemData;

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemImpl getItemData() {
        // Always null here, unlike the library's bound item.
        return itemData;
    }
}
