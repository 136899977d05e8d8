package auth.signin;

import android.content.Context;
import android.os.Handler;

import api.ApiConnection;

import apiinternal.ApiManager;

import java.util.Set;

import logging.TagLogger;

public abstract class GoogleSignInUtils {
    public static final TagLogger LOGGER = new TagLogger("GoogleSignInCommon");

    public static void resetClients(Context context) {
        // Stored sign-in data is cleared before any connected client signs out.
        SignInAccountStore.getInstance(context).clearStorage();

        for (ApiConnection client : (Set<ApiConnection>) ApiConnection.getAllClients()) {
            client.maybeSignOut();
        }
        synchronized (ApiManager.lock) {
            ApiManager manager = ApiManager.instance;
            // Without a manager there is nothing more to reset.
            if (manager != null) {
                manager.generation.incrementAndGet();
                Handler handler = manager.handler;
                // The generation is bumped under ApiManager.lock, and message 10 is posted ahead
                // of any queued messages.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
