/*
 * The calendar's state and control centre. It maps dates to cell positions, which carry an offset
 * of visibleCount / 2 padding cells. It scrolls the list and tracks which cell is drawn as
 * selected. calendarView and adapter are assigned after construction and must both be set before
 * any other method runs. A selection flows from a scroll or tap, through dateSettled, to
 * refreshSelection and then to the DateSetHandler listener.
 */
package com.zalrevio.customer.calendarview;

import app.libraries.TaggedHolder;
import app.ui.DateSetHandler;

import java.util.Calendar;

/**
 * Ties the calendar view, its adapter and the date listener together. Positions count cells: the
 * first centerOffset cells come before startDate, so startDate can sit in the centre.
 */
public class HorizontalCalendar {
    public HorizontalCalendarView calendarView;
    public final int layoutId;
    public final int visibleCount;
    public final int mode;
    public final Calendar startDate, endDate;
    public final CalendarStyle config;
    public final CalendarItemStyle defaultStyle, selectedStyle;
    // Disables the dates outside startDate..endDate.
    public final TaggedHolder holder;
    public CalendarAdapter adapter;
    public DateSetHandler listener;
    // The cell drawn as selected.
    public int selectedPosition = -1;

    public HorizontalCalendar(CalendarBuilder builder, CalendarStyle config, CalendarItemStyle defaultStyle, CalendarItemStyle selectedStyle) {
        this.layoutId = builder.viewId;
        this.visibleCount = builder.visibleItems;
        this.mode = builder.mode;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.config = config;
        this.defaultStyle = defaultStyle;
        this.selectedStyle = selectedStyle;
        this.holder = new TaggedHolder(8, this);
    }

    // -1 for a date outside the range.
    public int positionOf(Calendar date) {
        if (CalendarUtils.isBefore(date, startDate) || CalendarUtils.isAfter(date, endDate)) {
            return -1;
        }
        return CalendarUtils.daysBetween(startDate, date) + visibleCount / 2;
    }

    public Calendar getDateAt(int position) {
        return adapter.getDateAt(position);
    }

    /**
     * Puts the cell at position in the centre at once. The listener is not told.
     */
    public void selectPosition(int position) {
        if (position == -1) {
            return;
        }
        // Scrolling the cell visibleCount / 2 places to the left to the start leaves the target in
        // the middle. For example, position 4 with visibleCount 5 scrolls to 2.
        calendarView.scrollToPosition(position - visibleCount / 2);
        // Passes the target position directly because the jump has not been laid out yet, so the
        // view cannot be asked for its centre.
        refreshSelection(position);
    }

    /**
     * Scrolls the tapped cell to the centre. When the scroll has already landed, the date settles
     * here; otherwise CalendarSnapHelper settles it when the scroll stops.
     */
    public void centerCalendarToPosition(int position) {
        if (position == -1) {
            return;
        }
        // Smooth scrolling is asynchronous, so in general the centre has not changed by the next
        // line.
        calendarView.smoothScrollToPosition(position - visibleCount / 2);
        // True at once only when the cell was already in the centre. In that case no stop of a
        // scroll follows, so the date is settled here.
        if (calendarView.getPositionOfCenterItem() == position) {
            dateSettled();
        }
    }

    // Draws the centre cell as selected.
    public void refreshSelection() {
        refreshSelection(calendarView.getPositionOfCenterItem());
    }

    /**
     * Rebinds every cell only when the selection actually moves, which keeps scroll steps cheap.
     */
    void refreshSelection(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }

    // Tells the listener the date now in the centre.
    public void dateSettled() {
        // Returns without telling anyone when the list has no cells. The listener may be null.
        int position = calendarView.getPositionOfCenterItem();
        if (position == -1) {
            return;
        }
        refreshSelection(position);
        if (listener != null) {
            listener.onDateSet(getDateAt(position));
        }
    }
}
