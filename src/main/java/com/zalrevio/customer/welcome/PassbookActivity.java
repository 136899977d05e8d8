/*
 * Opens the passbook screen. It shows a progress layout in place of the list, sets a back-button
 * handler and queues an ApiRequest to the passbook endpoint with TaskDispatcher type 2 and
 * CallbackDispatcher type 7 as listeners. It also provides two helpers: one turns a string into a
 * double, falling back to 0, and one formats an amount with two decimals.
 */
package com.zalrevio.customer.welcome;

import app.ui.ApiRequest;
import app.ui.CallbackDispatcher;
import app.ui.TaskDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

@SuppressWarnings({"ConstantConditions", "RedundantSuppression", "rawtypes"})
public class PassbookActivity extends AppCompatActivity {
    public ImageView backButton;
    public RecyclerView passbookRecycler;
    public AppStateHolder userSession;
    public LinearLayout progressLayout;
    public ArrayList items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);
        backButton = findViewById(R.id.back_bt);
        userSession = new AppStateHolder(0, getApplicationContext());
        progressLayout = findViewById(R.id.progress_layout);
        items = new ArrayList();
        passbookRecycler = findViewById(R.id.recyclerView);
        passbookRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        backButton.setOnClickListener(new ClickDispatcher(13, PassbookActivity.this));
        // The progress layout replaces the list until the request completes.
        progressLayout.setVisibility(View.VISIBLE);
        passbookRecycler.setVisibility(View.GONE);
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        String url = "https://shop.example/api/public/api/passbook";
        TaskDispatcher taskDispatcher = new TaskDispatcher(2, PassbookActivity.this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(7, PassbookActivity.this);
        StringRequest jsonRequest = new ApiRequest(PassbookActivity.this, 1, url, taskDispatcher, callbackDispatcher, 8);
        // 120-second timeout with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonRequest);
    }

    // Any failure returns 0.0, including a null string, which makes Double.parseDouble throw. For
    // example, "12.5" gives 12.5 and "abc" gives 0.0.
    public final double parseDoubleOrZero(String value) {
        try {
            return Double.valueOf(Double.parseDouble(value));
        } catch (Exception e) {
            return 0.0d;
        }
    }

    // Rounds to two decimals using the default locale, so 3.456 gives "3.46", and some locales use
    // a comma as the separator. A null amount is formatted as "null".
    public final String formatAmount(Double amount) {
        return String.format("%.2f", amount);
    }
}
