/*
 * Lists the level-2 categories under a category. onCreate builds the device key and wires the
 * back, search and proceed views to separate SubSubCategoryClickListener instances. It registers a
 * receiver for "filter_string", shows the progress view and queues a GET for category-level-2 of
 * the CID extra, with SubSubCategoryCallback built with 0 as both listeners. It then attaches a
 * MultiTypeAdapter to the single-column list. loadProducts requests only page 1 of the level-2
 * product list for the same CID, through a callback built with 1, and onDestroy unregisters the
 * receiver.
 */
package com.zalrevio.customer.welcome;

import app.ui.MultiTypeAdapter;
import app.ui.SubSubCategoryClickListener;
import app.ui.SubSubCategoryCallback;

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

import app.click.MultiReceiver;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.StringRequest;

import app.cart2.CartDatabase;

import app.state.AppStateHolder;
import com.android.volley.RequestQueue;

public class SubSubCategoryActivity extends AppCompatActivity {

    // ===================== UI =====================
    public ImageView searchButton;
    public TextView subcatTitle;
    public TextView totalItemText;

    public LinearLayout progressLayout;
    /**
     * The proceed bar is set to GONE in onCreate, and nothing in this class makes it visible
     * again.
     */
    public LinearLayout proceedLayout;

    public RecyclerView recyclerView;

    // ===================== Preferences =====================
    public AppStateHolder prefs;

    public AppStateHolder userPrefs;

    // ===================== Adapter & Data =====================
    public MultiTypeAdapter adapter;
    public ArrayList items;

    // ===================== Helpers =====================
    public CartDatabase dbHelper;
    public String deviceKey = "";

    /**
     * Window width in pixels from the default display, read once in onCreate.
     */
    public int screenWidth;

    /**
     * Eight colours as #RRGGBB strings. final fixes only the array reference; its entries can
     * still be reassigned.
     */
    public final String[] colors = {
            "#fff3d0", "#fde8f2", "#CFE2F3",
            "#f2ffd6", "#fff5e9", "#ffdeff",
            "#ebfdff", "#ffe9d3"
    };

    // ===================== Broadcast Receiver =====================
    public final MultiReceiver filterReceiver =
            new MultiReceiver(12, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_sub_category);

        // ===================== App State =====================
        prefs = new AppStateHolder(0, getApplicationContext());

        // Build device key
        String androidId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // Example: ANDROID_ID "a1b2" and store 42 give "a1b2-42". A null id is concatenated as
        // "null".
        deviceKey = androidId + "-" + prefs.getStoreId();

        // ===================== Cart Database =====================
        dbHelper = new CartDatabase(getApplicationContext());

        // ===================== Back Button =====================
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(
                new SubSubCategoryClickListener(this, 0)
        );

        // ===================== Broadcast Receiver =====================
        LocalBroadcastManager
                .getInstance(SubSubCategoryActivity.this)
                .registerReceiver(filterReceiver, new IntentFilter("filter_string"));

        // ===================== User Preferences =====================
        userPrefs = new AppStateHolder(0, getApplicationContext());

        // Proceed button layout
        proceedLayout = findViewById(R.id.proceed_lay);
        proceedLayout.setVisibility(View.GONE);

        totalItemText = findViewById(R.id.total_item);

        // ===================== Views =====================
        progressLayout = findViewById(R.id.progress_layout);
        searchButton = findViewById(R.id.search);
        subcatTitle = findViewById(R.id.subcat_txt);
        recyclerView = findViewById(R.id.recyclerView);

        // ===================== Screen Metrics =====================
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // ===================== RecyclerView Setup =====================
        items = new ArrayList();
        // Single-column vertical list. The title below requires the NAME extra, because
        // toLowerCase on a missing extra throws NullPointerException. Locale.ROOT gives the same
        // lowercasing on every device locale.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getApplicationContext())
        );

        // Set selected category title
        subcatTitle.setText(
                getIntent().getStringExtra("NAME").toLowerCase(Locale.ROOT)
        );

        // The list stays hidden and the progress view shown until the category-level-2 response
        // arrives.
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // ===================== Load Sub-Subcategories =====================
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        // Example: CID "9" gives the path category-level-2/9.
        String subCatUrl =
                "https://store.example/shop-api/public/api/category-level-2/" +
                        getIntent().getExtras().getString("CID");

        System.out.println(subCatUrl);

        // The same callback class, built with the same argument, serves as both the success and
        // the error listener.
        StringRequest jsonObjectRequest =
                new StringRequest(0, subCatUrl, new SubSubCategoryCallback(this, 0), new SubSubCategoryCallback(this, 0));

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(jsonObjectRequest);

        // ===================== Click Listeners =====================
        searchButton.setOnClickListener(
                new SubSubCategoryClickListener(this, 1)
        );

        proceedLayout.setOnClickListener(
                new SubSubCategoryClickListener(this, 2)
        );

        // ===================== Adapter =====================
        items = new ArrayList<>();
        // A fresh empty list is assigned to items on the line above; the adapter is built from
        // this activity and 14 and then attached.
        adapter = new MultiTypeAdapter(SubSubCategoryActivity.this, 14);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads the first page of products for the category
     */
    public final void loadProducts() {

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        // Always page 1 at level segment 2 with the CID extra, so repeated calls fetch the same
        // page. Example: user 7 and CID "9" give prod-list-catlvl/7/2/9?page=1.
        String apiUrl =
                "https://store.example/shop-api/public/api/prod-list-catlvl/" +
                        prefs.getUserId() + "/2/" +
                        getIntent().getExtras().getString("CID") +
                        "?page=1";

        System.out.println(apiUrl);

        // Built with 1 for both paths, unlike the 0 used for the category request in onCreate.
        StringRequest productReq = new StringRequest(
                0,
                apiUrl,
                new SubSubCategoryCallback(this, 1),
                new SubSubCategoryCallback(this, 1)
        );

        productReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(productReq);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy.
        LocalBroadcastManager
                .getInstance(SubSubCategoryActivity.this)
                .unregisterReceiver(filterReceiver);
        super.onDestroy();
    }

}
