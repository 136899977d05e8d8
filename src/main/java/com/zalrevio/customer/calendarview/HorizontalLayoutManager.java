package com.zalrevio.customer.calendarview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.z_2;

/**
 * Passing 0 to the superclass selects LinearLayoutManager's horizontal orientation.
 */
public class HorizontalLayoutManager extends LinearLayoutManager {

    public float scrollSpeed = 90.0f;

    public HorizontalLayoutManager() {
        super(0);

    }

    @Override
    public void u0(RecyclerView recyclerView, int position) {
        final z_2 speedScroller = new c0_2(this, recyclerView.getContext(), 2);
        speedScroller.a = position;
        v0(speedScroller);
    }
}
