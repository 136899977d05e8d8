/*
 * Runnable that reschedules itself: each run animates the next hint and posts itself again 2000 ms
 * later on the given handler, so a single first post starts the cycle.
 */
package app.ui;

import android.os.Handler;

import com.zalrevio.customer.welcome.BaseActivity;

/**
 * Shows the next search hint of the shell every 2 seconds, posting itself again on the same
 * handler each time. It runs for as long as the process does.
 */
public final class SearchHintRotator implements Runnable {
    public final BaseActivity activity;
    public final Handler handler;

    public SearchHintRotator(BaseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.activity.animateSearchHint();
        this.handler.postDelayed(this, 2000);
    }
}
