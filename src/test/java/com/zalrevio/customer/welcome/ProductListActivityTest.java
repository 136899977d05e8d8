/*
 * Drives the product list of one sub-sub-category through a signed-in AppRun session. Each test
 * opens the list with a category id and name, then finds the grapes card among the two rendered
 * rows. It taps the card's add and plus controls, then checks the quantity in four places: the
 * device cart, the server, the cart bar, and a freshly opened copy of the list. Setup signs in
 * before every test and stop ends the run after it, so each test starts from the same seeded
 * server.
 */
package com.zalrevio.customer.welcome;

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

/** A sub-sub-category's product list: products go in the cart from its cards, and its cart bar counts them. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    /**
     * Built anew for every test, so no cart state carries over between tests.
     */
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

    /** The list as the "bananas & grapes" tile opens it; the grapes card. */
    private View grapes(ProductListActivity list) {
        // Category "112" must render exactly two cards; row order is not assumed, so the loop
        // matches the card by its title prefix.
        assertTrue(run.idleUntil(() -> list.recyclerView.getChildCount() == 2));
        for (int i = 0; i < 2; i++) {
            View card = list.recyclerView.getChildAt(i);
            if (((TextView) card.findViewById(R.id.title)).getText().toString().startsWith("Green Grapes")) return card;
        }
        throw new AssertionError("no grapes card");
    }

    private ProductListActivity open() {
        // The "CID" and "NAME" extras pick the list; the first open and the reopen use the same
        // pair.
        return run.start(ProductListActivity.class, new Intent(run.app, ProductListActivity.class).putExtra("CID", "112").putExtra("NAME", "Bananas & Grapes"));
    }

    /** Taps a control of the grapes card and waits until the device's cart holds qty of them. */
    private void tap(ProductListActivity list, int control, int qty) {
        grapes(list).findViewById(control).performClick();
        // Product id "3" is the grapes product here; idleUntil keeps running queued work until the
        // device cart reaches qty, so one tap must move the count to exactly that value.
        assertTrue(run.idleUntil(() -> run.localQty("3") == qty));
    }

    @Test
    public void addedProductsShowInTheCartBarAndOnTheReopenedList() {
        ProductListActivity list = open();
        // With nothing in the cart the cart bar starts hidden.
        assertEquals(View.GONE, list.proceedLayout.getVisibility());
        // add_txt puts the first unit in (1), then plus raises it to 2; each step waits on the
        // device cart before the next tap.
        tap(list, R.id.add_txt, 1);
        tap(list, R.id.plls, 2);
        assertEquals(Integer.valueOf(2), run.serverQty("3"));
        assertEquals(View.VISIBLE, list.proceedLayout.getVisibility());
        assertEquals("2 items", list.totalItemText.getText().toString());

        // A second instance must read the stored quantity: the stepper shows "2" and the add
        // control stays hidden.
        ProductListActivity again = open();
        View card = grapes(again);
        assertEquals("2", ((TextView) card.findViewById(R.id.q_txt)).getText().toString());
        assertTrue(card.findViewById(R.id.add_txt).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, again.proceedLayout.getVisibility());
    }
}
