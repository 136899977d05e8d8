/*
 * A RecyclerView that sizes every day cell to an equal share of its width. It works out which
 * adapter position sits in the centre. cellWidth is worked out on each measure, so cells created
 * before and after that pass share one width. The saved styles are the view's own defaults for
 * OrderReviewActivity to merge.
 */
package com.zalrevio.customer.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

/**
 * The row of day cells. Each cell takes an equal share of the width, so that centerOffset cells
 * sit on each side of the centre one.
 */
public class HorizontalCalendarView extends RecyclerView {
    // The view's own look, taken by OrderReviewActivity for whatever its style leaves unset and
    // then cleared.
    public CalendarStyle savedStyle;
    public CalendarItemStyle savedStartDecor, savedEndDecor;
    // Cells on each side of the centre one.
    public int centerOffset;
    public int cellWidth;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Month 12sp, day 20sp, weekday 12sp, with the app's green colour for the selector bar.
        savedStyle = new CalendarStyle(12.0f, 20.0f, 12.0f, context.getColor(R.color.green_color));
        savedStartDecor = new CalendarItemStyle(Color.GRAY, Color.DKGRAY, Color.GRAY, null);
        savedEndDecor = new CalendarItemStyle(Color.BLACK, Color.BLACK, Color.BLACK, null);
    }

    /**
     * The adapter position of the cell in the centre: the first cell that is wholly in view, plus
     * centerOffset. -1 when there are no cells. Each cell carries its holder as its tag.
     */
    public int getPositionOfCenterItem() {
        // Children are in layout order, so the first match is the leftmost cell that has not been
        // scrolled partly off.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLeft() >= getScrollX()) {
                // Example: centerOffset 2 and first whole cell at position 5 gives 7. The cast
                // holds because CalendarAdapter tags every cell with its holder.
                return ((ViewHolder) child.getTag()).getAdapterPosition() + centerOffset;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: 1080 px across with centerOffset 2 gives 5 cells of 216 px each. Integer
        // division drops the remainder.
        cellWidth = MeasureSpec.getSize(widthSpec) / (centerOffset * 2 + 1);
        // Children that already exist got their width when they were created, so they are resized
        // here to keep all cells equal.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            params.width = cellWidth;
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
