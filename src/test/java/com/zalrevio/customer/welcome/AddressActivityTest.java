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

import app.model.AddressItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved addresses, with edit and add. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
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

    private AddressActivity open() {
        AddressActivity screen = run.start(AddressActivity.class, new Intent(run.app, AddressActivity.class).putExtra("SS", "0"));
        // The time-out result is ignored; if loading never ends, the later assertions fail
        // instead.
        run.idleUntil(() -> !screen.loadingDialog.isShowing());
        return screen;
    }

    @Test
    public void savedAddressesAreListedAndEditOpensTheEditor() {
        AddressActivity screen = open();
        assertEquals(View.VISIBLE, screen.fullLayout.getVisibility());
        RecyclerView list = screen.findViewById(R.id.address_recycler);
        // One row, since the server holds a single seeded address.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // The name and the tag are expected in upper case.
        assertEquals("ASHA RAO", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("HOME", ((TextView) row.findViewById(R.id.address_tag)).getText().toString());
        assertEquals("12, 4th Cross, MG Road, Near Metro Station - 560001, India",
                ((TextView) row.findViewById(R.id.address_txt)).getText().toString());
        assertEquals("Mobile : 9876543210", ((TextView) row.findViewById(R.id.mobile_txt)).getText().toString());
        // With SS set to 0 the select control is INVISIBLE, not GONE, so it still takes up its
        // space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.select_address).getVisibility());

        row.findViewById(R.id.edit_address).performClick();
        Intent edit = run.nextStarted();
        assertEquals(EditDeliveryAddress.class.getName(), edit.getComponent().getClassName());
        // The editor receives the whole AddressItem as the serializable extra AM; its id 1 is the
        // seeded address's id.
        assertEquals("1", ((AddressItem) edit.getSerializableExtra("AM")).id);
    }

    @Test
    public void withoutAddressesTheAddScreenOpensAndItsSaveReloadsTheList() {
        // The removed row is kept so it can be put back before the reload.
        java.util.Map<String, Object> seeded = run.server.addresses.remove(0);
        AddressActivity screen = open();
        assertEquals(View.VISIBLE, screen.noAddressLayout.getVisibility());
        assertEquals(View.INVISIBLE, screen.fullLayout.getVisibility());
        // Nothing was tapped: with an empty list the screen opens the add screen by itself.
        Intent add = run.nextStarted();
        assertEquals(DeliveryAddress.class.getName(), add.getComponent().getClassName());
        // The address is restored before the result arrives, so the reload that the OK result
        // triggers finds one row.
        run.server.addresses.add(seeded);
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, new Intent());
        assertTrue(run.idleUntil(() -> screen.fullLayout.getVisibility() == View.VISIBLE));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.address_recycler)).getChildCount());
    }
}
