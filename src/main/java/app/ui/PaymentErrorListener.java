/*
 * Handles Volley errors for the place-order screen: it prints the error, shows the content layout
 * again, hides the progress bar and shows a short toast. The index changes only the toast text:
 * "Payment Failed" for 0 and "Failed" for any other value.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.PlaceOrderActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentErrorListener implements Response.ErrorListener {
    public final int index;
    public final PlaceOrderActivity activity;

    public PaymentErrorListener(PlaceOrderActivity placeOrderActivity, int i) {
        this.index = i;
        this.activity = placeOrderActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int index = this.index;
        PlaceOrderActivity activity = this.activity;
        switch (index) {
            case 0:
                requestError.printStackTrace();
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                // The duration argument 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity.getApplicationContext(), "Payment Failed", 0).show();
                return;
            default:
                requestError.printStackTrace();
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "Failed", 0).show();
                return;
        }
    }
}
