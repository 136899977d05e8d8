/*
 * Covers the profile screen a customer reaches after the OTP login. openFor stores a bearer token
 * and mobile number in preferences, as the login would, and then opens SaveName. Each test fills
 * in or reads the fields and taps save. It then checks both the customer record held by the server
 * and the preferences the screen writes. The cases are a plain sign-up with a chosen plan, a
 * customer pre-filled from a stored referral, a referral code typed by hand, refused fields, and a
 * token the server no longer knows.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.application.PurchaseCapacityActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A first-time customer completes the profile after the OTP login. */
@RunWith(RobolectricTestRunner.class)
public class SaveNameTest {
    /**
     * REFERRED_MOBILE is expected to come with a referral by Asha Rao and pre-filled details.
     * NEW_MOBILE has no referral waiting.
     */
    static final String NEW_MOBILE = "9000000001", REFERRED_MOBILE = "9123456780";
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The session as the OTP login leaves it for a customer with no profile yet. */
    private SaveName openFor(String mobile) {
        run.atStore();
        // commit writes synchronously, so the token and mobile are stored before the screen
        // starts.
        run.prefs().edit().putString("bearer_token", run.server.tokenFor(mobile)).putString("mobile", mobile).commit();
        return run.start(SaveName.class, new Intent());
    }

    private Map<String, Object> customer(String mobile) {
        // Finds the server's customer by contact. get() fails the test if no customer has that
        // mobile.
        return run.server.customers.stream().filter(c -> mobile.equals(c.get("contact"))).findFirst().get();
    }

    @Test
    public void newCustomerSavesNameEmailAndPlan() {
        SaveName save = openFor(NEW_MOBILE);
        assertTrue(save.referralLay.isShown());
        assertFalse(save.referredName.isShown());
        save.nameEdit.setText("Meera");
        save.lastNameEdit.setText("Iyer");
        save.emailEdit.setText("meera@example.com");
        save.membership.performClick();
        // Tapping the plan must open DealsActivity for a result with TYPE S. The test then feeds
        // back plan 2 as if the shopper had picked it there.
        Intent deals = shadowOf(save).getNextStartedActivityForResult().intent;
        assertEquals(DealsActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals("S", deals.getStringExtra("TYPE"));
        shadowOf(save).receiveResult(deals, Activity.RESULT_OK, new Intent().putExtra("MID", "2").putExtra("NAME", "Product Wish Basket"));
        save.saveText.performClick();
        // The save button must be disabled straight after the tap, before any reply arrives.
        assertFalse(save.saveText.isEnabled());
        assertTrue(run.idleUntil(save::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        Map<String, Object> me = customer(NEW_MOBILE);
        assertEquals("Meera Iyer", me.get("name"));
        assertEquals("meera@example.com", me.get("email"));
        assertEquals("2", me.get("idmembership_plan"));
        // The password sent with the profile must be non-empty and must not be 12345678.
        assertFalse(((String) me.get("password")).isEmpty() || "12345678".equals(me.get("password")));
        assertEquals("Meera Iyer", run.prefs().getString("name", ""));
        assertEquals("meera@example.com", run.prefs().getString("email", ""));
        assertEquals("1", run.prefs().getString("isActive", ""));
        // userid in preferences must equal the id the server gave this customer.
        assertEquals(me.get("idcustomer"), run.prefs().getString("userid", ""));
        assertEquals("2", run.prefs().getString("membership_id", ""));
        assertEquals("Product Wish Basket", run.prefs().getString("membership_name", ""));
    }

    @Test
    public void referredCustomerIsPrefilledAndCreditsTheReferrer() {
        SaveName save = openFor(REFERRED_MOBILE);
        // With a stored referral, the code field is hidden and the screen says who referred the
        // customer. Name, last name and email come filled in.
        assertFalse(save.referralLay.isShown());
        assertTrue(save.referredName.isShown());
        assertEquals("You are referred by Asha Rao ( 9876543210 ).", save.referredName.getText().toString());
        assertEquals("RAVI", save.nameEdit.getText().toString());
        assertEquals("KUMAR", save.lastNameEdit.getText().toString());
        assertEquals("ravi@example.com", save.emailEdit.getText().toString());
        save.saveText.performClick();
        assertTrue(run.idleUntil(save::isFinishing));
        // Saving without edits still records referrer 7 and keeps plan 1, whose name Instant
        // Discount is stored in preferences.
        assertEquals("7", customer(REFERRED_MOBILE).get("referrer_id"));
        assertEquals("1", customer(REFERRED_MOBILE).get("idmembership_plan"));
        assertEquals("Instant Discount", run.prefs().getString("membership_name", ""));
    }

    @Test
    public void typedReferralCodeLeadsToThePurchaseSurvey() {
        SaveName save = openFor(NEW_MOBILE);
        save.nameEdit.setText("Meera");
        save.emailEdit.setText("meera@example.com");
        // typed faster than the replies come, the reply for "G" last
        run.server.lag.put("/store-api/public/api/get-referral-name/G", 1000);
        // Each append is its own text change, so the screen sees every prefix of the code from g
        // up to ggb0007.
        for (char key : "ggb0007".toCharArray()) save.referralCode.append(String.valueOf(key));
        assertTrue(run.idleUntil(() -> save.referralNameText.isShown()));
        // The checks after settle() require that later replies, the delayed one included, leave
        // the name for the full code on screen.
        run.settle();
        assertTrue(save.referralNameText.isShown());
        assertEquals("Referral Name: Asha Rao", save.referralNameText.getText().toString());
        save.saveText.performClick();
        assertTrue(run.idleUntil(save::isFinishing));
        // With a typed code, the finished screen must have started PurchaseCapacityActivity for a
        // result.
        Intent next = shadowOf(save).getNextStartedActivityForResult().intent;
        assertEquals(PurchaseCapacityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", customer(NEW_MOBILE).get("referrer_id"));
        assertEquals("1", run.prefs().getString("isActive", ""));
    }

    @Test
    public void invalidFieldsAreRefusedBeforeAnyRequest() {
        SaveName save = openFor(NEW_MOBILE);
        // A two-letter name is refused first. After that, an email with no @ is refused.
        save.nameEdit.setText("Al");
        save.emailEdit.setText("meera@example.com");
        save.saveText.performClick();
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
        save.nameEdit.setText("Meera");
        save.emailEdit.setText("meera.example.com");
        save.saveText.performClick();
        assertEquals("Enter Valid Email", ShadowToast.getTextOfLatestToast());
        // After both refusals nothing was saved: the button stays enabled and the server record
        // still has the empty name it was created with.
        run.settle();
        assertTrue(save.saveText.isEnabled());
        assertEquals("", customer(NEW_MOBILE).get("name"));
    }

    @Test
    public void refusedSaveShowsTheFailure() {
        SaveName save = openFor(NEW_MOBILE);
        // Clearing the server's tokens leaves the stored token unknown, so the save is refused.
        // The screen must stay open and leave isActive unset.
        run.server.tokens.clear();
        save.nameEdit.setText("Meera");
        save.emailEdit.setText("meera@example.com");
        save.saveText.performClick();
        assertTrue(run.idleUntil(() -> "Can not Register Details".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(save.isFinishing());
        assertNull(run.prefs().getString("isActive", null));
    }
}
