/*
 * Handles clicks on the order screen, with each listener instance fixed to one action code. Code 0
 * hides the content, shows the progress bar and queues an order request on the application-wide
 * Volley queue. That request and both of its listeners carry the currently selected payment mode.
 * Code 1 closes the screen. Codes 2 to 5 select card, net banking, wallet or UPI, and any other
 * code selects cash.
 */
package app.ui;

import android.view.View;

import com.zalrevio.customer.welcome.PlaceOrderActivity;
import com.zalrevio.customer.application.MyApplication;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final int action;
    public final PlaceOrderActivity activity;

    public PlaceOrderClickListener(PlaceOrderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PlaceOrderActivity placeOrderActivity = this.activity;
        switch (action) {
            case 0:
                // Read once here, so the request and its success listener get the same payment
                // mode even if the selection changes while the call runs.
                String paymentMode = placeOrderActivity.selectedPaymentMode;
                // 8 is View.GONE and 0 is View.VISIBLE: the form is swapped for the progress bar
                // until a listener handles the outcome.
                placeOrderActivity.contentLayout.setVisibility(8);
                placeOrderActivity.progressBar.setVisibility(0);
                RequestQueue queue = MyApplication.getInstance().getRequestQueue();
                String url = "https://shop.example/store-api/public/api/place-order";
                StringRequest request = new OrderRequest(placeOrderActivity, url,
                        new PaymentResponseListener(placeOrderActivity, paymentMode, 1),
                        new PaymentErrorListener(placeOrderActivity, 1), paymentMode, 5);
                // A 120000 ms (two minute) timeout with zero retries means the order request is
                // sent only once; the backoff multiplier has no effect when there are no retries.
                request.setRetryPolicy(new DefaultRetryPolicy(120000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                return;
            case 1:
                placeOrderActivity.finish();
                return;
            case 2:
                placeOrderActivity.selectPaymentMethod("card");
                return;
            case 3:
                placeOrderActivity.selectPaymentMethod("netbanking");
                return;
            case 4:
                placeOrderActivity.selectPaymentMethod("wallet");
                return;
            case 5:
                placeOrderActivity.selectPaymentMethod("upi");
                return;
            default:
                placeOrderActivity.selectPaymentMethod("cash");
                return;
        }
    }
}
