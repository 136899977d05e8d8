// Stand-in for Google Play services SignInHubActivity (not served here): only the members this app calls.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/** Sign-in is not available here: the hub is never started. */
public class SignInHubActivity extends Activity {
}
