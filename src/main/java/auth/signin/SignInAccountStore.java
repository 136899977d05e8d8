/*
 * Process-wide singleton around AccountStorage, created lazily from the application context;
 * clearStorage wipes every saved preference while holding the storage's own lock.
 */
package auth.signin;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInAccountStore {
    public static SignInAccountStore instance;
    public final AccountStorage storage;

    public SignInAccountStore(Context context) {
        storage = AccountStorage.getInstance(context);
        // The saved account and options are read at construction, and the results are discarded.
        storage.getSavedAccount();
        storage.getSavedOptions();
    }

    public static synchronized SignInAccountStore getInstance(Context context) {
        // Using the application context keeps the singleton from holding onto an Activity.
        return ensureInstance(context.getApplicationContext());
    }

    public static synchronized SignInAccountStore ensureInstance(Context context) {
        SignInAccountStore signInAccountStore = instance;
        if (signInAccountStore != null) {
            return signInAccountStore;
        }
        signInAccountStore = new SignInAccountStore(context);
        instance = signInAccountStore;
        return signInAccountStore;
    }

    public final synchronized void clearStorage() {
        AccountStorage accountStorage = this.storage;
        ReentrantLock reentrantLock = accountStorage.lock;
        reentrantLock.lock();
        try {
            // apply writes the cleared preferences to disk asynchronously, while the in-memory
            // clear is visible at once.
            accountStorage.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }
}
