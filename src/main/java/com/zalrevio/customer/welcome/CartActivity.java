/*
 * Shows the shopping cart. onCreate binds the views and calls loadCart, which hides the content,
 * shows progress and queues a cart request to a fixed endpoint. That request carries the current
 * coupon and package ids, and CartResponseHandler and AppStateHolder deal with the reply and the
 * failure. onActivityResult reloads the cart when another screen returns a package, a coupon or a
 * plain OK. It keeps the chosen package and coupon in fields so that a later reload sends both.
 * The two dialog methods report a coupon or package that cannot be applied, and the static
 * instance field exposes the live cart screen to other classes.
 */
package com.zalrevio.customer.welcome;

import app.cart.ui.CartResponseHandler;
import app.cart2.CartDatabase;
import androidx.appcompat.app.AppCompatActivity;
import app.state.AppStateHolder;
import app.ui.CartClickListener;
import app.ui.DialogClickListener;
import app.ui.JsonBodyRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import java.util.ArrayList;

public class CartActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the newest instance, so other classes can reach the running cart screen
     * without being handed a reference.
     */
    public static CartActivity instance;
    /**
     * Built in onCreate as ANDROID_ID and the session's store id joined by "-".
     */
    public String deviceId = "";
    public AppStateHolder session;
    public LinearLayout proceedLayout;
    public RelativeLayout emptyLayout;
    public LinearLayout progressLayout;
    public TextView itemTotalText, mainPriceText, cutsPriceText;
    public ArrayList items;
    public double cashbackAmount = 0;
    public CartDatabase cartStore;
    public ImageView backButton;
    /**
     * Package id and name come from request 27; the id is resent on every later reload, including
     * coupon changes and code 234.
     */
    public String packageId = "", packageName = "";
    public RecyclerView recyclerView;
    /**
     * Coupon id and name come from request 28 and are cleared in onCreate; the id is resent when a
     * package is chosen.
     */
    public String couponId = "";
    public String couponName = "";


    /**
     * Returns onprice as a whole percentage of store_discount_value, truncated toward zero: "25"
     * of "200" gives 0.125 × 100 = 12. Unparseable or null input lands in the catch and gives 0. A
     * zero divisor does not throw, since double division yields Infinity or NaN, which the cast
     * turns into Integer.MAX_VALUE or 0.
     */
    public static int computePercent(String store_discount_value, String onprice){
        try
        {
            return (int) ((Double.parseDouble(onprice) / Double.parseDouble(store_discount_value)) * 100);

        }

        catch (Exception e)
        {
            return 0;
        }


    }

    /**
     * Returns 0 instead of throwing for null or non-numeric text, so callers cannot tell "0" from
     * bad input.
     */
    public final double parseDoubleSafe(String value) {
        try { return Double.parseDouble(value); }
        catch (Exception e) { return 0; }
    }

    /**
     * Same fallback as parseDoubleSafe, in float precision.
     */
    public final float parseFloatSafe(String value) {
        try { return Float.parseFloat(value); }
        catch (Exception e) { return 0; }
    }

    /**
     * Rounds to two decimals in the device's default locale, so the separator may be a comma:
     * 3.456 becomes "3.46".
     */
    public final String formatPrice(Double price) {
        return String.format("%.2f", price);
    }

    public final void loadCart(String cId, String pId, String source) {
        // Hides every content view and shows progress before the request is queued; nothing in
        // this method restores them, so the response or error path has to.
        progressLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        proceedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        RequestQueue queue = MyApplication.getInstance().getRequestQueue();

        // The error listener gets only pId; the response handler also receives cId, source and a
        // fixed 7.
        AppStateHolder errorListener = new AppStateHolder(
                this, 1, pId);

        CartResponseHandler callback = new CartResponseHandler(this, pId, cId, source, 7);

        String url = "https://shop.example/shop-api/public/api/get-cart";

        StringRequest bodyRequest = new JsonBodyRequest(this, url, callback, errorListener, cId, pId, 0);
        // Timeout is 120000 ms, two minutes, with Volley's default retry count and backoff
        // multiplier, so a slow reply is waited for rather than resent quickly.
        bodyRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(bodyRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 234 reloads with no coupon id but the stored package; the couponId field itself is
        // left as it was.
        if(requestCode == 234)
        {
            if(resultCode == RESULT_OK)
            {
                loadCart("", packageId, "0");
            }
        }
        // Code 27 (package picked) stores PID and NAME, then reloads with the stored coupon so
        // both are sent together; data must be non-null with extras, or this throws.
        if(requestCode == 27)
        {
            if(resultCode == RESULT_OK)
            {
                packageId = data.getExtras().getString("PID");
                packageName = data.getExtras().getString("NAME");
                loadCart(couponId, data.getExtras().getString("PID"), "1");
            }
        }
        // Code 28 (coupon picked) mirrors code 27; source "2" marks which choice triggered the
        // reload.
        if(requestCode == 28)
        {
            if(resultCode == RESULT_OK)
            {
                couponId = data.getExtras().getString("PID");
                couponName = data.getExtras().getString("NAME");
                loadCart(data.getExtras().getString("PID"), packageId, "2");
            }
        }
    }

    /**
     * Coupon variant of the rejection dialog; the send button uses listener mode 2 and close uses
     * 3, against 0 and 1 in showPackageDialog.
     */
    public final void showCouponDialog(String id) {
        final Dialog dialog = new Dialog(CartActivity.this);
        // requestFeature has to come before setContentView, or Android throws.
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.no_coupon_dialog);
        // A zero ARGB colour is fully transparent, so only the layout's own drawn area shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView messageText = (TextView) dialog.findViewById(R.id.message);
        messageText.setText("Coupon " + id + " can not be applied on your cart. Please check cart eligibility for coupon and then apply any package.");

        DialogClickListener listener = new DialogClickListener(this, dialog, 2);
        dialog.findViewById(R.id.send_now).setOnClickListener(listener);
        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogClickListener(this, dialog, 3));
        dialog.show();
    }

    /**
     * Uses the same dialog and layout as showCouponDialog; only the text and the listener modes
     * differ.
     */
    public final void showPackageDialog(String id) {
        final Dialog dialog = new Dialog(CartActivity.this);
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.no_coupon_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView messageText = (TextView) dialog.findViewById(R.id.message);
        messageText.setText("Package " + id + " can not be applied on your cart. Please check cart eligibility for package and then apply any package.");

        DialogClickListener listener = new DialogClickListener(this, dialog, 0);
        dialog.findViewById(R.id.send_now).setOnClickListener(listener);
        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogClickListener(this, dialog, 1));
        dialog.show();
    }

    // Delivery time in minutes, not a fee: 10 plus 5 per whole kilometre of store distance, as
    // BaseActivity shows it; 15 when the distance is unreadable.
    public final int computeDeliveryFee() {
        try {
            SharedPreferences userPrefs = ((Context) session.context).getSharedPreferences("userinfo_x", Context.MODE_PRIVATE);
            // The cast binds before the division, so this is integer division on the truncated
            // value. For example, "2750.9" becomes 2750, then 2, giving 20 minutes. A missing key
            // reads "" and falls to the catch.
            int distance = (int) Float.parseFloat(userPrefs.getString("store_distance", "")) / 1000;
            return 10 + (distance * 5);
        } catch (Exception e) {
            return 15;
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_cart);
        instance = this;

        // Each new cart screen starts without a coupon; the package fields keep their "" initial
        // values.
        couponName = "";
        couponId = "";

        cartStore = new CartDatabase(getApplicationContext());
        // session has to exist before deviceId is built, since that reads its store id.
        session = new AppStateHolder(0, getApplicationContext());

        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID) + "-" + session.getStoreId();

        this.backButton = (ImageView) findViewById(R.id.back_bt);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.empty);
        this.proceedLayout = (LinearLayout) findViewById(R.id.proceed_lay);
        this.itemTotalText = (TextView) findViewById(R.id.item_total);
        this.mainPriceText = (TextView) findViewById(R.id.main_price);
        this.cutsPriceText = (TextView) findViewById(R.id.cuts_price);

        this.items = new ArrayList();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Runs after the four layouts are found, because loadCart changes their visibility at
        // once; it sends empty coupon and package ids with source "0".
        loadCart("", "", "0");

        // Proceed and back share one listener class, with modes 0 and 1.
        proceedLayout.setOnClickListener(new CartClickListener(this, 0));
        backButton.setOnClickListener(new CartClickListener(this, 1));
    }
}
