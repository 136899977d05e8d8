// Stand-in for a Google Play services internal (sign-in storage, not served here): only the members this app calls.
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.ReentrantLock;

/** Nothing is ever saved: nobody is signed in. */
public final class AccountStorage {
    public static AccountStorage instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public AccountStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized AccountStorage getInstance(Context context) {
        if (instance == null) {
            instance = new AccountStorage(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns null without reading the preferences, where the Play services store parses an
     * account saved in them.
     */
    public GoogleSignInAccount getSavedAccount() {
        return null;
    }

    public GoogleSignInOptions getSavedOptions() {
        return null;
    }
}
