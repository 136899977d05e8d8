/*
 * Loads and shows one order's details, using the order id passed in the launch intent under "OID".
 * A progress layout is shown while a single GET request runs, and the list and the empty-state
 * layout stay hidden. The response goes to CallbackDispatcher code 5 and errors to TaggedHandler
 * code 29. parseAmount and formatAmount turn amount strings into numbers and back into two-decimal
 * text.
 */
package com.zalrevio.customer.welcome;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;
import app.click.TaggedHandler;
import com.android.volley.DefaultRetryPolicy;
import app.state.AppStateHolder;
import app.ui.ApiRequest;
import app.ui.CallbackDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import java.util.ArrayList;
import com.android.volley.RetryPolicy;

public class OrderDetailsActivity extends AppCompatActivity {
    public RecyclerView shimmerList;
    public LinearLayout progressLayout, noProductsLayout;
    public ArrayList items;
    public AppStateHolder session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        session = new AppStateHolder(0, getApplicationContext());
        shimmerList = (RecyclerView) findViewById(R.id.shimmer);
        progressLayout = findViewById(R.id.progress_layout);
        noProductsLayout = (LinearLayout) findViewById(R.id.no_products);
        items = new ArrayList<>();
        shimmerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ((ImageView) findViewById(R.id.back_bt)).setOnClickListener(
                new ClickDispatcher(12, this)
        );
        TextView textView = findViewById(R.id.p_name);

        progressLayout.setVisibility(View.VISIBLE);
        shimmerList.setVisibility(View.GONE);
        noProductsLayout.setVisibility(View.GONE);
        // Requires launch extras containing "OID". A missing extras bundle throws here before
        // anything is queued.
        ApiRequest myReq = new ApiRequest(
                OrderDetailsActivity.this,
                0, "https://samplemarket.example/sm-api/public/api/get-order-dtl/"
                + getIntent().getExtras().getString("OID"),
                new CallbackDispatcher(5, OrderDetailsActivity.this),
                new TaggedHandler(29, OrderDetailsActivity.this),
                7);
        // Sets a 120000 ms (120 s) timeout per attempt, with Volley's default retry count and
        // backoff multiplier.
        RetryPolicy myRetryPolicy = new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        myReq.setRetryPolicy(myRetryPolicy);
        MyApplication.getInstance().getRequestQueue().add(myReq);

    }

    /**
     * Returns 0.0 instead of throwing for any unparseable input, including null. For example,
     * "12.5" gives 12.5 and "abc" gives 0.0.
     */
    public double parseAmount(String value) {
        double amount = 0.0;

        try {
            amount = Double.valueOf(Double.parseDouble(value));
        } catch (Exception e) {
            amount = 0.0;
        }
        return amount;
    }

    /**
     * Rounds to two decimals, so 12.5 gives "12.50". String.format uses the default locale, so the
     * decimal separator can be a comma on some devices.
     */
    public String formatAmount(Double value) {
        return String.format("%.2f", value);
    }
}
