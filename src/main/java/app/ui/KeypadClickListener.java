/*
 * Routes the on-screen keypad taps of NewLoginActivity through one listener class, with the action
 * code chosen at construction deciding what a tap does. Key codes pass a key name to
 * handleMobileKey while the mobile-number layout is visible and to handleOtpKey otherwise, so one
 * keypad serves both entry steps. Other codes clear the number, go back from the OTP step to the
 * number step, request an OTP, submit the six OTP fields for verification, or close the activity.
 */
package app.ui;

import android.view.View;

import com.zalrevio.customer.welcome.NewLoginActivity;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Codes do not follow key order: 16 to 19 send "1" to "4", 0 to 4 send "6", "7", "8", "9",
     * "0", and any code outside 0 to 19 sends "5".
     */
    public final int action;
    public final NewLoginActivity activity;

    /**
     * The mode argument is stored as the action code that every click switches on.
     */
    public KeypadClickListener(NewLoginActivity activity, int mode) {
        this.action = mode;
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Visibility is read again on every tap rather than cached, so a layout switch
                // such as code 12 redirects the very next key to the other handler.
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("6");
                } else {
                    this.activity.handleOtpKey("6");
                }
                return;
            case 1:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("7");
                } else {
                    this.activity.handleOtpKey("7");
                }
                return;
            case 2:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("8");
                } else {
                    this.activity.handleOtpKey("8");
                }
                return;
            case 3:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("9");
                } else {
                    this.activity.handleOtpKey("9");
                }
                return;
            case 4:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("0");
                } else {
                    this.activity.handleOtpKey("0");
                }
                return;
            case 5:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    // Codes 5 to 10 send named keys rather than characters; what Dot, Dash, Back,
                    // Comma, Under and Enter do is left to the two handler methods.
                    this.activity.handleMobileKey("Dot");
                } else {
                    this.activity.handleOtpKey("Dot");
                }
                return;
            case 6:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("Dash");
                } else {
                    this.activity.handleOtpKey("Dash");
                }
                return;
            case 7:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("Back");
                } else {
                    this.activity.handleOtpKey("Back");
                }
                return;
            case 8:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("Comma");
                } else {
                    this.activity.handleOtpKey("Comma");
                }
                return;
            case 9:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("Under");
                } else {
                    this.activity.handleOtpKey("Under");
                }
                return;
            case 10:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("Enter");
                } else {
                    this.activity.handleOtpKey("Enter");
                }
                return;
            case 11:
                // Clears only the number field; the OTP fields and which layout is visible stay as
                // they are.
                this.activity.mobileNumber.setText("");
                return;
            case 12:
                // Returns to number entry by showing the number layout and setting the OTP layout
                // to GONE, which also routes later key taps to handleMobileKey.
                this.activity.mobileLayout.setVisibility(View.VISIBLE);
                this.activity.otpLayout.setVisibility(View.GONE);
                return;
            case 13:
                // The number is trimmed of leading and trailing whitespace before it is sent; an
                // empty field is passed as an empty string.
                this.activity.sendLoginOtp(this.activity.mobileNumber.getText().toString().trim());
                return;
            case 14:
                // The six OTP fields are trimmed and joined in order, e.g. fields 4, 0, 7, 2, 9, 1
                // give "407291"; an empty field just shortens the string. The trimmed mobile
                // number is passed as the second argument.
                this.activity.verifyOtp(
                        this.activity.otpDigit1.getText().toString().trim() +
                                this.activity.otpDigit2.getText().toString().trim() +
                                this.activity.otpDigit3.getText().toString().trim() +
                                this.activity.otpDigit4.getText().toString().trim() +
                                this.activity.otpDigit5.getText().toString().trim() +
                                this.activity.otpDigit6.getText().toString().trim(),
                        this.activity.mobileNumber.getText().toString().trim());
                return;
            case 15:
                // Closes the login screen without sending anything.
                this.activity.finish();
                return;
            case 16:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("1");
                } else {
                    this.activity.handleOtpKey("1");
                }
                return;
            case 17:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("2");
                } else {
                    this.activity.handleOtpKey("2");
                }
                return;
            case 18:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("3");
                } else {
                    this.activity.handleOtpKey("3");
                }
                return;
            case 19:
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("4");
                } else {
                    this.activity.handleOtpKey("4");
                }
                return;
            default:
                // Reached by code 20 and by any unlisted value, all treated as the "5" key.
                if (this.activity.mobileLayout.getVisibility() == View.VISIBLE) {
                    this.activity.handleMobileKey("5");
                } else {
                    this.activity.handleOtpKey("5");
                }
                return;
        }
    }
}
