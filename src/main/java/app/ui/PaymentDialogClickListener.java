/*
 * Handles the buttons of a payment dialog shown by PlaceOrderActivity, and every action dismisses
 * the dialog first. Action 1 retries payment through preparePayment with the activity's orderRef.
 * Every other action, 0 included, broadcasts a local "filter_string" intent, opens FailedActivity
 * and finishes the order screen.
 */
package app.ui;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.FailedActivity;
import com.zalrevio.customer.welcome.PlaceOrderActivity;

public final class PaymentDialogClickListener implements View.OnClickListener {

    public final int action;

    public final PlaceOrderActivity activity;

    public final Dialog dialog;

    public PaymentDialogClickListener(PlaceOrderActivity placeOrderActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = placeOrderActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                Intent intent = new Intent("filter_string");
                // LocalBroadcastManager delivers only inside this app's process, to receivers
                // registered for the "filter_string" action; the broadcast goes out before the
                // failure screen starts.
                LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FailedActivity.class));
                this.activity.finish();
                return;
            case 1:
                this.dialog.dismiss();
                // The retry reuses the activity's current orderRef rather than creating a new one.
                this.activity.preparePayment(this.activity.orderRef);
                return;
            default:
                this.dialog.dismiss();
                Intent intent2 = new Intent("filter_string");
                LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent2);
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FailedActivity.class));
                this.activity.finish();
                return;
        }
    }
}
