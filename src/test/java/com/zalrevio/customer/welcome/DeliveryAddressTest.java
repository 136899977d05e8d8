/*
 * Tests the new-address screen end to end. A shadow geocoder answers every reverse lookup with one
 * configured place, and run.locateAt sets the device fix. Each test waits for the screen to fill
 * the pin and area before typing the form and saving. The saved record is then read from the
 * server's address list. A fix 0.002 degrees from the store saves, one 0.5 degrees away is
 * refused, and with no fix, Save only asks to wait.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;
import com.zalrevio.customer.utils.CustomMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** A new address from the map's location fix and the bottom sheet form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeliveryAddressTest.DeviceGeocoder.class)
public class DeliveryAddressTest {
    /** The device's geocoder: every point lies in the given area of Bengaluru. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it outlives a single test, and EditDeliveryAddressTest reuses it. Setup
         * re-answers it each time. A test may swap it mid-run to change what the next lookup
         * returns. While it is null, every lookup returns an empty list.
         */
        static Address place;

        static void answer(String area, String pin) {
            // Only sub-locality, locality and postal code are set. The screen shows the area as
            // sub-locality and locality joined by a comma and space, e.g. "Ashok Nagar,
            // Bengaluru".
            place = new Address(Locale.getDefault());
            place.setSubLocality(area);
            place.setLocality("Bengaluru");
            place.setPostalCode(pin);
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores lat, lng and max: every point maps to the one answered place.
            return place == null ? List.of() : List.of(place);
        }
    }

    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        // Sign-in and the geocoder answer come before any screen starts. Each test's first wait
        // expects the pin 560025 given here.
        run.signIn();
        DeviceGeocoder.answer("Ashok Nagar", "560025");
    }

    @After
    public void stop() {
        run.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void fixAndFormSaveTheAddressOnTheServer() {
        // 0.002 degrees of latitude is about 220 m (0.002 × 111 km). That point must fall inside
        // the delivery radius for the save to go through.
        run.locateAt(AppRun.STORE_LAT + 0.002, AppRun.STORE_LNG);
        DeliveryAddress screen = run.start(DeliveryAddress.class, null);
        // The form is typed only after the pin appears, so the saved record carries the geocoded
        // area and pin.
        assertTrue(run.idleUntil(() -> "560025".equals(screen.pinCodeField.getText().toString())));
        assertEquals("Ashok Nagar, Bengaluru", screen.areaField.getText().toString());
        type(screen, R.id.name, "Asha Rao");
        type(screen, R.id.mobile, "9876543210");
        type(screen, R.id.land_mark, "Opposite Park");
        // Choosing Other reveals the free-text tag field. Its text, not the radio label, becomes
        // the saved tag.
        screen.findViewById(R.id.radioOther).performClick();
        assertEquals(View.VISIBLE, screen.tagField.getVisibility());
        type(screen, R.id.tag, "Parents");
        screen.saveButton.performClick();
        assertTrue(run.idleUntil(screen::isFinishing));
        assertEquals("Address Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The newest address is the last entry. The list already holds one address before the
        // test, as the radius test shows.
        Map<String, Object> saved = run.server.addresses.get(run.server.addresses.size() - 1);
        assertEquals("Parents", saved.get("tag"));
        assertEquals("Ashok Nagar, Bengaluru", saved.get("address"));
        assertEquals("560025", saved.get("pincode"));
        assertEquals("7", saved.get("idcustomer"));
        // Coordinates are stored as strings and parsed back. The 1e-4 tolerance absorbs formatting
        // of the double.
        assertEquals(AppRun.STORE_LAT + 0.002, Double.parseDouble((String) saved.get("lat")), 1e-4);
    }

    /** A finger drag that leaves the map centred on lat,lng: the camera moves, then the finger lifts off the map. */
    static void dragTo(GoogleMap map, CustomMapFragment fragment, double lat, double lng) {
        // Moves the camera without animation. Only the target is checked later; zoom 16, tilt 45
        // and bearing 0 are not asserted anywhere.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 16f, 45, 0)));
        // The lift-off goes to mapWrapper after the camera move. Anything reacting to the release
        // therefore sees the new target; reversing the two steps would leave the old centre.
        fragment.mapWrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void theAddressIsSavedWhereTheSearchedThenDraggedPinIs() {
        run.locateAt(AppRun.STORE_LAT, AppRun.STORE_LNG);
        DeliveryAddress screen = run.start(DeliveryAddress.class, null);
        assertTrue(run.idleUntil(() -> "560025".equals(screen.pinCodeField.getText().toString())));
        // Tapping the address field starts the place search. run.nextStarted captures that intent
        // so a result can be delivered against it.
        screen.addressField.performClick();
        Intent search = run.nextStarted();
        assertEquals(LocationAutocomplete.class.getName(), search.getComponent().getClassName());
        // Re-answered before the result arrives, so the lookup for the picked place yields pin
        // 560001.
        DeviceGeocoder.answer("MG Road", "560001");
        // LAT and LNG travel as strings, the same form LocationAutocomplete returns.
        Intent picked = new Intent().putExtra("ADD", "MG Road, Bengaluru").putExtra("LAT", "12.9756").putExtra("LNG", "77.6066");
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, picked);
        assertTrue(run.idleUntil(() -> "560001".equals(screen.pinCodeField.getText().toString())));
        assertEquals("MG Road, Bengaluru", screen.areaField.getText().toString());
        // The camera jumps to the picked point exactly, within 1e-6.
        assertEquals(12.9756, screen.googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(77.6066, screen.googleMap.getCameraPosition().target.longitude, 1e-6);
        // A second answer followed by a drag checks that the later drag, not the searched place,
        // decides the saved point.
        DeviceGeocoder.answer("Richmond Town", "560025");
        dragTo(screen.googleMap, screen.mapFragment, 12.9789, 77.6013);
        assertTrue(run.idleUntil(() -> "560025".equals(screen.pinCodeField.getText().toString())));
        type(screen, R.id.name, "Asha Rao");
        type(screen, R.id.mobile, "9876543210");
        type(screen, R.id.land_mark, "Opposite Park");
        screen.findViewById(R.id.radioWork).performClick();
        screen.saveButton.performClick();
        assertTrue(run.idleUntil(screen::isFinishing));
        Map<String, Object> saved = run.server.addresses.get(run.server.addresses.size() - 1);
        assertEquals("Work", saved.get("tag"));
        // lat and long are separate string fields. Both must match the dragged centre, 12.9789 and
        // 77.6013.
        assertEquals(12.9789, Double.parseDouble((String) saved.get("lat")), 1e-3);
        assertEquals(77.6013, Double.parseDouble((String) saved.get("long")), 1e-3);
    }

    @Test
    public void aFixOutsideTheStoreRadiusCannotBeSaved() {
        // 0.5 degrees is about 55 km north of the store (0.5 × 111 km), outside the radius.
        run.locateAt(AppRun.STORE_LAT + 0.5, AppRun.STORE_LNG);
        DeliveryAddress screen = run.start(DeliveryAddress.class, null);
        assertTrue(run.idleUntil(() -> "560025".equals(screen.pinCodeField.getText().toString())));
        type(screen, R.id.name, "Asha Rao");
        type(screen, R.id.mobile, "9876543210");
        type(screen, R.id.land_mark, "Opposite Park");
        screen.saveButton.performClick();
        // settle rather than idleUntil: there is no condition to wait for, only the absence of a
        // save.
        run.settle();
        assertEquals("We do not deliver on this location", ShadowToast.getTextOfLatestToast());
        // Still 1, the address that was already there, so the refused save added nothing.
        assertEquals(1, run.server.addresses.size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void withoutALocationFixSaveAsksToWait() {
        // No locateAt before start. Save is refused at once with the wait prompt, so the toast is
        // read without idling.
        DeliveryAddress screen = run.start(DeliveryAddress.class, null);
        screen.saveButton.performClick();
        assertEquals("Wait For Location Update", ShadowToast.getTextOfLatestToast());
    }
}
