/*
 * Fades banner pages according to how far they are from the centre of the pager.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change effect of the dashboard banner pager: a page fades as it slides away from the
 * centre. The settled page (position 0) is fully drawn.
 */
public final class BannerPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        // Position 0.25 gives alpha 0.75; at one page away or more the alpha clamps to 0 instead
        // of going negative.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
