// Stand-in for AndroidX PagerAdapter (not served here): only the members this app calls.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager mViewPager;

    public abstract int getCount();

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Unlike AndroidX, which rechecks every page through getItemPosition, this only calls
     * populate, which keeps a page already shown.
     */
    public void notifyDataSetChanged() {
        if (mViewPager != null) {
            mViewPager.populate();
        }
    }
}
