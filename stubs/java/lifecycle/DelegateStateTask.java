// Stand-in for a Google Play services internal (deferred onStart/onResume task, not served here): only the members this app calls.
package lifecycle;

import app.dynamic.Pending;

import maps.MapLifecycleDelegate;

public final class DelegateStateTask implements Pending {
    public final MapLifecycleDelegate delegate;
    public final int kind;

    public DelegateStateTask(MapLifecycleDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    /** Kind 0 is start, 1 is resume; the stand-in map only records it. */
    @Override
    public void run() {
        delegate.setState(kind == 0 ? 4 : 5);
    }
}
