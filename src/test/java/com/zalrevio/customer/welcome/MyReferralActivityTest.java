/*
 * Checks the referrals list for the signed-in user and for a user id with no referrals. Loading is
 * asynchronous, so each test idles until rows or the empty view appear. It then reads the
 * flattened row text.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My referrals: the people the user referred, with their status and plan; none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class MyReferralActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.signIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void referredPeopleAreListed() {
        MyReferralActivity referrals = run.start(MyReferralActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> referrals.referralsList.getChildCount() > 0));
        String shown = texts(referrals.referralsList);
        // The referred person's name appears in upper case. Mobile, status and plan appear in the
        // same row text.
        assertTrue(shown, shown.contains("RAVI KUMAR"));
        assertTrue(shown, shown.contains("9123456780"));
        assertTrue(shown, shown.contains("Inactive"));
        assertTrue(shown, shown.contains("Instant Discount(Default)"));
        assertEquals(View.GONE, referrals.progressLayout.getVisibility());
    }

    @Test
    public void noReferralsShowsTheEmptyView() {
        // Replacing userid with "77" after sign-in makes the request for a user with no referrals.
        // The list is therefore fetched by the stored userid.
        run.prefs().edit().putString("userid", "77").commit();
        MyReferralActivity referrals = run.start(MyReferralActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> referrals.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, referrals.referralsList.getChildCount());
    }
}
