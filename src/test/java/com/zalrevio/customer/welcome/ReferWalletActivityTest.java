/*
 * Opens the referral wallet for a signed-in user and waits for its list to fill from the server.
 * It then checks that the amounts, a transaction's description and its transaction id all appear
 * in the list's text, and that the progress layout is gone.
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

/** Referral wallet: the earned and withdrawn amounts and each referral transaction. */
@RunWith(RobolectricTestRunner.class)
public class ReferWalletActivityTest {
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
    public void earnedWithdrawnAndTransactionsAreShown() {
        ReferWalletActivity wallet = run.start(ReferWalletActivity.class, new Intent());
        // Visibility alone is not enough; the wait also needs more than one row laid out before
        // reading texts.
        assertTrue(run.idleUntil(() -> wallet.passbookRecycler.getVisibility() == View.VISIBLE && wallet.passbookRecycler.getChildCount() > 1));
        // texts collects every text shown inside the list into one string, and each assertion
        // prints that string on failure.
        String shown = texts(wallet.passbookRecycler);
        // Amounts show with the rupee sign and two decimals.
        assertTrue(shown, shown.contains("₹ 30.00"));
        assertTrue(shown, shown.contains("₹ 20.00"));
        assertTrue(shown, shown.contains("Amount credited in wallet as referral bonus for successful referral of Meera Nair"));
        assertTrue(shown, shown.contains("having transaction id TR002"));
        // Once the data is in, the progress layout is hidden.
        assertEquals(View.GONE, wallet.progressLayout.getVisibility());
    }
}
