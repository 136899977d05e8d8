/*
 * Sends a POST (Volley method 1) that carries the order id, transaction id, payment signature and
 * payment status as a JSON body. The Authorization header is built from the PlaceOrderActivity's
 * member info, and the response and errors go to the listeners passed in.
 */
package app.ui;

import android.util.Log;

import com.zalrevio.customer.welcome.PlaceOrderActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;

public final class ConfirmPaymentRequest extends StringRequest {
    public final PlaceOrderActivity activity;
    public final String orderId;
    public final String txnId;
    public final String paymentSign;
    public final String payStatus;

    public ConfirmPaymentRequest(PlaceOrderActivity placeOrderActivity, PaymentResponseListener responseListener, PaymentResponseHandler errorListener, String orderId, String txnId, String paymentSign, String payStatus) {
        super(1, "https://store.example/store-api/public/api/confirm-payment", responseListener, errorListener);
        this.activity = placeOrderActivity;
        this.orderId = orderId;
        this.txnId = txnId;
        this.paymentSign = paymentSign;
        this.payStatus = payStatus;
    }

    @Override
    public final byte[] getBody() {
        // A HashMap keeps no key order, so the four fields appear in the JSON in no fixed
        // sequence.
        HashMap params = new HashMap();
        params.put("orderid", this.orderId);
        params.put("txnid", this.txnId);
        params.put("paymentsign", this.paymentSign);
        params.put("payStatus", this.payStatus);
        System.out.println(params.toString());
        Log.e("Adsadsa", params.toString());
        // getBytes uses the platform default charset, which on Android is UTF-8.
        return new JSONObject(params).toString().getBytes();
    }

    @Override
    public final String getBodyContentType() {
        // Must match the JSON body built in getBody.
        return "application/json";
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // Util.putAuthHeader receives the Bearer prefix, the activity's memberInfo, the map and
        // the header name; only what ends up in headers is sent.
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        Util.putAuthHeader(activity.memberInfo, stringBuilder, headers, "Authorization");
        return headers;
    }
}
