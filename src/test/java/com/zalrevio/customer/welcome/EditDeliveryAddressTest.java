/*
 * Covers editing a saved address. edit builds an AddressItem at chosen coordinates, passes it in
 * the AM extra and starts the edit screen. The screen pre-fills the form, sets locationReady and
 * geocodes through the shared DeviceGeocoder shadow. Setup signs in, puts the device fix at the
 * store and answers MG Road with pin 560001. Tests then drag or save, and read the server's single
 * address to see whether the change landed or was refused.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import app.model.AddressItem;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A saved address is edited and the change reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeliveryAddressTest.DeviceGeocoder.class)
public class EditDeliveryAddressTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.signIn();
        run.locateAt(AppRun.STORE_LAT, AppRun.STORE_LNG);
        DeliveryAddressTest.DeviceGeocoder.answer("MG Road", "560001");
    }

    @After
    public void stop() {
        run.stop();
    }

    private EditDeliveryAddress edit(String lat, String lng) {
        // Only lat and lng vary between tests, choosing a point inside or outside the store
        // radius. The tag "Home" decides which radio button starts checked.
        AddressItem saved = new AddressItem("1", "Asha Rao", "12, 4th Cross, MG Road", "560001", "Near Metro Station", lat, lng,
                "9876543210", "Home");
        Intent intent = new Intent(run.app, EditDeliveryAddress.class).putExtra("AM", saved);
        return run.start(EditDeliveryAddress.class, intent);
    }

    @Test
    public void editedAddressIsSavedOnTheServer() {
        EditDeliveryAddress screen = edit("12.9719", "77.5950");
        assertEquals("Asha Rao", screen.nameField.getText().toString());
        assertEquals(R.id.radioHome, ((RadioGroup) screen.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
        // Waits for the first geocode. Once it lands, the address field shows area and city
        // instead of the saved street line.
        assertTrue(run.idleUntil(() -> screen.locationReady));
        assertEquals("MG Road, Bengaluru", screen.addressField.getText().toString());
        DeliveryAddressTest.DeviceGeocoder.answer("Shanthala Nagar", "560001");
        // Reuses the drag helper, so the same move-then-release order applies here.
        DeliveryAddressTest.dragTo(screen.googleMap, screen.mapFragment, 12.9660, 77.6000);
        // startsWith, because the field reads the area followed by the city.
        assertTrue(run.idleUntil(() -> screen.addressField.getText().toString().startsWith("Shanthala Nagar")));
        screen.landmarkField.setText("Behind the Metro Station");
        screen.findViewById(R.id.radioWork).performClick();
        screen.saveButton.performClick();
        assertTrue(run.idleUntil(screen::isFinishing));
        assertEquals("Address Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Still one address, so the edit updated the existing record instead of adding a second.
        assertEquals(1, run.server.addresses.size());
        Map<String, Object> saved = run.server.addresses.get(0);
        assertEquals("Behind the Metro Station", saved.get("landmark"));
        assertEquals("Work", saved.get("tag"));
        assertEquals(12.9660, Double.parseDouble((String) saved.get("lat")), 1e-3);
        assertEquals(77.6000, Double.parseDouble((String) saved.get("long")), 1e-3);
    }

    @Test
    public void withoutTheLocationPermissionTheSavedPlaceStillShows() {
        // With fine location denied, the screen still has to centre on and geocode the saved
        // point.
        shadowOf(run.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EditDeliveryAddress screen = edit("12.9719", "77.5950");
        assertTrue(run.idleUntil(() -> screen.locationReady));
        assertEquals("MG Road, Bengaluru", screen.addressField.getText().toString());
        // The camera target equals the saved 12.9719 within 1e-4, so the saved coordinates, not a
        // device fix, placed the map.
        assertEquals(12.9719, screen.googleMap.getCameraPosition().target.latitude, 1e-4);
    }

    @Test
    public void anAddressOutsideTheStoreRadiusIsNotSaved() {
        // 12.3052 is about 0.67 degrees (around 74 km) south of the 12.9719 that saves in the
        // first test, so this point lies outside the radius.
        EditDeliveryAddress screen = edit("12.3052", "76.6552");
        // Lets the initial lookups finish before Save, so the refusal comes from distance rather
        // than a missing location.
        run.settle();
        screen.landmarkField.setText("Behind the Metro Station");
        screen.saveButton.performClick();
        run.settle();
        assertEquals("We do not deliver on this location", ShadowToast.getTextOfLatestToast());
        // The server still holds the original landmark, so nothing was updated.
        assertEquals("Near Metro Station", run.server.addresses.get(0).get("landmark"));
        assertTrue(!screen.isFinishing());
    }
}
