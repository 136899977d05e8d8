/*
 * Drives the membership-plan screen under Robolectric. Each test builds a fresh AppRun, sometimes
 * signs in, and opens the screen with a TYPE extra. It then reads the rendered rows of the
 * screen's recycler view. In mode "D" the screen shows VIEW buttons and a status line that depends
 * on the stored membership_id. In mode "S" it shows SELECT and hands the chosen plan back as the
 * activity result.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shopper looks at the four membership plans and picks one. */
@RunWith(RobolectricTestRunner.class)
public class DealsActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private DealsActivity open(String type) {
        // The TYPE extra picks the screen's mode. The intent is built on the run's application
        // context and launched through run.start.
        return run.start(DealsActivity.class, new Intent(run.app, DealsActivity.class).putExtra("TYPE", type));
    }

    private static String text(DealsActivity deals, int row, int id) {
        // Reads a row by child index. That index equals plan order only while all four rows are
        // laid out from the top. A missing view id throws a NullPointerException instead of
        // failing an assert.
        return ((TextView) deals.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theFourPlansShowWithTheShoppersOwnActivated() {
        run.signIn();
        DealsActivity deals = open("D");
        assertEquals(4, deals.recyclerView.getChildCount());
        String[] names = {"Instant/Regular Discount", "Product Wish Basket", "Co-Partner Wish Basket", "Land Wish Basket"};
        for (int row = 0; row < 4; row++) {
            assertEquals(names[row], text(deals, row, R.id.membership_name));
            // Only row 1 reads Activated for the signed-in customer; every other row shows the
            // sample label.
            assertEquals(row == 1 ? "Activated" : "Sample Market", text(deals, row, R.id.active_txt));
            assertEquals("VIEW", text(deals, row, R.id.select));
        }
        assertEquals("UP TO 50%", text(deals, 0, R.id.discount));
        assertEquals("Instant Discount", text(deals, 0, R.id.inst));
        assertEquals("UP TO 25%", text(deals, 3, R.id.discount));
        assertEquals("Cashback", text(deals, 3, R.id.inst));
    }

    @Test
    public void aCustomerWithoutAPlanIsAskedToRegister() {
        run.signIn();
        // Overwriting membership_id with "0" after sign-in turns every row's status into the
        // register prompt. The status text therefore follows this preference.
        run.prefs().edit().putString("membership_id", "0").commit();
        DealsActivity deals = open("D");
        for (int row = 0; row < 4; row++) {
            assertEquals("Register to avail", text(deals, row, R.id.active_txt));
        }
    }

    @Test
    public void selectingForTheProfileFormReturnsThePlan() {
        // No sign-in here; select mode is opened as a guest.
        DealsActivity deals = open("S");
        assertEquals("SELECT", text(deals, 2, R.id.select));
        deals.recyclerView.getChildAt(2).findViewById(R.id.select).performClick();
        assertTrue(deals.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(deals).getResultCode());
        // Row 2 returns MID "4", not 3. The plan id comes from the plan data, not from the row
        // position.
        assertEquals("4", shadowOf(deals).getResultIntent().getStringExtra("MID"));
        assertEquals("Co-Partner Wish Basket", shadowOf(deals).getResultIntent().getStringExtra("NAME"));
    }

    @Test
    public void viewOpensThePlansOwnScreen() {
        run.signIn();
        DealsActivity deals = open("D");
        // Opening a plan is triggered from desc_txt, not from the VIEW button.
        deals.recyclerView.getChildAt(1).findViewById(R.id.desc_txt).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(deals).getNextStartedActivityForResult();
        assertEquals(ProductWishActivity.class.getName(), next.intent.getComponent().getClassName());
        // Pins the request code and the ID and N extras that row 1 sends to the plan screen.
        assertEquals(32, next.requestCode);
        assertEquals("2", next.intent.getStringExtra("ID"));
        assertEquals("S", next.intent.getStringExtra("N"));
    }
}
