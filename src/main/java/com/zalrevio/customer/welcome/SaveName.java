/*
 * Collects a customer's first and last name, email, membership and referral code. onCreate binds
 * the fields, forces the referral code to upper case, and sends a GET for referral details keyed
 * by the mobile number saved in the "userinfo_x" preferences. The response and any error both go
 * to a ResponseHandler. A LookupTextWatcher watches the referral field, and SaveNameClickListener
 * instances handle the save button and the membership field. A picked membership returns through
 * onActivityResult under request code 23, which replaces membershipId and the shown membership
 * name.
 */
package com.zalrevio.customer.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.LookupTextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import app.state.AppStateHolder;
import app.state.LoadingDialog;
import app.ui.ResponseHandler;
import app.ui.SaveNameClickListener;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

public class SaveName extends AppCompatActivity {
    public EditText nameEdit,emailEdit,lastNameEdit,membership;
    public LinearLayout referralLay;
    public TextView referredName;
    public EditText referralCode;
    public TextView referralNameText,saveText;
    public AppStateHolder prefs;
    public LoadingDialog userSession;
    public String pendingValue;
    /**
     * Stays "1" until a membership result arrives in onActivityResult.
     */
    public String membershipId = "1";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_name);
        prefs = new AppStateHolder(0, getApplicationContext());
        LinearLayout lay=findViewById(R.id.name_lay);
        referralLay=findViewById(R.id.referral_layout);
        lastNameEdit= findViewById(R.id.last_name);
        membership= findViewById(R.id.membership);
        nameEdit=findViewById(R.id.name_edit);
        emailEdit=findViewById(R.id.email_edit);
        referralCode=findViewById(R.id.referral_code);
        saveText=findViewById(R.id.save);
        referralNameText=findViewById(R.id.referral_name);
        referredName=findViewById(R.id.referred_name);
        // Letters are upper-cased as they are typed, so entering "ab12" shows "AB12".
        referralCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Falls back to "0" when no mobile number is saved, and the request is then still sent
        // with "0" as the last path segment.
        String mobile = ((Context) prefs.second).getSharedPreferences("userinfo_x", 0).getString("mobile", "0");

// Send a GET request to get the referral details
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        StringRequest jorequest = new StringRequest(0,
                "https://store.example/store-api/public/api/get-referral-details/" + mobile.trim(),
                new ResponseHandler(this, 0),
                new ResponseHandler(this, 0));
        // Allows 120 seconds per attempt, with Volley's default retries and backoff.
        jorequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jorequest);
        referralCode.addTextChangedListener(new LookupTextWatcher(this, 3));


        saveText.setOnClickListener(new SaveNameClickListener(this, 0));
        membership.setOnClickListener(new SaveNameClickListener(this, 1));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result leaves membershipId and the field unchanged; an accepted
        // result must carry both MID and NAME extras.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            membershipId = data.getExtras().getString("MID");
            membership.setText(data.getExtras().getString("NAME"));
        }
    }

}
