/*
 * Drives the cart screen under Robolectric against the fake server that AppRun holds, checking
 * that the list and totals agree with the server's cart map and with the local CartDatabase. Each
 * test seeds lines with run.inCart, opens the cart, taps something, then waits for the reload that
 * tap triggers before it asserts. Coupon and package flows go through pick, which runs the chooser
 * screen the cart started for a result and hands its answer back to the cart. The view helpers
 * search the whole window by id, so they fail when an id appears more or fewer times than
 * expected.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.cart2.CartDatabase;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Load the cart, change quantities, coupons, packages and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    AppRun run;
    CartDatabase local;
    String cartId;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        // Every test starts signed in; proceedWhenLoggedOutAsksForLogin overwrites the login prefs
        // afterwards to get a logged-out customer.
        run.signIn();
        // Built on the same application object as the activity, so it reads the rows the cart
        // screen writes.
        local = new CartDatabase(run.app);
        // Both run.server.carts and the local quantity lookups are keyed by this id, which is the
        // device's ANDROID_ID with "-1" appended.
        cartId = Settings.Secure.getString(run.app.getContentResolver(), Settings.Secure.ANDROID_ID) + "-1";
    }

    @After
    public void stop() {
        run.stop();
    }

    private CartActivity openCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent()).setup().get();
        // A non-null adapter marks the end of the first load, and this holds for an empty cart as
        // well, which anEmptyCartShowsTheEmptyViewAndClearsLocalRows relies on.
        assertTrue(run.idleUntil(() -> cart.recyclerView.getAdapter() != null));
        return cart;
    }

    /** Waits for the reload a cart action sends to be shown. */
    private void reloaded(CartActivity cart, Runnable action) {
        // The current adapter is kept by identity. The wait below ends only once a different
        // adapter object is set and the progress layout is gone. An action that updates the
        // existing adapter in place, or never reloads, makes the assert fail once idleUntil gives
        // up.
        Object shown = cart.recyclerView.getAdapter();
        action.run();
        assertTrue(run.idleUntil(() -> cart.recyclerView.getAdapter() != shown && cart.progressLayout.getVisibility() == View.GONE));
    }

    private static View one(Activity screen, int id) {
        // all() collects every view with this id under the decor view, list rows included.
        // Requiring exactly one match makes a duplicated or missing view fail loudly.
        List<View> found = all(screen.getWindow().getDecorView(), id);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) one(screen, id)).getText().toString();
    }

    private static List<String> texts(Activity screen, int id) {
        List<String> out = new ArrayList<>();
        // The order follows the view tree, so for list rows it matches their order on screen,
        // which the List.of checks in the tests expect.
        for (View v : all(screen.getWindow().getDecorView(), id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The row of the cart list that shows this product. */
    private static View row(CartActivity cart, String name) {
        for (View v : all(cart.recyclerView, R.id.product_name)) {
            // The name view sits two levels below the row root, so its grandparent is taken as the
            // row that holds the plls and mins buttons. Deeper nesting in the row layout would
            // return an inner group instead.
            if (((TextView) v).getText().toString().equals(name)) return (View) v.getParent().getParent();
        }
        throw new AssertionError("no row " + name);
    }

    /** Picks the result of the screen the cart started for a result, runs it and hands its answer back. */
    private void pick(CartActivity cart, Class<? extends Activity> screen, int request, int rowIndex) {
        // The next intent the cart started for a result must name the expected screen and request
        // code before anything runs: 28 for coupons and 27 for packages in these tests.
        ShadowActivity.IntentForResult started = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        Activity chooser = Robolectric.buildActivity(screen, started.intent).setup().get();
        // The chooser loads its rows asynchronously, so this waits until at least rowIndex+1 apply
        // buttons exist; with rowIndex 0, one row is enough.
        assertTrue(run.idleUntil(() -> all(chooser.getWindow().getDecorView(), R.id.apply).size() > rowIndex));
        View apply = all(chooser.getWindow().getDecorView(), R.id.apply).get(rowIndex);
        assertEquals(View.VISIBLE, apply.getVisibility());
        // Clicking apply must finish the chooser with RESULT_OK, and the intent it sets as its
        // result is what the cart receives below.
        apply.performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The delivery is wrapped in reloaded because the cart answers the result by reloading,
        // and the callers then assert the new totals.
        reloaded(cart, () -> shadowOf(cart).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent()));
    }

    @Test
    public void openingTheCartShowsTheLinesAndTotals() {
        // Two apples and one banana give "3 item(s)". The total is ₹398.00 for the apples plus
        // ₹48.00 for the banana, which the single-product tests show, making ₹446.00.
        run.inCart("1", 2, "1");
        run.inCart("2", 1, "2");
        CartActivity cart = openCart();
        assertEquals(View.VISIBLE, cart.proceedLayout.getVisibility());
        assertEquals(View.GONE, cart.emptyLayout.getVisibility());
        assertEquals("3 item(s)", cart.itemTotalText.getText().toString());
        assertEquals("₹446.00", cart.mainPriceText.getText().toString());
        assertEquals("₹540.00", cart.cutsPriceText.getText().toString());
        assertEquals(List.of("Royal Gala Apple 1 Kg", "Robusta Banana 1 Dozen"), texts(cart, R.id.product_name));
        assertEquals(List.of("2", "1"), texts(cart, R.id.q_txt));
        assertEquals("Shipment of 3 items(s)", text(cart, R.id.total_items));
        assertEquals("Delivery in 10 minutes", text(cart, R.id.delivery_mins));
    }

    @Test
    public void plusRaisesTheLineOnTheServerAndLocally() {
        run.inCart("1", 2, "1");
        CartActivity cart = openCart();
        // One plus takes the apple line from 2 to 3 on the server and in the local row, so the
        // total goes from ₹398.00 to ₹597.00, one more apple at ₹199.00. The minus below brings it
        // back to 2.
        reloaded(cart, () -> row(cart, "Royal Gala Apple 1 Kg").findViewById(R.id.plls).performClick());
        assertEquals(Integer.valueOf(3), run.server.carts.get(cartId).get("1"));
        assertEquals(3, local.getProductQuantity(cartId, "1", "1"));
        assertEquals("3 item(s)", cart.itemTotalText.getText().toString());
        assertEquals("₹597.00", cart.mainPriceText.getText().toString());
        reloaded(cart, () -> row(cart, "Royal Gala Apple 1 Kg").findViewById(R.id.mins).performClick());
        assertEquals(Integer.valueOf(2), run.server.carts.get(cartId).get("1"));
        assertEquals(2, local.getProductQuantity(cartId, "1", "1"));
        assertEquals(List.of("2"), texts(cart, R.id.q_txt));
    }

    @Test
    public void minusAtOneRemovesTheLine() {
        run.inCart("1", 2, "1");
        run.inCart("2", 1, "2");
        CartActivity cart = openCart();
        // A minus on a line at quantity 1 removes the key from the server cart rather than storing
        // 0. The local lookup then gives 0, while the other line keeps its 2.
        reloaded(cart, () -> row(cart, "Robusta Banana 1 Dozen").findViewById(R.id.mins).performClick());
        assertFalse(run.server.carts.get(cartId).containsKey("2"));
        assertEquals(0, local.getProductQuantity(cartId, "2", "1"));
        assertEquals(2, local.getProductQuantity(cartId, "1", "1"));
        assertEquals(List.of("Royal Gala Apple 1 Kg"), texts(cart, R.id.product_name));
        assertEquals("2 item(s)", cart.itemTotalText.getText().toString());
    }

    @Test
    public void applyingACouponTakesItOffTheTotal() {
        run.inCart("1", 2, "1");
        CartActivity cart = openCart();
        one(cart, R.id.use_coupon).performClick();
        // The first coupon row selects WELCOME50, and the apple total of ₹398.00 drops by 50 to
        // ₹348.00.
        pick(cart, CouponActivity.class, 28, 0);
        assertEquals("WELCOME50", cart.couponId);
        assertEquals("Coupon Applied Successfully", text(cart, R.id.coupon_name));
        assertEquals(View.VISIBLE, one(cart, R.id.applied_coupon).getVisibility());
        assertEquals("₹348.00", cart.mainPriceText.getText().toString());
    }

    @Test
    public void removingTheCouponRestoresTheTotal() {
        run.inCart("1", 2, "1");
        CartActivity cart = openCart();
        one(cart, R.id.use_coupon).performClick();
        pick(cart, CouponActivity.class, 28, 0);
        // Removing the coupon reloads the cart, resets couponId to the empty string and brings the
        // total back to ₹398.00.
        reloaded(cart, () -> one(cart, R.id.remove_coupon).performClick());
        assertEquals("", cart.couponId);
        assertEquals(View.VISIBLE, one(cart, R.id.use_coupon).getVisibility());
        assertEquals(View.GONE, one(cart, R.id.applied_coupon).getVisibility());
        assertEquals("₹398.00", cart.mainPriceText.getText().toString());
    }

    @Test
    public void applyingAPackageAddsItsItems() {
        run.inCart("1", 2, "1");
        CartActivity cart = openCart();
        one(cart, R.id.use_package).performClick();
        // Package "1" adds its price to the cart: ₹398.00 plus ₹49.00 gives ₹447.00.
        pick(cart, PackageActivity.class, 27, 0);
        assertEquals("1", cart.packageId);
        assertEquals("Deal Applied Successfully", text(cart, R.id.pkg_name));
        assertEquals("Total 3 items(s) on only ₹49.00", text(cart, R.id.offer_qty));
        assertEquals("₹447.00", cart.mainPriceText.getText().toString());
    }

    @Test
    public void removingThePackageDropsIt() {
        run.inCart("1", 2, "1");
        CartActivity cart = openCart();
        one(cart, R.id.use_package).performClick();
        pick(cart, PackageActivity.class, 27, 0);
        // Removal resets packageId to "" and hides offer_lay, which brings the total back to
        // ₹398.00.
        reloaded(cart, () -> one(cart, R.id.remove_pkg).performClick());
        assertEquals("", cart.packageId);
        assertEquals(View.VISIBLE, one(cart, R.id.use_package).getVisibility());
        assertEquals(View.GONE, one(cart, R.id.offer_lay).getVisibility());
        assertEquals("₹398.00", cart.mainPriceText.getText().toString());
    }

    @Test
    public void proceedOpensOrderReviewWithTheCart() {
        run.inCart("1", 2, "1");
        CartActivity cart = openCart();
        one(cart, R.id.use_coupon).performClick();
        pick(cart, CouponActivity.class, 28, 0);
        // Drains one pending started intent, so the call after the proceed click returns the
        // intent that proceed starts.
        run.nextStarted();
        cart.proceedLayout.performClick();
        Intent next = run.nextStarted();
        assertEquals(OrderReviewActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the cart id, the item count, the coupon-adjusted total "348.00" and the
        // coupon code; PID is empty because no package was applied.
        assertEquals(cartId, next.getStringExtra("CID"));
        assertEquals("2", next.getStringExtra("ITEMS"));
        assertEquals("348.00", next.getStringExtra("TOTAL"));
        assertEquals("WELCOME50", next.getStringExtra("CP"));
        assertEquals("", next.getStringExtra("PID"));
        assertEquals("19.90", next.getStringExtra("MD"));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void proceedWhenLoggedOutAsksForLogin() {
        // Setting isActive and bearer_token to "0" after signIn marks the customer as logged out.
        // Proceed then starts the login screen for a result with request code 234 instead of
        // opening order review.
        run.prefs().edit().putString("isActive", "0").putString("bearer_token", "0").commit();
        run.inCart("1", 1, "1");
        CartActivity cart = openCart();
        cart.proceedLayout.performClick();
        ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(234, next.requestCode);
    }

    @Test
    public void anEmptyCartShowsTheEmptyViewAndClearsLocalRows() {
        // This row exists only in the local database while the server cart stays empty. Loading
        // that empty cart clears it, so the local quantity reads 0.
        local.addProduct("1", "2", cartId, "1", "1");
        CartActivity cart = openCart();
        assertEquals(View.VISIBLE, cart.emptyLayout.getVisibility());
        assertEquals(View.GONE, cart.proceedLayout.getVisibility());
        assertEquals(0, local.getProductQuantity(cartId, "1", "1"));
    }

    @Test
    public void aCouponBelowItsMinimumIsRefused() {
        run.inCart("2", 1, "2");
        CartActivity cart = openCart();
        one(cart, R.id.use_coupon).performClick();
        // The banana alone totals ₹48.00, below the ₹299 minimum shown for WELCOME50. The cart
        // therefore shows a refusal dialog, keeps couponId empty and leaves the total unchanged.
        pick(cart, CouponActivity.class, 28, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().startsWith("Coupon Welcome offer can not be applied"));
        assertEquals("", cart.couponId);
        assertEquals("₹48.00", cart.mainPriceText.getText().toString());
        // Confirming the dialog both dismisses it and triggers a reload, which is why the click
        // runs through reloaded.
        reloaded(cart, () -> dialog.findViewById(R.id.send_now).performClick());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, one(cart, R.id.use_coupon).getVisibility());
    }

    @Test
    public void aPackageBelowItsMinimumIsRefused() {
        run.inCart("2", 1, "2");
        CartActivity cart = openCart();
        one(cart, R.id.use_package).performClick();
        // Packages follow the same rule: package "1" on a ₹48.00 cart is refused, and offer_lay
        // stays hidden.
        pick(cart, PackageActivity.class, 27, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().startsWith("Package Breakfast Combo can not be applied"));
        assertEquals("", cart.packageId);
        assertEquals(View.GONE, one(cart, R.id.offer_lay).getVisibility());
    }

    @Test
    public void aRaisePastTheStockIsRefused() {
        run.inCart("13", 20, "13");
        CartActivity cart = openCart();
        // This tap is not wrapped in reloaded because a refused raise shows a toast rather than a
        // new adapter. The test waits for that toast and then checks that quantity 20 is unchanged
        // on the server, locally and on screen.
        row(cart, "Haldiram's Soan Papdi 500 G").findViewById(R.id.plls).performClick();
        assertTrue(run.idleUntil(() -> "Can't Add/Remove Product".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Integer.valueOf(20), run.server.carts.get(cartId).get("13"));
        assertEquals(20, local.getProductQuantity(cartId, "13", "1"));
        assertEquals(List.of("20"), texts(cart, R.id.q_txt));
    }
}
