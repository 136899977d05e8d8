// Stand-in for AndroidX AppCompat ActionMenuView (not served here): compile-only shape for the app's
// copied menu callbacks.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView extends LinearLayout {
    // Private in the library; the app's copied callbacks read them.
    public ActionMenuPresenter mPresenter;
    public OnMenuItemClickListener mOnMenuItemClickListener;
    public MenuBuilder.Callback mMenuBuilderCallback;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMenuItemClickListener {
        /**
         * This is a default that returns false, unlike AppCompat, where onMenuItemClick is
         * abstract.
         */
        default boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }
}
