// Stand-in for Google Play services GoogleApiAvailability (not served here): only the members this app calls.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Nothing to resolve: there is no resolution intent. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        // SERVICE_MISSING also gets null, unlike Play services' Play Store intent.
        return null;
    }
}
