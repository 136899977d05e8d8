/*
 * Tests ProductDetailsActivity with AppRun set at a store, and in one test also signed in. open()
 * starts the screen for a product id and waits for the progress layout to hide. tap() clicks a
 * quantity control and waits for addProgress to hide, so every change is checked only after the
 * server reply. Quantities are compared on both sides, run.serverQty for the server cart and
 * run.localQty for the local database; they are expected to move together, and a refused change
 * leaves both as they were.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.cart2.CartDatabase;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shopper opens one product, reads its prices and changes how many are in the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        // Setup only picks a store; signing in is left to the test that needs a member.
        run.atStore();
    }

    @After
    public void stop() {
        run.stop();
    }

    private ProductDetailsActivity open(String pid) {
        ProductDetailsActivity details = run.start(ProductDetailsActivity.class,
                new Intent(run.app, ProductDetailsActivity.class).putExtra("PID", pid));
        // The progress layout hides after a failure too, so the same wait also serves
        // aNetworkErrorSaysNoProductsFound.
        assertTrue(run.idleUntil(() -> details.progressLayout.getVisibility() == View.GONE));
        return details;
    }

    /** Taps a quantity control and waits until the reply has been handled. */
    private void tap(ProductDetailsActivity details, View control) {
        control.performClick();
        assertTrue(run.idleUntil(() -> details.addProgress.getVisibility() == View.GONE));
    }

    @Test
    public void theProductShowsAndItsQuantityGoesUpAndDownInBothCarts() {
        ProductDetailsActivity details = open("9");
        assertEquals(View.VISIBLE, details.detailLayout.getVisibility());
        assertEquals("India Gate Basmati Rice Classic 1 Kg", details.productName.getText().toString());
        assertEquals("₹199.00", details.sellingPrice.getText().toString());
        // Price and discount are shown formatted: ₹199.00 and 23% OFF.
        assertEquals("23% OFF", details.discountPercent.getText().toString());
        assertEquals("India Gate", details.brandNameExtra.getText().toString());

        tap(details, details.addCartButton);
        // Add puts one unit in both carts and swaps the add button for the quantity controls.
        assertEquals(Integer.valueOf(1), run.serverQty("9"));
        assertEquals(1, run.localQty("9"));
        assertEquals(View.VISIBLE, details.quantityLayout.getVisibility());
        assertEquals("1", details.quantityText.getText().toString());
        assertFalse(details.addCartButton.getVisibility() == View.VISIBLE);

        // plls adds one unit and mins removes one: 1 goes to 2 and back to 1.
        tap(details, details.plls);
        assertEquals(Integer.valueOf(2), run.serverQty("9"));
        assertEquals(2, run.localQty("9"));
        assertEquals("2", details.quantityText.getText().toString());

        tap(details, details.mins);
        assertEquals(Integer.valueOf(1), run.serverQty("9"));
        assertEquals("1", details.quantityText.getText().toString());
    }

    @Test
    public void minusAtOneTakesTheProductOutOfTheCart() {
        ProductDetailsActivity details = open("9");
        tap(details, details.addCartButton);
        tap(details, details.mins);
        // At quantity 1, minus removes the product: the server has no entry (null), the local
        // count is 0 and the add button comes back.
        assertNull(run.serverQty("9"));
        assertEquals(0, run.localQty("9"));
        assertEquals(View.VISIBLE, details.addCartButton.getVisibility());
        assertFalse(details.quantityLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aQuantityAboveTheStockIsRefusedAndKeptAsItWas() {
        ProductDetailsActivity details = open("13");
        // Setting the cart to 20 units after opening makes the next plus exceed the stock; the
        // refusal toast appears and both carts keep 20.
        run.inCart("13", 20, "8901000000013");
        tap(details, details.plls);
        assertEquals("Can't Add/Remove Product", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(20), run.serverQty("13"));
        assertEquals(20, run.localQty("13"));
    }

    @Test
    public void aProductAlreadyInTheCartOpensWithItsQuantity() {
        // A local row for this cart in store 1 makes the screen open with the controls at quantity
        // 3 instead of the add button.
        new CartDatabase(run.app).addProduct("9", "3", run.cartId(), "1", "8901000000009");
        ProductDetailsActivity details = open("9");
        assertEquals(View.VISIBLE, details.quantityLayout.getVisibility());
        assertEquals("3", details.quantityText.getText().toString());
    }

    @Test
    public void aNetworkErrorSaysNoProductsFound() {
        // Stopping the server first makes the product request fail.
        run.stop();
        ProductDetailsActivity details = open("9");
        assertEquals(View.GONE, details.detailLayout.getVisibility());
        assertEquals("No Products Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBrandRowOpensTheBrandsProducts() {
        ProductDetailsActivity details = open("9");
        details.brandLayout.performClick();
        Intent next = run.nextStarted();
        assertEquals(BrandProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("CID"));
        assertEquals("India Gate", next.getStringExtra("NAME"));
        // The brand row passes brand id 4 as CID along with the brand name, then finishes this
        // screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void aMemberSeesTheirPlanAndCanUpgradeToAnother() {
        // Once signed in, the customer's plan is shown by name and productGet is hidden.
        run.signIn();
        ProductDetailsActivity details = open("9");
        assertEquals("Product Wish-Basket", details.membershipName.getText().toString());
        assertEquals(View.GONE, details.productGet.getVisibility());
        details.landGet.performClick();
        // Confirming the upgrade dialog changes the plan to 3, both in preferences and for the
        // server's first customer, and the message then ends with the new plan's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_now).performClick();
        assertTrue(run.idleUntil(() -> "3".equals(run.prefs().getString("membership_id", ""))));
        assertEquals("3", run.server.customers.get(0).get("idmembership_plan"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString().endsWith("LAND - WISH BASKET"));
    }
}
