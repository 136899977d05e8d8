/*
 * Timer calls run() off the main thread, so it posts a PagerAdvanceTask to the login view pager to
 * execute on the UI thread.
 */
package app.ui;

import com.zalrevio.customer.welcome.LoginActivity;

import java.util.TimerTask;

public final class LoginTimerTask extends TimerTask {
    public final LoginActivity activity;

    public LoginTimerTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.viewPager.post(new PagerAdvanceTask(activity.viewPager));
    }
}
