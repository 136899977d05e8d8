package q3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import o5.e_2;

import t3.d_2;

import u3.f_2;
import u3.g_2;

public final class a_2 extends g_2 {
	/* 1: not checked yet, 2: unavailable, 3: fallback present, 4: Play services available */
	public static int availabilityState = 1;

	public a_2(Context context, GoogleSignInOptions options) {
		super(context, o3.b_2.b, options, new f_2(new e_2(11), Looper.getMainLooper()));
	}

	/**
	 * The result is stored in a static field, so the check runs once per process. Every later call
	 * and every instance gets the cached state.
	 */
	public synchronized int checkPlayServices() {
		int state = availabilityState;
		if (state == 1) {/* Availability not known. get it now. */
			Context appContext = a;
			d_2 apiAvailability = d_2.d;
			int status = apiAvailability.b(appContext, 12451000);
			if (status == 0) {
				state = 4;
				availabilityState = 4;
			} else if (apiAvailability.a(status, appContext, null) == null
					&& e4.d_2.a(appContext, "com.google.android.gms.auth.api.fallback") != 0) {
				state = 3;
				availabilityState = 3;
			} else {
				state = 2;
				availabilityState = 2;
			}
		}
		return state;
	}
}
