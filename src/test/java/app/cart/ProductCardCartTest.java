/*
 * Robolectric tests of the add, plus and minus cart controls on product cards. Each test checks
 * the quantity on the server, in the local cart, on the card and in the cart bar. AppRun supplies
 * a fresh store before each test and is stopped after it. Because taps run network work, each one
 * is followed by waiting until the card's spinner hides. The tests also cover a refused change,
 * out-of-stock cards, the member badge's plan sheet and opening a product from a strip.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.AppRun;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;
import com.zalrevio.customer.welcome.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shopper puts products in the cart from a product card, in a grid (ProductAdapter2, here
 * the search results) or a strip (ProductAdapter, here the product page's strips).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCardCartTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        // A new AppRun per test, so quantities from one test never reach another.
        run = new AppRun();
        run.atStore();
    }

    @After
    public void stop() {
        run.stop();
    }

    private SearchActivity search(String text) {
        SearchActivity search = run.start(SearchActivity.class, new Intent(run.app, SearchActivity.class));
        search.searchEdit.setText(text);
        // Fails the test if no search result card ever appears.
        assertTrue(run.idleUntil(() -> search.recyclerView.getChildCount() > 0));
        return search;
    }

    /** Taps a control of a card and waits until the card's spinner is gone again. */
    private void tap(RecyclerView list, int row, int control) {
        list.getChildAt(row).findViewById(control).performClick();
        // Waiting for the spinner to hide means the request has finished and the card has been
        // rebound, so the assertions see the final state.
        assertTrue(run.idleUntil(() -> list.getChildAt(row).findViewById(R.id.add_progress).getVisibility() != View.VISIBLE));
    }

    private static String qty(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.q_txt)).getText().toString();
    }

    @Test
    public void addAndPlusOnAGridCardFillBothCartsAndTheCartBar() {
        SearchActivity search = search("basmati");
        // The cart bar stays hidden while the cart is empty.
        assertEquals(View.GONE, search.cardView1.getVisibility());

        tap(search.recyclerView, 0, R.id.add_txt);
        // serverQty returns null for a line that is not in the cart, which is why it is compared
        // as an Integer.
        assertEquals(Integer.valueOf(1), run.serverQty("9"));
        assertEquals(1, run.localQty("9"));
        assertEquals("1", qty(search.recyclerView, 0));
        assertEquals(View.VISIBLE, search.cardView1.getVisibility());
        // Singular "ITEM" at 1, plural "ITEMS" at 2.
        assertEquals("1 ITEM", search.itemText.getText().toString());

        tap(search.recyclerView, 0, R.id.plls);
        assertEquals(Integer.valueOf(2), run.serverQty("9"));
        assertEquals(2, run.localQty("9"));
        assertEquals("2", qty(search.recyclerView, 0));
        assertEquals("2 ITEMS", search.itemText.getText().toString());

        // The cart bar's next button opens CartActivity.
        search.nextLayout.performClick();
        assertEquals(CartActivity.class.getName(), run.nextStarted().getComponent().getClassName());
    }

    @Test
    public void minusOnAGridCardLowersThenRemovesTheLine() {
        SearchActivity search = search("basmati");
        tap(search.recyclerView, 0, R.id.add_txt);
        tap(search.recyclerView, 0, R.id.plls);

        tap(search.recyclerView, 0, R.id.mins);
        assertEquals(Integer.valueOf(1), run.serverQty("9"));
        assertEquals(1, run.localQty("9"));

        tap(search.recyclerView, 0, R.id.mins);
        // The second minus from 1 removes the line on the server rather than leaving a zero.
        assertNull(run.serverQty("9"));
        assertEquals(0, run.localQty("9"));
        // With no quantity left, the card shows its add button again and the cart bar hides.
        assertEquals(View.VISIBLE, search.recyclerView.getChildAt(0).findViewById(R.id.add_txt).getVisibility());
        assertEquals(View.GONE, search.cardView1.getVisibility());
    }

    @Test
    public void aRefusedAddLeavesTheCardAsItWasAndSaysSo() {
        // Starts with 20 of product 13 already in the cart, so the next plus is refused.
        run.inCart("13", 20, "8901000000013");
        SearchActivity again = search("soan papdi");
        tap(again.recyclerView, 0, R.id.plls);
        // After the refusal, both the server and the card still show 20, and a toast explains why.
        assertEquals("Can't Add/Remove Product", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(20), run.serverQty("13"));
        assertEquals("20", qty(again.recyclerView, 0));
    }

    @Test
    public void anOutOfStockCardHasNoCartControlsAndDoesNotOpen() {
        SearchActivity search = search("kaju");
        View card = search.recyclerView.getChildAt(0);
        // INVISIBLE keeps the card's size while hiding its cart controls.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.cart_lay).getVisibility());
        card.findViewById(R.id.product_card).performClick();
        assertEquals("Product is out of stock", ShadowToast.getTextOfLatestToast());
        // null means no activity was started by the tap.
        assertNull(run.nextStarted());
    }

    @Test
    public void theMemberBadgeShowsThePlanPricesAndUpgradesThePlan() {
        // A signed-in member is needed for the membership sheet.
        run.signIn();
        SearchActivity search = search("apple");
        search.recyclerView.getChildAt(0).findViewById(R.id.mem_disc).performClick();
        // The adapter keeps the sheet it last opened in its listener field, which is how the test
        // reaches it.
        BottomSheetDialog sheet = search.adapter.listener;
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.product_active).getVisibility());
        assertEquals("Change Membership", ((TextView) sheet.findViewById(R.id.land_get)).getText().toString());
        sheet.findViewById(R.id.land_get).performClick();
        // Confirms the plan change in the dialog that opens next.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_now).performClick();
        // Waits until plan 3 is saved in the preferences, then checks that the server's first
        // customer has it too.
        assertTrue(run.idleUntil(() -> "3".equals(run.prefs().getString("membership_id", ""))));
        assertEquals("3", run.server.customers.get(0).get("idmembership_plan"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(message.getText().toString().endsWith("Now your membership is LAND - WISH BASKET"));
    }

    @Test
    public void addOnAStripCardFillsBothCartsAndTheCardShowsTheQuantity() {
        ProductDetailsActivity details = run.start(ProductDetailsActivity.class,
                new Intent(run.app, ProductDetailsActivity.class).putExtra("PID", "9"));
        RecyclerView strip = details.categoryProductRecycler;
        // Product 9's page shows a strip of three cards, and row 1 is product 10.
        assertTrue(run.idleUntil(() -> strip.getChildCount() == 3));
        assertEquals("Sugar 1 Kg", ((TextView) strip.getChildAt(1).findViewById(R.id.title)).getText().toString());

        tap(strip, 1, R.id.add_txt);
        assertEquals(Integer.valueOf(1), run.serverQty("10"));
        assertEquals(1, run.localQty("10"));
        // Reads the strip again after the tap to check that the rebound row still shows the same
        // product.
        assertEquals("Sugar 1 Kg", ((TextView) details.categoryProductRecycler.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("1", qty(details.categoryProductRecycler, 1));
    }

    @Test
    public void aStripCardOpensItsProductAndClosesThePageItWasOn() {
        ProductDetailsActivity details = run.start(ProductDetailsActivity.class,
                new Intent(run.app, ProductDetailsActivity.class).putExtra("PID", "9"));
        assertTrue(run.idleUntil(() -> details.categoryProductRecycler.getChildCount() == 3));
        details.categoryProductRecycler.getChildAt(1).findViewById(R.id.main_lays).performClick();
        Intent next = run.nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("PID"));
        // Opening a product from a strip finishes the page it was on, so product pages do not
        // stack up.
        assertTrue(details.isFinishing());
    }
}
