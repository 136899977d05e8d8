/*
 * Shows the about-us layout and wires its back button to a ClickDispatcher built with code 4 and
 * this activity.
 */
package com.zalrevio.customer.welcome;

import android.os.Bundle;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;

public class AboutUs extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        findViewById(R.id.back_bt).setOnClickListener(new ClickDispatcher(4, this));
    }
}
