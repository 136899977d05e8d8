/*
 * Drives NewReferralsActivity under Robolectric against the server that AppRun holds, which each
 * test starts and signs in before and stops after. Each test starts the screen, fills the name and
 * phone fields and clicks submit. It then checks what the screen shows (leaderboard, toasts, the
 * confirmation dialog and its share chooser) and the referral maps recorded in
 * run.server.referrals. Server replies arrive later, so checks on them wait through run.idleUntil,
 * and counting referrals before and after a submit shows whether anything was saved.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Refer a new customer: the leaderboard, the registered-number check, and a referral saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class NewReferralsActivityTest {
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
    public void newNumberIsReferredAndSaved() {
        NewReferralsActivity refer = run.start(NewReferralsActivity.class, new Intent());
        // The leaderboard comes from the server, so the test waits until at least one row is laid
        // out before reading its text.
        assertTrue(run.idleUntil(() -> refer.referralsList.getChildCount() > 0));
        String board = texts(refer.referralsList);
        assertTrue(board, board.contains("Asha Rao"));
        assertEquals("1", refer.referralCountText.getText().toString());

        refer.nameEdit.setText("Kiran Shah");
        refer.phoneEdit.setText("9000000001");
        refer.submitButton.performClick();
        // The confirmation is a dialog whose txtMsg is filled once the save reply is handled; the
        // dialog and the view are each checked for null first, because either may not exist yet
        // while waiting.
        assertTrue(run.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg)).getText().length() > 0));
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg)).getText().toString();
        // The name comes back upper-cased: Kiran Shah is shown as KIRAN SHAH.
        assertTrue(message, message.contains("You have referred KIRAN SHAH having mobile no: 9000000001"));
        // The newest referral is the last map in the list; ref_id 7 is the same value that the
        // cash order in PlaceOrderActivityTest carries as idcustomer for the signed-in user.
        Map<String, Object> saved = run.server.referrals.get(run.server.referrals.size() - 1);
        assertEquals("9000000001", saved.get("mobile"));
        assertEquals("7", saved.get("ref_id"));

        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        Intent chooser = run.nextStarted();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = run.nextStarted();
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that inner intent holds
        // the shared text.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("login with this mobile no:9000000001"));
        assertTrue(refer.isFinishing());
    }

    @Test
    public void registeredNumberIsRefusedUntilAFreeOneIsTyped() {
        NewReferralsActivity refer = run.start(NewReferralsActivity.class, new Intent());
        refer.phoneEdit.setText(AppRun.MOBILE);
        // Typing a registered number starts a lookup with no click; the message names the holder
        // and the submit button is hidden.
        assertTrue(run.idleUntil(() -> refer.messageText.getText().toString().contains("under the name Asha Rao")));
        assertEquals(View.VISIBLE, refer.messageText.getVisibility());
        assertEquals(View.GONE, refer.submitButton.getVisibility());
        refer.nameEdit.setText("Meera Iyer");
        refer.phoneEdit.setText("9000067890");
        // A free number brings submit back and hides the message again, so the check runs again on
        // each phone edit.
        assertTrue(run.idleUntil(() -> refer.submitButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, refer.messageText.getVisibility());
        refer.submitButton.performClick();
        assertTrue(run.idleUntil(() -> "9000067890".equals(run.server.referrals.get(run.server.referrals.size() - 1).get("mobile"))));
    }

    @Test
    public void shortNameIsRejectedBeforeSending() {
        NewReferralsActivity refer = run.start(NewReferralsActivity.class, new Intent());
        int before = run.server.referrals.size();
        // Al has only two letters and is rejected with a toast before any request; after settle
        // the referral count is unchanged.
        refer.nameEdit.setText("Al");
        refer.phoneEdit.setText("9000000001");
        refer.submitButton.performClick();
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
        run.settle();
        assertEquals(before, run.server.referrals.size());
    }

    @Test
    public void alreadyReferredNumberIsNotSaved() {
        NewReferralsActivity refer = run.start(NewReferralsActivity.class, new Intent());
        int before = run.server.referrals.size();
        refer.nameEdit.setText("Ravi Kumar");
        // The server already holds a referral for 9123456780, so the save is refused with a toast
        // and the count stays the same.
        refer.phoneEdit.setText("9123456780");
        refer.submitButton.performClick();
        assertTrue(run.idleUntil(() -> "Can not Register Details".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, run.server.referrals.size());
    }
}
