// Stand-in for Material BottomSheetBehavior (not served here): only the members this app calls.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the sheet's state and tells the callbacks on every change. The sheet is not moved: an
 * expanded or collapsed sheet is visible, a hidden one is gone.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    int state = STATE_COLLAPSED;
    boolean hideable;
    int peekHeight;
    WeakReference<V> viewRef;

    // Private in the library; the app's copied insets listener reads and writes them.
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int insetBottom;
    public int insetTop;
    public int gestureInsetBottom;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior<V> sheet = (BottomSheetBehavior<V>) behavior;
        // Here the view is bound when from is called; the library binds it during layout.
        sheet.viewRef = new WeakReference<>(view);
        return sheet;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Unlike the library, STATE_DRAGGING and STATE_SETTLING are accepted here; the library
        // throws IllegalArgumentException for them.
        if (state == STATE_HIDDEN && !hideable) {
            return;
        }
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            this.state = state;
            return;
        }
        startSettling(child, state, false);
    }

    /** Private in the library; the app's copied settle Runnable calls it. */
    public void startSettling(View child, int state, boolean isReleasingView) {
        // Jumps straight to the target state; the library passes through STATE_SETTLING while the
        // sheet animates.
        setStateInternal(state);
    }

    void setStateInternal(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            return;
        }
        child.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        // onSlide is never called here, since the sheet never moves.
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(child, state);
        }
    }

    /** Private in the library; the app's copied insets listener calls it. */
    public void updatePeekHeight(boolean animate) {
    }

    @Deprecated
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.clear();
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
