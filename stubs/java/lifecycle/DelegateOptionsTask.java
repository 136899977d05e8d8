// Stand-in for a Google Play services internal (deferred onInflate task, not served here): only the members this app calls.
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import app.dynamic.Pending;

import com.google.android.gms.maps.GoogleMapOptions;

import maps.MapLifecycleDelegate;

public final class DelegateOptionsTask implements Pending {
    public final MapLifecycleDelegate delegate;
    public final Activity activity;
    public final Bundle optionsBundle;
    public final Bundle savedState;

    public DelegateOptionsTask(MapLifecycleDelegate delegate, Activity activity, Bundle optionsBundle, Bundle savedState) {
        this.delegate = delegate;
        this.activity = activity;
        this.optionsBundle = optionsBundle;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        // Only reads the options; Play services' task passes activity, options and state to the
        // delegate's onInflate.
        delegate.options = (GoogleMapOptions) optionsBundle.getParcelable("MapOptions");
    }
}
