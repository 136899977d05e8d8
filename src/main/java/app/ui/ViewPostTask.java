package app.ui;

import java.util.TimerTask;

import androidx.recyclerview.widget.e1_2;

/**
 * Must be built with a MembershipHolder. run() fires on the timer thread, so the work is posted to
 * the pager's UI thread.
 */
public final class ViewPostTask extends TimerTask {
    public final HomeAdapter adapter;
    public final e1_2 holder;
    public final int position;

    public ViewPostTask(HomeAdapter homeAdapter, e1_2 e1_2Var, int i) {
        this.adapter = homeAdapter;
        this.holder = e1_2Var;
        this.position = i;
    }

    @Override
    public final void run() {
        ((MembershipHolder) this.holder).viewPager.post(new androidx.activity.j_2(13, this));
    }
}
