/*
 * Checks OrderReviewActivity, the step between the cart and payment, under Robolectric against a
 * signed-in AppRun. review() opens the screen with cart extras and waits for the slot list.
 * chooseFirstAddress() starts AddressActivity the way the review screen does, selects the first
 * row and passes its result back by hand with receiveResult. The tests pick days in the calendar
 * and slots in the list. They also check that the send button will not go on until both an address
 * and a slot are chosen, and that it then starts PlaceOrderActivity with every chosen value.
 */
package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order review screen: delivery date and slot, the delivery address, on to payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewActivityTest {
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

    private OrderReviewActivity review() {
        // These extras pass through unchanged: continueToPayment finds CID, TOTAL and ITEMS again
        // on the PlaceOrderActivity intent.
        Intent intent = new Intent(run.app, OrderReviewActivity.class).putExtra("CID", "cart-1").putExtra("TOTAL", "398.00")
                .putExtra("ITEMS", "2").putExtra("MD", "0.00").putExtra("PID", "").putExtra("CP", "");
        OrderReviewActivity review = run.start(OrderReviewActivity.class, intent);
        // Slots load from the server, so tests read the list only after it has rows.
        assertTrue(run.idleUntil(() -> review.slotRecycler.getChildCount() > 0));
        return review;
    }

    /** Opens the address list from the review screen, selects the first address and hands the answer back. */
    private AddressActivity chooseFirstAddress(OrderReviewActivity review) {
        review.findViewById(R.id.add_address).performClick();
        // The review screen starts the address list for a result with SS set to 1; the list's rows
        // then carry a visible select button.
        Intent started = shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("SS"));
        AddressActivity list = run.start(AddressActivity.class, started);
        assertTrue(run.idleUntil(() -> list.recyclerView.getChildCount() > 0));
        View select = list.recyclerView.getChildAt(0).findViewById(R.id.select_address);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        // Selecting checks the address behind a loading dialog; once the dialog closes, the list
        // has either finished with a result or stayed open, as in the out-of-area test.
        assertTrue(run.idleUntil(() -> !list.loadingDialog.isShowing()));
        // Only a finished list has a result to hand back; otherwise the review screen keeps no
        // address.
        if (list.isFinishing()) {
            shadowOf(review).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        }
        return list;
    }

    @Test
    public void pickADayAndASlot() {
        OrderReviewActivity review = review();
        RecyclerView slots = review.slotRecycler;
        assertEquals(LocalDate.now().toString(), review.selectedDate);
        // Each day offers four slots; the last one, 06:00 PM - 08:00 PM, shows its avail mark and
        // ignores a click, so selectedSlotTime stays empty.
        assertEquals(4, slots.getChildCount());
        View full = slots.getChildAt(3);
        assertEquals("06:00 PM - 08:00 PM", ((TextView) full.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, full.findViewById(R.id.avail).getVisibility());
        full.performClick();
        assertEquals("", review.selectedSlotTime);
        // Child 1 is the second slot, 10:00 AM - 12:00 PM, with id 2; ids follow position plus
        // one, and child 2 gives id 3 in continueToPayment.
        slots.getChildAt(1).performClick();
        assertEquals("10:00 AM - 12:00 PM", review.selectedSlotTime);
        assertEquals("2", review.selectedSlotId);
        // the cell right of the centre (today) is tomorrow
        review.calendarHelper.calendarView.getChildAt(3).performClick();
        // settle lets the slot request for the new date finish before the list is checked again.
        run.settle();
        assertEquals(LocalDate.now().plusDays(1).toString(), review.selectedDate);
        assertEquals(View.VISIBLE, slots.getVisibility());
        assertEquals(4, slots.getChildCount());
    }

    @Test
    public void aDayWithoutSlotsHidesTheList() {
        OrderReviewActivity review = review();
        // the server offers seven days; ten days ahead has none
        review.calendarHelper.calendarView.getChildAt(2 + 10).performClick();
        run.settle();
        assertEquals(LocalDate.now().plusDays(10).toString(), review.selectedDate);
        // A day with no slots hides the list instead of showing it empty.
        assertEquals(View.GONE, review.slotRecycler.getVisibility());
    }

    @Test
    public void chooseTheDeliveryAddress() {
        OrderReviewActivity review = review();
        chooseFirstAddress(review);
        assertEquals("1", review.selectedAddress.id);
        // The name line shows two fields of the address joined by " - ".
        assertEquals("Asha Rao - Near Metro Station", review.nameText.getText().toString());
        assertEquals("12, 4th Cross, MG Road", review.addressText.getText().toString());
        // Once an address is set, the add button gives way to the layout that shows the address.
        assertEquals(View.GONE, review.findViewById(R.id.add_address).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.add_lay).getVisibility());
    }

    @Test
    public void anAddressOutsideTheStoreAreaIsRefused() {
        // The test copies the seeded address, gives it id 2 and Mysuru coordinates, and inserts it
        // first so chooseFirstAddress picks it.
        Map<String, Object> far = new HashMap<>(run.server.addresses.get(0));
        far.putAll(Map.of("idcustomer_address", "2", "address", "Sayyaji Rao Road, Mysuru", "lat", "12.3052", "long", "76.6552"));
        run.server.addresses.add(0, far);
        OrderReviewActivity review = review();
        AddressActivity list = chooseFirstAddress(review);
        // The far address is refused: the list stays open with a dialog that holds send_now, and
        // the review screen never gets an address.
        assertFalse(list.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.send_now) != null);
        assertEquals(null, review.selectedAddress);
        assertEquals(View.VISIBLE, review.findViewById(R.id.add_address).getVisibility());
    }

    @Test
    public void continueToPayment() {
        OrderReviewActivity review = review();
        // The checks run in order, address first and then slot; each click with something missing
        // only shows a toast.
        review.sendButton.performClick();
        assertEquals("Select Delivery Address", ShadowToast.getTextOfLatestToast());
        chooseFirstAddress(review);
        review.sendButton.performClick();
        assertEquals("Select Time Slot", ShadowToast.getTextOfLatestToast());
        review.slotRecycler.getChildAt(2).performClick();
        review.sendButton.performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cart-1", next.getStringExtra("CID"));
        assertEquals(LocalDate.now().toString(), next.getStringExtra("DDATE"));
        // Child 2 of the slot list is slot id 3, 04:00 PM - 06:00 PM; DDATE is today because no
        // other day was picked.
        assertEquals("3", next.getStringExtra("DTIME"));
        assertEquals("04:00 PM - 06:00 PM", next.getStringExtra("SLOT"));
        assertEquals("398.00", next.getStringExtra("TOTAL"));
        assertEquals("2", next.getStringExtra("ITEMS"));
        // AID is the id of the seeded address chosen above, and the review screen finishes as
        // payment starts.
        assertEquals("1", next.getStringExtra("AID"));
        assertTrue(review.isFinishing());
    }
}
