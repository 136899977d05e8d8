/*
 * Lists the customers linked to the current user. onCreate binds a vertical list and shows the
 * progress layout. It then sends a GET request through the application-wide queue to a URL built
 * from the session's user id. Following Volley's StringRequest argument order, CallbackDispatcher
 * with selector 4 handles the response and TaggedHandler with selector 28 handles errors. Both
 * receive this activity.
 */
package com.zalrevio.customer.welcome;

import app.ui.Util;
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

public class MyReferralActivity extends AppCompatActivity {
    public RecyclerView referralsList;
    public AppStateHolder session;
    public LinearLayout progressLayout;
    public ImageView backButton;
    /**
     * Starts empty before the request is queued.
     */
    public ArrayList referrals;
    public LinearLayout noProductsLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_referral);
        this.backButton = (ImageView) findViewById(R.id.back_bt);
        this.session = new AppStateHolder(0,getApplicationContext());
        this.referrals = new ArrayList<>();
        this.referralsList = (RecyclerView) findViewById(R.id.recyclerView);
        this.referralsList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.noProductsLayout = (LinearLayout) findViewById(R.id.no_products);
        this.progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        // ClickDispatcher selector 10 picks the back-button behaviour.
        this.backButton.setOnClickListener(new ClickDispatcher(10, this));
        String userId = this.session.getUserId();
        this.noProductsLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // The session's user id is placed into a fixed path, so the response depends on which user
        // is stored in the session.
        String url = Util.concat3("https://shop.example/store-api/public/api/get-linked-customers-by-agent/", userId, "/GGB");

        CallbackDispatcher taggedHandlerx=new CallbackDispatcher(4,this);
        TaggedHandler taggedHandler=new TaggedHandler(28,this);

        // Method 0 is Volley's GET. The third argument is the success listener and the fourth the
        // error listener.
        StringRequest jsonObjectRequest = new StringRequest(0, url,taggedHandlerx,taggedHandler

        );

        // 120 second timeout
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With Volley's default retry count, a timed-out request is retried before the error
        // listener runs.
        requestQueue.add(jsonObjectRequest);
    }


}
