/*
 * Drives the category flow in Robolectric. A signed-in shopper opens the dashboard for store 1 and
 * the test waits until dashboard data is saved in preferences. It taps the offer layout and opens
 * the category screen from the intent that tap started. It checks the category rows and a
 * sub-category tap, then presses back.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.shown;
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

/** The category tab lists each category with its sub-categories; back returns home. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    /**
     * A new AppRun is built before each test and stopped after it, so no state carries from one
     * test to the next.
     */
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void categoryTabListsTheCategoriesWithTheirSubCategoriesAndBackGoesHome() {
        run.signIn();
        DashboardActivity home = run.start(DashboardActivity.class, new Intent().putExtra("STORE", "1").putExtra("ADD", "12 MG Road"));
        // Waits until the saved dashboard_data string is longer than 50 characters, which the test
        // takes to mean the dashboard reply has been stored. The default empty string fails the
        // check.
        assertTrue(run.idleUntil(() -> run.prefs().getString("dashboard_data", "").length() > 50));
        home.offerLayout.performClick();
        // The category screen is built from the very intent the click started, so it gets the
        // extras the dashboard put on it.
        CategoryActivity categories = run.start(CategoryActivity.class, run.nextStarted());
        assertEquals(4, categories.mainCategoryList.getChildCount());
        View staples = categories.mainCategoryList.getChildAt(2);
        assertEquals("staples", ((TextView) staples.findViewById(R.id.cat_name)).getText().toString());
        assertEquals("Rice, sugar and salt", ((TextView) staples.findViewById(R.id.cat_desc)).getText().toString());
        assertEquals("[Rice, Sugar & Salt]", shown(staples.findViewById(R.id.pr_recycler)).toString());
        // The intent from tapping Rice must name SubCategoryActivity and carry SID 31, so the
        // sub-category id travels as a string extra.
        Intent rice = run.tap(staples, "Rice");
        assertEquals(SubCategoryActivity.class.getName(), rice.getComponent().getClassName());
        assertEquals("31", rice.getStringExtra("SID"));
        // Back must do more than close the screen. It must start the dashboard again with the same
        // STORE and ADD extras the dashboard was first given, and the category screen must be
        // finishing.
        categories.onBackPressed();
        Intent next = run.nextStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("STORE"));
        assertEquals("12 MG Road", next.getStringExtra("ADD"));
        assertTrue(categories.isFinishing());
    }
}
