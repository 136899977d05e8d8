/*
 * Handles two kinds of click on the address screen: action 0 closes AddressActivity, and any other
 * value opens DeliveryAddress for result with request code 21, so that screen's result comes back
 * to AddressActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.DeliveryAddress;

public final class AddressActionClickListener implements View.OnClickListener {

    public final int action;

    public final AddressActivity activity;

    public AddressActionClickListener(AddressActivity addressActivity, int action) {
        this.action = action;
        this.activity = addressActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.startActivityForResult(new Intent(this.activity, DeliveryAddress.class), 21);
                return;
        }
    }
}
