// Stand-in for a Google Play services internal (map fragment lifecycle helper, not served here): only the members this app calls.
package maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.dynamic.Pending;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no remote map service here: handle stays null, tasks run at once, and the map is
 * built with the fragment's view. Callbacks queued in pending get onMapReady on the main looper
 * once the map exists.
 */
public final class MapLifecycleDelegate {
    public final Fragment fragment;
    public MapHandle handle;
    public final List pending = new CallbackQueue();
    public Activity activity;
    public Bundle savedBundle;
    public GoogleMapOptions options;
    public GoogleMap map;
    public int state;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MapLifecycleDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public void initialize() {
    }

    /**
     * The bundle is ignored; Play services' helper keeps it and queues the task until the delegate
     * exists.
     */
    public void dispatch(Bundle state, Pending task) {
        task.run();
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Hands the map to every queued callback, in order. */
    public void deliverPending() {
        if (map == null) {
            return;
        }
        ArrayList callbacks = new ArrayList(pending);
        pending.clear();
        for (Object callback : callbacks) {
            ((OnMapReadyCallback) callback).onMapReady(map);
        }
    }

    final class CallbackQueue extends ArrayList {
        @Override
        public boolean add(Object callback) {
            super.add(callback);
            handler.post(MapLifecycleDelegate.this::deliverPending);
            return true;
        }
    }
}
