/*
 * Checks both buttons on the two checkout result screens: on success each one finishes the screen
 * and opens my orders, while on failure each one only finishes.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens after checkout: success leads to my orders, failed just closes. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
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
    public void successButtonsOpenMyOrders() {
        // Each button gets a fresh activity, because a click finishes the one it is on.
        for (int button : new int[] {R.id.back_bt, R.id.my_orders}) {
            SuccessActivity success = run.start(SuccessActivity.class, new Intent());
            success.findViewById(button).performClick();
            assertTrue(success.isFinishing());
            // shadowOf reads only the intents started from this activity, so an earlier activity's
            // launches don't count.
            assertEquals(MyOrdersActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void failedButtonsClose() {
        for (int button : new int[] {R.id.back_bt, R.id.my_orders}) {
            FailedActivity failed = run.start(FailedActivity.class, new Intent());
            failed.findViewById(button).performClick();
            assertTrue(failed.isFinishing());
            // Null means the failed screen launched nothing before closing.
            assertNull(shadowOf(failed).getNextStartedActivity());
        }
    }
}
