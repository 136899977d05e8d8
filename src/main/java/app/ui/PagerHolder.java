/*
 * View holder for a pager section row. Either constructor accepts the item view, and the holder
 * exposes nothing beyond RecyclerView.ViewHolder's itemView.
 */
package app.ui;

import android.view.View;

import com.zalrevio.customer.R;
import com.zalrevio.customer.utils.ViewPagerCustomDuration;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerHolder extends RecyclerView.ViewHolder {
    public PagerHolder(View view) {
        super(view);
        ViewPagerCustomDuration viewPager = (ViewPagerCustomDuration) view.findViewById(R.id.view_pager);
    }

    public PagerHolder(View view, int i) {
        super(view);
        ViewPagerCustomDuration viewPager = (ViewPagerCustomDuration) view.findViewById(R.id.view_pager);
    }
}
