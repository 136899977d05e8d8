/*
 * Follows an order from the server into the order list and its details screen. placeOrder creates
 * an order and returns its id. Both screens load asynchronously, so each check first idles until
 * the list is visible and populated. It then flattens every text in the list with texts and
 * searches that string. A card click is checked by the intent it starts, which the test then
 * launches itself.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders and order details: an order placed on the server is listed, and its card opens its details. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {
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
    public void placedOrderIsListedAndItsCardOpensTheDetails() throws Exception {
        // The order exists before the screen starts, so the first load already includes it.
        String id = run.placeOrder();
        MyOrdersActivity orders = run.start(MyOrdersActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> orders.ordersList.getVisibility() == View.VISIBLE && orders.ordersList.getChildCount() > 0));
        String card = texts(orders.ordersList);
        // Order numbers display as "ORD000" plus the id, e.g. id 12 reads ORD00012. Passing the
        // flattened text as the message prints the whole card on failure.
        assertTrue(card, card.contains("ORD000" + id));
        assertTrue(card, card.contains("CASH"));
        assertTrue(card, card.contains("Placed"));
        // The amount is the server's total_price behind a rupee sign and a space. The screen must
        // show that value unchanged.
        assertTrue(card, card.contains("₹ " + run.server.orders.get(0).get("total_price")));
        assertEquals(View.GONE, orders.progressLayout.getVisibility());

        orders.ordersList.getChildAt(0).findViewById(R.id.main_layout).performClick();
        Intent next = run.nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("OID"));
        // Robolectric does not run started intents, so the details screen is launched here with
        // the captured one.
        OrderDetailsActivity details = run.start(OrderDetailsActivity.class, next);
        assertTrue(run.idleUntil(() -> details.shimmerList.getVisibility() == View.VISIBLE && details.shimmerList.getChildCount() > 0));
        String shown = texts(details.shimmerList);
        assertTrue(shown, shown.contains("2 items in this order"));
        assertTrue(shown, shown.contains("Royal Gala Apple 1 Kg"));
        // Each line shows price × quantity with two decimals: 199.00 × 2 = 398.00.
        assertTrue(shown, shown.contains("199.00 x 2 = 398.00"));
        assertEquals("₹ 82.00", ((TextView) details.shimmerList.findViewById(R.id.flat_discount)).getText().toString());
        assertTrue(shown, shown.contains("ORD000" + id));
        assertTrue(shown, shown.contains("Paid by cash"));
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        MyOrdersActivity orders = run.start(MyOrdersActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> orders.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, orders.ordersList.getChildCount());
    }

    @Test
    public void detailsOfAnUnknownOrderShowTheEmptyView() {
        // OID 999 has no order on the server. GT and CD are supplied as "0".
        OrderDetailsActivity details = run.start(OrderDetailsActivity.class, new Intent().putExtra("OID", "999").putExtra("GT", "0").putExtra("CD", "0"));
        assertTrue(run.idleUntil(() -> details.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, details.progressLayout.getVisibility());
        // Loading and list views are both hidden, leaving only the empty view.
        assertEquals(View.GONE, details.shimmerList.getVisibility());
    }
}
