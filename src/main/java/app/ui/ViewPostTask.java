/*
 * TimerTask that posts a PagerAdvanceTask to the MembershipHolder's viewPager each time it runs.
 * View.post moves that work from the timer thread onto the UI thread. The holder must be a
 * MembershipHolder, or the cast throws ClassCastException.
 */
package app.ui;

import java.util.TimerTask;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPostTask extends TimerTask {
    public final MultiTypeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ViewPostTask(MultiTypeAdapter homeAdapter, RecyclerView.ViewHolder e1_2Var, int i) {
        this.adapter = homeAdapter;
        this.holder = e1_2Var;
        this.position = i;
    }

    @Override
    public final void run() {
        ((MembershipHolder) this.holder).viewPager.post(new PagerAdvanceTask(((MembershipHolder) this.holder).viewPager));
    }
}
