// Stand-in for AndroidX ViewPager (not served here): only the members this app calls.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Shows one page at a time: the current page is instantiated from the adapter and fills the
 * pager; changing the current item destroys the old page and instantiates the new one.
 */
public class ViewPager extends ViewGroup {
    // Read by reflection under these names (ViewPagerCustomDuration swaps the scroller).
    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    private Scroller mScroller;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private Object mCurObject;
    private PageTransformer mPageTransformer;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, sInterpolator);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            if (mCurObject != null) {
                mAdapter.destroyItem(this, mCurItem, mCurObject);
                mCurObject = null;
            }
            mAdapter.mViewPager = null;
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.mViewPager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page switches at once, unlike AndroidX, which can scroll to
     * it; only the current page exists, where AndroidX also keeps its neighbours.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem && mCurObject != null) {
            return;
        }
        if (mCurObject != null) {
            mAdapter.destroyItem(this, mCurItem, mCurObject);
            mCurObject = null;
        }
        mCurItem = item;
        populate();
    }

    /**
     * reverseDrawingOrder is ignored here, and the transformer is called only with position 0 when
     * a page is created, while AndroidX calls it on every scroll.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mPageTransformer = transformer;
    }

    void populate() {
        if (mAdapter == null || mAdapter.getCount() <= 0 || mCurObject != null) {
            return;
        }
        mCurObject = mAdapter.instantiateItem(this, mCurItem);
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (mAdapter.isViewFromObject(child, mCurObject)) {
                    mPageTransformer.transformPage(child, 0f);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    /**
     * Every child is laid out at the same spot inside the padding, where AndroidX places pages
     * side by side by their position.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
