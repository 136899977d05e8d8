/*
 * Checkout screen. It shows the total, item count and delivery slot passed in by the caller, and
 * keeps one payment mode ticked. PlaceOrderClickListener handles the taps and runs the order flow.
 * For a paid mode it calls preparePayment with the order id. PaymentResponseHandler takes that
 * reply, fills couponCode, orderInfo and orderRef, and calls startMkitPayment. onActivityResult
 * then reports the outcome to the server with ConfirmPaymentRequest. On failure
 * PaymentResponseListener can call showRetryPaymentDialog, whose retry starts again from
 * preparePayment.
 */
package com.zalrevio.customer.welcome;

import app.cart2.CartDatabase;
import androidx.appcompat.app.AppCompatActivity;
import app.state.AppStateHolder;
import app.ui.ApiRequest;
import app.ui.ConfirmPaymentRequest;
import app.ui.PaymentDialogClickListener;
import app.ui.PaymentResponseHandler;
import app.ui.PaymentResponseListener;
import app.ui.PlaceOrderClickListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mkitpaymediatorbank.activity.MKITPayActivity;
import com.mkitpaymediatorbank.activity.MKITUpiPayActivity;
import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last checkout step. It shows the order total and the payment choices and places the order.
 * Cash orders end there; any other choice is paid on the MKIT screen and then confirmed with the
 * server.
 */
public class PlaceOrderActivity extends AppCompatActivity {
    public AppStateHolder memberInfo;
    public CartDatabase cartStorage;
    // One of "card", "netbanking", "wallet", "upi" or "cash". It is sent as pay_mode, and cash
    // skips the payment screen.
    public String selectedPaymentMode = "cash";
    public View contentLayout, progressBar;
    public ImageView backButton;
    public TextView totalText, itemsText, deliveryText, placeOrderButton;
    public LinearLayout cardLayout, netbankingLayout, walletLayout, upiLayout, cashLayout;
    public ImageView cardTick, netbankingTick, walletTick, upiTick, cashTick;
    // Filled from the initiate-payment reply: couponCode holds the amount, orderInfo the txn_id
    // and orderRef the idcustomer_order.
    public String couponCode = "";
    /**
     * Empty until the initiate-payment reply arrives. onActivityResult sends these values as they
     * stand.
     */
    public String orderInfo = "";
    public String orderRef = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);

        memberInfo = new AppStateHolder(0, getApplicationContext());
        cartStorage = new CartDatabase(getApplicationContext());

        backButton = findViewById(R.id.back_bt);
        contentLayout = findViewById(R.id.content_layout);
        progressBar = findViewById(R.id.progress_layout);
        totalText = findViewById(R.id.total_text);
        itemsText = findViewById(R.id.items_text);
        deliveryText = findViewById(R.id.delivery_text);
        placeOrderButton = findViewById(R.id.place_order);
        cardLayout = findViewById(R.id.card_lay);
        netbankingLayout = findViewById(R.id.netbanking_lay);
        walletLayout = findViewById(R.id.wallet_lay);
        upiLayout = findViewById(R.id.upi_lay);
        cashLayout = findViewById(R.id.cash_lay);
        cardTick = findViewById(R.id.card_tick);
        netbankingTick = findViewById(R.id.netbanking_tick);
        walletTick = findViewById(R.id.wallet_tick);
        upiTick = findViewById(R.id.upi_tick);
        cashTick = findViewById(R.id.cash_tick);

        // TOTAL and ITEMS are the cart bar's texts without the rupee sign and "item(s)".
        totalText.setText("\u20b9" + getIntent().getExtras().getString("TOTAL"));
        itemsText.setText(getIntent().getExtras().getString("ITEMS") + " item(s)");
        deliveryText.setText(getIntent().getExtras().getString("DDATE") + ", " + getIntent().getExtras().getString("SLOT"));

        // No loading happens before this point, so the content is shown at once.
        contentLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Paints the ticks for the default cash mode.
        selectPaymentMethod(selectedPaymentMode);

        // The second argument tells PlaceOrderClickListener which control was tapped: 0 place
        // order, 1 back, then 2 to 6 the card, netbanking, wallet, upi and cash rows.
        placeOrderButton.setOnClickListener(new PlaceOrderClickListener(this, 0));
        backButton.setOnClickListener(new PlaceOrderClickListener(this, 1));
        cardLayout.setOnClickListener(new PlaceOrderClickListener(this, 2));
        netbankingLayout.setOnClickListener(new PlaceOrderClickListener(this, 3));
        walletLayout.setOnClickListener(new PlaceOrderClickListener(this, 4));
        upiLayout.setOnClickListener(new PlaceOrderClickListener(this, 5));
        cashLayout.setOnClickListener(new PlaceOrderClickListener(this, 6));
    }

    // Only the chosen row shows the green tick.
    public final void selectPaymentMethod(String paymentMode) {
        // Any other string is still stored and sent as pay_mode, but then no row shows a tick.
        selectedPaymentMode = paymentMode;
        cardTick.setImageResource(paymentMode.equals("card") ? R.drawable.tick_green : R.drawable.slot_circle);
        netbankingTick.setImageResource(paymentMode.equals("netbanking") ? R.drawable.tick_green : R.drawable.slot_circle);
        walletTick.setImageResource(paymentMode.equals("wallet") ? R.drawable.tick_green : R.drawable.slot_circle);
        upiTick.setImageResource(paymentMode.equals("upi") ? R.drawable.tick_green : R.drawable.slot_circle);
        cashTick.setImageResource(paymentMode.equals("cash") ? R.drawable.tick_green : R.drawable.slot_circle);
    }

    /**
     * Asks the server for a transaction of the placed order. PaymentResponseHandler takes both
     * the reply, which starts the MKIT screen, and the error.
     */
    public final void preparePayment(String orderId) {
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        // The app's code does not hold the initiate-payment address: this uses the host and
        // prefix of place-order, with the order id as the last part of the path.
        String url = "https://shop.example/store-api/public/api/initiate-payment/" + orderId;
        // One handler serves as both the success listener and the error listener, so it handles
        // every outcome of the request.
        PaymentResponseHandler handler = new PaymentResponseHandler(this);
        StringRequest request = new ApiRequest(this, 0, url, handler, handler, 10);
        // The first timeout is 120000 ms (two minutes), with Volley's default retry count and
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Opens the MKIT payment screen (its UPI screen for "upi"). The answer comes back through
     * onActivityResult under request code 41.
     */
    public final void startMkitPayment(String orderId, String txnId, String amount) {
        // Only "upi" picks the UPI screen. Every other non-cash mode uses the general payment
        // screen.
        Intent intent = new Intent(this, selectedPaymentMode.equals("upi") ? MKITUpiPayActivity.class : MKITPayActivity.class);
        intent.putExtra(MKITPayActivity.EXTRA_ORDER_ID, orderId);
        intent.putExtra(MKITPayActivity.EXTRA_TXN_ID, txnId);
        intent.putExtra(MKITPayActivity.EXTRA_AMOUNT, amount);
        // onActivityResult matches this request code, 41.
        startActivityForResult(intent, 41);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code only reach super.
        if (requestCode == 41) {
            // A paid answer carries the gateway's response JSON with payStatus ("0" is paid) and
            // paymentsign. Any other answer is confirmed as not paid, with payStatus "1".
            String payStatus = "1";
            String paymentSign = "";
            // A cancel or any other result code skips parsing, so payStatus stays "1" and the
            // payment is confirmed as failed.
            if (resultCode == RESULT_OK) {
                try {
                    // If the answer cannot be parsed, the defaults stay. If payStatus parses but
                    // paymentsign is missing, the parsed status is sent with an empty sign.
                    JSONObject response = new JSONObject(data.getStringExtra(MKITPayActivity.EXTRA_RESPONSE));
                    payStatus = response.getString("payStatus");
                    paymentSign = response.getString("paymentsign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // PaymentResponseListener mode 0 opens SuccessActivity when payStatus is "0" and
            // offers a retry otherwise.
            RequestQueue queue = MyApplication.getInstance().getRequestQueue();
            // Sends orderRef, orderInfo as the txn_id, the sign and the status. These come from
            // the latest initiate-payment reply, so a retry reports against the newest
            // transaction.
            StringRequest request = new ConfirmPaymentRequest(this, new PaymentResponseListener(this, payStatus, 0), new PaymentResponseHandler(this), orderRef, orderInfo, paymentSign, payStatus);
            // The same two-minute timeout as preparePayment.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        }
    }

    public final void showRetryPaymentDialog() {
        final Dialog dialog = new Dialog(PlaceOrderActivity.this);
        // requestFeature must come before setContentView. Feature 1 is FEATURE_NO_TITLE.
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.retry_payment_dialog);
        // Colour 0 is fully transparent, so only the dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Only the two buttons close it, so the screen is never left waiting behind it.
        dialog.setCancelable(false);

        TextView messageText = (TextView) dialog.findViewById(R.id.message);
        // orderRef is the order id taken from the initiate-payment reply.
        messageText.setText("The payment for order " + orderRef + " was not completed. Try again?");

        // 1 asks for a new transaction of orderRef; 0 gives up and opens FailedActivity.
        dialog.findViewById(R.id.retry_button).setOnClickListener(new PaymentDialogClickListener(this, dialog, 1));
        dialog.findViewById(R.id.close_button).setOnClickListener(new PaymentDialogClickListener(this, dialog, 0));
        dialog.show();
    }
}
