/*
 * Opens an order detail screen for the order id passed in the "OID" intent extra. It hides the
 * list behind a progress layout, sets a back-button handler and queues an ApiRequest to the
 * order-detail endpoint, with TaskDispatcher type 3 and CallbackDispatcher type 8 as listeners. It
 * also offers helpers that parse strings into int, double or float, returning 0 on any failure,
 * and one that formats an amount with two decimals.
 */
package com.zalrevio.customer.welcome;

import app.ui.ApiRequest;
import app.ui.CallbackDispatcher;
import app.ui.TaskDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import app.state.AppStateHolder;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

@SuppressWarnings({"RedundantSuppression", "rawtypes", "ConstantConditions"})
public class PassbookDetailsActivity extends AppCompatActivity {
    public RecyclerView shimmerRecycler;
    public AppStateHolder userSession;
    public LinearLayout progressLayout;
    public ArrayList items;

    // Any failure returns 0: "7" gives 7, while "7.5", "" or null give 0, because Integer.parseInt
    // accepts only a plain integer.
    public final int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    // Uses two decimals in the default locale, so 10.0 gives "10.00". A null amount is formatted
    // as "null".
    public final String formatAmount(Double amount) {
        return String.format("%.2f", amount);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook_details);
        userSession = new AppStateHolder(0, getApplicationContext());
        shimmerRecycler = findViewById(R.id.shimmer);
        progressLayout = findViewById(R.id.progress_layout);
        LinearLayout orderLayout = findViewById(R.id.o_lay);
        TextView supportText = (TextView) findViewById(R.id.support);
        items = new ArrayList();
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        ((ImageView) findViewById(R.id.back_bt)).setOnClickListener(new ClickDispatcher(14, PassbookDetailsActivity.this));
        TextView titleText = (TextView) findViewById(R.id.title);
        // The progress layout replaces the shimmer list until the request completes.
        progressLayout.setVisibility(View.VISIBLE);
        shimmerRecycler.setVisibility(View.GONE);
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // String concatenation turns a missing "OID" extra into the literal text "null" at the end
        // of the URL, and the request is still sent.
        String url = "https://shop.example/api/public/api/get-order-dtl/" + getIntent().getExtras().getString("OID");
        TaskDispatcher taskDispatcher = new TaskDispatcher(3, PassbookDetailsActivity.this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(8, PassbookDetailsActivity.this);
        StringRequest jsonRequest = new ApiRequest(PassbookDetailsActivity.this, 0, url, taskDispatcher, callbackDispatcher, 9);
        // 120-second timeout with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonRequest);
    }

    // Any failure returns 0.0, including a null string: "3.25" gives 3.25 and "x" gives 0.0.
    public final double parseDoubleOrZero(String value) {
        try {
            return Double.valueOf(Double.parseDouble(value));
        } catch (Exception e) {
            return 0.0d;
        }
    }

    // Returns 0.0f on any failure. Float.parseFloat accepts "2.5" as 2.5f and rejects "2,5", which
    // becomes 0.0f.
    public final float parseFloatOrZero(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0.0f;
        }
    }
}
