// Stand-in for Google Play services CredentialsClient (not served here): only the members this app calls.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public final class CredentialsClient {
    public final Activity activity;

    CredentialsClient(Activity activity) {
        this.activity = activity;
    }

    /** The intent opens the stand-in picker, HintPickerActivity. */
    public PendingIntent getHintPickerIntent(HintRequest request) {
        // The request is ignored here; Play services passes it to its picker.
        Intent intent = new Intent(activity, HintPickerActivity.class).setAction("com.google.android.gms.auth.api.credentials.PICKER");
        return PendingIntent.getActivity(activity, 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
