/*
 * Lists the customer's coupons. onCreate shows the progress bar, hides the empty-state layout and
 * queues a request to the coupon endpoint with the session's user id in the path. TaggedHandler
 * (tag 24) receives the reply and CallbackDispatcher (1) the failure, and each is given this
 * activity. couponItems is created empty before the request is queued.
 */
package com.zalrevio.customer.welcome;

import androidx.appcompat.app.AppCompatActivity;
import app.click.TaggedHandler;
import app.state.AppStateHolder;
import app.ui.ApiRequest;
import app.ui.CallbackDispatcher;
import app.ui.MultiActionClickListener;
import com.android.volley.RequestQueue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import java.util.ArrayList;

public class CouponActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView backButton;
    public AppStateHolder session;
    public ArrayList couponItems;
    public LinearLayout noProductsLayout;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_coupon);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        backButton = (ImageView) findViewById(R.id.back_bt);
        noProductsLayout = (LinearLayout) findViewById(R.id.no_products);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        session = new AppStateHolder(0, getApplicationContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        couponItems = new ArrayList();

        // Starting state while the request is pending; this class never changes it again, so the
        // reply handlers decide what ends up visible.
        progressBar.setVisibility(View.VISIBLE);
        noProductsLayout.setVisibility(View.GONE);

        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        // The user id is concatenated straight into the path, so its value forms the last URL
        // segment.
        String url = "https://shop.example/shop-api/public/api/get-coupon-by-customer/" + session.getUserId();
        TaggedHandler responseListener = new TaggedHandler(24, this);
        CallbackDispatcher errorListener = new CallbackDispatcher(1, this);
        ApiRequest strRequest = new ApiRequest(this, 0,
                url, responseListener, errorListener, 1);
        queue.add(strRequest);

        // Back uses mode 0 of MultiActionClickListener.
        backButton.setOnClickListener(new MultiActionClickListener(0, this));
    }
}
