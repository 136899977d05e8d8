// Stand-in for Google Play services maps Projection (not served here): only the members this app calls.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Web Mercator around the camera target: the world is 256 * 2^zoom pixels wide and the centre of
 * the map view is the target. Tilt and bearing are ignored.
 */
public final class Projection {
    public final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        // Reads the camera live, so later camera moves change the result; the library's projection
        // is a snapshot from when getProjection was called.
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 256.0 * Math.pow(2.0, camera.zoom);
        int width = map.mapView == null ? 0 : map.mapView.getWidth();
        int height = map.mapView == null ? 0 : map.mapView.getHeight();

        double centerX = (camera.target.longitude + 180.0) / 360.0 * worldSize;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;

        double x = centerX + (point.x - width / 2.0);
        double y = centerY + (point.y - height / 2.0);

        double longitude = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
