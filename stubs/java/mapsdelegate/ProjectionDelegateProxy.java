// Stand-in for a Google Play services internal (IProjectionDelegate proxy, not served here): only the members this app calls.
package mapsdelegate;

import android.os.IBinder;

import binder.RemoteCaller;

public final class ProjectionDelegateProxy extends RemoteCaller {
    public ProjectionDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate", 0);
    }
}
