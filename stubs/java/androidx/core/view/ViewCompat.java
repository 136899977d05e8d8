// Stand-in for AndroidX ViewCompat (not served here): only the members this app calls.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** Hands on to the framework View. */
public class ViewCompat {
    // Private in the library; the app's copied listener reads it.
    public static WeakHashMap<View, Object> sViewPropertyAnimatorMap;

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Always a new wrapper here; the library returns the given insets when dispatch leaves
        // them unchanged.
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
