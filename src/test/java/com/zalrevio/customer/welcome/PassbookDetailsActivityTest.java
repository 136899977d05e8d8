/*
 * Starts PassbookDetailsActivity with OID and MID 2, once for an order just placed through
 * run.placeOrder and once for an id the server does not know. It then checks either the product
 * lines or the toast.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Passbook order detail: the order's lines with their savings; an unknown order says so. */
@RunWith(RobolectricTestRunner.class)
public class PassbookDetailsActivityTest {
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
    public void orderLinesAreShown() throws Exception {
        // Placing an order first gives the server an order id it can look up.
        String id = run.placeOrder();
        PassbookDetailsActivity details = run.start(PassbookDetailsActivity.class,
                new Intent().putExtra("OID", id).putExtra("MID", "2"));
        // The shimmer list is shown and filled only after the order lines arrive.
        assertTrue(run.idleUntil(() -> details.shimmerRecycler.getVisibility() == View.VISIBLE && details.shimmerRecycler.getChildCount() > 0));
        String shown = texts(details.shimmerRecycler);
        assertTrue(shown, shown.contains("Royal Gala Apple 1 Kg"));
        // The apple line carries both saving labels, Instant and Product, each with its amount.
        assertTrue(shown, shown.contains("Instant : ₹82.00"));
        assertTrue(shown, shown.contains("Product : ₹101.90"));
    }

    @Test
    public void unknownOrderSaysNoProducts() {
        // Order 999 has no lines, so the screen only shows a toast.
        run.start(PassbookDetailsActivity.class, new Intent().putExtra("OID", "999").putExtra("MID", "2"));
        assertTrue(run.idleUntil(() -> "No Products Found".equals(ShadowToast.getTextOfLatestToast())));
    }
}
