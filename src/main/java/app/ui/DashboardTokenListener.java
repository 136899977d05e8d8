package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DashboardActivity;

import app.state.AppStateHolder;

/**
 * Stores the FCM registration token of the device in the "userinfo_x"
 * preferences under "fb_id" and prints the stack trace of request errors.
 */
public final class DashboardTokenListener implements t4.c_2, p1.l_2
{
    public final int kind;
    public final DashboardActivity activity;

    public DashboardTokenListener(DashboardActivity activity, int mode)
    {
        this.kind = mode;
        this.activity = activity;
    }

    // Called when the token task completes.
    @Override
    public final void b(t4.m_2 task) {
        // A failed task is only logged as a warning with its exception. Nothing is saved, so
        // "fb_id" keeps whatever value it already had.
        if (!task.i()) {
            String str = "TAG";
            Log.w(str, "Fetching FCM registration token failed", task.f());
            return;
        }
        String token = (String) task.g();
        DashboardActivity dashboardActivity = this.activity;
        AppStateHolder appStateHolder = dashboardActivity.session;
        SharedPreferences sPref = ((Context) appStateHolder.second).getSharedPreferences("userinfo_x", 0);
        // The holder's first field is replaced with these preferences before the token is saved,
        // so from here on it refers to "userinfo_x".
        appStateHolder.first = sPref;
        Util.savePreference(sPref, "fb_id", token);
        Log.d("TAG", dashboardActivity.getString(R.string.msg_token_fmt, token));
    }

    // Request error: only prints the stack trace.
    @Override
    public final void r(p1.n_2 error) {
        // Both branches do the same thing, so the mode value never changes the outcome.
        switch (this.kind)
        {
            case 1 : {
                error.printStackTrace();
            }
                break;
            default : {
                error.printStackTrace();
            }
        }

    }
}
