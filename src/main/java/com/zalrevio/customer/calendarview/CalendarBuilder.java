/*
 * Settings filled in by OrderReviewActivity and read once by the HorizontalCalendar constructor.
 * rootView is the activity's decor view, taken at construction, so the activity must already have
 * its window. viewId is always R.id.calendarView.
 */
package com.zalrevio.customer.calendarview;

import android.app.Activity;
import android.view.View;

import com.zalrevio.customer.R;

import java.util.Calendar;

/**
 * What OrderReviewActivity fills in before it builds the calendar. The calendar view is looked up
 * under viewId in the activity's window.
 */
public class CalendarBuilder {
    public final View rootView;
    public final int viewId;
    public Calendar startDate, endDate, centerDate;
    /**
     * Cells across the view. HorizontalCalendar halves it for the padding on each side, so 5 gives
     * 2.
     */
    public int visibleItems;
    // 0 is unset, 1 shows days, 2 months.
    public int mode;
    public CalendarFormats formats;

    public CalendarBuilder(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        this.viewId = R.id.calendarView;
    }
}
