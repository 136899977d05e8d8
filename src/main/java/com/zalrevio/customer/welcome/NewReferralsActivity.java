/*
 * Shows the user's top referrals and hosts a form for adding one. On creation it shows a progress
 * layout, hides the list and queues a GET request whose path includes the session user id and the
 * fixed segment "SM". One ReferralResponseCallback class with code 0 handles both the success and
 * the error result. Changes to the phone field go to LookupTextWatcher, and the submit and back
 * buttons are given to dispatcher listeners with their own action codes.
 */
package com.zalrevio.customer.welcome;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;
import com.android.volley.toolbox.StringRequest;
import app.state.AppStateHolder;
import app.state.LoadingDialog;
import app.ui.MultiActionClickListener;
import app.ui.ReferralResponseCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.LookupTextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import java.util.ArrayList;

public class NewReferralsActivity extends AppCompatActivity {

    public EditText nameEdit, emailEdit, phoneEdit;
    public LinearLayout progressLayout;
    public TextView submitButton, referralCountText, messageText;
    public ImageView backButton;
    /**
     * Raw list, emptied in onCreate before the request is queued.
     */
    public ArrayList items;
    public RecyclerView referralsList;
    /**
     * Typed as LoadingDialog and not assigned in onCreate.
     */
    public LoadingDialog listAdapter;
    public static final int DEFAULT_TYPE = 0;
    public AppStateHolder session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_referrals);
        // Must be built before the request URL below, which reads getUserId from it.
        session = new AppStateHolder(0, getApplicationContext());
        nameEdit = findViewById(R.id.name_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        LinearLayout shareButton = findViewById(R.id.share);
        messageText = findViewById(R.id.text);
        emailEdit = findViewById(R.id.email_edit);
        progressLayout = findViewById(R.id.progress_layout);
        submitButton = findViewById(R.id.submit);
        backButton = findViewById(R.id.back_bt);
        referralCountText = findViewById(R.id.ref_count);
        referralsList = findViewById(R.id.recyclerView);
        referralsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        backButton.setOnClickListener(new MultiActionClickListener(2, NewReferralsActivity.this));
        items = new ArrayList<>();
        progressLayout.setVisibility(View.VISIBLE);
        referralsList.setVisibility(View.GONE);
        // Method 0 is Volley's GET. The same callback class and code serve as both the response
        // listener and the error listener.
        StringRequest postRequest = new StringRequest(0, "https://samplemarket.example/sm-api/public/api/top-referrals/" + session.getUserId() + "/" + "SM",
                new ReferralResponseCallback(NewReferralsActivity.this, 0),
                new ReferralResponseCallback(NewReferralsActivity.this, 0)
        );
        MyApplication.getInstance().getRequestQueue().add(postRequest);
        // Code 2 selects the watcher's behaviour for the phone field.
        phoneEdit.addTextChangedListener(new LookupTextWatcher(NewReferralsActivity.this, 2));
        submitButton.setOnClickListener(new ClickDispatcher(11, NewReferralsActivity.this));
    }

}
