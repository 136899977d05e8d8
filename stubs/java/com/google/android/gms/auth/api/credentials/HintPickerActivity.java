// Stand-in for the Google Play services phone number hint picker (not served here): it answers at once.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Answers cancelled, unless a test has given a number with setPhoneNumber: then it answers OK
 * with a Credential whose id is that number.
 */
public class HintPickerActivity extends Activity {
    public static String phoneNumber;

    /** For tests only. */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (phoneNumber == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder(phoneNumber).build()));
        }
        finish();
    }
}
