/*
 * Tests the profile menu for a signed-in customer, for logout and for a guest. A signed-in
 * customer sees name, formatted mobile and email with every account section shown, and each
 * section starts its screen. A guest gets the login prompt instead. Logout clears the session
 * prefs, sends a local Login broadcast and finishes, while fb_id survives. Plain starts are
 * checked with nextStarted, and starts for a result with getNextStartedActivityForResult, where
 * the request code matters.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrevio.customer.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The profile menu of a signed-in customer and of a guest, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void signedInCustomerSeesTheAccountAndItsScreens() {
        run.signIn();
        MyProfileActivity profile = run.start(MyProfileActivity.class, new Intent());
        assertEquals("Asha Rao", profile.userNameText.getText().toString());
        // The mobile is shown with a "+91 - " prefix: 9876543210 becomes "+91 - 9876543210".
        assertEquals("+91 - 9876543210", profile.userMobileText.getText().toString());
        assertEquals("asha@example.com", profile.userEmailText.getText().toString());
        assertEquals(View.GONE, profile.loginUserText.getVisibility());
        // These sections show only for a signed-in customer; the guest test checks that two of
        // them are gone.
        for (View section : new View[]{profile.myOrdersLayout, profile.savedAddressLayout, profile.passbookLayout, profile.logoutLayout, profile.myCouponsLayout}) {
            assertEquals(View.VISIBLE, section.getVisibility());
        }
        profile.myOrdersLayout.performClick();
        assertEquals(MyOrdersActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        profile.savedAddressLayout.performClick();
        Intent addresses = run.nextStarted();
        assertEquals(AddressActivity.class.getName(), addresses.getComponent().getClassName());
        // The saved-address entry must pass SS "0".
        assertEquals("0", addresses.getStringExtra("SS"));
        profile.shareAppLayout.performClick();
        assertEquals(NewReferralsActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        profile.membershipLayout.performClick();
        // Membership opens the plans screen for a result, in mode "D" with request code 98.
        // DealsActivityTest covers what mode "D" shows.
        ShadowActivity.IntentForResult deals = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(DealsActivity.class.getName(), deals.intent.getComponent().getClassName());
        assertEquals("D", deals.intent.getStringExtra("TYPE"));
        assertEquals(98, deals.requestCode);
    }

    @Test
    public void logoutForgetsTheSessionButKeepsTheDeviceToken() {
        run.signIn();
        // Stored before logout to prove that logout keeps fb_id while dropping the session.
        run.prefs().edit().putString("fb_id", "fcm-token").commit();
        List<String> heard = new ArrayList<>();
        // Registered before the screen starts so the broadcast cannot be missed.
        // LocalBroadcastManager delivers through the main looper, hence the idling below.
        LocalBroadcastManager.getInstance(run.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("Login"));
        MyProfileActivity profile = run.start(MyProfileActivity.class, new Intent());
        profile.logoutLayout.performClick();
        // Finishing and the broadcast are both required, since either could happen first.
        assertTrue(run.idleUntil(() -> profile.isFinishing() && !heard.isEmpty()));
        // The session keys are removed outright (null), not set to empty strings.
        assertNull(run.prefs().getString("bearer_token", null));
        assertNull(run.prefs().getString("isActive", null));
        assertNull(run.prefs().getString("userid", null));
        assertEquals("fcm-token", run.prefs().getString("fb_id", ""));
    }

    @Test
    public void guestIsOfferedTheLogin() {
        // No signIn, so the profile opens as a guest.
        run.atStore();
        MyProfileActivity profile = run.start(MyProfileActivity.class, new Intent());
        assertEquals(View.VISIBLE, profile.loginUserText.getVisibility());
        assertEquals(View.GONE, profile.myOrdersLayout.getVisibility());
        assertEquals(View.GONE, profile.logoutLayout.getVisibility());
        profile.loginUserText.performClick();
        ShadowActivity.IntentForResult login = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login starts for a result with request code 234, and the profile finishes at once
        // instead of waiting for it.
        assertEquals(234, login.requestCode);
        assertTrue(profile.isFinishing());
    }
}
