/*
 * Shows one sub-category's products in a two-column grid. onCreate builds a device key from
 * ANDROID_ID and the stored store id, binds the views, registers a local broadcast receiver for
 * the "filter_string" action, sets the title from the NAME extra and requests the first page
 * through loadProducts(1). loadProducts builds a product-list URL from the user id, the SID extra
 * and the page field, then queues a Volley GET whose success and error both go to
 * ProductListResponseListener. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.zalrevio.customer.welcome;

import app.ui.SubCategoryClickListener;
import app.ui.ProductListResponseListener;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.PagingScrollListener;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.click.MultiReceiver;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.StringRequest;

import app.cart.ProductAdapter2;

import app.cart2.CartDatabase;

import app.state.AppStateHolder;
import com.android.volley.RequestQueue;

public class SubCategoryActivity extends AppCompatActivity {

    // ---- Views ----
    public ImageView backButton;
    public ImageView searchButton;
    public TextView subcatTitle;

    public LinearLayout progressLayout;
    public LinearLayout noProductsLayout;

    public RecyclerView recyclerView;

    public LinearLayout nextButton;
    public CardView mainCard;

    public TextView itemText;
    public ImageView barImage;

    // ---- Adapters & Storage ----
    public ArrayList items;
    public ProductAdapter2 adapter;
    public GridLayoutManager layoutManager;

    // ---- Helpers ----
    public AppStateHolder prefs;
    public CartDatabase dbHelper;
    public String deviceKey = "";

    // ---- Pagination ----
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * loading and hasMore are neither read nor written in this class; they are public, so any
     * object holding this activity can read and set them.
     */
    public boolean loading = false;
    public boolean hasMore = true;
    /**
     * Declared 0 but set to 1 at the top of onCreate, before loadProducts reads it. Nothing in
     * this class advances it.
     */
    public int page = 0;

    // ---- Broadcast Receiver ----
    public final MultiReceiver filterReceiver =
            new MultiReceiver(10, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_sub_category);

        // Reset pagination
        page = 1;

        // Init state
        prefs = new AppStateHolder(0, getApplicationContext());

        // Prepare device key
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Example: ANDROID_ID "a1b2" and store id 42 give "a1b2-42". A null ANDROID_ID is
        // concatenated as "null".
        deviceKey = androidId + "-" + prefs.getStoreId();

        // UI Mapping
        mainCard = findViewById(R.id.main_card_v);
        barImage = findViewById(R.id.bar_img);
        itemText = findViewById(R.id.item_txt);
        nextButton = findViewById(R.id.next_bt);

        // DB Helper
        dbHelper = new CartDatabase(getApplicationContext());

        progressLayout = findViewById(R.id.progress_layout);
        noProductsLayout = findViewById(R.id.no_products);
        // The empty-state view starts hidden; the first load only changes the progress view.
        noProductsLayout.setVisibility(View.GONE);

        backButton = findViewById(R.id.back_bt);

        // Register Broadcast Listener
        LocalBroadcastManager.getInstance(SubCategoryActivity.this)
                .registerReceiver(filterReceiver, new IntentFilter("filter_string"));

        searchButton = findViewById(R.id.search);
        subcatTitle = findViewById(R.id.subcat_txt);
        recyclerView = findViewById(R.id.recyclerView);

        // Screen metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        items = new ArrayList<>();

        // Two columns; each product cell takes one span by default.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Set page title
        subcatTitle.setText(getIntent().getStringExtra("NAME")
                .toLowerCase(Locale.ROOT));

        // Load Products
        loadProducts(1);

        // Click listeners
        searchButton.setOnClickListener(new SubCategoryClickListener(this, 0));
        // All three buttons get separate instances of one listener class, differing only in the
        // second argument.
        nextButton.setOnClickListener(new SubCategoryClickListener(this, 1));
        backButton.setOnClickListener(new SubCategoryClickListener(this, 2));

        // The listener is handed this activity, which gives it access to the public page, loading
        // and hasMore fields and to loadProducts.
        recyclerView.addOnScrollListener(new PagingScrollListener(3, SubCategoryActivity.this));
    }

    /**
     * Loads a page of products for the sub-category
     *
     * @param page_type 1 = first load, which shows the progress layout
     */
    public final void loadProducts(int page_type) {
        // Only page_type 1 shows the full-screen progress view; any other value queues the request
        // without touching any view.
        if (page_type == 1) {
            progressLayout.setVisibility(View.VISIBLE);
        }

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        // Example: user id 7, SID extra "15" and page 3 give prod-list-catlvl/7/2/15?page=3.
        // getExtras() returns null when the intent carries no extras, which throws here.
        String apiUrl = "https://store.example/shop-api/public/api/prod-list-catlvl/"
                + prefs.getUserId() + "/2/"
                + getIntent().getExtras().getString("SID")
                + "?page=" + page;

        // Method 0 is Volley's GET. The same listener class, built with the same page_type, serves
        // as both the success and the error listener, so page_type reaches either outcome.
        StringRequest request = new StringRequest(
                0,
                apiUrl,
                new ProductListResponseListener(this, page_type),
                new ProductListResponseListener(this, page_type)
        );

        // Initial socket timeout of 120000 ms. With Volley's default retry count of 1 and backoff
        // multiplier of 1, the one retry waits up to 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // No tag is set on the request, so nothing here cancels it when the activity is destroyed.
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate on the same LocalBroadcastManager, and
        // runs before super.onDestroy.
        LocalBroadcastManager.getInstance(SubCategoryActivity.this)
                .unregisterReceiver(filterReceiver);
        super.onDestroy();
    }

}
