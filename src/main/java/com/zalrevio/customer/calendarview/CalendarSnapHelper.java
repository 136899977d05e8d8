/*
 * Adds centre snapping to the calendar's list and fires HorizontalCalendar.dateSettled each time
 * scrolling stops. The stop covers flings, drags and smooth scrolls alike. That stop is the single
 * point where the selected date is handed on.
 */
package com.zalrevio.customer.calendarview;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the nearest cell to the centre and, when the list stops, hands its date to the calendar's
 * listener.
 */
public class CalendarSnapHelper extends LinearSnapHelper {
    /**
     * Must be set before the list first stops scrolling, because the listener calls it without a
     * null check.
     */
    public HorizontalCalendar slotSelector;
    public HorizontalCalendarView calendarView;

    public void attachTo(RecyclerView recyclerView) {
        // The snapping from LinearSnapHelper is installed first. The extra listener added below
        // only watches for the stop.
        attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // 0 is SCROLL_STATE_IDLE: the list has stopped.
                if (newState == 0) {
                    slotSelector.dateSettled();
                }
            }
        });
    }
}
