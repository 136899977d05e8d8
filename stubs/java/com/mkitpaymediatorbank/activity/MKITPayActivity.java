// Stand-in for the MKIT payment SDK (not served here): only the members this app calls.
package com.mkitpaymediatorbank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows nothing and calls no server: it answers "not paid" (RESULT_CANCELED with error code
 * "102") unless a test has set the next answer with answerNextWith.
 */
public class MKITPayActivity extends AppCompatActivity {
    // Extras of the starting intent; the order and transaction ids are echoed in the result.
    public static final String EXTRA_ORDER_ID = "mkit_order_id";
    public static final String EXTRA_TXN_ID = "mkit_txn_id";
    public static final String EXTRA_AMOUNT = "mkit_amount";

    // Extras of the result.
    public static final String EXTRA_RESPONSE = "mkit_response";
    public static final String EXTRA_ERROR_CODE = "mkit_error_code";
    public static final String EXTRA_ERROR_MESSAGE = "mkit_error_message";

    /** Part of the page address the gateway returns to with "paymentResponse" (this stand-in's value). */
    public static final String RESPONSE_URL = "/mkitpay/payment-response";

    private static String nextResponse;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public View progressBar;
    public WebView webView;
    public boolean readPageOnLoad;
    public boolean skipDecryption;
    public final Config config = new Config();

    public static class Config {
        public String secretKey;
    }

    /** For tests: the next payment screen answers paid, with this response JSON. */
    public static void answerNextWith(String responseJson) {
        nextResponse = responseJson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String response = nextResponse;
        nextResponse = null;
        if (response != null) {
            finishWithResponse(this, response);
        } else {
            finishWithError("102", "Unable to complete transaction.");
        }
    }

    /** The response part of the decrypted gateway reply. */
    public static String extractResponse(MKITPayActivity activity, String plain) {
        return plain;
    }

    public static void finishWithResponse(MKITPayActivity activity, String responseJson) {
        Intent data = activity.resultData();
        data.putExtra(EXTRA_RESPONSE, responseJson);
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    public void finishWithError(String code, String message) {
        Intent data = resultData();
        data.putExtra(EXTRA_ERROR_CODE, code);
        data.putExtra(EXTRA_ERROR_MESSAGE, message);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    private Intent resultData() {
        Intent data = new Intent();
        data.putExtra(EXTRA_ORDER_ID, getIntent().getStringExtra(EXTRA_ORDER_ID));
        data.putExtra(EXTRA_TXN_ID, getIntent().getStringExtra(EXTRA_TXN_ID));
        return data;
    }
}
