/*
 * Handles taps on one row of the delivery-address list, and the action code given at construction
 * picks the behaviour. Action 0 reads the tapped address's latitude and longitude and shows a wait
 * dialog on the activity. It then queues a GET request for stores at that point, with a TextCursor
 * as the success listener and an AddressResponseListener as the error listener. Any other action
 * opens EditDeliveryAddress with the tapped address for editing and waits for a result.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.AddressItem;
import app.state.LoadingDialog;
import app.util.TextCursor;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.EditDeliveryAddress;

import java.io.Serializable;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;

public final class AddressClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the store lookup, and any other value opens the edit
     * screen.
     */
    public final int action;
    public final RowAdapter holder;
    /**
     * Index into the hosting AddressActivity's addresses list; it must still be in range when the
     * row is tapped, or the list lookup throws.
     */
    public final int position;

    public AddressClickListener(RowAdapter rowAdapter, int n, int n2) {
        this.action = n2;
        this.holder = rowAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        int n2 = this.position;
        RowAdapter rowAdapter = this.holder;
        switch (n) {
            default: {
                Intent intent = new Intent((AddressActivity)rowAdapter.activity, EditDeliveryAddress.class);
                Bundle bundle = new Bundle();
                // The address travels under the key "AM" and must be Serializable at runtime, or
                // the cast throws.
                bundle.putSerializable("AM", (Serializable)((AddressActivity)rowAdapter.activity).addresses.get(n2));
                intent.putExtras(bundle);
                ((AddressActivity)rowAdapter.activity).startActivityForResult(intent, 21);
                return;
            }
            case 0: 
        }
        String string2 = ((AddressItem)((AddressActivity)rowAdapter.activity).addresses.get(n2)).latitude;
        String string3 = ((AddressItem)((AddressActivity)rowAdapter.activity).addresses.get(n2)).longitude;
        ((AddressActivity)rowAdapter.activity).loadingDialog = LoadingDialog.show(((AddressActivity)rowAdapter.activity), "Please Wait...");
        System.out.println("https://shop.example/shop-api/public/api/get-stores/" + string2 + "/" + string3);
        // Method 0 is Volley's GET; the two coordinate strings are appended as-is as the last two
        // path segments.
        StringRequest request = new StringRequest(0, "https://shop.example/shop-api/public/api/get-stores/" + string2 + "/" + string3, new TextCursor(n2, 4, (AddressActivity)rowAdapter.activity), new AddressResponseListener((AddressActivity)rowAdapter.activity));
        // 120000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueueWithTag(request, "GETSTORES");
    }
}
