/*
 * Shows the products of one brand, whose id and name come from the "CID" and "NAME" intent extras,
 * in a two-column grid. onCreate binds the views, sets pageNumber to 1 and requests the first page
 * through loadProducts. Each response goes to a BrandProductResponseHandler holding the activity.
 * The grid's PagingScrollListener and the click listeners also receive the activity, so the shared
 * public fields (list, adapter, page counter, loading flags) are the state these helpers work on.
 * The refresh receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.zalrevio.customer.welcome;

import app.ui.BrandProductClickListener;
import app.ui.BrandProductResponseHandler;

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

public class BrandProductActivity extends AppCompatActivity {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isLoading = false;
    public boolean hasMore = true;
    public int pageNumber = 0;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout, noProductsLayout;
    public ArrayList productList;
    public ProductAdapter2 productAdapter;
    public AppStateHolder session;
    public TextView itemText, subcatText;
    public CartDatabase cartDb;
    public String deviceId = "";
    public ImageView searchIcon, backIcon;

    public CardView mainCard;

    public ImageView barImage;

    public GridLayoutManager gridLayoutManager;

    public final MultiReceiver refreshReceiver = new MultiReceiver(4, this);

    /**
     * Builds the page URL from the session's store id, the brand id and the current pageNumber,
     * for example .../prod-list-brand/42/7?page=1. pres_status 1 shows the progress overlay and is
     * also handed to the response handler. Other values request silently.
     */
    public final void loadProducts(int pres_status, String cid) {
        if (pres_status == 1) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        String URL = "https://shop.example/shop-api/public/api/prod-list-brand/" + session.getStoreId() + "/" + cid + "?page=" + pageNumber;
        System.out.println(URL);
        // Method 0 is Volley's GET. Two separate handler instances act as the success listener and
        // the error listener.
        StringRequest obreq = new StringRequest(0, URL,
                new BrandProductResponseHandler(this, pres_status),
                new BrandProductResponseHandler(this, pres_status));
        // Each attempt may take up to 120000 ms (two minutes), with Volley's default retry count
        // and backoff.
        obreq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(obreq);
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_brand_product);

        session = new AppStateHolder(0, this.getApplicationContext());
        mainCard = findViewById(R.id.main_card_v);

        barImage = findViewById(R.id.bar_img);
        // Pages start at 1 here, overriding the field's initial 0, so the first request asks for
        // page=1.
        pageNumber = 1;
        itemText = findViewById(R.id.item_txt);
        LinearLayout nextButton = findViewById(R.id.next_bt);
        // Device id is ANDROID_ID plus "-" plus the store id, built the same way as in
        // BaseActivity.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "-" + session.getStoreId();
        cartDb = new CartDatabase(getApplicationContext());

        progressLayout = findViewById(R.id.progress_layout);
        noProductsLayout = findViewById(R.id.no_products);
        noProductsLayout.setVisibility(View.GONE);
        backIcon = findViewById(R.id.back_bt);

        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("filter_string")
        );
        searchIcon = findViewById(R.id.search);

        subcatText = findViewById(R.id.subcat_txt);
        recyclerView = findViewById(R.id.recyclerView);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        productList = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Requires the NAME extra. Lowercasing with Locale.ROOT gives the same result whatever the
        // device language.
        subcatText.setText(getIntent().getStringExtra("NAME").toLowerCase(Locale.ROOT));
        // The first load uses status 1 so the progress overlay shows while page 1 arrives.
        loadProducts(1, getIntent().getStringExtra("CID"));

        searchIcon.setOnClickListener(new BrandProductClickListener(this, 0));
        mainCard.setOnClickListener(new BrandProductClickListener(this, 1));
        backIcon.setOnClickListener(new BrandProductClickListener(this, 2));
        // Scroll-based paging is attached only after the first request has been issued.
        recyclerView.addOnScrollListener(new PagingScrollListener(1, this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy().
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
