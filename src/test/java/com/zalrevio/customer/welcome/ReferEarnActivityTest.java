/*
 * Checks the refer-and-earn screen in the two states set by what prefs hold. With a session and a
 * "referral" preference, the code is shown and the share area opens a chooser. With no session,
 * the same area sends the user to login and closes the screen. Only the first test calls signIn,
 * so setup just builds the AppRun.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refer & earn: a signed-in user shares their code; without a code the screen sends them to log in. */
@RunWith(RobolectricTestRunner.class)
public class ReferEarnActivityTest {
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
    public void codeIsShownAndShared() {
        run.signIn();
        // commit writes synchronously, so the code is already stored when the activity reads it on
        // start.
        run.prefs().edit().putString("referral", "GGB0001").commit();
        ReferEarnActivity refer = run.start(ReferEarnActivity.class, new Intent());
        assertEquals("GGB0001", ((TextView) refer.findViewById(R.id.refer_code)).getText().toString());
        assertEquals("Share", refer.referActionText.getText().toString());
        refer.findViewById(R.id.share_lay).performClick();
        // nextStarted hands back the next intent the app launched.
        Intent chooser = run.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's text must carry
        // the code as a referrer parameter.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("&referrer=GGB0001"));
    }

    @Test
    public void withoutACodeTheButtonOpensLogin() {
        ReferEarnActivity refer = run.start(ReferEarnActivity.class, new Intent());
        // Without a session the code field holds the login prompt instead of a code.
        assertEquals("LOGIN HERE", refer.referCodeText.getText().toString());
        refer.findViewById(R.id.share_lay).performClick();
        assertEquals(NewLoginActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        // Opening login also finishes this screen.
        assertTrue(refer.isFinishing());
    }
}
