/*
 * Volley error callback for LoginActivity requests. Both modes hide the progress bar (visibility 8
 * is GONE) and show a short toast. Mode 0 reports a failed OTP send. Every other mode also
 * restores the "VERIFY OTP" label that LoginClickListener cleared, then reports failed
 * verification.
 */
package app.ui;

import android.widget.Toast;

import com.zalrevio.customer.welcome.LoginActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginErrorListener implements Response.ErrorListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                loginActivity.progressBar.setVisibility(8);
                Toast.makeText(loginActivity.getApplicationContext(), "Can not send OTP", 0).show();
                volleyError.printStackTrace();
                return;
            default:
                loginActivity.progressBar.setVisibility(8);
                loginActivity.nextButton.setText("VERIFY OTP");
                Toast.makeText(loginActivity.getApplicationContext(), "VERIFICATION FAILED", 0).show();
                volleyError.printStackTrace();
                return;
        }
    }
}
