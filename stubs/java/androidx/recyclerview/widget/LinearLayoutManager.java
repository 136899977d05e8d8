// Stand-in for AndroidX LinearLayoutManager (not served here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Keeps the orientation the RecyclerView stand-in lays its rows out by. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        // Only recorded; rows are never laid out reversed, unlike the library.
        mReverseLayout = reverseLayout;
    }

    @Override
    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        // The library checks the value and requests a layout; this stub does neither.
        mOrientation = orientation;
    }

    /** Every row is attached, so the last one counts as visible. */
    public int findLastVisibleItemPosition() {
        return getChildCount() - 1;
    }

    public int findLastCompletelyVisibleItemPosition() {
        return getChildCount() - 1;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
