/*
 * View holder for the membership section row. It holds the current-plan label, a layout and a
 * ViewPagerCustomDuration. ViewPostTask casts holders to this type to reach viewPager when its
 * timer fires.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.utils.ViewPagerCustomDuration;

import androidx.recyclerview.widget.RecyclerView;

public final class MembershipHolder extends RecyclerView.ViewHolder {
    public final TextView currentMemText;
    public final LinearLayout seeLayout;
    public final ViewPagerCustomDuration viewPager;

    public MembershipHolder(View view) {
        super(view);
        this.currentMemText = (TextView) view.findViewById(R.id.current_mem);
        this.seeLayout = (LinearLayout) view.findViewById(R.id.see_lay);
        this.viewPager = (ViewPagerCustomDuration) view.findViewById(R.id.view_pager);
    }
}
