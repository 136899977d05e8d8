// Stand-in for Material SwipeDismissBehavior (not served here): compile-only shape for the app's
// copied accessibility action.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    // Package-private in the library; the app's copied code reads and writes them.
    public int swipeDirection;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
