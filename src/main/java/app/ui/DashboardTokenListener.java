/*
 * Receives the result of the push registration token task for DashboardActivity and saves the
 * token in the session's preferences, and the same object also serves as a Volley error listener.
 * On success it opens the preferences through the Context kept in the session holder, caches them
 * back into that holder, then writes the token, so later reads of the holder's preferences see the
 * same file.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DashboardActivity;

import app.state.AppStateHolder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stores the FCM registration token of the device in the "userinfo_x"
 * preferences under "fb_id" and prints the stack trace of request errors.
 */
public final class DashboardTokenListener implements OnCompleteListener<String>, Response.ErrorListener
{
    /**
     * Mode chosen by the creator; only onErrorResponse switches on it.
     */
    public final int kind;
    public final DashboardActivity activity;

    public DashboardTokenListener(DashboardActivity activity, int mode)
    {
        this.kind = mode;
        this.activity = activity;
    }

    // Called when the token task completes.
    @Override
    public final void onComplete(Task<String> task) {
        // A failed task is only logged and leaves any token already stored untouched.
        if (!task.isSuccessful()) {
            String str = "TAG";
            Log.w(str, "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = (String) task.getResult();
        DashboardActivity dashboardActivity = this.activity;
        AppStateHolder appStateHolder = dashboardActivity.session;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sPref = ((Context) appStateHolder.second).getSharedPreferences("userinfo_x", 0);
        // This is stored before the write, so the holder's cached preferences and the written file
        // are the same object.
        appStateHolder.first = sPref;
        Util.savePreference(sPref, "fb_id", token);
        Log.d("TAG", dashboardActivity.getString(R.string.msg_token_fmt, token));
    }

    // Request error: only prints the stack trace.
    @Override
    public final void onErrorResponse(VolleyError error) {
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
