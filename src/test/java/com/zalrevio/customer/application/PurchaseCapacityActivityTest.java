/*
 * Drives PurchaseCapacityActivity through its four category prompts with a signed-in session and
 * the local server. Each step sets the amount field and taps the Next text through AppRun.tap. The
 * tests then check the prompt text, the latest toast, whether the activity finished, and the rows
 * the server recorded in capacities.
 */
package com.zalrevio.customer.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalrevio.customer.AppRun;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** After registering with a referral the customer states a monthly amount per category. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCapacityActivityTest {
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

    private void next(PurchaseCapacityActivity survey, String amount) {
        survey.amountEdit.setText(amount);
        // android.R.id.content is the root of the activity's own layout, so the search for Next
        // covers the whole screen.
        run.tap(survey.findViewById(android.R.id.content), "Next");
    }

    @Test
    public void amountsForEveryCategoryAreSubmitted() {
        PurchaseCapacityActivity survey = run.start(PurchaseCapacityActivity.class, new Intent());
        assertEquals("Groceries purchase in 1 month", survey.catText.getText().toString());
        next(survey, "5000");
        assertEquals("Fruits & Vegetables purchase in 1 month", survey.catText.getText().toString());
        // After an amount is accepted, the field is cleared for the next category.
        assertEquals("", survey.amountEdit.getText().toString());
        next(survey, "2000");
        next(survey, "1500");
        assertEquals("Personal Care purchase in 1 month", survey.catText.getText().toString());
        next(survey, "800");
        // Waits up to 15 s for the activity to finish after the fourth amount; it must finish with
        // RESULT_OK.
        assertTrue(run.idleUntil(survey::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
        List<Map<String, Object>> rows = run.server.capacities;
        assertEquals(4, rows.size());
        String[] amounts = {"5000", "2000", "1500", "800"};
        for (int i = 0; i < 4; i++) {
            // Category ids are expected as the strings 1 to 4 in prompt order. idcustomer 7 is the
            // userid that signIn stores.
            assertEquals(String.valueOf(i + 1), rows.get(i).get("cat_id"));
            assertEquals(amounts[i], rows.get(i).get("cat_amount"));
            assertEquals("7", rows.get(i).get("idcustomer"));
        }
    }

    @Test
    public void emptyAmountIsRefused() {
        PurchaseCapacityActivity survey = run.start(PurchaseCapacityActivity.class, new Intent());
        next(survey, "");
        // An empty amount brings the Enter Amount toast, and the prompt stays on the first
        // category.
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals("Groceries purchase in 1 month", survey.catText.getText().toString());
    }

    @Test
    public void unreachableServerKeepsTheSurveyOpen() {
        PurchaseCapacityActivity survey = run.start(PurchaseCapacityActivity.class, new Intent());
        for (int i = 0; i < 3; i++) {
            next(survey, "100");
        }
        // The server is stopped only after three amounts, so the step that completes the survey
        // finds no server.
        run.server.stop();
        next(survey, "100");
        assertTrue(run.idleUntil(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        // After the failure toast the survey is still open.
        assertFalse(survey.isFinishing());
    }
}
