/*
 * Shows a failure screen whose back icon and "my orders" text both go to a
 * FailedCloseClickListener. The integer chosen at each call decides which action that view runs.
 */
package com.zalrevio.customer.welcome;

import app.ui.FailedCloseClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

public class FailedActivity extends AppCompatActivity {
    public TextView myOrdersText;
    public ImageView backButton;


    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_failed);
        backButton = (ImageView) findViewById(R.id.back_bt);
        myOrdersText = (TextView) findViewById(R.id.my_orders);
        backButton.setOnClickListener(new FailedCloseClickListener(this,0));
        myOrdersText.setOnClickListener(new FailedCloseClickListener(this,1));
    }
}
