/*
 * Callback through which a single location fix is handed over as a LocationResult.
 */
package app.state;

/**
 * Receives the one location fix that LocationHelper.requestLocation asks for.
 */
public interface LocationListener {
    void onLocationResult(LocationResult result);
}
