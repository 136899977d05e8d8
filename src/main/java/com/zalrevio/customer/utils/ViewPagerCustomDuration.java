/*
 * Swaps ViewPager's private scroller for a DurationScroller through reflection in the constructor,
 * reusing the pager's static interpolator, so setScrollDurationFactor can scale page-change
 * scrolling.
 */
package com.zalrevio.customer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

import androidx.viewpager.widget.ViewPager;

import helpers.DurationScroller;

public class ViewPagerCustomDuration extends ViewPager {

    /**
     * Stays null if any reflective step in the constructor throws, since the empty catch leaves
     * the pager with its stock scroller.
     */
    public DurationScroller scroller = null;


    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Replace the pager's scroller with one whose duration can be scaled.
        try {
            Class<?> viewpager = ViewPager.class;

            Field scrollerField = viewpager.getDeclaredField("mScroller");

            scrollerField.setAccessible(true);

            Field interpolatorField = viewpager.getDeclaredField("sInterpolator");

            interpolatorField.setAccessible(true);

            // get(null) reads the static sInterpolator field, so the replacement scroller uses the
            // same curve as the stock one.
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));


            scrollerField.set(this, scroller);
        } catch (Exception e) {

        }
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // Stores the factor on the replacement scroller, so it depends on the constructor's swap
        // having succeeded.
        scroller.durationFactor = scrollFactor;

    }
}
