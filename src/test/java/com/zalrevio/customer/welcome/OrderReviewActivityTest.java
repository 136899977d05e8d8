package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** J10-J12: the order review screen: delivery date and slot, address, on to payment. */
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
        Intent intent = new Intent(run.app, OrderReviewActivity.class).putExtra("CID", "cart-1").putExtra("TOTAL", "398.00")
                .putExtra("ITEMS", "2").putExtra("MD", "0.00").putExtra("PID", "").putExtra("CP", "");
        OrderReviewActivity review = run.start(OrderReviewActivity.class, intent);
        assertTrue(run.idleUntil(() -> review.slotRecycler.getChildCount() > 0));
        return review;
    }

    @Test
    public void pickADaysSlot() {
        OrderReviewActivity review = review();
        RecyclerView slots = review.slotRecycler;
        assertEquals(4, slots.getChildCount());
        TextView full = slots.getChildAt(3).findViewById(R.id.text);
        assertEquals("06:00 PM - 08:00 PM", full.getText().toString());
        assertEquals(View.VISIBLE, slots.getChildAt(3).findViewById(R.id.avail).getVisibility());
        slots.getChildAt(3).performClick();
        assertEquals("", review.selectedSlotTime);
        slots.getChildAt(1).findViewById(R.id.slot_lays).performClick();
        assertEquals("10:00 AM - 12:00 PM", review.selectedSlotTime);
        assertEquals("2", review.selectedSlotId);
        // tomorrow: the cell right of the centre
        View tomorrow = review.calendarHelper.calendarView.getChildAt(3);
        tomorrow.performClick();
        run.settle();
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), review.selectedDate);
    }
}
