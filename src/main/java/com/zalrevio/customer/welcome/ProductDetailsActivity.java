/*
 * Shows one product's details screen for the product id passed as the "PID" extra, and styles
 * three membership cards to match the stored membership id. onCreate builds the shared state
 * (prefs, device key, cart database, view references) and then sends a GET for the details.
 * Clicks, dialogs and network results are handled by listener objects that receive this activity
 * and a numeric code, and they work through its public fields. requestProductDetails and the two
 * dialog methods are entry points that those listeners call. The broadcast receiver is registered
 * in onCreate and unregistered in onDestroy, so it is live for the whole lifetime of the activity.
 */
package com.zalrevio.customer.welcome;

import app.ui.ProductDetailsClickListener;
import app.ui.ProductDialogClickListener;
import app.ui.ProductDetailsErrorListener;
import app.ui.ProductDetailsResponseHandler;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AppCompatActivity;
import app.click.MembershipUpgradeClickListener;
import app.click.MultiReceiver;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;

import app.cart.ui.CartResponseHandler;

import com.android.volley.RequestQueue;

import app.state.LoadingDialog;
import app.state.AppStateHolder;

import app.cart2.CartDatabase;
import app.model.ProductItem;

import app.cart.AddToCartRequest;

public class ProductDetailsActivity extends AppCompatActivity {

    public LoadingDialog waitDialog;
    public ImageView brandImage, mins, plls, productImage;
    public TextView productName, brandName, brandNameExtra, memberName, membershipName,
            sellPrice, mrpPrice, discountPrice, addCartButton, quantityText,
            sellingPrice, discountPercent, cutPrice;
    public AppStateHolder prefs;
    public LinearLayout closeLayout, progressLayout, brandLayout, detailLayout, quantityLayout;
    public ArrayList<ProductItem> brandProducts, categoryProducts;
    public RecyclerView categoryProductRecycler, brandProductRecycler;
    public String selectedOption = "", selectedSize = "", selectedColor = "",
            selectedVariant = "", selectedBrand = "", deviceKey = "";
    public int categoryPosition = -1, brandPosition = -1;
    public CartDatabase cartManager;
    public ProgressBar addProgress;
    public TextView productCashback, copartnerCashback, landCashback;
    public CardView productCard, landCard, copartnerCard;
    public TextView productActive, productMrp, productSellPrice, productDiscount,
            productGet, productPName;
    public TextView copartnerActive, copartnerMrp, copartnerSellPrice, copartnerDiscount,
            copartnerGet, copartnerPName;
    public TextView landActive, landMrp, landSellPrice, landDiscount, landGet, landProductName;

    // Returns 0.0 when the text is not a number.
    public static double parseDoubleSafe(String doubleString) {
        try {
            return Double.parseDouble(doubleString);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Gives the same result as parseDoubleSafe, as an instance method: "12.5" gives 12.5, while
     * "abc" gives 0.0. A null string also gives 0.0, because the NullPointerException from
     * Double.parseDouble is caught as well.
     */
    public final double parseDoubleOrZero(String doubleString) {
        Double doubleValue;
        try {
            doubleValue = Double.parseDouble(doubleString);
        } catch (Exception e) {
            doubleValue = 0.0;
        }
        return doubleValue;
    }

    public final String formatPrice(Double price) {
        // Always rounds to two decimals, so 12.5 becomes "12.50" and 3.456 becomes "3.46".
        return String.format("%.2f", price);
    }

    /**
     * The receiver is created with the field, before onCreate runs. That makes registerReceiver
     * and unregisterReceiver work on the same instance, which unregistering needs.
     */
    public final MultiReceiver broadcastReceiver = new MultiReceiver(6,this);

    /**
     * Builds a dialog with no title and a transparent window background, so only the layout's own
     * shape is visible. Both features must be set before setContentView and show.
     */
    public final void showMembershipUpgradeDialog(String selectedId, String membershipName) {
        Dialog dialog = new Dialog(ProductDetailsActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_memebrship_upgrade);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The send button receives the dialog, the selected id and the membership name, so its
        // listener can act on the choice and close this dialog.
        dialog.findViewById(R.id.send_now).setOnClickListener(new MembershipUpgradeClickListener(this,dialog ,selectedId,membershipName,5));
        dialog.findViewById(R.id.close_button).setOnClickListener(new ProductDialogClickListener(this,dialog,0));

        dialog.show();
    }

    /**
     * Follows the same dialog setup as showMembershipUpgradeDialog. The message ends with the
     * given plan name, for example "... Now your membership is Land Wish-Basket".
     */
    public final void showUpgradeSuccessDialog(String membershipName) {
        Dialog dialog = new Dialog(ProductDetailsActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.success_upgrade);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.message)).setText("Your Membership has been updated successfully. Now your membership is "+membershipName);
        dialog.findViewById(R.id.send_now).setOnClickListener(new ProductDialogClickListener(this,dialog,1));
        dialog.findViewById(R.id.close_button).setOnClickListener(new ProductDialogClickListener(this,dialog,2));

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // prefs must exist first, because the device id and the membership checks below read it.
        prefs = new AppStateHolder(0, getApplicationContext());
        // Combines the device's ANDROID_ID with the store id as "<android id>-<store id>". The
        // same device therefore gets a different key for each store.
        deviceKey = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID) + "-"+prefs.getStoreId();
        cartManager = new CartDatabase(getApplicationContext());
        // Only local broadcasts whose action is "filter_string" reach this receiver.
        LocalBroadcastManager.getInstance(ProductDetailsActivity.this).registerReceiver(broadcastReceiver,
                new IntentFilter("filter_string"));

        closeLayout = findViewById(R.id.close_layout);
        progressLayout = findViewById(R.id.progress_layout);
        brandLayout = findViewById(R.id.brand_lay);
        detailLayout = findViewById(R.id.detail_layout);
        quantityLayout = findViewById(R.id.q_lay);

        productImage = findViewById(R.id.product_img);
        brandImage = findViewById(R.id.brand_img);
        mins = findViewById(R.id.mins);
        plls = findViewById(R.id.plls);

        productName = findViewById(R.id.product_name);
        brandName = findViewById(R.id.brand_name);
        brandNameExtra = findViewById(R.id.brand_name_ex);
        membershipName = findViewById(R.id.membership_name);
        sellingPrice = findViewById(R.id.selling_price);
        cutPrice = findViewById(R.id.cut_price);
        discountPercent = findViewById(R.id.discount_perc);
        memberName = findViewById(R.id.mem_name);
        sellPrice = findViewById(R.id.sell_price);
        mrpPrice = findViewById(R.id.mrp_price);
        discountPrice = findViewById(R.id.disc_p);
        addCartButton = findViewById(R.id.add_cart_button);
        quantityText = findViewById(R.id.q_txt);
        categoryProductRecycler = findViewById(R.id.cat_product_recycler);
        brandProductRecycler = findViewById(R.id.brand_product_recycler);
        addProgress = findViewById(R.id.add_progress);
        productCard = findViewById(R.id.product_card);

        productActive = findViewById(R.id.product_active);
        productSellPrice = findViewById(R.id.product_sell_price);
        productMrp = findViewById(R.id.product_mrp);
        productMrp = findViewById(R.id.product_mrp);
        productDiscount = findViewById(R.id.product_discount);
        productGet = findViewById(R.id.product_get);

        copartnerCard = findViewById(R.id.copartner_card);

        copartnerActive = findViewById(R.id.copartner_active);
        copartnerSellPrice = findViewById(R.id.copartner_sell_price);
        copartnerMrp = findViewById(R.id.copartner_mrp);
        copartnerDiscount = findViewById(R.id.copartner_discount);
        copartnerGet = findViewById(R.id.copartner_get);

        landCard = findViewById(R.id.land_card);

        landActive = findViewById(R.id.land_active);
        landSellPrice = findViewById(R.id.land_sell_price);
        landMrp = findViewById(R.id.land_mrp);
        landDiscount = findViewById(R.id.land_discount);
        landGet = findViewById(R.id.land_get);

        productPName = findViewById(R.id.product_p_name);
        copartnerPName = findViewById(R.id.copartner_p_name);
        landProductName = findViewById(R.id.land_p_name);

        productCashback = findViewById(R.id.product_cashback);
        landCashback = findViewById(R.id.land_cashback);
        copartnerCashback = findViewById(R.id.copartner_cashback);

        // Each card's button gets its own listener code (3, 4, 5), so one listener class can tell
        // the three plans apart.
        productGet.setOnClickListener(new ProductDetailsClickListener(this,3));
        landGet.setOnClickListener(new ProductDetailsClickListener(this,4));
        copartnerGet.setOnClickListener(new ProductDetailsClickListener(this,5));

        // Highlight the card of the customer's current membership plan.
        if (prefs.getMembershipId().equalsIgnoreCase("2")) {
            productActive.setVisibility(View.VISIBLE);
            landActive.setVisibility(View.GONE);
            copartnerActive.setVisibility(View.GONE);
            landGet.setText("Change Membership");
            productGet.setVisibility(View.GONE);
            copartnerGet.setText("Change Membership");
            membershipName.setText("Product Wish-Basket");
            memberName.setText("Product Wish-Basket");
            productCard.setCardBackgroundColor(Color.parseColor("#ffe141"));
            landCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            copartnerCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));


        } else if (prefs.getMembershipId().equalsIgnoreCase("3")) {
            productActive.setVisibility(View.GONE);
            landActive.setVisibility(View.VISIBLE);
            copartnerActive.setVisibility(View.GONE);
            landGet.setVisibility(View.GONE);
            productGet.setText("Change Membership");
            copartnerGet.setText("Change Membership");
            membershipName.setText("Land Wish-Basket");
            memberName.setText("Land Wish-Basket");
            productCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            landCard.setCardBackgroundColor(Color.parseColor("#ffe141"));
            copartnerCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));


        } else if (prefs.getMembershipId().equalsIgnoreCase("4")) {
            productActive.setVisibility(View.GONE);
            landActive.setVisibility(View.GONE);
            copartnerActive.setVisibility(View.VISIBLE);
            landGet.setText("Change Membership");
            productGet.setText("Change Membership");
            membershipName.setText("CoPartner Wish-Basket");
            memberName.setText("CoPartner Wish-Basket");
            copartnerGet.setVisibility(View.GONE);
            productCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            landCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            copartnerCard.setCardBackgroundColor(Color.parseColor("#ffe141"));

        } else {
            membershipName.setText("Instant Discount");
            memberName.setText("Instant Discount");
            if (prefs.getActive().equalsIgnoreCase("0")) {

            }
            productActive.setVisibility(View.GONE);
            landActive.setVisibility(View.GONE);
            copartnerActive.setVisibility(View.GONE);
            landGet.setText("Get Membership");
            productGet.setText("Get Membership");
            copartnerGet.setText("Get Membership");
            productCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            landCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            copartnerCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
            productGet.setVisibility(View.GONE);
            landGet.setVisibility(View.GONE);
            copartnerGet.setVisibility(View.GONE);

        }

        addCartButton.setOnClickListener(new ProductDetailsClickListener(this,6));
        plls.setOnClickListener(new ProductDetailsClickListener(this,7));
        mins.setOnClickListener(new ProductDetailsClickListener(this,8));
        brandLayout.setOnClickListener(new ProductDetailsClickListener(this,0));
        brandName.setOnClickListener(new ProductDetailsClickListener(this,1));

        categoryProducts = new ArrayList<>();
        brandProducts = new ArrayList<>();
        // Starts with no category or brand product selected (-1) and every option string empty,
        // before any details have loaded.
        brandPosition = categoryPosition = -1;
        selectedOption = selectedSize = selectedColor = selectedBrand = selectedVariant = "";

        categoryProductRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        brandProductRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        closeLayout.setOnClickListener(new ProductDetailsClickListener(this,2));

        // The progress layout stays on top and the details stay invisible until the response or
        // error listener changes them.
        progressLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.INVISIBLE);
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        // The launching Intent must carry extras with a "PID" string. If there are no extras,
        // getExtras() returns null and this line throws.
        String url = "https://shop.example/shop-api/public/api/product-details/"+prefs.getStoreId()+"/" + getIntent().getExtras().getString("PID");
        // Method 0 is Volley's GET. The response handler and error listener both receive this
        // activity so they can fill in or reset its views.
        StringRequest jsonObjectRequest = new StringRequest(0, url, new ProductDetailsResponseHandler(this), new ProductDetailsErrorListener(this,2));
        // Sets a 120000 ms (120 s) timeout per attempt, with Volley's default retry count and
        // backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjectRequest);
    }

    // Shows the add-to-cart progress and sends the add-to-cart request.
    public static void requestProductDetails(ProductDetailsActivity activity,String id,
            String smaId,String bid,String vid) {

        // While the request is pending, the add button is hidden and the quantity row is shown
        // with its text hidden and a spinner in its place.
        activity.addCartButton.setVisibility(View.INVISIBLE);
        activity.quantityLayout.setVisibility(View.VISIBLE);
        activity.quantityText.setVisibility(View.INVISIBLE);
        activity.addProgress.setVisibility(View.VISIBLE);

        // The arguments are passed in a different order from the method's parameters: smaId, bid,
        // then id. vid only goes to the CartResponseHandler.
        AddToCartRequest jsonObjectRequest = new AddToCartRequest(activity,
                new CartResponseHandler(activity,id,smaId,vid,8),
                new ProductDetailsResponseHandler(activity),
                smaId,
                bid,
                id,
                3
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued through the application's helper rather than through getRequestQueue().add as in
        // onCreate.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    public static String calculateDiscountPercent(String mrp, String discount){
        try{
            double mrpd = Double.parseDouble(mrp);
            double discountd = Double.parseDouble(discount);

            // Computes the discount as a percentage of mrp with one decimal. For example, mrp
            // "200" with discount "50" gives "25.0".
            return String.format("%.1f", (discountd / mrpd) * 100);
        }catch (Exception e){}

        // Reached when either string fails to parse, for example "" or null.
        return "0";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 29 with RESULT_OK triggers this. recreate() runs onCreate again, which
        // rereads the membership from prefs and fetches the details again.
        if (requestCode == 29 && resultCode == RESULT_OK) {
            recreate();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance that onCreate registered, so broadcasts stop
        // reaching this activity once it is destroyed.
        LocalBroadcastManager.getInstance(ProductDetailsActivity.this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
