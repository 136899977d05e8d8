/*
 * Loads the referral passbook into a vertical list. The screen starts with a progress layout
 * visible and the list hidden. It then posts an ApiRequest to the passbook endpoint, and callback
 * code 10 and task code 5 handle success and failure. Back is wired to click dispatcher code 15.
 */
package com.zalrevio.customer.welcome;

import app.ui.ApiRequest;
import app.ui.CallbackDispatcher;
import app.ui.TaskDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RequestQueue;

import app.state.AppStateHolder;

public class ReferWalletActivity extends AppCompatActivity {

    public ImageView back;
    public AppStateHolder pref;
    public LinearLayout progressLayout;
    public ArrayList items;
    public RecyclerView passbookRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_wallet);

        back = findViewById(R.id.back_bt);
        pref = new AppStateHolder(0, getApplicationContext());
        progressLayout = findViewById(R.id.progress_layout);
        items = new ArrayList<>();
        passbookRecycler = findViewById(R.id.recyclerView);
        passbookRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        back.setOnClickListener(new ClickDispatcher(15,this));

        // The list stays hidden until a listener handles the response, so the user cannot see
        // stale or empty rows meanwhile.
        progressLayout.setVisibility(View.VISIBLE);
        passbookRecycler.setVisibility(View.GONE);

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        // Method 1 is Volley's POST. This activity is passed in, together with callback code 10,
        // task code 5 and a further code 11.
        StringRequest jsonObjectRequest = new ApiRequest(
                this,
                1,
                "https://shop.example/shop-api/public/api/get-refer-passbook",
                new CallbackDispatcher(10,this),
                new TaskDispatcher(5,this),
                11
        );
        // Sets a 120000 ms (120 s) timeout per attempt, with Volley's default retry count and
        // backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);

    }

}
