/*
 * Static wrappers, each forwarding exactly one call to a platform or AndroidX method. They give
 * callers a single place to reach setters that were added in API 29, so any calling code must
 * already be running on API 29 or later. Most of the wrappers apply a value supplied by the
 * caller. The two contrast methods hard-code their flag, and clearBubbleMetadata always passes
 * null.
 */
package app.loader;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public abstract class WindowCompat {
    /**
     * None of these wrappers returns the builder, so callers keep chaining on their own builder
     * reference.
     */
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    /**
     * Passing null removes any bubble metadata previously set on this builder.
     */
    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void applyAllowSystemContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    /**
     * Disables status bar contrast enforcement, so the system adds no scrim of its own behind the
     * status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void applyTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Stores raw attribute data on the view for layout inspection; i is the default style
     * attribute, and the trailing 0 means no default style resource.
     */
    public static void saveRecyclerAttributes(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    /**
     * Does the reverse of disableStatusBarContrast, enforcing contrast on the navigation bar.
     */
    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Same as saveRecyclerAttributes, except that the default style attribute is fixed to
     * coordinatorLayoutStyle.
     */
    public static void saveCoordinatorAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }
}
