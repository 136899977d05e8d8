/*
 * Handles failed Volley requests from the login screen. Action 0 covers a failed OTP send: it
 * hides progress, shows the mobile entry again, hides the OTP entry and shows a toast. Any other
 * action covers a failed verification: it hides progress and shows a toast, leaving the OTP entry
 * as it was.
 */
package app.ui;

import android.widget.Toast;

import com.zalrevio.customer.welcome.NewLoginActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NewLoginErrorListener implements Response.ErrorListener {
    public final int action;
    public final NewLoginActivity activity;

    public NewLoginErrorListener(NewLoginActivity newLoginActivity, int n) {
        this.action = n;
        this.activity = newLoginActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int n = this.action;
        NewLoginActivity newLoginActivity = this.activity;
        switch (n) {
            default: {
                newLoginActivity.progressLayout.setVisibility(8);
                Toast.makeText(newLoginActivity.getApplicationContext(), "VERIFICATION FAILED", 0).show();
                requestError.printStackTrace();
                return;
            }
            case 0: 
        }
        // 8 is GONE and 0 is VISIBLE, so the user goes back to the number step to try again.
        newLoginActivity.progressLayout.setVisibility(8);
        newLoginActivity.mobileLayout.setVisibility(0);
        newLoginActivity.otpLayout.setVisibility(8);
        Toast.makeText(newLoginActivity.getApplicationContext(), "Can not send OTP", 0).show();
        requestError.printStackTrace();
    }
}
