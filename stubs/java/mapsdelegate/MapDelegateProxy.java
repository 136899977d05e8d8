// Stand-in for a Google Play services internal (IGoogleMapDelegate proxy, not served here): only the members this app calls.
package mapsdelegate;

import android.os.IBinder;

import binder.RemoteCaller;

public final class MapDelegateProxy extends RemoteCaller {
    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
    }
}
