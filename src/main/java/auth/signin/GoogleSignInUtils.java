/*
 * Resets sign-in state app-wide: clears the stored account, asks each GoogleApiClient to sign out,
 * and then notifies the ApiManager singleton if one exists.
 */
package auth.signin;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;

import apiinternal.ApiManager;

import java.util.Set;

import com.google.android.gms.common.logging.Logger;

public abstract class GoogleSignInUtils {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    public static void resetClients(Context context) {
        SignInAccountStore.getInstance(context).clearStorage();

        for (GoogleApiClient client : (Set<GoogleApiClient>) GoogleApiClient.getAllClients()) {
            client.maybeSignOut();
        }
        // Under the manager lock, generation is incremented and message 10 is posted at the front
        // of the queue, so it runs before work already queued.
        synchronized (ApiManager.lock) {
            ApiManager manager = ApiManager.instance;
            if (manager != null) {
                manager.generation.incrementAndGet();
                Handler handler = manager.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
