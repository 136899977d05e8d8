/*
 * Runs on every scroll step. The refresh is posted so it runs after the current layout pass, when
 * getPositionOfCenterItem sees the children at their new places.
 */
package com.zalrevio.customer.calendarview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws the selection once a scroll step has been laid out.
 */
public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final HorizontalCalendar calendar;

    public CalendarScrollListener(HorizontalCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // refreshSelection only rebinds when the centre position changes, so the many steps of one
        // scroll cost little.
        recyclerView.post(calendar::refreshSelection);
    }
}
