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

/** J22 passbook: the cashback wallet shows the wallet and plan amounts and the transactions of the user's plan. */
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
        assertTrue(run.idleUntil(() -> passbook.passbookRecycler.getVisibility() == View.VISIBLE && passbook.passbookRecycler.getChildCount() > 1));
        String shown = texts(passbook.passbookRecycler);
        assertTrue(shown, shown.contains("₹ 100.00"));
        assertTrue(shown, shown.contains("Credited (Locked) | Amount credited in wallet by opening cashback"));
        assertTrue(shown, shown.contains("+ ₹25.00"));
        assertTrue(shown, shown.contains("Credited (Unlocked) | Amount credited in wallet by welcome bonus"));
        assertEquals(View.GONE, passbook.progressLayout.getVisibility());
    }

    @Test
    public void newCustomerSeesAnEmptyHistory() {
        run.prefs().edit().putString("bearer_token", run.server.tokenFor("9000000002")).commit();
        PassbookActivity passbook = run.start(PassbookActivity.class, new Intent());
        assertTrue(run.idleUntil(() -> passbook.passbookRecycler.getVisibility() == View.VISIBLE && passbook.passbookRecycler.getChildCount() > 1));
        String shown = texts(passbook.passbookRecycler);
        assertTrue(shown, shown.contains("Empty"));
        assertTrue(shown, !shown.contains("Credited"));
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
