/*
 * Shows a four-column grid of brands fetched from the brand-list endpoint. onCreate builds a
 * device id from the Secure android_id and the store id, records the screen width, and shows the
 * progress layout while the no-products view and main card stay hidden. It then queues a Volley
 * GET on the shared queue whose success goes to TaggedHandler(23) and whose error goes to
 * CallbackDispatcher(0). A MultiReceiver listens for the local broadcast action filter_string from
 * onCreate until onDestroy, and the search, next and back clicks share AllBrandsClickListener,
 * told apart by codes 0, 1 and 2.
 */
package com.zalrevio.customer.welcome;

import app.ui.AllBrandsClickListener;
import app.ui.CallbackDispatcher;

import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AppCompatActivity;
import app.click.MultiReceiver;
import app.click.TaggedHandler;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;

import app.cart2.CartDatabase;

import app.state.AppStateHolder;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.RequestQueue;

public class AllBrandsActivity extends AppCompatActivity {
   
    public AppStateHolder apiHelper;
    public CartDatabase storage;
    public int screenWidth;
    public ImageView searchButton;
    /**
     * Built in onCreate as the Secure android_id, a hyphen and apiHelper's store id; it is empty
     * until then.
     */
    public String deviceId = "";

    public ArrayList brands;
    public LinearLayout progressLayout,visibleLayout,noProductsLayout,nextButton;
    public CardView mainCard;
    public RecyclerView recyclerView;
    public TextView itemText;
    public ImageView barImage,backButton;
    /**
     * Created once with the activity so the same instance is registered in onCreate and
     * unregistered in onDestroy; LocalBroadcastManager matches receivers by instance.
     */
    public final MultiReceiver receiver = new MultiReceiver(2,this);



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_brands);

        apiHelper = new AppStateHolder(0, this.getApplicationContext());

        deviceId = Settings.Secure.getString(this.getContentResolver(), "android_id") + "-" + apiHelper.getStoreId();


        mainCard = findViewById(R.id.main_card_v);
        visibleLayout = findViewById(R.id.visible_layout);
        barImage = findViewById(R.id.bar_img);
        itemText = findViewById(R.id.item_txt);
        nextButton = findViewById(R.id.next_bt);

        storage = new CartDatabase(this.getApplicationContext());

        progressLayout = findViewById(R.id.progress_layout);
        noProductsLayout = findViewById(R.id.no_products);

        noProductsLayout.setVisibility(View.GONE);

        backButton = findViewById(R.id.back_bt);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new IntentFilter("filter_string"));



        searchButton = findViewById(R.id.search);

        TextView catName = findViewById(R.id.subcat_txt);
        recyclerView = findViewById(R.id.recyclerView);

// Initialize a new DisplayMetrics object
        DisplayMetrics metrics = new DisplayMetrics();
// Get the screen display metrics
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
// Get the width of the screen
        screenWidth = metrics.widthPixels;


        brands = new ArrayList<>();


        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        progressLayout.setVisibility(View.VISIBLE);

        noProductsLayout.setVisibility(View.GONE);

        mainCard.setVisibility(View.GONE);


        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();


        // Method 0 is Volley's GET; in StringRequest the third argument is the success listener
        // and the fourth the error listener.
        StringRequest stringRequest = new StringRequest(0, "https://store.example/shop-api/public/api/brand-list", new TaggedHandler(23, this), new CallbackDispatcher(0, this));

        // Two minutes per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

        searchButton.setOnClickListener(new AllBrandsClickListener(this, 0));


        mainCard.setVisibility(View.GONE);



        nextButton.setOnClickListener(new AllBrandsClickListener(this, 1));

        backButton.setOnClickListener(new AllBrandsClickListener(this, 2));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super pairs with the registration in onCreate; without it the
        // broadcast manager would keep referencing the receiver, and through it this activity,
        // after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        super.onDestroy();
    }
}
