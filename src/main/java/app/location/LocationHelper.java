/*
 * Gets one current position as latitude and longitude. It picks a provider, asks for a single fix
 * and passes it to the caller's listener. Nothing is cached or repeated, so each call makes a
 * fresh request.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.state.LocationListener;
import app.state.LocationResult;

/**
 * Asks LocationManager for one current fix, from the network provider when it is on, otherwise
 * from GPS. The listener is called once on the main thread; with both providers off, without the
 * location permission, or when no fix comes, it is not called at all.
 */
public final class LocationHelper {

    private LocationHelper() {
    }

    public static void requestLocation(Context context, final LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider;
        // The network provider is checked first and preferred even when GPS is also on; GPS is
        // used only as the fallback.
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        try {
            // With no cancellation signal the request cannot be stopped once started. The main
            // executor is used so the listener can touch views directly. getCurrentLocation with a
            // Consumer needs API level 30 or higher.
            manager.getCurrentLocation(provider, null, context.getMainExecutor(), (Location location) -> {
                if (location != null) {
                    // Both coordinates are narrowed from double to float, which keeps about seven
                    // significant digits. For example, 12.9715987 is stored as roughly 12.97160.
                    listener.onLocationResult(new LocationResult((float) location.getLatitude(), (float) location.getLongitude()));
                }
            });
        } catch (SecurityException e) {
            // Without the location permission there is no fix.
        }
    }
}
