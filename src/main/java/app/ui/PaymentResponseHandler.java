/*
 * Serves as both success and error listener for a payment-order request from PlaceOrderActivity.
 * Status code 0 stores the amount and ids on the activity and starts payment with them. Any other
 * status or an unparseable reply shows a Payment Failed toast. A network error broadcasts locally
 * and replaces the screen with FailedActivity.
 */
package app.ui;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.widget.Toast;

import com.zalrevio.customer.welcome.FailedActivity;
import com.zalrevio.customer.welcome.PlaceOrderActivity;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentResponseHandler implements Response.Listener, Response.ErrorListener {
    public final PlaceOrderActivity activity;

    public PaymentResponseHandler(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object invoice) {
        // The cast sits outside the try, so the request must deliver a String body.
        String response = (String) invoice;
        System.out.println(response);
        try {
            JSONObject jo = new JSONObject(response);

            // A missing key or malformed JSON throws into the catch, giving the same toast as a
            // nonzero status.
            if (jo.getString("statusCode").equalsIgnoreCase("0")) {
                activity.couponCode = jo.getString("amount");

                JSONObject json = jo.getJSONObject("data");

                // Both ids are stored on the activity before startMkitPayment runs, so its state
                // already holds them during that call.
                activity.orderInfo = json.getString("txn_id");
                activity.orderRef = json.getString("idcustomer_order");
                activity.startMkitPayment(json.getString("idcustomer_order"), json.getString("txn_id"), activity.couponCode);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Payment Failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Payment Failed", Toast.LENGTH_SHORT).show();
        }
        Util.printConcat("Response  ", response, System.out);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        // A local broadcast with action filter_string goes out before the failure screen opens and
        // this activity finishes.
        Intent filterIntent = new Intent("filter_string");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(filterIntent);
        activity.startActivity(new Intent(activity.getApplicationContext(), FailedActivity.class));
        activity.finish();
    }
}
