/*
 * Opens the home dashboard at store "1" and waits for its sections to render. It then checks the
 * section titles, the saved dashboard response, and the sync of a cart seeded on the fake server
 * into the item badge and the local CartDatabase. Tile taps are checked through the intent each
 * one starts and its extras, which run.tap returns. The guest and logged-out cases check that the
 * login screen is started exactly once while the dashboard still shows.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.cart2.CartDatabase;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home dashboard shows its sections, syncs the server cart, and its tiles open the catalogue screens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private static Intent at() {
        // These are the STORE and ADD extras every dashboard in these tests is started with.
        return new Intent().putExtra("STORE", "1").putExtra("ADD", "12 MG Road, Bengaluru");
    }

    private DashboardActivity open() {
        DashboardActivity dash = run.start(DashboardActivity.class, at());
        // The appearance of "Brands Spotlight" in the list is taken as the sign that the sections
        // have loaded; open fails if it never shows.
        assertTrue(run.idleUntil(() -> find(dash.recyclerView, "Brands Spotlight") != null));
        return dash;
    }

    @Test
    public void homeShowsTheSectionsAndTheServerCart() {
        run.signIn();
        String cartId = run.cartId();
        Map<String, Integer> lines = new LinkedHashMap<>();
        lines.put("6", 2);
        lines.put("9", 1);
        // The server cart is seeded before the dashboard opens and keyed by run.cartId(): product
        // 6 twice and product 9 once.
        run.server.carts.put(cartId, lines);
        DashboardActivity dash = open();
        assertEquals(View.GONE, dash.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, dash.coordinatorLayout.getVisibility());
        for (String shown : new String[]{"Dairy & Bakery", "Deals Of The Day", "Store based on price", "Explore Fruits & Vegetables",
                "Fresh Fruits", "Most Popular Products", "Newly added products", "Amul"})
            assertNotNull(shown, find(dash.recyclerView, shown));
        // The dashboard response is kept in prefs under dashboard_data. Finding "menuList" in it
        // shows that the full response was stored.
        assertTrue(run.prefs().getString("dashboard_data", "").contains("menuList"));
        // The badge counts units, not lines: 2 of product 6 plus 1 of product 9 gives "3 ITEMS".
        // The sync finishes after the sections show, hence a second wait.
        assertTrue(run.idleUntil(() -> "3 ITEMS".equals(dash.itemText.getText().toString())));
        assertEquals(View.VISIBLE, dash.mainCard.getVisibility());
        // The synced quantity is written to the local database under the same cart id.
        assertEquals(2, new CartDatabase(run.app).getProductQuantity(cartId, "6", "1"));
    }

    @Test
    public void tilesOpenTheCatalogueScreens() {
        run.signIn();
        DashboardActivity dash = open();
        // Each tap names a tile by its visible text, and the checks cover both the target screen
        // and the id extra it passes, for example CID "3" for Staples.
        Intent next = run.tap(dash.recyclerView, "Staples");
        assertEquals(SubProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("CID"));
        next = run.tap(dash.recyclerView, "Amul");
        assertEquals(BrandProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("CID"));
        next = run.tap(dash.recyclerView, "99 स्टोर");
        assertEquals(RupeeStoreActivity.class.getName(), next.getComponent().getClassName());
        // This tile passes its price bounds as the strings "49" and "100" in MIN and MAX.
        assertEquals("49", next.getStringExtra("MIN"));
        assertEquals("100", next.getStringExtra("MAX"));
        next = run.tap(dash.recyclerView, "Milk & Curd");
        assertEquals(SubCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("SID"));
        next = run.tap(dash.recyclerView, "Brands Spotlight");
        assertEquals(AllBrandsActivity.class.getName(), next.getComponent().getClassName());
        // The category card opens a dialog with its own list, and Staples there passes the same
        // CID "3" as the tile.
        dash.categoryCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3", run.tap(dialog.findViewById(R.id.recyclerView), "Staples").getStringExtra("CID"));
    }

    @Test
    public void guestSeesTheDashboardAndIsAskedToLogIn() {
        run.atStore();
        DashboardActivity dash = open();
        // A guest is sent to the login screen, yet the dashboard sections, including the
        // membership banner, still render.
        assertEquals(NewLoginActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        assertNotNull(find(dash.recyclerView, "Instant Discount Membership"));
    }

    @Test
    public void aLoggedOutCustomerGetsOneLoginScreen() {
        run.signIn();
        // isActive is set to "0" after signIn. The assertNull after the first login start shows
        // that no second screen was started.
        run.prefs().edit().putString("isActive", "0").commit();
        open();
        assertEquals(NewLoginActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        assertNull(run.nextStarted());
    }

    @Test
    public void membershipUpgradeFromTheBanner() {
        run.signIn();
        DashboardActivity dash = open();
        Intent deals = run.tap(dash.recyclerView, "Product Wish-Basket Membership");
        assertEquals(DealsActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals("D", deals.getStringExtra("TYPE"));
        // The result intent is built here with plan ID "3" and a NAME. After send_now confirms,
        // the message ends with that NAME and the server's customer record holds "3".
        shadowOf(dash).receiveResult(deals, Activity.RESULT_OK, new Intent().putExtra("ID", "3").putExtra("NAME", "Land Wish-Basket"));
        ShadowDialog.getLatestDialog().findViewById(R.id.send_now).performClick();
        assertTrue(run.idleUntil(() -> "3".equals(run.prefs().getString("membership_id", ""))));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString().endsWith("Now your membership is Land Wish-Basket"));
        assertEquals("3", run.server.customers.get(0).get("idmembership_plan"));
    }
}
