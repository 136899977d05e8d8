// Stand-in for AndroidX ActivityResultRegistry (not served here): compile-only shape for the app's
// copied dispatch Runnable (androidx.activity.h_2); no screen registers for results.
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    // Private in the library; the app's copied dispatch Runnable reads them.
    public final Map<Integer, String> mRcToKey = new HashMap<>();
    public final Map<String, CallbackAndContract<?>> mKeyToCallback = new HashMap<>();
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    public final Map<String, Object> mParsedPendingResults = new HashMap<>();
    public final Bundle mPendingResults = new Bundle();

    /** Keeps the result for its key, as the library does when no callback is registered. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = mRcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        mLaunchedKeys.remove(key);
        // This stores the Intent alone and drops resultCode; AndroidX stores an ActivityResult
        // holding both, and it calls a registered, launched callback instead.
        mPendingResults.putParcelable(key, data);
        return true;
    }

    public static class CallbackAndContract<O> {
        public final ActivityResultCallback<O> mCallback;
        public final ActivityResultContract<?, O> mContract;

        public CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            mCallback = callback;
            mContract = contract;
        }
    }
}
