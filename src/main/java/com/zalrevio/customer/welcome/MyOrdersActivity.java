/*
 * Shows the user's orders. onCreate binds the views and puts the screen in a loading state, with
 * only the progress layout visible. It then posts one request through the application-wide queue.
 * Response and error handling go to handler objects that are built with this activity and integer
 * selectors, and the list, items and layouts are public fields those objects receive access to.
 */
package com.zalrevio.customer.welcome;

import app.ui.ApiRequest;
import app.ui.CallbackDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import app.click.ClickDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import app.click.TaggedHandler;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;

import app.state.AppStateHolder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

public class MyOrdersActivity extends AppCompatActivity {
    /**
     * Created empty in onCreate before the request is queued, so it exists whenever a response
     * arrives.
     */
    public ArrayList items;

    public LinearLayout noProductsLayout;
    public LinearLayout progressLayout;
    public AppStateHolder session;

    public RecyclerView ordersList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_orders);
        this.session = new AppStateHolder(0,getApplicationContext());
        this.items = new ArrayList<>();
        this.noProductsLayout = (LinearLayout) findViewById(R.id.no_products);
        this.noProductsLayout.setVisibility(View.GONE);
       this.progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        ((ImageView) findViewById(R.id.back_bt)).setOnClickListener(new ClickDispatcher(9,this));
        this.ordersList = (RecyclerView) findViewById(R.id.shimmer);
        // Orientation 1 is vertical, and false keeps the normal rather than reversed order.
        this.ordersList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Only the progress layout is shown until the request completes; the list and the empty
        // state stay hidden.
        this.progressLayout.setVisibility(View.VISIBLE);
        this.noProductsLayout.setVisibility(View.GONE);
        this.ordersList.setVisibility(View.GONE);
        String url =  "https://shop.example/store-api/public/api/myy-order";

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // Selector 26 for TaggedHandler and selector 3 for CallbackDispatcher pick their
        // behaviour; both receive this activity.
        TaggedHandler taggedHandler = new TaggedHandler(26,this);
        CallbackDispatcher vollyCallbackDispatcher = new CallbackDispatcher(3,this);


        StringRequest request = new ApiRequest(this,1, url, taggedHandler,
                vollyCallbackDispatcher,5);
        // 120 second timeout
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With Volley's default retry count and backoff multiplier, a timed-out request is retried
        // before the error side is called.
        requestQueue.add(request);


    }


}
