/*
 * Follows a membership change from the profile menu. The profile starts the plan list
 * (DealsActivity with TYPE "D") for a result, and a plan row opens that plan's own screen. Each
 * finished screen's result is handed one level up by hand with receiveResult, because Robolectric
 * does not route results between activities. The profile then asks for confirmation in a dialog,
 * and the test waits until the new plan id reaches both the prefs and the fake server's customer
 * record. Further tests cover the current plan, a store_id of "3" and a guest.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** From the profile menu the customer picks another membership plan and upgrades to it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMembershipTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Opens the plan list from the profile menu, as the membership item does. */
    private ShadowActivity.IntentForResult openPlans(MyProfileActivity profile) {
        profile.findViewById(R.id.membership).performClick();
        ShadowActivity.IntentForResult deals = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(DealsActivity.class.getName(), deals.intent.getComponent().getClassName());
        assertEquals("D", deals.intent.getStringExtra("TYPE"));
        return deals;
    }

    /** Opens the plan screen of the given row from the list, as VIEW does. */
    private <T extends Activity> T viewPlan(DealsActivity deals, int row, Class<T> screen) {
        // The row index counts the recycler view's laid-out children, so row 3 is the fourth plan
        // shown. Its select button starts the plan screen for a result.
        deals.recyclerView.getChildAt(row).findViewById(R.id.select).performClick();
        ShadowActivity.IntentForResult plan = shadowOf(deals).getNextStartedActivityForResult();
        assertEquals(screen.getName(), plan.intent.getComponent().getClassName());
        // The plan screen is built from the started intent, so it sees the extras the list passed.
        return run.start(screen, plan.intent);
    }

    @Test
    public void aMemberChangesToTheLandPlan() {
        run.signIn();
        MyProfileActivity profile = run.start(MyProfileActivity.class, new Intent(run.app, MyProfileActivity.class));
        ShadowActivity.IntentForResult toDeals = openPlans(profile);
        DealsActivity deals = run.start(DealsActivity.class, toDeals.intent);

        LandActivity land = viewPlan(deals, 3, LandActivity.class);
        assertEquals("Change membership", land.changesText.getText().toString());
        // On a plan other than the current one, the button reads "Change membership" and finishes
        // the plan screen.
        land.changesText.performClick();
        assertTrue(land.isFinishing());
        // The land screen's result code and intent go to deals, which finishes in turn with TYPE
        // "L" in its own result.
        shadowOf(deals).receiveResult(land.getIntent(), shadowOf(land).getResultCode(), shadowOf(land).getResultIntent());
        assertTrue(deals.isFinishing());
        assertEquals("L", shadowOf(deals).getResultIntent().getStringExtra("TYPE"));

        shadowOf(profile).receiveResult(toDeals.intent, shadowOf(deals).getResultCode(), shadowOf(deals).getResultIntent());
        // send_now confirms the change. The update completes asynchronously, hence the idleUntil
        // on membership_id.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_now).performClick();
        assertTrue(run.idleUntil(() -> "3".equals(run.prefs().getString("membership_id", ""))));
        // customers.get(0) is the signed-in customer that the fake server holds.
        assertEquals("3", run.server.customers.get(0).get("idmembership_plan"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("Your Membership has been updated successfully. Now your membership is Land Wish Basket", message.getText().toString());
    }

    @Test
    public void theCurrentPlanCannotBeChosenAgain() {
        run.signIn();
        // With membership_id already "3", the same plan's button reads "Activated", and a click
        // leaves the screen open.
        run.prefs().edit().putString("membership_id", "3").commit();
        DealsActivity deals = open("D");
        LandActivity land = viewPlan(deals, 3, LandActivity.class);
        assertEquals("Activated", land.changesText.getText().toString());
        land.changesText.performClick();
        assertFalse(land.isFinishing());
    }

    @Test
    public void aPlanCanBeChosenAtTheFallbackStore() {
        run.signIn();
        // With store_id "3" in prefs, choosing the plan still finishes the screen with ID "3" in
        // its result intent.
        run.prefs().edit().putString("store_id", "3").commit();
        DealsActivity deals = open("D");
        LandActivity land = viewPlan(deals, 3, LandActivity.class);
        land.changesText.performClick();
        assertTrue(land.isFinishing());
        assertEquals("3", shadowOf(land).getResultIntent().getStringExtra("ID"));
    }

    @Test
    public void aGuestIsSentToLogInInstead() {
        run.atStore();
        MyProfileActivity profile = run.start(MyProfileActivity.class, new Intent(run.app, MyProfileActivity.class));
        // The chosen result is built here instead of running the plan screens. A guest profile
        // answers it by starting the login screen and finishing itself.
        Intent chosen = new Intent().putExtra("TYPE", "L").putExtra("ID", "2").putExtra("NAME", "Product Wish Basket");
        shadowOf(profile).receiveResult(openPlans(profile).intent, Activity.RESULT_OK, chosen);
        assertEquals(NewLoginActivity.class.getName(), run.nextStarted().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    /**
     * Opens the plan list directly with the given TYPE extra, skipping the profile menu.
     */
    private DealsActivity open(String type) {
        return run.start(DealsActivity.class, new Intent(run.app, DealsActivity.class).putExtra("TYPE", type));
    }
}
