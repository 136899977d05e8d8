/*
 * Displays the refund policy from the app's bundled assets in a WebView, with back wired to click
 * dispatcher code 16.
 */
package com.zalrevio.customer.welcome;

import android.os.Bundle;
import android.webkit.WebView;

import com.zalrevio.customer.R;

import app.click.ClickDispatcher;
import androidx.appcompat.app.AppCompatActivity;

public class RefundPolicy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_policy);

        WebView webView = findViewById(R.id.webView);
        // The page is read from the APK's assets folder, so it needs no network access.
        webView.loadUrl("file:///android_asset/refund.html");
        findViewById(R.id.back_bt).setOnClickListener(new ClickDispatcher(16,this));
    }

}
