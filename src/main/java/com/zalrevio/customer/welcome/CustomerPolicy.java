/*
 * Shows the customer policy as a local HTML page from the app's assets in a WebView, with the back
 * button wired to ClickDispatcher mode 5.
 */
package com.zalrevio.customer.welcome;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;

public class CustomerPolicy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_customer_policy);

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/privs.html");

        ImageView backButton = (ImageView) findViewById(R.id.back_bt);
        backButton.setOnClickListener(new ClickDispatcher(5, this));
    }
}
