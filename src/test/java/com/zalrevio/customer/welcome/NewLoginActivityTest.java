/*
 * Drives the mobile and OTP login through the screen's own digit keys. type presses one key per
 * character and then Enter. otpSentTo enters a number and waits for the OTP panel to replace the
 * mobile panel. The OTP is read back from run.server, so no test hard-codes it. A registered
 * number finishes with session, user and membership stored in prefs and a Login broadcast. A new
 * number goes on to SaveName, and a wrong OTP keeps the screen open.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.credentials.HintPickerActivity;
import com.zalrevio.customer.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with mobile + OTP on the app's own keypad. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.atStore();
    }

    @After
    public void stop() {
        // HintPickerActivity keeps the phone number in static state. Clearing it here stops one
        // test's hint from reaching the next.
        HintPickerActivity.setPhoneNumber(null);
        run.stop();
    }

    /** Types the text on the screen's keypad, then presses Enter. */
    private void type(NewLoginActivity login, String text) {
        TextView[] keys = {login.key0, login.key1, login.key2, login.key3, login.key4, login.key5, login.key6, login.key7, login.key8, login.key9};
        for (char c : text.toCharArray()) {
            // c - '0' turns a digit character into its key index: '7' gives 7. A non-digit such as
            // '+' gives -5 and throws ArrayIndexOutOfBoundsException.
            keys[c - '0'].performClick();
        }
        login.enterButton.performClick();
    }

    private NewLoginActivity otpSentTo(String mobile) {
        // Built with Robolectric directly. setup() runs the activity up to resume, which also
        // starts the phone hint picker (see phoneNumberHintFillsTheNumber).
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, mobile);
        // The OTP panel appears only after the server answers, so the test waits. The toast and
        // the hidden mobile panel then confirm the switch.
        assertTrue(run.idleUntil(() -> login.otpLayout.getVisibility() == View.VISIBLE));
        assertEquals("OTP Sent Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.mobileLayout.getVisibility());
        return login;
    }

    @Test
    public void registeredCustomerLogsInWithTheIssuedOtp() {
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(run.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("Login"));
        NewLoginActivity login = otpSentTo(AppRun.MOBILE);
        // The OTP the server issued must equal the copy the app keeps in the otp preference.
        String otp = run.server.lastOtp(AppRun.MOBILE);
        assertEquals(otp, run.prefs().getString("otp", ""));
        type(login, otp);
        // The screen must both finish and send the local Login broadcast.
        assertTrue(run.idleUntil(() -> login.isFinishing() && !heard.isEmpty()));
        // The server records the fb_id preference as the customer's active_firebaseId.
        assertEquals(run.prefs().getString("fb_id", "NA"), run.server.customers.get(0).get("active_firebaseId"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The bearer token saved in prefs maps to user "7" in the server's token table.
        assertEquals("7", run.server.tokens.get(run.prefs().getString("bearer_token", "")));
        assertEquals("1", run.prefs().getString("isActive", ""));
        assertEquals("7", run.prefs().getString("userid", ""));
        assertEquals(AppRun.MOBILE, run.prefs().getString("mobile", ""));
        assertEquals("Asha Rao", run.prefs().getString("name", ""));
        assertEquals("2", run.prefs().getString("membership_id", ""));
        assertEquals("Product Wish Basket", run.prefs().getString("membership_name", ""));
        assertEquals("GGB0007", run.prefs().getString("referral", ""));
        // The hint picker started at launch is the only started activity. The second nextStarted
        // returns null, so no further screen opens after a registered login.
        assertEquals(HintPickerActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        assertNull(run.nextStarted());
    }

    @Test
    public void newCustomerIsSentToCompleteTheProfile() {
        // A number unknown to the server: verification succeeds but the profile still needs
        // completing.
        NewLoginActivity login = otpSentTo("9000000001");
        type(login, run.server.lastOtp("9000000001"));
        assertTrue(run.idleUntil(login::isFinishing));
        // SaveName starts for a result, and the login screen finishes anyway.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SaveName.class.getName(), next.getComponent().getClassName());
        assertEquals("Verification Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.tokens.containsKey(run.prefs().getString("bearer_token", "")));
        // A new customer still gets a bearer token, but membership_id and isActive stay "0".
        assertEquals("0", run.prefs().getString("membership_id", ""));
        assertEquals("0", run.prefs().getString("isActive", "0"));
    }

    @Test
    public void wrongOtpClearsTheBoxesAndKeepsTheScreen() {
        NewLoginActivity login = otpSentTo(AppRun.MOBILE);
        String otp = run.server.lastOtp(AppRun.MOBILE);
        // Always differs from the issued code in the first digit: all 2s if the OTP starts with 1,
        // otherwise all 1s.
        type(login, otp.startsWith("1") ? "222222" : "111111");
        assertTrue(run.idleUntil(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, login.otpLayout.getVisibility());
        // After the rejection, the first OTP box is emptied for a retry.
        assertEquals("", login.otpDigit1.getText().toString());
        assertFalse(login.isFinishing());
        assertEquals("0", run.prefs().getString("isActive", "0"));
    }

    @Test
    public void phoneNumberHintFillsTheNumber() {
        // Set before the screen is built, because the picker starts during setup.
        HintPickerActivity.setPhoneNumber("+91 98765 43210");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        // The picker is run by hand from the captured intent, and its result is delivered back
        // through receiveResult.
        HintPickerActivity picker = Robolectric.buildActivity(HintPickerActivity.class, pick).setup().get();
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // "+91 98765 43210" must land in the field as the plain ten-digit AppRun.MOBILE, without
        // country code or spaces.
        assertEquals(AppRun.MOBILE, login.mobileNumber.getText().toString());
    }

    @Test
    public void numberMustHaveTenDigitsBeforeAnOtpIsSent() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Five digits fail the length check, and the toast is shown synchronously.
        type(login, "98765");
        assertEquals("Enter 10 Digit Mobile Number", ShadowToast.getTextOfLatestToast());
        // After settling, the mobile panel is still shown and the server issued no OTP for that
        // number.
        run.settle();
        assertEquals(View.VISIBLE, login.mobileLayout.getVisibility());
        assertNull(run.server.lastOtp("98765"));
    }
}
