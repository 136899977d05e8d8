// Stand-in for Google Play services LocationServices (not served here): only the members this app calls.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API", new Api.AbstractClientBuilder() {}, new Api.ClientKey());
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
