/*
 * Tests the last checkout step, PlaceOrderActivity, for cash, card and UPI payment against
 * AppRun's server and the local CartDatabase. Setup puts a two-unit cart on both the server and
 * the local database under an id built from the device ANDROID_ID, adds a row for another cart,
 * and opens CartActivity so its closing can be checked. placeOrder() then starts the screen with
 * the extras the review step passes. Online payments leave through an MKIT activity started for a
 * result; pay() runs that activity and hands its result back, and the tests check the order map
 * the server stored before and after.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.cart2.CartDatabase;

import com.mkitpaymediatorbank.activity.MKITPayActivity;
import com.mkitpaymediatorbank.activity.MKITUpiPayActivity;
import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Place the order, cash or paid online through the MKIT screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    AppRun run;
    /**
     * Local cart rows, read back through localRows to see which carts an order cleared.
     */
    CartDatabase local;
    String cartId;
    CartActivity cart;
    /**
     * Two days ahead, computed once per test so the DDATE extra sent and the delivery_date checked
     * agree.
     */
    String dayAfterTomorrow = LocalDate.now().plusDays(2).toString();

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.signIn();
        local = new CartDatabase(run.app);
        // The cart id is the device ANDROID_ID with -1 appended; the server cart and the local row
        // below use the same id.
        cartId = Settings.Secure.getString(run.app.getContentResolver(), Settings.Secure.ANDROID_ID) + "-1";
        run.server.carts.put(cartId, new LinkedHashMap<>(Map.of("1", 2)));
        // Product 1 with quantity 2 in store 1 matches the server cart of product 1 at 2 units;
        // the second row, in store 2 under other-2, belongs to another cart.
        local.addProduct("1", "2", cartId, "1", "1");
        local.addProduct("6", "1", "other-2", "2", "6");
        // checkout starts from the cart, which stays open behind the checkout screens
        cart = run.start(CartActivity.class, new Intent());
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The screen as OrderReview leaves it: the 08:00-10:00 slot the day after tomorrow, the seeded address. */
    private PlaceOrderActivity placeOrder() {
        Intent intent = new Intent(run.app, PlaceOrderActivity.class).putExtra("CID", cartId).putExtra("DDATE", dayAfterTomorrow)
                .putExtra("DTIME", "1").putExtra("SLOT", "08:00 AM - 10:00 AM").putExtra("TOTAL", "398.00").putExtra("ITEMS", "2")
                .putExtra("MD", "0.00").putExtra("PID", "").putExtra("CP", "").putExtra("AID", "1");
        return run.start(PlaceOrderActivity.class, intent);
    }

    private int localRows(String store, String cart) {
        // Total quantity stored locally for one store and cart; it is 0 once that cart has been
        // cleared.
        return local.getTotalQuantity(store, cart);
    }

    /** Runs the MKIT screen the order screen started and hands its answer back. */
    private void pay(PlaceOrderActivity order, ShadowActivity.IntentForResult started) throws Exception {
        // Every MKIT start in these tests uses request code 41.
        assertEquals(41, started.requestCode);
        // The started class is resolved by name and run as an MKITPayActivity, so card and UPI
        // screens go through the same path.
        Class<? extends MKITPayActivity> screen = Class.forName(started.intent.getComponent().getClassName()).asSubclass(MKITPayActivity.class);
        MKITPayActivity mkit = Robolectric.buildActivity(screen, started.intent).setup().get();
        // The MKIT screen finishes during setup, so its result code and intent are ready to hand
        // back at once.
        assertTrue(mkit.isFinishing());
        shadowOf(order).receiveResult(started.intent, shadowOf(mkit).getResultCode(), shadowOf(mkit).getResultIntent());
    }

    private ShadowActivity.IntentForResult mkitStarted(PlaceOrderActivity order) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // A one-slot array lets the lambda keep the intent it found while waiting.
        assertTrue(run.idleUntil(() -> (started[0] = shadowOf(order).getNextStartedActivityForResult()) != null));
        return started[0];
    }

    @Test
    public void placeACashOrder() {
        PlaceOrderActivity order = placeOrder();
        // The total is shown with the rupee sign in front of the TOTAL extra.
        assertEquals("\u20b9398.00", order.totalText.getText().toString());
        order.placeOrderButton.performClick();
        // A click swaps the form for the progress bar until the reply arrives.
        assertEquals(View.VISIBLE, order.progressBar.getVisibility());
        assertEquals(View.GONE, order.contentLayout.getVisibility());
        assertTrue(run.idleUntil(order::isFinishing));
        assertEquals(SuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // A placed order also finishes the cart screen opened in setup.
        assertTrue(cart.isFinishing());
        assertEquals(1, run.server.orders.size());
        Map<String, Object> placed = run.server.orders.get(0);
        assertEquals("cash", placed.get("pay_mode"));
        assertEquals("1", placed.get("iddelivery_slots"));
        assertEquals(dayAfterTomorrow, placed.get("delivery_date"));
        assertEquals("7", placed.get("idcustomer"));
        assertEquals("2", String.valueOf(placed.get("total_quantity")));
        // The server cart is gone and this cart's local rows are cleared, while other-2 keeps its
        // one unit.
        assertFalse(run.server.carts.containsKey(cartId));
        assertEquals(0, localRows("1", cartId));
        assertEquals(1, localRows("2", "other-2"));
    }

    @Test
    public void aRefusedOrderShowsFailedAndTheFormAgain() {
        // With no server cart the order is refused; the form comes back and the local two units
        // stay.
        run.server.carts.remove(cartId);
        PlaceOrderActivity order = placeOrder();
        order.placeOrderButton.performClick();
        assertTrue(run.idleUntil(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, order.contentLayout.getVisibility());
        assertEquals(View.GONE, order.progressBar.getVisibility());
        assertFalse(order.isFinishing());
        assertTrue(run.server.orders.isEmpty());
        assertEquals(2, localRows("1", cartId));
    }

    @Test
    public void payByCardAfterAFailedTry() throws Exception {
        PlaceOrderActivity order = placeOrder();
        order.findViewById(R.id.card_lay).performClick();
        assertEquals("card", order.selectedPaymentMode);
        order.placeOrderButton.performClick();
        ShadowActivity.IntentForResult first = mkitStarted(order);
        // The order is stored before payment, with pay_mode card, and the local cart is already
        // cleared at this point.
        Map<String, Object> placed = run.server.orders.get(0);
        assertEquals("card", placed.get("pay_mode"));
        // Order id, transaction reference and total are passed to MKIT from the stored order.
        assertEquals(placed.get("idcustomer_order"), first.intent.getStringExtra(MKITPayActivity.EXTRA_ORDER_ID));
        assertEquals(placed.get("pay_mode_ref"), first.intent.getStringExtra(MKITPayActivity.EXTRA_TXN_ID));
        assertEquals(String.valueOf(placed.get("total_price")), first.intent.getStringExtra(MKITPayActivity.EXTRA_AMOUNT));
        assertEquals(0, localRows("1", cartId));
        // the stand-in answers not paid: the order screen offers a retry
        pay(order, first);
        // A not-paid answer opens a retry dialog and leaves is_paid at 0.
        assertTrue(run.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("0", placed.get("is_paid"));
        retry.findViewById(R.id.retry_button).performClick();
        ShadowActivity.IntentForResult second = mkitStarted(order);
        // The next MKIT answer is set before the second run; payStatus 0 with a signature counts
        // as paid here, so is_paid and is_paid_online both become 1.
        MKITPayActivity.answerNextWith("{\"payStatus\":\"0\",\"paymentsign\":\"sig-1\"}");
        pay(order, second);
        assertTrue(run.idleUntil(order::isFinishing));
        assertEquals(SuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", placed.get("is_paid"));
        assertEquals("1", placed.get("is_paid_online"));
    }

    @Test
    public void givingUpAfterAFailedPaymentOpensFailed() throws Exception {
        PlaceOrderActivity order = placeOrder();
        order.findViewById(R.id.upi_lay).performClick();
        order.placeOrderButton.performClick();
        ShadowActivity.IntentForResult started = mkitStarted(order);
        // UPI starts MKITUpiPayActivity, which pay() runs the same way as the card screen.
        assertEquals(MKITUpiPayActivity.class.getName(), started.intent.getComponent().getClassName());
        pay(order, started);
        assertTrue(run.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Closing the retry dialog finishes the screen and opens FailedActivity, and the order
        // stays unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        assertTrue(order.isFinishing());
        assertEquals(FailedActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", run.server.orders.get(0).get("is_paid"));
    }
}
