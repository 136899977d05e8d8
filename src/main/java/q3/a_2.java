/*
 * Wraps the Google sign-in API as a GoogleApi client and works out whether Play services or a
 * local auth fallback module can be used. The answer is cached in a static field, so once a state
 * other than 1 is stored, later calls on any instance return it without checking again.
 */
package q3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;

public final class a_2 extends GoogleApi {
	/* 1: not checked yet, 2: unavailable, 3: fallback present, 4: Play services available */
	public static int availabilityState = 1;

	public a_2(Context context, GoogleSignInOptions options) {
		super(context, Auth.GOOGLE_SIGN_IN_API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
	}

	/**
	 * Only state 1 triggers a check; states 2, 3 and 4 are returned as stored.
	 */
	public synchronized int checkPlayServices() {
		int state = availabilityState;
		if (state == 1) {/* Availability not known. get it now. */
			Context appContext = getApplicationContext();
			GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
			// The second argument is the minimum Play services version the library checks against,
			// and status 0 means success.
			int status = apiAvailability.isGooglePlayServicesAvailable(appContext, 12451000);
			if (status == 0) {
				state = 4;
				availabilityState = 4;
			} else if (apiAvailability.getErrorResolutionIntent(appContext, status, null) == null
					&& DynamiteModule.getLocalVersion(appContext, "com.google.android.gms.auth.api.fallback") != 0) {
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
