/*
 * Turns a date range into RecyclerView cells and binds each cell's month, day and weekday texts.
 * Each cell is styled as disabled, selected or default. The date of a position is the start date
 * shifted back by half of HorizontalCalendar.visibleCount. Both the cell count and the click
 * target follow that same offset, so positionOf and getDateAt stay inverse to each other. Binding
 * reads selectedPosition from the calendar, and a tap asks the calendar to centre the cell.
 */
package com.zalrevio.customer.calendarview;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One cell a day from startDate to endDate, with centerOffset extra days before and after so that
 * the first and last dates can reach the centre. The extra days fall outside the range, so the
 * filter draws them disabled. The kind is kept, but the app only builds days (kind 0): months
 * (kind 1) are not drawn any differently.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayHolder> {
    /**
     * Stored but never read while binding, so every cell is bound the same way.
     */
    public final int kind;
    public final HorizontalCalendar calendar;
    /**
     * Decides per date whether a cell is disabled, and gives the style used for disabled cells.
     */
    public final DayFilter filter;
    public final Calendar startDate, endDate;
    public final int itemCount;

    public CalendarAdapter(int kind, HorizontalCalendar calendar, DayFilter filter, Calendar startDate, Calendar endDate) {
        this.kind = kind;
        this.calendar = calendar;
        this.filter = filter;
        this.startDate = startDate;
        this.endDate = endDate;
        // Example: start Jan 1, end Jan 10, visibleCount 5. That gives 9 days between, plus 1 for
        // the end date, plus 2 padding cells on each side, which is 14 cells.
        this.itemCount = CalendarUtils.daysBetween(startDate, endDate) + 1 + (calendar.visibleCount / 2) * 2;
    }

    /**
     * Clones so that startDate itself is never shifted. With visibleCount 5, position 0 is two
     * days before startDate and position 2 is startDate.
     */
    public Calendar getDateAt(int position) {
        Calendar date = (Calendar) startDate.clone();
        date.add(Calendar.DATE, position - calendar.visibleCount / 2);
        return date;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false still gives the view the parent's layout params, and
        // the next lines resize those params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_cell, parent, false);
        // cellWidth stays 0 until the view has been measured. Until then the layout's own width is
        // kept, and onMeasure later resizes the children that already exist.
        if (calendar.calendarView.cellWidth > 0) {
            view.getLayoutParams().width = calendar.calendarView.cellWidth;
        }
        DayHolder holder = new DayHolder(view);
        // HorizontalCalendarView.getPositionOfCenterItem reads this tag as the ViewHolder, so
        // every cell must carry it.
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        Calendar date = getDateAt(position);
        CalendarStyle config = calendar.config;
        // A new formatter is built for each text on every bind, using the default locale. The
        // three patterns in CalendarStyle must be set before the first bind.
        holder.monthText.setText(new SimpleDateFormat(config.monthFormat).format(date.getTime()));
        holder.dayText.setText(new SimpleDateFormat(config.dayFormat).format(date.getTime()));
        holder.weekText.setText(new SimpleDateFormat(config.weekFormat).format(date.getTime()));
        holder.monthText.setVisibility(config.showMonth ? View.VISIBLE : View.GONE);
        holder.weekText.setVisibility(config.showWeek ? View.VISIBLE : View.GONE);
        // A size of 0 or less leaves the size the view already has. For a recycled view that is
        // whatever it had before.
        if (config.monthTextSize > 0) {
            holder.monthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.monthTextSize);
        }
        if (config.dayTextSize > 0) {
            holder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.dayTextSize);
        }
        if (config.weekTextSize > 0) {
            holder.weekText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.weekTextSize);
        }
        // Disabled wins over selected. An out-of-range cell is never drawn as selected, even when
        // its position equals selectedPosition.
        boolean disabled = filter.isOutOfRange(date);
        boolean selected = !disabled && position == calendar.selectedPosition;
        // createDefaults is called again on every bind of a disabled cell. A colour of 0 in the
        // chosen style leaves the text colour the view already has.
        CalendarItemStyle style = disabled ? filter.createDefaults() : selected ? calendar.selectedStyle : calendar.defaultStyle;
        if (style.colorTop != 0) {
            holder.monthText.setTextColor(style.colorTop);
        }
        if (style.colorMiddle != 0) {
            holder.dayText.setTextColor(style.colorMiddle);
        }
        if (style.colorBottom != 0) {
            holder.weekText.setTextColor(style.colorBottom);
        }
        holder.itemView.setBackground(style.background);
        // INVISIBLE rather than GONE keeps the bar's space, so selected and unselected cells keep
        // the same height.
        if (selected && config.selectorColor != null) {
            holder.selector.setBackgroundColor(config.selectorColor);
            holder.selector.setVisibility(View.VISIBLE);
        } else {
            holder.selector.setVisibility(View.INVISIBLE);
        }
        // A tap on an enabled day brings it to the centre.
        holder.itemView.setOnClickListener(disabled ? null : view -> calendar.centerCalendarToPosition(position));
    }

    /**
     * Holds the three texts and the selector bar of one cell, so binding does not look views up
     * again.
     */
    public static class DayHolder extends RecyclerView.ViewHolder {
        public final TextView monthText, dayText, weekText;
        public final View selector;

        public DayHolder(View view) {
            super(view);
            monthText = view.findViewById(R.id.month_text);
            dayText = view.findViewById(R.id.day_text);
            weekText = view.findViewById(R.id.week_text);
            selector = view.findViewById(R.id.selector);
        }
    }
}
