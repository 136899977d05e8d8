// Stand-in for Google Play services GoogleApiAvailabilityLight (not served here): only the members this app calls.
package com.google.android.gms.common;

import android.content.Context;

/** The stand-ins answer in place of Play services, so they report it available. */
public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // minApkVersion is ignored; Play services compares it with the installed version.
        return ConnectionResult.SUCCESS;
    }
}
