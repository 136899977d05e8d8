// Stand-in for Material ScrimInsetsFrameLayout (not served here): only the members this app calls.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    // Private in the library; the app's copied insets listener reads and writes them.
    public Drawable insetForeground;
    public Rect insets;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
