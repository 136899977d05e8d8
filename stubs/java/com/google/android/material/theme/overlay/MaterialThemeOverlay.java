// Stand-in for Material MaterialThemeOverlay (not served here): only the members this app calls.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

/** No theme overlay is applied: the context is returned as it is. */
public class MaterialThemeOverlay {
    /**
     * Always returns context unwrapped, unlike Material, which applies any materialThemeOverlay.
     */
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
