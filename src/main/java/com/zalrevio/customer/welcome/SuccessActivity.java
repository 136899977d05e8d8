/*
 * Inflates the success layout and attaches separate instances of SuccessOrdersClickListener to the
 * back image and the my-orders text. The two instances differ only in their second argument, 0 and
 * 1.
 */
package com.zalrevio.customer.welcome;

import app.ui.SuccessOrdersClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

public class SuccessActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView myOrdersText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        // Bind views
        backButton = findViewById(R.id.back_bt);
        // Both ids must exist in activity_success; otherwise findViewById returns null and setting
        // the listeners below throws.
        myOrdersText = findViewById(R.id.my_orders);

        // Back button action
        backButton.setOnClickListener(
                new SuccessOrdersClickListener(this, 0)
        );

        // My Orders button action
        myOrdersText.setOnClickListener(
                new SuccessOrdersClickListener(this, 1)
        );
    }
}
