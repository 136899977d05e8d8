// Stand-in for Google Play services maps GoogleMap (not served here): only the members this app calls.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A map without tiles: it keeps its camera position and settings for the view it is bound to. */
public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public final View mapView;
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    public int mapType = MAP_TYPE_NORMAL;
    public boolean indoorEnabled = true;
    public boolean buildingsEnabled = true;
    public boolean myLocationEnabled;
    public final UiSettings uiSettings = new UiSettings();

    public GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** The stand-in has no animation: the camera is at the new position when this returns. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Always returns true here; the library returns false when indoor maps could not be enabled.
     */
    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * No permission check, unlike the library, which throws SecurityException without a location
     * permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
