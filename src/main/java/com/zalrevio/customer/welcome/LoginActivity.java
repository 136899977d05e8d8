/*
 * Runs a two-step phone login screen: a mobile-number step and a six-box OTP step, switched by
 * toggling the visibility of the same layouts rather than by swapping screens. onCreate binds
 * every view first, then shows the mobile step, schedules a repeating timer task for the pager,
 * and wires click listeners and text watchers. Each listener and watcher receives this activity
 * plus an integer selector. sendOtp shows the progress bar and queues a request on the
 * application-wide request queue, while showOtpStep and updateVerifyButton gate the verify button
 * on six entered characters. onDestroy cancels the timer started in onCreate.
 */
package com.zalrevio.customer.welcome;

import app.ui.LoginClickListener;
import app.ui.LoginErrorListener;
import app.ui.LoginPagerAdapter;
import app.ui.LoginTimerTask;
import app.ui.OrderRequest;
import app.ui.OtpTextWatcher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.utils.ViewPagerCustomDuration;
import com.zalrevio.customer.application.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.ui.LoginLayoutListener;

import app.state.AppStateHolder;

public class LoginActivity extends AppCompatActivity {
    public TextView nextButton;

    public TextView titleText;
    public ImageView backButton;
    public LinearLayout otpLayout;
    public LinearLayout otpsTextLayout;
    public LinearLayout resendLayout;
    public LinearLayout mobileLayout;
    public LinearLayout mainLayout;
    public LinearLayout confirmLayout;
    public TextView mobileText;
    public TextView otpMobileText;
    public TextView waitSecText;

    public EditText mobileNumberInput;

    public EditText otp1Input;
    public EditText otp2Input;
    public EditText otp3Input;
    public EditText otp4Input;
    public EditText otp5Input;
    public EditText otp6Input;
    public ProgressBar progressBar;


    public LinearLayout mainsLayout;

    public ViewPagerCustomDuration viewPager;
    public AppStateHolder session;
    /**
     * Kept in a field only so onDestroy can cancel it; a Timer's thread keeps running after the
     * activity is gone, and its task was built with this activity.
     */
    private Timer pagerTimer;

    /**
     * Resets the screen to the mobile-entry step. The next button is enabled unconditionally here,
     * because this step runs no length check on the mobile number.
     */
    public final void showMobileStep() {
        this.backButton.setVisibility(View.GONE);
        this.titleText.setText("Login to Continue");
        this.otpLayout.setVisibility(View.GONE);
        this.mobileLayout.setVisibility(View.VISIBLE);
        this.otpsTextLayout.setVisibility(View.GONE);
        this.mobileText.setVisibility(View.VISIBLE);
        this.nextButton.setEnabled(true);
        this.nextButton.setBackgroundResource(R.drawable.button);
        this.nextButton.setTextColor(Color.parseColor("#000000"));
    }



    /**
     * Copies the trimmed mobile number into the OTP header and focuses the first box. The closing
     * updateVerifyButton call makes the button reflect any digits still left in the boxes from an
     * earlier attempt, instead of staying enabled from the mobile step.
     */
    public final void showOtpStep() {
        this.backButton.setVisibility(View.VISIBLE);
        this.titleText.setText("Enter 6 Digit OTP");
        this.otpLayout.setVisibility(View.VISIBLE);
        this.mobileLayout.setVisibility(View.GONE);
        this.otpsTextLayout.setVisibility(View.VISIBLE);
        this.mobileText.setVisibility(View.GONE);
        this.otpMobileText.setText(this.mobileNumberInput.getText().toString().trim());
        this.otp1Input.requestFocus();
        this.nextButton.setText("VERIFY OTP");
        updateVerifyButton();
    }

    public final void sendOtp(String mobileNumber) {
        // The button text is blanked while the progress bar is visible, so the spinner takes its
        // place.
        this.progressBar.setVisibility(View.VISIBLE);
        this.nextButton.setText("");
        String url = "https://shop.example/store-api/public/api/LoginOTP";

          // Request parameters come from a state holder built with this activity, selector 2 and
          // the number; the request itself also gets the number, selector 2 and an error listener
          // with selector 0.
          AppStateHolder params = new AppStateHolder(this, 2, mobileNumber);
        MyApplication.getInstance().getRequestQueue().add(new OrderRequest(this, url, params,

                new LoginErrorListener(this, 0),mobileNumber,2));

    }



    @Override

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        // Built from the application context, not the activity, so it does not depend on this
        // activity's lifetime.
        this.session = new AppStateHolder(0,getApplicationContext());
        this.mainLayout = (LinearLayout) findViewById(R.id.main_1);
        this.confirmLayout = (LinearLayout) findViewById(R.id.confirm_1);
        this.mainLayout.setVisibility(View.VISIBLE);
        this.confirmLayout.setVisibility(View.GONE);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.progressBar.setVisibility(View.GONE);
        this.mainsLayout = (LinearLayout) findViewById(R.id.mains);
        this.mobileNumberInput = (EditText) findViewById(R.id.mobile_number);

        this.nextButton = (TextView) findViewById(R.id.next_button);

        this.viewPager = (ViewPagerCustomDuration) findViewById(R.id.view_pagers);

        this.titleText = (TextView) findViewById(R.id.title_txt);
        this.backButton = (ImageView) findViewById(R.id.back_login);
        this.otpLayout = (LinearLayout) findViewById(R.id.otp_lay);
        this.otpsTextLayout = (LinearLayout) findViewById(R.id.otps_txt);
        this.resendLayout = (LinearLayout) findViewById(R.id.resend_lay);
        this.otpMobileText = (TextView) findViewById(R.id.otp_mobile);
        this.waitSecText = (TextView) findViewById(R.id.wait_sec);
        this.mobileLayout = (LinearLayout) findViewById(R.id.mobile_lay);
        this.mobileText = (TextView) findViewById(R.id.mob_txt);
        this.otp1Input = (EditText) findViewById(R.id.otp_1);
        this.otp2Input = (EditText) findViewById(R.id.otp_2);
        this.otp3Input = (EditText) findViewById(R.id.otp_3);
        this.otp4Input = (EditText) findViewById(R.id.otp_4);
        this.otp5Input = (EditText) findViewById(R.id.otp_5);
        this.otp6Input = (EditText) findViewById(R.id.otp_6);
        // Must run after every findViewById above, because it touches the back button, the layouts
        // and the next button; called earlier, it would dereference null fields.
        showMobileStep();
        this.viewPager.setAdapter(new LoginPagerAdapter(this));
        this.viewPager.setScrollDurationFactor(5.0d);
        // Advances the pager every 4 seconds
        TimerTask loginTimerTask = new LoginTimerTask(this);
        Timer timer = new Timer();
        this.pagerTimer = timer;
        long j = 4000;

        // The first run comes after a 4000 ms delay and then repeats every 4000 ms, on the Timer's
        // background thread rather than the UI thread.
        timer.schedule(loginTimerTask, j, j);
        // A global-layout listener fires on every layout pass of this view tree, not just once.
        this.mainsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new  LoginLayoutListener(4,this));
        this.nextButton.setOnClickListener(new LoginClickListener(this, 2));
        // Each watcher gets the index of its box, 0 to 5, in entry order.
        this.otp1Input.addTextChangedListener(new OtpTextWatcher(this,0));
        this.otp2Input.addTextChangedListener(new OtpTextWatcher(this,1));
        this.otp3Input.addTextChangedListener(new OtpTextWatcher(this,2));
        this.otp4Input.addTextChangedListener(new OtpTextWatcher(this,3));
        this.otp5Input.addTextChangedListener(new OtpTextWatcher(this,4));
        this.otp6Input.addTextChangedListener(new OtpTextWatcher(this,5));
        // One listener class serves three buttons through selectors: 0 for resend, 1 for back and
        // 2 for next.
        this.resendLayout.setOnClickListener(new LoginClickListener(this, 0));
        this.backButton.setOnClickListener(new LoginClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make a repeated call harmless.
        if (this.pagerTimer != null) {
            this.pagerTimer.cancel();
            this.pagerTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Trims the six boxes, joins them and enables the button only when the joined length is
     * exactly 6. The check is on total length, not per box. Example: "1","2","","4","5","6" joins
     * to "12456", length 5, so the button is disabled. A box holding "12" next to an empty box can
     * still reach 6.
     */
    public final void updateVerifyButton() {
        String trim = this.otp1Input.getText().toString().trim();
        String trim2 = this.otp2Input.getText().toString().trim();
        String trim3 = this.otp3Input.getText().toString().trim();
        String trim4 = this.otp4Input.getText().toString().trim();
        String trim5 = this.otp5Input.getText().toString().trim();
        String trim6 = this.otp6Input.getText().toString().trim();
        StringBuilder sb = new StringBuilder();
        sb.append(trim);
        sb.append(trim2);
        sb.append(trim3);
        sb.append(trim4);
        sb.append(trim5);
        sb.append(trim6);
        if (sb.toString().length() == 6) {
            this.nextButton.setEnabled(true);
            this.nextButton.setBackgroundResource(R.drawable.button);
            this.nextButton.setTextColor(Color.parseColor("#000000"));
            return;
        }
        // The disabled look comes from the button_disable drawable; the text stays black in both
        // states.
        this.nextButton.setBackgroundResource(R.drawable.button_disable);
        this.nextButton.setTextColor(Color.parseColor("#000000"));
        this.nextButton.setEnabled(false);
    }





    // "1" only when membership id, name and email are all set
    public final String getLoginStatus() {
        // Each of the three session values is compared case-insensitively against "0", "null" and
        // the empty string, and the first match returns "0". For example, a membership id of
        // "NULL" gives "0" without checking the name or email.
        if (this.session.getMembershipId().equalsIgnoreCase("0") || this.session.getMembershipId().equalsIgnoreCase("null") || this.session.getMembershipId().equalsIgnoreCase("")) {
            return "0";
        }
        if (this.session.getName().equalsIgnoreCase("0") || this.session.getName().equalsIgnoreCase("null") || this.session.getName().equalsIgnoreCase("")) {
            return "0";
        }
        return (this.session.getEmail().equalsIgnoreCase("0") || this.session.getEmail().equalsIgnoreCase("null") || this.session.getEmail().equalsIgnoreCase("")) ? "0" : "1";
    }




}
