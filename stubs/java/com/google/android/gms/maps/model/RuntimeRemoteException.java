// Stand-in for Google Play services maps RuntimeRemoteException (not served here): only the members this app calls.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
