/*
 * Lists products for the category whose id arrives as the "CID" extra, with the "NAME" extra shown
 * in lower case as the heading. onCreate prepares prefs, the device id, the cart database and a
 * vertical list. It then sends a GET for page 1 of that category, showing a progress layout until
 * the callback dispatcher handles the answer. The search, proceed and back views share one click
 * listener class and are told apart by codes 0, 1 and 2. A local broadcast receiver stays
 * registered from onCreate to onDestroy.
 */
package com.zalrevio.customer.welcome;

import app.ui.CallbackDispatcher;
import app.ui.ProductListClickListener;
import app.ui.TaskDispatcher;

import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AppCompatActivity;
import app.click.MultiReceiver;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.DefaultRetryPolicy;

import app.cart2.CartDatabase;

import app.state.AppStateHolder;

import com.android.volley.RequestQueue;

public class ProductListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout progressLayout, noProductsLayout, proceedLayout;
    public ArrayList products;
    public ImageView search, back;
    public AppStateHolder prefs;
    public CartDatabase cartManager;
    /**
     * This receiver is registered for the "filter_string" action in onCreate and unregistered in
     * onDestroy.
     */
    public final MultiReceiver broadcastReceiver = new MultiReceiver(7,this);
    public String deviceId = "";
    public TextView totalItemText, subCatText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        prefs = new AppStateHolder(0, getApplicationContext());
        // Built as "<android id>-<store id>", in the same form as the product details screen.
        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID) + "-" + prefs.getStoreId();
        cartManager = new CartDatabase(getApplicationContext());
        progressLayout = findViewById(R.id.progress_layout);
        noProductsLayout = findViewById(R.id.no_products);
        noProductsLayout.setVisibility(View.GONE);
        back = findViewById(R.id.back_bt);

        proceedLayout = findViewById(R.id.proceed_lay);
        totalItemText = findViewById(R.id.total_item);
        LocalBroadcastManager.getInstance(
                ProductListActivity.this).registerReceiver(broadcastReceiver,
                new IntentFilter("filter_string"));

        search = findViewById(R.id.search);

        subCatText = findViewById(R.id.subcat_txt);
        recyclerView = findViewById(R.id.recyclerView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        products = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Requires a "NAME" extra: a missing extra gives null, and toLowerCase then throws.
        // Locale.ROOT keeps the lowercasing the same on every device language.
        subCatText.setText(getIntent().getStringExtra("NAME").toLowerCase(Locale.ROOT));
        String cid = getIntent().getStringExtra("CID");
        progressLayout.setVisibility(View.VISIBLE);
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        System.out.println("https://shop.example/shop-api/public/api/prod-list-catlvl/" + prefs.getStoreId() + "/3/" + cid + "?page=1");
        // This is a GET whose path holds the store id, a fixed 3, the category id and page 1.
        // Success goes to callback code 9 and failure to task code 4.
        StringRequest jsonObjectRequest = new StringRequest(0, "https://shop.example/shop-api/public/api/prod-list-catlvl/" + prefs.getStoreId() + "/3/" + cid + "?page=1", new CallbackDispatcher(9,this), new TaskDispatcher(4,this));
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjectRequest);


        search.setOnClickListener(new ProductListClickListener(this,0));

        // The proceed bar starts hidden.
        proceedLayout.setVisibility(View.GONE);
        proceedLayout.setOnClickListener(new ProductListClickListener(this,1));

        back.setOnClickListener(new ProductListClickListener(this,2));

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(ProductListActivity.this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

}
