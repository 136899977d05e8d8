/*
 * Covers the brand grid and one brand's product grid against the server's seeded brands and
 * products. Rows appear only after replies are bound, so the tests wait on the recycler's child
 * count. They check visible texts with AppRun.shown and the CID extra of the tapped intent. They
 * also cover paging on scroll, and the empty states when the server is down or a brand has no
 * products.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.AppRun;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brand grid, and a brand's product grid. */
@RunWith(RobolectricTestRunner.class)
public class AllBrandsActivityTest {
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
    public void brandTileOpensTheBrandsProducts() {
        AllBrandsActivity brands = run.start(AllBrandsActivity.class, new Intent());
        // Waits for seven tiles, the number the seeded brands produce.
        assertTrue(run.idleUntil(() -> brands.recyclerView.getChildCount() == 7));
        assertEquals(View.GONE, brands.progressLayout.getVisibility());
        assertTrue(shown(brands.recyclerView).contains("Haldiram's"));
        // Tapping the brand's label reaches its clickable tile. CID carries the brand id, 2 here.
        Intent next = run.tap(brands.recyclerView, "Amul");
        assertEquals(BrandProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("CID"));
        BrandProductActivity amul = run.start(BrandProductActivity.class, next);
        assertTrue(run.idleUntil(() -> amul.recyclerView.getChildCount() == 2));
        // The heading is expected to show the brand name in lower case.
        assertEquals("amul", amul.subcatText.getText().toString());
        List<String> grid = shown(amul.recyclerView);
        assertTrue(grid.toString(), grid.contains("Amul Taaza Toned Milk 500 Ml") && grid.contains("Amul Masti Dahi 400 G"));
        assertEquals(View.GONE, amul.progressLayout.getVisibility());
    }

    @Test
    public void brandGridLoadsTheNextPageOnScrolling() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of product 5, each copied map with a new id from 100 to 109, so the
            // seeded row itself is untouched. This gives the brand more rows than one page holds.
            Map<String, Object> more = new LinkedHashMap<>(run.server.products.get(5));
            more.put("idproduct_master", String.valueOf(100 + i));
            run.server.products.add(more);
        }
        BrandProductActivity amul = run.start(BrandProductActivity.class, new Intent().putExtra("CID", "2").putExtra("NAME", "Amul"));
        // The first page shows 10 rows. Scrolling far past the end should fetch the rest: 12 in
        // all, the 2 seeded products plus the 10 copies.
        assertTrue(run.idleUntil(() -> amul.recyclerView.getChildCount() == 10));
        amul.recyclerView.scrollBy(0, 100000);
        // isLoading must also be false, so the wait ends only once the second page has been fully
        // handled.
        assertTrue(run.idleUntil(() -> amul.recyclerView.getChildCount() == 12 && !amul.isLoading));
    }

    @Test
    public void unreachableBrandListSaysNoProducts() {
        // Stopping the server before the screen opens makes the brand request fail.
        run.server.stop();
        AllBrandsActivity brands = run.start(AllBrandsActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> brands.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, brands.progressLayout.getVisibility());
    }

    @Test
    public void brandWithoutProductsSaysSo() {
        // CID 99 names a brand with no products on the server.
        BrandProductActivity none = run.start(BrandProductActivity.class, new Intent().putExtra("CID", "99").putExtra("NAME", "Nobody"));
        assertTrue(run.idleUntil(() -> none.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, none.recyclerView.getChildCount());
    }
}
