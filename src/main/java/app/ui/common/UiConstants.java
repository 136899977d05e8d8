/*
 * Defines a zero default flag and, once when the class loads, reads the material linear
 * interpolator and creates a main-looper Handler with an i0_2(1) callback.
 */
package app.ui.common;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

import v1.i0_2;

public abstract class UiConstants {
	public static final int defaultFlag;

	static {
		defaultFlag = 0;
		LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;

		new Handler(
				Looper.getMainLooper(),
				new i0_2(1));
	}
}
