/*
 * Checks the place search screen. It opens with one row, the current-location entry, and typing a
 * query adds suggestion rows below it. Picking any row finishes with RESULT_OK. The result carries
 * the full address in ADD and the point in LAT and LNG, all as strings, which the address screens
 * read back.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The place search of the address screens, and its current-location row. */
@RunWith(RobolectricTestRunner.class)
public class LocationAutocompleteTest {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typedPlaceIsSuggestedAndPickingItReturnsItsAddress() {
        LocationAutocomplete screen = run.start(LocationAutocomplete.class, null);
        RecyclerView list = screen.findViewById(R.id.rec_view);
        // Before any typing, only the current-location row is present.
        assertEquals(1, list.getChildCount());
        screen.searchEdit.setText("Koramangala");
        // The current-location row stays first, and the single suggestion follows at index 1.
        assertTrue(run.idleUntil(() -> list.getChildCount() == 2));
        View row = list.getChildAt(1);
        assertEquals("Koramangala", text(row, R.id.main_txt));
        assertEquals("80 Feet Road, Koramangala, Bengaluru, Karnataka 560034, India", text(row, R.id.second_txt));
        // The click handler is on main_lay, not on the text views.
        row.findViewById(R.id.main_lay).performClick();
        // The row shows no coordinates, and finishing happens asynchronously, so the test waits
        // for it.
        assertTrue(run.idleUntil(screen::isFinishing));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("80 Feet Road, Koramangala, Bengaluru, Karnataka 560034, India", result.getStringExtra("ADD"));
        assertEquals(12.9352, Double.parseDouble(result.getStringExtra("LAT")), 1e-6);
        assertEquals(77.6245, Double.parseDouble(result.getStringExtra("LNG")), 1e-6);
    }

    @Test
    public void currentLocationRowReturnsTheFixAndItsAddress() {
        // The fix is set before the screen starts. The returned point must match it within 1e-4.
        run.locateAt(12.9784, 77.6408);
        LocationAutocomplete screen = run.start(LocationAutocomplete.class, null);
        RecyclerView list = screen.findViewById(R.id.rec_view);
        assertEquals("Current Location", text(list.getChildAt(0), R.id.main_txt));
        list.getChildAt(0).findViewById(R.id.main_lay).performClick();
        assertTrue(run.idleUntil(screen::isFinishing));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("100 Feet Road, Indiranagar, Bengaluru, Karnataka 560038, India", result.getStringExtra("ADD"));
        assertEquals(12.9784, Double.parseDouble(result.getStringExtra("LAT")), 1e-4);
        assertEquals(77.6408, Double.parseDouble(result.getStringExtra("LNG")), 1e-4);
    }
}
