// Stand-in for a Google Play services internal (deferred onCreateView task, not served here): only the members this app calls.
package lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dynamic.Pending;

import com.google.android.gms.maps.GoogleMap;

import maps.MapLifecycleDelegate;

/** Builds the stand-in map on the fragment's layout and serves the callbacks already queued. */
public final class DelegateCreateViewTask implements Pending {
    public final MapLifecycleDelegate delegate;
    public final FrameLayout root;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public DelegateCreateViewTask(MapLifecycleDelegate delegate, FrameLayout root, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        this.delegate = delegate;
        this.root = root;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        // inflater, parent and savedState go unused, where Play services' task hands them to the
        // delegate's onCreateView.
        delegate.map = new GoogleMap(root);
        delegate.handler.post(delegate::deliverPending);
    }
}
