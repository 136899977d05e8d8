// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The registration token is made on the device the first time it is asked for and kept in the
 * app's preferences, so it stays the same for the install.
 */
public class FirebaseMessaging {
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;
    private static ScheduledExecutorService syncExecutor;

    private final SecureRandom random = new SecureRandom();

    private FirebaseMessaging() {
    }

    /**
     * Never throws, unlike Firebase, which needs the default FirebaseApp here, so a missing app
     * shows only as getToken's failed task.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Completes with the install's token, or fails when there is no FirebaseApp to keep it in. */
    public Task<String> getToken() {
        Context context;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                token = newToken();
                preferences.edit().putString(KEY_TOKEN, token).apply();
            }
            // Completes at once on the calling thread, unlike Firebase, whose token task may
            // complete later on a background thread.
            return Tasks.forResult(token);
        }
    }

    // Shaped like an FCM token: an installation id, ':', then "APA91b" and random characters.
    private String newToken() {
        byte[] installationId = new byte[16];
        random.nextBytes(installationId);
        byte[] body = new byte[100];
        random.nextBytes(body);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(installationId, flags) + ":APA91b" + Base64.encodeToString(body, flags);
    }

    public static synchronized void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
