/*
 * Opens a category screen: sub-category chips sit over a product grid. The first chip, "All",
 * shows the whole category, and tapping another chip reloads the grid with that chip's products.
 * Scrolling to the end loads further pages until the server runs out, with the loading and hasMore
 * fields showing the paging state. addRice grows the server's product list so paging can be
 * tested, and the cart bar counts the quantities in the signed-in cart.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.AppRun;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category's sub-category chips over its product grid, filtered by chip and paged on scrolling. */
@RunWith(RobolectricTestRunner.class)
public class SubProductActivityTest {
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

    private SubProductActivity open(String cid, String name) {
        return run.start(SubProductActivity.class, new Intent().putExtra("CID", cid).putExtra("NAME", name));
    }

    @Test
    public void chipsFilterTheCategoryGrid() {
        SubProductActivity screen = open("3", "STAPLES");
        // Three rendered products are the whole category under the "All" chip.
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 3));
        // NAME is shown capitalised, so "STAPLES" becomes "Staples".
        assertEquals("Staples", screen.subcatTitle.getText().toString());
        assertEquals(List.of("All", "Rice", "Sugar & Salt"), shown(screen.subcatRecycler));
        assertTrue(shown(screen.productRecycler).contains("India Gate Basmati Rice Classic 1 Kg"));
        // Chip 2 is "Sugar & Salt"; the tap goes to its lays view, and the grid drops to two
        // products with no rice.
        screen.subcatRecycler.getChildAt(2).findViewById(com.zalrevio.customer.R.id.lays).performClick();
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 2));
        List<String> grid = shown(screen.productRecycler);
        assertTrue(grid.contains("Tata Salt 1 Kg"));
        assertFalse(grid.contains("India Gate Basmati Rice Classic 1 Kg"));
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Rice packs from..to-1 at the server, beside the seeded rice product. */
    private void addRice(int from, int to) {
        // Product index 8 is taken as the seeded rice product; each copy keeps its other fields,
        // so the copies fall in the same category and chip.
        Map<String, Object> rice = run.server.products.get(8);
        for (int i = from; i < to; i++) {
            // A copy per pack, so the seeded map itself is never changed.
            Map<String, Object> more = new LinkedHashMap<>(rice);
            more.put("idproduct_master", String.valueOf(100 + i));
            more.put("prod_name", "Rice pack " + i);
            run.server.products.add(more);
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Twelve packs plus the category's three products make 15, so pages of ten give 10 and
        // then 15.
        addRice(0, 12);
        SubProductActivity screen = open("3", "Staples");
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 10));
        screen.productRecycler.scrollBy(0, 100000);
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 15 && !screen.loading));
        // Names show title-cased, so "Rice pack 11" appears as "Rice Pack 11".
        assertTrue(shown(screen.productRecycler).contains("Rice Pack 11"));
        screen.productRecycler.scrollBy(0, 100000);
        // A third scroll finds no more rows; hasMore turns false and the count stays at 15.
        assertTrue(run.idleUntil(() -> !screen.hasMore));
        assertEquals(15, screen.productRecycler.getChildCount());
        // the "Rice" chip pages its own list the same way, through its third page
        addRice(12, 22);
        // Chip 1 is "Rice": one seeded rice product plus 22 packs make 23, loaded as 10, 20 and
        // then 23.
        screen.subcatRecycler.getChildAt(1).findViewById(com.zalrevio.customer.R.id.lays).performClick();
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 10));
        screen.productRecycler.scrollBy(0, 100000);
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 20 && !screen.loading));
        screen.productRecycler.scrollBy(0, 100000);
        assertTrue(run.idleUntil(() -> screen.productRecycler.getChildCount() == 23 && !screen.loading));
        List<String> grid = shown(screen.productRecycler);
        // Every pack appears exactly once, so no page is repeated or skipped after switching
        // chips.
        for (int i = 0; i < 22; i++) assertEquals(1, Collections.frequency(grid, "Rice Pack " + i));
    }

    @Test
    public void cartBarCountsTheSignedInCustomersCart() {
        // Product "10" goes into the signed-in cart with quantity 2.
        run.inCart("10", 2, "8901000000010");
        SubProductActivity screen = open("3", "Staples");
        assertEquals(View.VISIBLE, screen.cardView.getVisibility());
        // One product with quantity 2 reads "2 ITEMS", so the bar counts units, not rows.
        assertEquals("2 ITEMS", screen.itemCountText.getText().toString());
    }

    @Test
    public void unknownCategoryShowsNoChipsAndNoProducts() {
        // Id "99" is unknown: the layout shows with no chips, no products and progress hidden.
        SubProductActivity screen = open("99", "Gone");
        assertEquals(View.VISIBLE, screen.recyclerLayout.getVisibility());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(0, screen.subcatRecycler.getChildCount());
        assertEquals(0, screen.productRecycler.getChildCount());
    }
}
