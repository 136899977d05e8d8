/*
 * A FrameLayout that reports every touch to a MapTouchListener before its children handle it. The
 * map can then react to drags it would otherwise consume.
 */
package helpers;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.state.MapTouchListener;

/**
 * Wraps the map of CustomMapFragment and tells its listener of every touch before the map gets it.
 */
public class MapContainerView extends FrameLayout {
    public MapTouchListener dragListener;

    public MapContainerView(Context context) {
        super(context);
    }

    public void setOnDragListener(MapTouchListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no listener set, touches pass through unchanged.
        if (dragListener != null) {
            dragListener.onMapTouch(event);
        }
        // Always called, so the listener only watches and can never consume an event.
        return super.dispatchTouchEvent(event);
    }
}
