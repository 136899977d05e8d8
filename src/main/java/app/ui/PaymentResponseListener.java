/*
 * Handles Volley string responses for PlaceOrderActivity, with the mode fixed at construction
 * choosing the branch. Both branches parse the response as JSON and treat statusCode "0" as
 * success. In mode 0, success broadcasts filter_string and then opens SuccessActivity when
 * paymentMode is "0", or shows the retry dialog otherwise. A parse error in mode 0 opens
 * FailedActivity. In other modes, success closes the cart screen and deletes the store's cart
 * rows. It then finishes for cash, or otherwise passes the returned order ID to preparePayment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.FailedActivity;
import com.zalrevio.customer.welcome.PlaceOrderActivity;
import com.zalrevio.customer.welcome.SuccessActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import com.android.volley.Response;

public final class PaymentResponseListener implements Response.Listener {
    public final PlaceOrderActivity activity;
    /**
     * Compared case-insensitively against "0" in mode 0 and against "cash" in every other mode.
     */
    public final String paymentMode;
    public final int mode;

    public PaymentResponseListener(PlaceOrderActivity placeOrderActivity, String paymentMode, int mode) {
        this.mode = mode;
        this.activity = placeOrderActivity;
        this.paymentMode = paymentMode;
    }

    public final void handleResponse(String response) {
        switch (mode) {
            case 0:
                System.out.println(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when statusCode is missing, so the response lands in the
                    // catch and is handled like unparseable JSON.
                    if (jsonObject.getString("statusCode").equalsIgnoreCase("0")) {
                        if (paymentMode.equalsIgnoreCase("0")) {
                            Intent intent = new Intent("filter_string");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            activity.startActivity(new Intent(activity.getApplicationContext(), SuccessActivity.class));
                            activity.finish();
                        } else {
                            Intent intent = new Intent("filter_string");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            activity.showRetryPaymentDialog();
                        }
                    } else {
                        // A non-zero status only shows a toast; unlike the exception path, the
                        // activity stays open.
                        Toast.makeText(activity.getApplicationContext(), "Payment Failed",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The broadcast is sent before FailedActivity starts, the same order the
                    // success path uses.
                    Intent intent = new Intent("filter_string");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    activity.startActivity(new Intent(activity.getApplicationContext(), FailedActivity.class));
                    activity.finish();
                }
                Util.printConcat("Response  ", response, System.out);
                break;
            default:
                Util.printConcat("Alex Sample ", response, System.out);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("statusCode").equalsIgnoreCase("0")) {
                        // CartActivity.instance is a static reference. If it is null, the call
                        // throws and the catch shows "Failed" before any cart rows are deleted.
                        CartActivity.instance.finish();
                        // Only rows for the current member's store are removed, with store_id
                        // passed as a bound argument.
                        activity.cartStorage.getWritableDatabase().delete("ggb_cart_1",
                                "store_id = ?", new String[]{activity.memberInfo.getStoreId()});
                        if (paymentMode.equalsIgnoreCase("cash")) {
                            Intent intent = new Intent("filter_string");
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            activity.startActivity(new Intent(activity.getApplicationContext(), SuccessActivity.class));
                            activity.finish();
                        } else {
                            // The order ID is read from data.idcustomer_order; if either field is
                            // missing, the call throws into the catch.
                            jsonObject = jsonObject.getJSONObject("data");
                            activity.preparePayment(jsonObject.getString("idcustomer_order"));
                        }
                    } else {
                        // Restores the form by showing the content again and hiding the progress
                        // bar, so the user can retry.
                        activity.contentLayout.setVisibility(View.VISIBLE);
                        activity.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity.getApplicationContext(), "Failed",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity.getApplicationContext(), "Failed",
                            Toast.LENGTH_SHORT).show();
                }
                Util.printConcat("Response  ", response, System.out);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Both branches behave the same, because the mode switch inside handleResponse decides the
        // behaviour; the cast assumes a String request.
        switch (mode) {
            case 0:
                handleResponse((String) response);
                break;
            default:
                handleResponse((String) response);
                break;
        }
    }
}
