/*
 * Immutable pair of float coordinates, each final field set once in the constructor.
 */
package app.state;

/**
 * A location fix as the screens use it: latitude and longitude as floats.
 */
public final class LocationResult {
    public final float latitude;
    public final float longitude;

    public LocationResult(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
