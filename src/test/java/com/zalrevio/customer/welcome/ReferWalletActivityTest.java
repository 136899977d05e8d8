package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24 referral wallet: the earned and withdrawn amounts and each referral transaction. */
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
        assertTrue(run.idleUntil(() -> wallet.passbookRecycler.getVisibility() == View.VISIBLE && wallet.passbookRecycler.getChildCount() > 1));
        String shown = texts(wallet.passbookRecycler);
        assertTrue(shown, shown.contains("₹ 30.00"));
        assertTrue(shown, shown.contains("₹ 20.00"));
        assertTrue(shown, shown.contains("Amount credited in wallet as referral bonus for successful referral of Meera Nair"));
        assertTrue(shown, shown.contains("having transaction id TR002"));
        assertEquals(View.GONE, wallet.progressLayout.getVisibility());
    }

    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    /** The texts a shopper sees: hidden views and their children are left out. */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
