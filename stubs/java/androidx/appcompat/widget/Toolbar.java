// Stand-in for AndroidX AppCompat Toolbar (not served here): compile-only shape for the app's copied
// menu callbacks; no layout of the app uses a Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.MenuHostHelper;

public class Toolbar extends ViewGroup {
    // Private in the library; the app's copied callbacks read them.
    public ActionMenuView mMenuView;
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This places no children, unlike AppCompat's Toolbar, which lays out its navigation button,
     * title and menu.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
