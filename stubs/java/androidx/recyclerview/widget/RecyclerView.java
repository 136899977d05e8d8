// Stand-in for AndroidX RecyclerView (not served here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, binds and adds one view per adapter item (no recycling) and lays them out in a line
 * or, with a GridLayoutManager, in rows of spanCount. Scrolling moves the content and tells the
 * scroll listeners.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    Adapter mAdapter;
    LayoutManager mLayout;
    final State mState = new State();
    final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // The library also reads a layoutManager attribute to create a manager; this stub never
        // does.
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(mObserver);
        }
        // As in RecyclerView, a new adapter's list starts at its first row.
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        // The library throws when this manager is already attached to another RecyclerView and
        // detaches the old one; this stub does neither.
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Drops every row and creates, binds and adds one per item again. */
    void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
        // As in RecyclerView, rows of a list already on screen keep their places at once (same scroll).
        if (isLaidOut()) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    boolean isVertical() {
        // With no layout manager rows are still laid out vertically here, while the library skips
        // layout until one is set.
        return mLayout == null || mLayout.getOrientation() == VERTICAL;
    }

    @Override
    public void scrollBy(int x, int y) {
        int maxX = Math.max(0, contentWidth() - getWidth());
        int maxY = Math.max(0, contentHeight() - getHeight());
        int newX = Math.max(0, Math.min(maxX, getScrollX() + x));
        int newY = Math.max(0, Math.min(maxY, getScrollY() + y));
        int dx = newX - getScrollX();
        int dy = newY - getScrollY();
        scrollTo(newX, newY);
        dispatchOnScrolled(dx, dy);
    }

    public void scrollToPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        View child = getChildAt(position);
        if (isVertical()) {
            scrollBy(0, child.getTop() - getScrollY());
        } else {
            scrollBy(child.getLeft() - getScrollX(), 0);
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private int contentWidth() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            right = Math.max(right, getChildAt(i).getRight());
        }
        return right + getPaddingRight();
    }

    private int contentHeight() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            bottom = Math.max(bottom, getChildAt(i).getBottom());
        }
        return bottom + getPaddingBottom();
    }

    private int spanCount() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanCount() : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = spanCount();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        int usedW = 0;
        int usedH = 0;
        if (isVertical()) {
            int width = MeasureSpec.getSize(widthSpec) - padH;
            boolean fixedWidth = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
            // Each item takes one cell here, while the library GridLayoutManager lets a
            // SpanSizeLookup give items wider spans.
            int cell = fixedWidth ? Math.max(0, width / span) : 0;
            int rowH = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int margins = lp.leftMargin + lp.rightMargin;
                int childW = fixedWidth
                        ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), margins, lp.width)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), margins, lp.width);
                int childH = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childW, childH);
                usedW = Math.max(usedW, (child.getMeasuredWidth() + margins) * span);
                rowH = Math.max(rowH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                if (i % span == span - 1 || i == count - 1) {
                    usedH += rowH;
                    rowH = 0;
                }
            }
        } else {
            // The span count is ignored in this branch, so a horizontal grid is one row here; the
            // library puts spanCount items in each column.
            int height = MeasureSpec.getSize(heightSpec) - padV;
            boolean fixedHeight = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int margins = lp.topMargin + lp.bottomMargin;
                int childW = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.leftMargin + lp.rightMargin, lp.width);
                int childH = fixedHeight
                        ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), margins, lp.height)
                        : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), margins, lp.height);
                child.measure(childW, childH);
                usedW += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                usedH = Math.max(usedH, child.getMeasuredHeight() + margins);
            }
        }
        setMeasuredDimension(resolveSize(usedW + padH, widthSpec), resolveSize(usedH + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int count = getChildCount();
        if (isVertical()) {
            int cell = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / span;
            int rowH = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + (i % span) * cell + lp.leftMargin;
                child.layout(left, y + lp.topMargin, left + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                rowH = Math.max(rowH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                if (i % span == span - 1 || i == count - 1) {
                    y += rowH;
                    rowH = 0;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class State {
        public int getItemCount() {
            // Always 0 here; the library State gives the item count for the current layout pass.
            return 0;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            // The library throws if the new holder's itemView already has a parent; here only
            // addView in rebuild fails then.
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class OnScrollListener {
        /**
         * Never called by this stub; the library reports idle, dragging and settling changes here.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        int getOrientation() {
            return VERTICAL;
        }

        public int getChildCount() {
            // Counts every row because all are attached here, while the library manager counts
            // only the rows it has laid out.
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            // Index equals adapter position only because rebuild adds one child per item in order;
            // the library searches the attached children by position.
            return getChildAt(position);
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        /** Jumps straight to the scroller's target. */
        public void startSmoothScroll(SmoothScroller smoothScroller) {
            scrollToPosition(smoothScroller.getTargetPosition());
        }
    }

    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }
    }
}
