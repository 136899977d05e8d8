// Stand-in for Material NavigationView (not served here): only the members this app calls.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

/**
 * No menu is inflated. The children written inside the NavigationView in the layout are its
 * headers: getHeaderView(0) is the first child.
 */
public class NavigationView extends ScrimInsetsFrameLayout {
    // Private in the library; the app's copied insets listener reads it.
    public final NavigationMenuPresenter presenter = new NavigationMenuPresenter();

    public NavigationView(Context context) {
        this(context, null);
    }

    /**
     * Inflates no menu and reads no attributes, unlike Material, whose constructor inflates the
     * menu and header from the layout's attributes.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the view's own child at index, unlike Material, whose headers sit in the menu
     * presenter's header layout.
     */
    public View getHeaderView(int index) {
        return getChildAt(index);
    }
}
