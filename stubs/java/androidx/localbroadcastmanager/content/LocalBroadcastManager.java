// Stand-in for AndroidX LocalBroadcastManager (not served here): only the members this app calls.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per application. sendBroadcast finds the receivers whose filter matches the
 * intent and delivers to them on the main looper.
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;

    private final Context mAppContext;
    private final Handler mHandler;
    private final List<BroadcastReceiver> mReceivers = new ArrayList<>();
    private final List<IntentFilter> mFilters = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            Context appContext = context.getApplicationContext();
            // The library creates its instance once; here a call with a different application
            // context replaces it, losing every registered receiver.
            if (mInstance == null || mInstance.mAppContext != appContext) {
                mInstance = new LocalBroadcastManager(appContext);
            }
            return mInstance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            mReceivers.add(receiver);
            mFilters.add(filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            for (int i = mReceivers.size() - 1; i >= 0; i--) {
                if (mReceivers.get(i) == receiver) {
                    mReceivers.remove(i);
                    mFilters.remove(i);
                }
            }
        }
    }

    public boolean sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (mReceivers) {
            for (int i = 0; i < mReceivers.size(); i++) {
                int match = mFilters.get(i).match(intent.getAction(), intent.resolveTypeIfNeeded(mAppContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                if (match >= 0) {
                    matched.add(mReceivers.get(i));
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : matched) {
                    // A receiver unregistered after the send still gets the intent here; the
                    // library skips receivers removed before delivery.
                    receiver.onReceive(mAppContext, intent);
                }
            }
        });
        return true;
    }
}
