/*
 * Drives a phone-number login screen built on an on-screen keypad, with no system keyboard. On
 * start it connects to the Google credentials API, which offers a phone-number hint picker that
 * can pre-fill the number, and it sets up clickable Terms and Privacy links. Keypad presses arrive
 * as key strings in handleMobileKey or handleOtpKey. Enter queues sendLoginOtp with a 10-digit
 * number, or verifyOtp with a 6-digit code. Both calls hide the input layouts behind a progress
 * layout, and their Volley requests go to the application-wide queue.
 */
package com.zalrevio.customer.welcome;

import androidx.appcompat.app.AppCompatActivity;
import app.state.AppStateHolder;
import app.ui.JsonBodyRequest;
import app.ui.KeypadClickListener;
import app.ui.MultiActionClickListener;
import app.ui.NewLoginErrorListener;
import app.ui.NewLoginVerifyCallback;
import app.ui.OrderRequest;
import app.ui.PolicySpan;
import app.ui.Util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public class NewLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks , GoogleApiClient.OnConnectionFailedListener {
    /**
     * Keypad keys, the six single-character OTP cells and the screen sections. All are bound in
     * onCreate, so they are null before it runs.
     */
    public TextView key1, key2, key3, key4, key5, key6, key7, key8, key9, key0, underscoreKey, dotKey, dashKey, commaKey, verifyOtpButton, sendOtpButton, resendButton, waitSecondsText, otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, mobileNumber, skipButton, termsText;
    public LinearLayout enterButton, backspaceButton, mobileLayout, otpLayout, progressLayout;
    public ImageView closeButton, backArrow;
    /**
     * Built in onCreate from the application context. It is read by hasSavedSession.
     */
    public AppStateHolder session;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 123 is the request code passed when onConnected launches the hint picker. -1 is
        // Activity.RESULT_OK, so a cancelled picker leaves the number field untouched.
        if (requestCode == 123) {
            if (resultCode == -1) {
                Credential credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");
                TextView view = this.mobileNumber;
                Objects.requireNonNull(credential);
                // Keeps only the local part of the chosen number. For example, "+91 12345 67890"
                // becomes "1234567890", which fits the 10-digit check in handleMobileKey.
                view.setText(credential.getId().replace("+91", "").replace(" ", ""));
            }
        }

    }
    /**
     * The span offsets in onCreate are derived from the lengths of these four strings. Editing the
     * wording therefore moves the links automatically, as long as the concatenation order stays
     * the same.
     */
    public final String agreementPrefix = "By providing my mobile number, I hereby agree and accept the ";
    public final String termsLabel = "Terms of Service";
    public final String privacyLabel = "Privacy Policy";
    public final String agreementSuffix = " in use of the Sample Market App";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        session = new AppStateHolder(0, getApplicationContext());
        // Connect to the credentials API
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        // Auto-management ties the client's connect and disconnect to this activity's lifecycle
        // and routes failures to onConnectionFailed. A successful connection calls onConnected,
        // which opens the hint picker.
        builder.enableAutoManage(this, 0, this);
        builder.addApi(Auth.CREDENTIALS_API);
        builder.build().connect();
        // The completion of the messaging token fetch is handed to the same callback class that
        // verifyOtp uses for its response.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new NewLoginVerifyCallback(this));
        skipButton = findViewById(R.id.skip_button);
        termsText = findViewById(R.id.term_txt);
        backArrow = findViewById(R.id.back_bt);
        resendButton = findViewById(R.id.resend);
        waitSecondsText = findViewById(R.id.wait_sec);
        sendOtpButton = findViewById(R.id.send_otp);
        progressLayout = findViewById(R.id.progress_layout);
        verifyOtpButton = findViewById(R.id.verify_otp);
        otpLayout = findViewById(R.id.otp_layout);
        mobileLayout = findViewById(R.id.mobile_layout);
        mobileNumber = findViewById(R.id.mobile_number);
        otpDigit1 = findViewById(R.id.otp_1);
        otpDigit2 = findViewById(R.id.otp_2);
        otpDigit3 = findViewById(R.id.otp_3);
        otpDigit4 = findViewById(R.id.otp_4);
        otpDigit5 = findViewById(R.id.otp_5);
        otpDigit6 = findViewById(R.id.otp_6);
        key1 = findViewById(R.id.button_1);
        closeButton = findViewById(R.id.close_bt);
        key2 = findViewById(R.id.button_2);
        key3 = findViewById(R.id.button_3);
        key4 = findViewById(R.id.button_4);
        key5 = findViewById(R.id.button_5);
        key6 = findViewById(R.id.button_6);
        key7 = findViewById(R.id.button_7);
        key8 = findViewById(R.id.button_8);
        key9 = findViewById(R.id.button_9);
        key0 = findViewById(R.id.button_0);
        underscoreKey = findViewById(R.id.button_under);
        dashKey = findViewById(R.id.button_dash);
        commaKey = findViewById(R.id.button_comma);
        dotKey = findViewById(R.id.button_dot);
        enterButton = findViewById(R.id.button_enter);
        backspaceButton = findViewById(R.id.button_back);
        // The screen starts on number entry. The OTP and progress sections stay hidden until a
        // request is sent.
        mobileLayout.setVisibility(View.VISIBLE);
        otpLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        // Each view gets its own integer code. The listener uses that code to pick the action, so
        // codes must not be reused across views.
        skipButton.setOnClickListener(new KeypadClickListener(this, 15));
        // Terms and privacy policy links
        SpannableString spannable = new SpannableString(
                agreementPrefix + termsLabel + " and " + privacyLabel + agreementSuffix
        );

// 🔹 Terms of Service
        PolicySpan termsClick = new PolicySpan(this, 0);

        // With a 61-character prefix and a 16-character "Terms of Service", this span covers
        // offsets 61 to 77, with the end excluded.
        spannable.setSpan(
                termsClick,
                agreementPrefix.length(),
                agreementPrefix.length() + termsLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

// 🔹 Privacy Policy
        PolicySpan privacyClick = new PolicySpan(this, 1);

        // Skips the prefix, the terms label and the 5-character " and " literal: 61 + 16 + 5 = 82.
        // The Privacy span is therefore 82 to 96. The " and " here must match the literal used in
        // the concatenation above.
        int privacyStart =
                agreementPrefix.length() + termsLabel.length() + " and ".length();

        spannable.setSpan(
                privacyClick,
                privacyStart,
                privacyStart + privacyLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

// 🔹 Attach to TextView
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set just before is what lets taps reach the two PolicySpan
        // objects. Without it, the spans render but do not respond.
        termsText.setText(spannable);

        key1.setOnClickListener(new KeypadClickListener(this, 16));

        key2.setOnClickListener(new KeypadClickListener(this, 17));

        key3.setOnClickListener(new KeypadClickListener(this, 18));

        key4.setOnClickListener(new KeypadClickListener(this, 19));

        key5.setOnClickListener(new KeypadClickListener(this, 20));

        key6.setOnClickListener(new KeypadClickListener(this, 0));

        key7.setOnClickListener(new KeypadClickListener(this, 1));

        key8.setOnClickListener(new KeypadClickListener(this, 2));

        key9.setOnClickListener(new KeypadClickListener(this, 3));

        key0.setOnClickListener(new KeypadClickListener(this, 4));

        dotKey.setOnClickListener(new KeypadClickListener(this, 5));

        dashKey.setOnClickListener(new KeypadClickListener(this, 6));

        backspaceButton.setOnClickListener(new KeypadClickListener(this, 7));

        commaKey.setOnClickListener(new KeypadClickListener(this, 8));

        underscoreKey.setOnClickListener(new KeypadClickListener(this, 9));

        enterButton.setOnClickListener(new KeypadClickListener(this, 10));

        closeButton.setOnClickListener(new KeypadClickListener(this, 11));

        backArrow.setOnClickListener(new KeypadClickListener(this, 12));

        // Unlike the other buttons, the send button uses MultiActionClickListener, with action
        // code 1.
        sendOtpButton.setOnClickListener(new MultiActionClickListener(1, this));

        resendButton.setOnClickListener(new KeypadClickListener(this, 13));

        verifyOtpButton.setOnClickListener(new KeypadClickListener(this, 14));
    }

    /**
     * Edits the mobile number one key at a time. "Enter" sends the OTP request only when the
     * length is exactly 10. "Back" drops the last character. The four punctuation keys are
     * refused. Any other key string is appended until 10 characters are reached, so "98765" plus
     * "4" gives "987654".
     */
    public void handleMobileKey(String keyValue) {
        if (keyValue.equalsIgnoreCase("Enter")) {
            if (Util.getTextViewLength(mobileNumber) == 10) {
                sendLoginOtp(mobileNumber.getText().toString().trim());
            } else {
                Toast.makeText(NewLoginActivity.this, "Enter 10 Digit Mobile Number", Toast.LENGTH_SHORT).show();
            }
        } else if (keyValue.equalsIgnoreCase("Back")) {
            // The guard stops substring from running with an end index of -1 on an empty field.
            if (Util.getTextViewLength(mobileNumber) > 0) {
                mobileNumber.setText(mobileNumber.getText().toString().trim().substring(0, mobileNumber.getText().toString().trim().length() - 1));
            }
        } else if (keyValue.equalsIgnoreCase("Under") || keyValue.equalsIgnoreCase("Comma") || keyValue.equalsIgnoreCase("Dot") || keyValue.equalsIgnoreCase("Dash")) {
            Toast.makeText(NewLoginActivity.this, "Can not Enter this character", Toast.LENGTH_SHORT).show();
        } else {
            if (Util.getTextViewLength(mobileNumber) == 10) {
                Toast.makeText(NewLoginActivity.this, "Already has 10 Digits", Toast.LENGTH_SHORT).show();
            } else {
                mobileNumber.setText(mobileNumber.getText().toString().trim() + keyValue);
            }
        }
    }

    /**
     * Treats the six OTP cells as a stack filled left to right. A digit goes into the first empty
     * cell, and "Back" clears the last filled cell, checking cell 6 down to cell 1. "Enter"
     * verifies only when every cell holds one character. The code is joined in cell order 1 to 6
     * and sent together with the current mobile number.
     */
    public void handleOtpKey(String keyValue) {
        if (keyValue.equalsIgnoreCase("Enter")) {
            if (Util.getTextViewLength(otpDigit1) == 1 && Util.getTextViewLength(otpDigit2) == 1 && Util.getTextViewLength(otpDigit3) == 1 && Util.getTextViewLength(otpDigit4) == 1 && Util.getTextViewLength(otpDigit5) == 1 && Util.getTextViewLength(otpDigit6) == 1) {
                verifyOtp(otpDigit1.getText().toString().trim() + otpDigit2.getText().toString().trim() + otpDigit3.getText().toString().trim() + otpDigit4.getText().toString().trim() + otpDigit5.getText().toString().trim() + otpDigit6.getText().toString().trim(), mobileNumber.getText().toString().trim());
            } else {
                Toast.makeText(NewLoginActivity.this, "Enter 6 Digit OTP", Toast.LENGTH_SHORT).show();
            }
        } else if (keyValue.equalsIgnoreCase("Back")) {
            if (Util.getTextViewLength(otpDigit6) == 1) {
                otpDigit6.setText("");
            } else if (Util.getTextViewLength(otpDigit5) == 1) {
                otpDigit5.setText("");
            } else if (Util.getTextViewLength(otpDigit4) == 1) {
                otpDigit4.setText("");
            } else if (Util.getTextViewLength(otpDigit3) == 1) {
                otpDigit3.setText("");
            } else if (Util.getTextViewLength(otpDigit2) == 1) {
                otpDigit2.setText("");
            } else if (Util.getTextViewLength(otpDigit1) == 1) {
                otpDigit1.setText("");
            }
        } else if (keyValue.equalsIgnoreCase("Under") || keyValue.equalsIgnoreCase("Comma") || keyValue.equalsIgnoreCase("Dot") || keyValue.equalsIgnoreCase("Dash")) {
            Toast.makeText(NewLoginActivity.this, "Can not Enter this character", Toast.LENGTH_SHORT).show();
        } else {
            // Joins the cells to test for fullness: six one-character cells give a length of 6.
            // With cells 1 to 3 filled, the key "4" falls through to cell 4.
            String autoFilledOtp = otpDigit1.getText().toString().trim() + otpDigit2.getText().toString().trim() + otpDigit3.getText().toString().trim() + otpDigit4.getText().toString().trim() + otpDigit5.getText().toString().trim() + otpDigit6.getText().toString().trim();
            if (autoFilledOtp.trim().length() == 6) {
                Toast.makeText(NewLoginActivity.this, "OTP Filled Already", Toast.LENGTH_SHORT).show();
            } else {
                if (Util.getTextViewLength(otpDigit1) == 0) {
                    otpDigit1.setText(keyValue);
                } else if (Util.getTextViewLength(otpDigit2) == 0) {
                    otpDigit2.setText(keyValue);
                } else if (Util.getTextViewLength(otpDigit3) == 0) {
                    otpDigit3.setText(keyValue);
                } else if (Util.getTextViewLength(otpDigit4) == 0) {
                    otpDigit4.setText(keyValue);
                } else if (Util.getTextViewLength(otpDigit5) == 0) {
                    otpDigit5.setText(keyValue);
                } else if (Util.getTextViewLength(otpDigit6) == 0) {
                    otpDigit6.setText(keyValue);
                }
            }
        }
    }

    /**
     * Reports a complete saved session as the string "1" and anything else as "0". It returns "1"
     * only when the membership id, the name and the email all differ from "0", "null" and "",
     * compared case-insensitively. The checks stop at the first failing field.
     */
    public String hasSavedSession() {
        if (session.getMembershipId().equalsIgnoreCase("0")
                || session.getMembershipId().equalsIgnoreCase("null")
                || session.getMembershipId().equalsIgnoreCase("")) {
            return "0";
        } else if (session.getName().equalsIgnoreCase("0")
                || session.getName().equalsIgnoreCase("null")
                || session.getName().equalsIgnoreCase("")) {
            return "0";
        } else {
            if (session.getEmail().equalsIgnoreCase("0")
                    || session.getEmail().equalsIgnoreCase("null")
                    || session.getEmail().equalsIgnoreCase("")) {
                return "0";
            } else {
                return "1";
            }
        }
    }


    /**
     * Hides both input sections behind the progress layout, then queues the verify request
     * carrying the mobile number and the OTP. Nothing in this method restores the sections; that
     * is left to the callbacks, which receive this activity. Error code 1 distinguishes this flow
     * from sendLoginOtp's code 0.
     */
    public void verifyOtp(String otp, String mobile) {
        progressLayout.setVisibility(View.VISIBLE);
        mobileLayout.setVisibility(View.GONE);
        otpLayout.setVisibility(View.GONE);
        System.out.println("alex otps");
        final String URL = "https://samplemarket.example/sm-api/public/api/VerifyOTP";
        JsonBodyRequest sr = new JsonBodyRequest(NewLoginActivity.this, URL, new NewLoginVerifyCallback(NewLoginActivity.this), new NewLoginErrorListener(NewLoginActivity.this, 1), mobile, otp, 2);
        MyApplication.getInstance().getRequestQueue().add(sr);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is only logged, so the hint picker is not shown.
        System.out.println("alex failed");
    }

    @Override
    public void onConnected(Bundle bundle) {
        System.out.println("alex connected");
        // Asks only for phone-number hints and shows a cancel button. The result comes back
        // through onActivityResult under request code 123.
        CredentialPickerConfig pickerConfig = new CredentialPickerConfig.Builder().setShowCancelButton(true).build();
        HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(pickerConfig).setPhoneNumberIdentifierSupported(true).build();
        // Build the phone number hint picker intent
        PendingIntent pendingIntent = Credentials.getClient(this).getHintPickerIntent(hintRequest);
        // If the picker cannot be launched, the error is printed and ignored. The user can still
        // type the number with the keypad.
        try {
            startIntentSenderForResult(pendingIntent.getIntentSender(), 123, null, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection is only logged, and number entry falls back to the keypad.
        System.out.println("alex connection failed");
    }

    /**
     * Shows progress and queues the OTP request for the given mobile number. Success handling goes
     * to an AppStateHolder built from this activity, the code 3 and the number. The error listener
     * uses code 0.
     */
    public void sendLoginOtp(String mobile) {
        progressLayout.setVisibility(View.VISIBLE);
        mobileLayout.setVisibility(View.GONE);
        otpLayout.setVisibility(View.GONE);
        final String URL = "https://samplemarket.example/sm-api/public/api/LoginOTP";
        OrderRequest sr = new OrderRequest(NewLoginActivity.this, URL, new AppStateHolder(NewLoginActivity.this, 3, mobile), new NewLoginErrorListener(NewLoginActivity.this, 0), mobile, 4);
        MyApplication.getInstance().getRequestQueue().add(sr);
    }
}
