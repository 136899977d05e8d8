// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.FirebaseApp;

/** The token sync that waits for a connection. */
public class SyncTask implements Runnable {
    /**
     * Throws IllegalStateException when no default FirebaseApp exists, unlike Firebase's task,
     * which reads the context from its FirebaseMessaging.
     */
    public Context getContext() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    public boolean isDeviceConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        // The token is made on the device, so there is nothing to send.
    }
}
