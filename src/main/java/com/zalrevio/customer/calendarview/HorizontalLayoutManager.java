/*
 * Lays out RecyclerView items in a horizontal row and makes smoothScrollToPosition use a scroller
 * whose pace comes from scrollSpeed.
 */
package com.zalrevio.customer.calendarview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class HorizontalLayoutManager extends LinearLayoutManager {

    public float scrollSpeed = 90.0f;

    public HorizontalLayoutManager(Context context) {
        super(context, 0, false);

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final LinearSmoothScroller speedScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. At 480 dpi this gives 90 / 480 = 0.1875 ms, so
                // travelling 1000 pixels takes about 188 ms; a larger scrollSpeed gives a slower
                // scroll.
                return scrollSpeed / displayMetrics.densityDpi;
            }
        };
        speedScroller.setTargetPosition(position);
        startSmoothScroll(speedScroller);
    }
}
