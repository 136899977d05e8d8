/*
 * Click handler for LoginActivity buttons. Mode 0 sends an OTP to the trimmed mobile number, and
 * mode 1 returns to the mobile-number step. Any other mode acts as the next button. While the
 * mobile layout is visible, it sends the OTP only for a 10-character number. Otherwise it joins
 * the six OTP boxes and posts them to the verify endpoint.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.LoginActivity;
import com.zalrevio.customer.application.MyApplication;
import app.click.TaggedHandler;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                loginActivity.sendOtp(loginActivity.mobileNumberInput.getText().toString().trim());
                return;
            case 1:
                loginActivity.showMobileStep();
                return;
            default:
                // Visibility 0 is VISIBLE, which means the user is still on the number step.
                if (loginActivity.mobileLayout.getVisibility() == 0) {
                    if (Util.getEditTextLength(loginActivity.mobileNumberInput) == 10) {
                        loginActivity.sendOtp(loginActivity.mobileNumberInput.getText().toString().trim());
                        return;
                    } else {
                        Toast.makeText(loginActivity.getApplicationContext(), "Enter Valid Mobile", 0).show();
                        return;
                    }
                }
                // Example: boxes holding "4", "0", "2", "9", "1" and "7" give "402917". An empty
                // box adds nothing, so the code comes out shorter.
                String str = loginActivity.otp1Input.getText().toString().trim() + loginActivity.otp2Input.getText().toString().trim() + loginActivity.otp3Input.getText().toString().trim() + loginActivity.otp4Input.getText().toString().trim() + loginActivity.otp5Input.getText().toString().trim() + loginActivity.otp6Input.getText().toString().trim();
                String trim = loginActivity.mobileNumberInput.getText().toString().trim();
                // Shows the progress bar and clears the button text while the request runs.
                // LoginErrorListener mode 1 restores "VERIFY OTP" on failure.
                loginActivity.progressBar.setVisibility(0);
                loginActivity.nextButton.setText("");
                // JsonBodyRequest mode 1 sends the number as contact and the joined code as otp.
                // TaggedHandler 25 receives the reply.
                MyApplication.getInstance().getRequestQueue().add(new JsonBodyRequest(loginActivity, "https://market.example/store-api/public/api/VerifyOTP", new TaggedHandler(25, loginActivity), new LoginErrorListener(loginActivity, 1), trim, str, 1));
                return;
        }
    }
}
