// Stand-in for Google Play services GoogleApiClient (not served here): only the members this app calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Connecting always succeeds: connect() posts onConnected(null) to every callback on the main
 * looper. No account is signed in.
 */
public class GoogleApiClient {
    private static final Set<GoogleApiClient> ALL_CLIENTS = Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

    public final Context context;
    public final List<Api> apis;
    public final List<ConnectionCallbacks> connectionCallbacks;
    /**
     * These listeners are never called because connecting never fails here; Play services calls
     * them with the error when it cannot connect.
     */
    public final List<OnConnectionFailedListener> failedListeners;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected;

    GoogleApiClient(Builder builder) {
        context = builder.context;
        apis = new ArrayList<>(builder.apis);
        connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
        failedListeners = new ArrayList<>(builder.failedListeners);
    }

    public static Set<GoogleApiClient> getAllClients() {
        synchronized (ALL_CLIENTS) {
            return new HashSet<>(ALL_CLIENTS);
        }
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        handler.post(() -> {
            for (ConnectionCallbacks callbacks : connectionCallbacks) {
                callbacks.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Nobody is signed in, so there is nothing to sign out. */
    public void maybeSignOut() {
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        public final Context context;
        public final List<Api> apis = new ArrayList<>();
        public final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        public final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        public FragmentActivity autoManageActivity;
        public int clientId = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /** Only recorded: the client is connected by the caller. */
        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            this.autoManageActivity = activity;
            this.clientId = clientId;
            if (listener != null) {
                failedListeners.add(listener);
            }
            return this;
        }

        /**
         * An empty API list is accepted here, while Play services' build() throws
         * IllegalArgumentException if addApi() was never called.
         */
        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(this);
            synchronized (ALL_CLIENTS) {
                ALL_CLIENTS.add(client);
            }
            return client;
        }
    }
}
