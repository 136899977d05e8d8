// Stand-in for a Google Play services internal (IUiSettingsDelegate proxy, not served here): only the members this app calls.
package mapsdelegate;

import android.os.IBinder;

import binder.RemoteCaller;

public final class UiSettingsDelegateProxy extends RemoteCaller {
    public UiSettingsDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 0);
    }
}
