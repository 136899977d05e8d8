/*
 * Stateless helpers, reached only through static calls since the constructor is private: a
 * haversine distance and a date parser.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers for the delivery check and the coupon dates: the distance between two points in
 * km, and a server date as milliseconds.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * Great-circle distance in km between two points given in degrees. The callers compare it
     * with the store's delivery radius, which is also in km ("2").
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 6371 km is the mean radius of the Earth.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's time zone as milliseconds; 0 when it does not parse. */
    public static long toMillis(String date) {
        try {
            // Null or malformed text throws inside the try, so callers get 0, which they cannot
            // tell apart from the epoch itself.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
