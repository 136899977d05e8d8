/*
 * Advances a ViewPager by one page and wraps around; with 3 pages, index 2 moves to 0 and index 0
 * moves to 1.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves an auto-scrolling pager one page on, back to the first page after the last. The timer
 * tasks post it to the pager so that it runs on the UI thread.
 */
public final class PagerAdvanceTask implements Runnable {
    public final ViewPager pager;

    public PagerAdvanceTask(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        int next = this.pager.getCurrentItem() + 1;
        // The adapter must be set, because its count bounds the index.
        if (next >= this.pager.getAdapter().getCount()) {
            next = 0;
        }
        this.pager.setCurrentItem(next);
    }
}
