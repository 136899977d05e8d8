// Stand-in for a Google Play services internal (deferred onCreate task, not served here): only the members this app calls.
package lifecycle;

import android.os.Bundle;

import app.dynamic.Pending;

import maps.MapLifecycleDelegate;

public final class DelegateCreateTask implements Pending {
    public final MapLifecycleDelegate delegate;
    public final Bundle savedState;

    public DelegateCreateTask(MapLifecycleDelegate delegate, Bundle savedState) {
        this.delegate = delegate;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        // Only keeps the state, where Play services' task calls the delegate's onCreate with it.
        if (savedState != null) {
            delegate.savedBundle = savedState;
        }
    }
}
