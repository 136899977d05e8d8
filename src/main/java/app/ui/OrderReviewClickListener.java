/*
 * Click handler for the order review screen, with its action picked by a type code. Type 0 closes
 * the screen, and type 1 checks the chosen address and time slot, then moves on to placing the
 * order. Any other value opens the address screen for a result. The review activity's selection
 * fields are read at click time, so they reflect whatever the user has picked by then.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.OrderReviewActivity;
import com.zalrevio.customer.welcome.PlaceOrderActivity;

public final class OrderReviewClickListener implements View.OnClickListener {
    public final OrderReviewActivity activity;
    public final int type;

    public OrderReviewClickListener(OrderReviewActivity orderReviewActivity, int i) {
        this.type = i;
        this.activity = orderReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        OrderReviewActivity orderReviewActivity = this.activity;
        switch (i) {
            case 0:
                orderReviewActivity.finish();
                return;
            case 1:
                // The address is checked first, so if neither an address nor a slot is picked, the
                // user sees only the address toast. An empty slot time, ignoring case, counts as
                // no slot.
                if (orderReviewActivity.selectedAddress == null) {
                    Context applicationContext = orderReviewActivity.getApplicationContext();
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(applicationContext, "Select Delivery Address", 0).show();
                } else if (!orderReviewActivity.selectedSlotTime.equalsIgnoreCase("")) {
                    Intent intent = new Intent(orderReviewActivity, PlaceOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // CID, TOTAL, ITEMS, MD, PID and CP are forwarded unchanged from this screen's
                    // launching extras. The date, slot id, slot text and address id come from the
                    // user's choices on this screen.
                    bundle.putString("CID", orderReviewActivity.getIntent().getExtras().getString("CID"));
                    bundle.putString("DDATE", orderReviewActivity.selectedDate);
                    bundle.putString("DTIME", orderReviewActivity.selectedSlotId);
                    bundle.putString("SLOT", orderReviewActivity.selectedSlotTime);
                    bundle.putString("TOTAL", orderReviewActivity.getIntent().getExtras().getString("TOTAL"));
                    bundle.putString("ITEMS", orderReviewActivity.getIntent().getExtras().getString("ITEMS"));
                    bundle.putString("MD", orderReviewActivity.getIntent().getExtras().getString("MD"));
                    bundle.putString("PID", orderReviewActivity.getIntent().getExtras().getString("PID"));
                    bundle.putString("CP", orderReviewActivity.getIntent().getExtras().getString("CP"));
                    bundle.putString("AID", orderReviewActivity.selectedAddress.id);
                    intent.putExtras(bundle);
                    orderReviewActivity.startActivity(intent);
                    // Finishing removes the review screen from the back stack once the order
                    // screen has been started.
                    orderReviewActivity.finish();
                } else {
                    Context applicationContext2 = orderReviewActivity.getApplicationContext();
                    Toast.makeText(applicationContext2, "Select Time Slot", 0).show();
                }
                return;
            // Type 2 and the default case do the same thing: they open the address screen with SS
            // set to "1". Its result is delivered to the review activity with request code 23.
            case 2:
                Intent intent2 = new Intent(orderReviewActivity.getApplicationContext(), AddressActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("SS", "1");
                intent2.putExtras(bundle2);
                orderReviewActivity.startActivityForResult(intent2, 23);
                return;
            default:
                Intent intent3 = new Intent(orderReviewActivity.getApplicationContext(), AddressActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("SS", "1");
                intent3.putExtras(bundle3);
                orderReviewActivity.startActivityForResult(intent3, 23);
                return;
        }
    }
}
