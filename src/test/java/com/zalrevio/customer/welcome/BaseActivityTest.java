/*
 * Exercises DashboardActivity, the shell around the home screens, with a signed-in session at
 * store 1 and the address passed as the ADD extra. Most checks click a layout and read, through
 * started, which activity it opened. Others deliver a location result by hand and wait for the
 * session's store to change, or stop the server so the dashboard never loads. Still others write a
 * row into the local cart and broadcast to refresh the cart bar, or log out and check the cleared
 * session.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cart2.CartDatabase;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shell around the home screens: delivery banner, tabs, drawer, change of location, cart bar. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Passed as the ADD extra and expected back in the names text.
     */
    static final String ADD = "12 MG Road, Bengaluru";
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private DashboardActivity home() {
        run.signIn();
        // STORE picks the store and ADD gives the address line the banner shows.
        return run.start(DashboardActivity.class, new Intent().putExtra("STORE", "1").putExtra("ADD", ADD));
    }

    private String started(View view) {
        view.performClick();
        Intent next = run.nextStarted();
        // Null when the click started nothing; started pops that intent, so the next check starts
        // from an empty queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void bannerHintTabsAndDrawerWork() {
        run.signIn();
        // A store distance of 2500 is written before the screen starts, and the banner is expected
        // to read 20 minutes with it.
        run.prefs().edit().putString("store_distance", "2500").commit();
        DashboardActivity home = run.start(DashboardActivity.class, new Intent().putExtra("STORE", "1").putExtra("ADD", ADD));
        assertEquals(ADD, ((android.widget.TextView) home.findViewById(R.id.names)).getText().toString());
        assertEquals("20 minutes", home.deliveryText.getText().toString());
        assertEquals("Search \"pooja thali\"", home.searchHintText.getText().toString());
        // The hint rotates on looper time: idleFor advances the clock 2.1 s without sleeping, and
        // the next suggestion shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("Search \"sweets\"", home.searchHintText.getText().toString());
        assertEquals(SearchActivity.class.getName(), started(home.searchLayout));
        assertEquals(CartActivity.class.getName(), started(home.bagLayout));
        assertEquals(ReferEarnActivity.class.getName(), started(home.notificationLayout));
        home.drawerIcon.performClick();
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        // Choosing a drawer entry closes the drawer as well as starting the screen.
        assertEquals(AllBrandsActivity.class.getName(), started(home.brandLayout));
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(MyOrdersActivity.class.getName(), started(home.ordersLayout));
        // The offer tab opens CategoryActivity with the address passed along, and finishes the
        // dashboard.
        home.offerLayout.performClick();
        Intent next = run.nextStarted();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ADD, next.getStringExtra("ADD"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void changeOfLocationPicksTheNearestStore() {
        DashboardActivity home = home();
        assertEquals(LocationAutocomplete.class.getName(), started(home.editLocLayout));
        Intent picked = new Intent().putExtra("ADD", "Koramangala 4th Block").putExtra("LAT", "12.95").putExtra("LNG", "77.61");
        // Delivered as if LocationAutocomplete had returned, with the address and the coordinates
        // as string extras.
        shadowOf(home).receiveResult(new Intent(home, LocationAutocomplete.class), Activity.RESULT_OK, picked);
        // For these coordinates the session is expected to switch to store 2; waiting on the
        // preference covers the network round trip.
        assertTrue(run.idleUntil(() -> "2".equals(run.prefs().getString("store_id", ""))));
        assertEquals("Sample Mart Koramangala", run.prefs().getString("store_name", ""));
        assertEquals("Koramangala 4th Block", ((android.widget.TextView) home.findViewById(R.id.names)).getText().toString());
        assertEquals("20 minutes", home.deliveryText.getText().toString());
        // The progress layout hides once the dashboard for the new store has loaded.
        assertTrue(run.idleUntil(() -> home.progressLayout.getVisibility() == View.GONE));
    }

    @Test
    public void changeOfLocationWhereNoStoreDeliversFallsBackToTheDefaultStore() {
        DashboardActivity home = home();
        home.locationText.performClick();
        Intent picked = new Intent().putExtra("ADD", "Sayyaji Rao Road, Mysuru").putExtra("LAT", "12.3052").putExtra("LNG", "76.6552");
        // Here the location text opens the picker, and the result is delivered against the intent
        // it started.
        shadowOf(home).receiveResult(run.nextStarted(), Activity.RESULT_OK, picked);
        // For coordinates that no store covers, store_id falls back to 3. The banner says there is
        // no delivery, while the content stays visible.
        assertTrue(run.idleUntil(() -> "3".equals(run.prefs().getString("store_id", ""))));
        assertEquals("sorry, we do not deliver in\nSayyaji Rao Road, Mysuru", home.deliveryTime.getText().toString());
        assertEquals("we do not deliver here", home.deliveryText.getText().toString());
        assertEquals(View.VISIBLE, home.contentFrame.getVisibility());
    }

    @Test
    public void categoryTabWaitsForTheDashboardToLoad() {
        // With no server the dashboard never loads, so the category tab refuses with a toast and
        // starts nothing.
        run.server.stop();
        DashboardActivity home = home();
        home.offerLayout.performClick();
        assertEquals("Wait to load dashboard", ShadowToast.getTextOfLatestToast());
        assertNull(run.nextStarted());
        assertFalse(home.isFinishing());
    }

    @Test
    public void cartBarFollowsTheLocalCart() {
        DashboardActivity home = home();
        String cartId = run.cartId();
        // A row with quantity 2 goes straight into the local table under the screen's cart key,
        // without touching the server.
        new CartDatabase(run.app).addProduct("12", "2", cartId, "1", "8901000000012");
        // The filter_string broadcast is what makes the screen read the local cart again.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("filter_string"));
        // The bar shows the total quantity from the local table, here 2 ITEMS.
        assertTrue(run.idleUntil(() -> "2 ITEMS".equals(home.itemText.getText().toString())));
        assertEquals(View.VISIBLE, home.mainCard.getVisibility());
    }

    @Test
    public void logoutClearsTheSessionAndRestarts() {
        DashboardActivity home = home();
        // Logout goes back to SplashActivity, finishes the dashboard and removes bearer_token from
        // the session.
        assertEquals(SplashActivity.class.getName(), started(home.logoutLayout));
        assertTrue(home.isFinishing());
        assertNull(run.prefs().getString("bearer_token", null));
    }
}
