// Stand-in for a Google Play services internal (map-ready callback binder, not served here): only the members this app calls.
package maps;

import android.os.Parcel;

import binder.BinderStub;

import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapCallbackWrapper extends BinderStub {
    public final OnMapReadyCallback callback;

    public MapCallbackWrapper(OnMapReadyCallback callback) {
        super(0, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.callback = callback;
    }

    /** No remote map service exists here, so no call arrives over the binder. */
    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
