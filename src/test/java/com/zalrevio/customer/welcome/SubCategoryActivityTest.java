/*
 * Opens an "Explore" sub-category screen for a signed-in user. It checks the title, the product
 * grid and the cart bar, which is fed by a row put straight into the device cart database before
 * opening. It also checks that the bar's buttons open the cart and search. An unknown sub-category
 * id must show the no-products layout instead of a grid.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.cart2.CartDatabase;

import com.zalrevio.customer.AppRun;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An "Explore" sub-category opens its product grid with the cart bar. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {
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

    private SubCategoryActivity open(String sid, String name) {
        return run.start(SubCategoryActivity.class, new Intent().putExtra("SID", sid).putExtra("NAME", name));
    }

    @Test
    public void subCategoryShowsItsProductsAndTheCartBar() {
        // cartId is the signed-in session's cart, so the screen counts the row written with it.
        String cartId = run.cartId();
        // One product row goes into the device cart before the screen opens, giving the bar
        // something to count.
        new CartDatabase(run.app).addProduct("6", "1", cartId, "1", "8901000000006");
        SubCategoryActivity screen = open("21", "Milk & Curd");
        assertTrue(run.idleUntil(() -> screen.recyclerView.getChildCount() == 2));
        // NAME is shown lower-cased, so "Milk & Curd" becomes "milk & curd".
        assertEquals("milk & curd", screen.subcatTitle.getText().toString());
        List<String> grid = shown(screen.recyclerView);
        assertTrue(grid.toString(), grid.contains("Amul Taaza Toned Milk 500 Ml") && grid.contains("Amul Masti Dahi 400 G"));
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.mainCard.getVisibility());
        // One row gives the singular label "1 ITEM".
        assertEquals("1 ITEM", screen.itemText.getText().toString());
        screen.nextButton.performClick();
        assertEquals(CartActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        screen.searchButton.performClick();
        assertEquals(SearchActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        // By the end this screen is finishing.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subCategoryWithoutProductsSaysSo() {
        SubCategoryActivity screen = open("999", "Nothing here");
        // Id "999" has no products, so the wait ends only on the no-products layout, with the grid
        // and progress both hidden.
        assertTrue(run.idleUntil(() -> screen.noProductsLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }
}
