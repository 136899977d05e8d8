/*
 * Opens a package list screen: it shows a vertical recycler with a spinner and queues a GET
 * request for the packages of the store held in the session. On start the spinner is visible and
 * the empty-state layout is hidden. The request's success and error listeners receive the results.
 */
package com.zalrevio.customer.welcome;

import app.state.AppStateHolder;
import app.ui.CallbackDispatcher;
import app.ui.TaskDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

@SuppressWarnings({"RedundantSuppression", "ConstantConditions", "rawtypes"})
public class PackageActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public RecyclerView packageRecycler;
    public AppStateHolder userSession;
    // Starts empty here and is not filled by onCreate.
    public ArrayList items;
    public LinearLayout noProductsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        packageRecycler = findViewById(R.id.recyclerView);
        ImageView backButton = findViewById(R.id.back_bt);
        noProductsLayout = findViewById(R.id.no_products);
        progressBar = findViewById(R.id.progress);
        userSession = new AppStateHolder(0, getApplicationContext());
        packageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        // While loading, the spinner is shown and the "no products" layout stays hidden.
        progressBar.setVisibility(View.VISIBLE);
        noProductsLayout.setVisibility(View.GONE);
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // Method 0 is a Volley GET, and the store id from the session completes the URL. No retry
        // policy is set, so Volley's default timeout and retries apply.
        requestQueue.add(new StringRequest(0, "https://shop.example/api/public/api/get-packages/" + userSession.getStoreId(), new TaskDispatcher(1, PackageActivity.this), new CallbackDispatcher(6, PackageActivity.this)));
    }
}
