// Stand-in for Material AnimationUtils (not served here): only the members this app calls.
package com.google.android.material.animation;

import android.view.animation.LinearInterpolator;

public class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
}
