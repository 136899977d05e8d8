// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.request.target;

import android.view.View;

public class ViewTarget<T extends View, Z> {
    protected final T view;

    /**
     * A null view is kept; Glide throws on null.
     */
    public ViewTarget(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }
}
