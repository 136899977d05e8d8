/*
 * Starts SplashActivity with Robolectric directly, because the splash picks the store itself
 * rather than receiving one. One test places the device just north of the seeded store, finishes
 * the intro video by hand, and checks the dashboard intent and the store saved in prefs. The other
 * turns off both location providers and expects the settings dialog, with no store chosen.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.VideoView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app locates the user, picks the nearest store and opens the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
    public void nearStoreOpensDashboardWithTheStoreSaved() {
        // 0.001 degrees of latitude is about 111 m, so the seeded store is the nearest one.
        run.locateAt(AppRun.STORE_LAT + 0.001, AppRun.STORE_LNG);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VideoView video = splash.findViewById(R.id.videoView);
        // Video does not play under Robolectric, so the completion listener is called by hand to
        // let the splash go on.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(run.idleUntil(() -> splash.isFinishing()));
        Intent next = run.nextStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // STORE carries the store id "1" and ADD a non-empty address.
        assertEquals("1", next.getStringExtra("STORE"));
        assertTrue(next.getStringExtra("ADD").length() > 0);
        assertEquals("1", run.prefs().getString("store_id", ""));
        assertEquals("Sample Mart MG Road", run.prefs().getString("store_name", ""));
    }

    @Test
    public void locationOffShowsTheSettingsDialog() {
        LocationManager manager = (LocationManager) run.app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both the GPS and the network provider are turned off, leaving no location source.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // settle runs the pending work so the dialog has been shown before it is looked up.
        run.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(run.prefs().getString("store_id", null));
        // The splash stays open behind the dialog and never saves a store.
        assertTrue(!splash.isFinishing());
    }
}
