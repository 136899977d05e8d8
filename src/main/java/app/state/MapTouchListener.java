/*
 * Callback that hands each raw MotionEvent on the map to the screen, so it can act on touches
 * itself.
 */
package app.state;

import android.view.MotionEvent;

/**
 * Told about each touch on the map of the address screens (the map wrapper of CustomMapFragment),
 * so the screen can move the marker and look up the address under it.
 */
public interface MapTouchListener {
    void onMapTouch(MotionEvent event);
}
