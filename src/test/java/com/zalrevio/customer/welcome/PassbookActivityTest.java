/*
 * Opens PassbookActivity for the signed-in customer and, in a second test, for another customer by
 * swapping the stored bearer token. Each test reads all the text in the list once it is visible
 * with more than one row.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Passbook: the cashback wallet shows the wallet and plan amounts and the transactions of the user's plan. */
@RunWith(RobolectricTestRunner.class)
public class PassbookActivityTest {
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
    public void walletAndCashbackAreShown() {
        PassbookActivity passbook = run.start(PassbookActivity.class, new Intent());
        // The list is shown only after loading, and more than one row is awaited so the entries
        // have been bound before texts() reads them.
        assertTrue(run.idleUntil(() -> passbook.passbookRecycler.getVisibility() == View.VISIBLE && passbook.passbookRecycler.getChildCount() > 1));
        String shown = texts(passbook.passbookRecycler);
        // Expected here are the wallet amount 100.00, a locked credit from the opening cashback
        // and an unlocked ₹25.00 credit from the welcome bonus.
        assertTrue(shown, shown.contains("₹ 100.00"));
        assertTrue(shown, shown.contains("Credited (Locked) | Amount credited in wallet by opening cashback"));
        assertTrue(shown, shown.contains("+ ₹25.00"));
        assertTrue(shown, shown.contains("Credited (Unlocked) | Amount credited in wallet by welcome bonus"));
        // The progress layout is hidden once the data has arrived.
        assertEquals(View.GONE, passbook.progressLayout.getVisibility());
    }

    @Test
    public void newCustomerSeesAnEmptyHistory() {
        // Storing the server's token for 9000000002 as bearer_token makes the screen's requests
        // act for that customer without a new sign-in; commit writes it before the activity
        // starts.
        run.prefs().edit().putString("bearer_token", run.server.tokenFor("9000000002")).commit();
        PassbookActivity passbook = run.start(PassbookActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> passbook.passbookRecycler.getVisibility() == View.VISIBLE && passbook.passbookRecycler.getChildCount() > 1));
        String shown = texts(passbook.passbookRecycler);
        // A customer with no transactions still gets more than one row, one of them reading Empty,
        // and no Credited entry.
        assertTrue(shown, shown.contains("Empty"));
        assertTrue(shown, !shown.contains("Credited"));
    }
}
