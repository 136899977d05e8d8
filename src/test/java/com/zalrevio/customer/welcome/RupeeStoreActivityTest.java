/*
 * Checks the price-slab screen, opened with MIN, MAX and NAME extras, in three cases: a slab with
 * products, an empty slab, and an unreachable server. Each case waits for the grid or the empty
 * view to appear instead of sleeping for a fixed time.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.AppRun;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A price slab lists the products priced inside it. */
@RunWith(RobolectricTestRunner.class)
public class RupeeStoreActivityTest {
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

    /**
     * All three values go in as string extras, so the bounds are passed as text, not as numbers.
     */
    private RupeeStoreActivity open(String min, String max, String name) {
        return run.start(RupeeStoreActivity.class, new Intent().putExtra("MIN", min).putExtra("MAX", max).putExtra("NAME", name));
    }

    @Test
    public void slabListsTheProductsPricedInIt() {
        RupeeStoreActivity slab = open("29", "50", "₹49 Store");
        // Waits until the grid has exactly six rows for the band above 29 and below 50.
        assertTrue(run.idleUntil(() -> slab.recyclerView.getChildCount() == 6));
        // The title is the NAME extra with Store turned into lower-case store, and the test pins
        // that exact text.
        assertEquals("₹49 store", slab.subcatText.getText().toString());
        assertEquals(View.GONE, slab.progressLayout.getVisibility());
        List<String> grid = shown(slab.recyclerView);
        // The banana priced ₹48 falls inside the band and must appear. The milk must not appear.
        // If the check fails, the grid text becomes the failure message.
        assertTrue(grid.toString(), grid.contains("Robusta Banana 1 Dozen") && grid.contains("₹48"));
        assertFalse(grid.contains("Amul Taaza Toned Milk 500 Ml"));
    }

    @Test
    public void slabWithNothingInItSaysSo() {
        RupeeStoreActivity slab = open("1000", "2000", "₹1999 Store");
        assertTrue(run.idleUntil(() -> slab.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, slab.recyclerView.getChildCount());
    }

    @Test
    public void unreachableSlabSaysNoProductsWithoutTheSpinner() {
        // The server is stopped before the screen opens, so the load fails. The screen must then
        // show the no-products view and hide the spinner.
        run.server.stop();
        RupeeStoreActivity slab = open("29", "50", "₹49 Store");
        assertTrue(run.idleUntil(() -> slab.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, slab.progressLayout.getVisibility());
    }
}
