/*
 * Shows a two-column grid of products from the price-based product endpoint, along with a cart
 * summary card and search, next and back buttons. onCreate binds the views, builds the device key
 * from the Android ID and the stored store id, and registers a local broadcast receiver. It then
 * asks for page 1 through loadProducts and attaches the click listeners and a
 * PagingScrollListener. Both the response and the error of every request go to a
 * RupeeStoreResponseHandler that is given the same page number. The receiver registered in
 * onCreate is removed in onDestroy, so the two calls must stay paired.
 */
package com.zalrevio.customer.welcome;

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

import androidx.appcompat.app.AppCompatActivity;
import app.click.MultiReceiver;
import app.cart.ProductAdapter2;
import app.cart2.CartDatabase;
import app.model.ProductItem;
import app.state.AppStateHolder;
import app.ui.ApiRequest;
import app.ui.RupeeStoreClickListener;
import app.ui.RupeeStoreResponseHandler;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RequestQueue;

public class RupeeStoreActivity extends AppCompatActivity {

    /**
     * Holds the Android ID, a hyphen, then the store id (for example "abc123-7"), so one device
     * gets a different key for each store.
     */
    public String deviceKey="";
    public CardView mainCard;
    public ImageView barImage,backImage;
    public TextView itemText,subcatText;
    public LinearLayout nextLayout;
    public AppStateHolder prefs;
    public CartDatabase cartDb;
    public ArrayList<ProductItem> items;
    public ProductAdapter2 adapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout,noProductsLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public ImageView searcImage;
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rupee_store);
        prefs=new AppStateHolder(0, getApplicationContext());
        deviceKey = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID)+"-"+prefs.getStoreId();
        mainCard=findViewById(R.id.main_card_v);
        barImage=findViewById(R.id.bar_img);
        itemText=findViewById(R.id.item_txt);
        nextLayout=findViewById(R.id.next_bt);
        cartDb=new CartDatabase(getApplicationContext());
        progressLayout=findViewById(R.id.progress_layout);
        noProductsLayout=findViewById(R.id.no_products);
        noProductsLayout.setVisibility(View.GONE);
        backImage=findViewById(R.id.back_bt);
        // The action string must match the one senders broadcast; onDestroy undoes this
        // registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("filter_string"));
        searcImage=findViewById(R.id.search);

        subcatText=findViewById(R.id.subcat_txt);
        recyclerView=findViewById(R.id.recyclerView);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        items=new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The NAME extra must be present, because getStringExtra returns null and toLowerCase
        // would then throw; Locale.ROOT keeps the lowercasing the same whatever the device
        // language is.
        subcatText.setText(getIntent().getStringExtra("NAME").toLowerCase(Locale.ROOT));

        // Runs after the layout manager is set, so the response handler fills a grid that is
        // already laid out.
        loadProducts(1);
        searcImage.setOnClickListener(new RupeeStoreClickListener(this, 0));
        nextLayout.setOnClickListener(new RupeeStoreClickListener(this, 1));
        backImage.setOnClickListener(new RupeeStoreClickListener(this, 2));

        recyclerView.addOnScrollListener(new PagingScrollListener(2, this));
    }
    /**
     * i is the page number; only page 1 shows the full-screen progress layout, so later pages load
     * behind the grid already shown.
     */
    public final void loadProducts(int i) {
        if(i==1)
        {
            progressLayout.setVisibility(View.VISIBLE);
        }

        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        ApiRequest stringRequest =new ApiRequest(this, 1, "https://store.example/store-api/public/api/get-products-by-price",
                new RupeeStoreResponseHandler(this,i),new RupeeStoreResponseHandler(this,i),12);
        // Each attempt may take up to 120 seconds, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);

    }
    /**
     * Created when the activity object is built, so the instance registered in onCreate is the
     * same one unregistered in onDestroy.
     */
    public final MultiReceiver receiver = new MultiReceiver(8,this);

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
