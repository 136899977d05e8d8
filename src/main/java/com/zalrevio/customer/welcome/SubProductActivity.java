/*
 * Shows a top-level category as a list of its sub-categories, a two-column product grid and a cart
 * summary card. onCreate binds the views, builds the device key, registers a receiver for
 * "filter_string" and shows the progress view with the content hidden. It then requests the
 * category-level-1 list for the CID extra and fills the cart card from CartDatabase. Two loaders
 * share the page field: loadProducts queries the whole category (level 1, CID) and
 * loadProductsBySubCategory queries one sub-category (level 2, a passed id). Both route their
 * results to SubProductResponseHandler, and onDestroy unregisters the receiver.
 */
package com.zalrevio.customer.welcome;

import app.ui.SubProductResponseHandler;
import app.ui.SubProductClickListener;
import app.ui.CallbackDispatcher;
import app.ui.TaskDispatcher;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.PagingScrollListener;

import com.bumptech.glide.RequestBuilder;
import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.core.content.res.ResourcesCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.click.MultiReceiver;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;

import app.cart.ProductAdapter2;

import app.cart2.CartDatabase;

import app.state.AppStateHolder;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;

public class SubProductActivity extends AppCompatActivity {

    public AppStateHolder prefs;

    public ImageView backButton, searchButton;
    public TextView subcatTitle;

    public RecyclerView subcatRecycler;
    public RecyclerView productRecycler;

    public ArrayList subItems;
    public ArrayList items;

    public ProductAdapter2 productAdapter;
    public GridLayoutManager gridLayoutManager;

    public ProgressBar productProgress;

    public LinearLayout progressLayout;
    public LinearLayout noProductsLayout;
    public LinearLayout recyclerLayout;
    public LinearLayout nextButton;

    public CardView cardView;

    public TextView itemCountText;
    public ImageView productImage;

    public CartDatabase dbHelper;

    public String deviceKey = "";

    public Typeface regularFont;
    public Typeface boldFont;

    // UI helpers
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Pagination
    public boolean loading = false;
    public boolean hasMore = true;
    public int page = 0;
    /** Set by a chip tap; the chip's first page replaces the grid (refresh 1), so nothing reads it. */
    public boolean resetList = false;

    /**
     * Set to "0" in onCreate. loadProductsBySubCategory takes a parameter of the same name that
     * hides this field, so that method never reads it.
     */
    public String categoryId = "0";

    public final MultiReceiver filterReceiver =
            new MultiReceiver(11, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_product);

        // Reset pagination
        page = 1;
        categoryId = "0";

        // Load app state
        prefs = new AppStateHolder(0, getApplicationContext());

        // ---------- View mappings ----------
        cardView = findViewById(R.id.main_card_v);
        productImage = findViewById(R.id.bar_img);
        itemCountText = findViewById(R.id.item_txt);
        nextButton = findViewById(R.id.next_bt);

        String androidId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // Same key format as elsewhere: ANDROID_ID "a1b2" and store 42 give "a1b2-42". A null id
        // becomes "null".
        deviceKey = androidId + "-" + prefs.getStoreId();

        // Cart DB
        dbHelper = new CartDatabase(getApplicationContext());

        subItems = new ArrayList<>();

        // Typeface
        regularFont = ResourcesCompat.getFont(getApplicationContext(), R.font.okra_regular);

        // Receiver registration
        LocalBroadcastManager
                .getInstance(SubProductActivity.this)
                .registerReceiver(filterReceiver, new IntentFilter("filter_string"));

        // regularFont and boldFont are stored in public fields; nothing in this class applies them
        // to a view.
        boldFont = ResourcesCompat.getFont(getApplicationContext(), R.font.okra_bold);

        subcatRecycler = findViewById(R.id.subcat_recycler);
        productRecycler = findViewById(R.id.product_recycler);
        backButton = findViewById(R.id.back_button);
        progressLayout = findViewById(R.id.progress_layout);
        noProductsLayout = findViewById(R.id.no_products);
        recyclerLayout = findViewById(R.id.recycler_layout);
        searchButton = findViewById(R.id.search);
        subcatTitle = findViewById(R.id.subcat_txt);

        items = new ArrayList<>();
        productProgress = findViewById(R.id.product_progress);

        // Set UI text
        subcatTitle.setText(BaseActivity.toTitleCase(getIntent().getStringExtra("NAME")));

        // ---------- Layout Managers ----------
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // Sub-categories are laid out in a single vertical column, and products in the two-column
        // grid.
        subcatRecycler.setLayoutManager(
                new LinearLayoutManager(getApplicationContext())
        );
        productRecycler.setLayoutManager(gridLayoutManager);

        // UI states
        recyclerLayout.setVisibility(View.GONE);
        // The content stays hidden and the progress view shown until the category request is
        // answered.
        progressLayout.setVisibility(View.VISIBLE);

        // ---------- Category Request ----------
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        // Example: CID extra "9" gives the path category-level-1/9. getExtras() returns null when
        // the intent has no extras, which throws here.
        String catUrl =
                "https://store.example/shop-api/public/api/category-level-1/" +
                        getIntent().getExtras().getString("CID");

        System.out.println(catUrl);

        // GET with separate classes for success (CallbackDispatcher) and error (TaskDispatcher).
        // onCreate itself calls neither product loader.
        StringRequest subCatReq = new StringRequest(
                0,
                catUrl,
                new CallbackDispatcher(13, this),
                new TaskDispatcher(6, this)
        );

        // Uses the same 120000 ms timeout policy as both product requests below.
        subCatReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(subCatReq);

        // Back
        backButton.setOnClickListener(
                new SubProductClickListener(this, 0)
        );

        // Search
        searchButton.setOnClickListener(
                new SubProductClickListener(this, 1)
        );

        // Next
        nextButton.setOnClickListener(
                new SubProductClickListener(this, 2)
        );

        // ---------- Cart Update UI ----------
        if (dbHelper.getCartCount(prefs.getStoreId(), deviceKey) > 0) {
            // The card shows only when this store and device key have at least one cart entry. The
            // count is queried again for each check and label. Its image is the product JPEG named
            // by the barcode CartDatabase returns, center-cropped, with all_icon shown until it
            // loads.
            cardView.setVisibility(View.VISIBLE);

            // Example: a count of 3 gives "3 ITEMS", and a count of 1 gives "1 ITEM".
            if (dbHelper.getCartCount(prefs.getStoreId(), deviceKey) > 1) {
                itemCountText.setText(
                        dbHelper.getCartCount(prefs.getStoreId(), deviceKey) + " ITEMS"
                );
            } else {
                itemCountText.setText(
                        dbHelper.getCartCount(prefs.getStoreId(), deviceKey) + " ITEM"
                );
            }

            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(getApplicationContext())
                    .load("https://store.example/shop-api/public/products/" +
                            dbHelper.getBarcode(deviceKey, prefs.getStoreId()) +
                            ".jpg")
                    .placeholder(R.drawable.all_icon)).centerCrop())
                    .into(productImage);

        } else {
            // With an empty cart the card is removed from layout (GONE) rather than left as blank
            // space.
            cardView.setVisibility(View.GONE);
        }

        // The listener is handed this activity, which gives it access to the public page, loading
        // and hasMore fields and to both loaders.
        productRecycler.addOnScrollListener(
                new PagingScrollListener(4, SubProductActivity.this)
        );

    }

    /**
     * Loads products from category level 1
     */
    public final void loadProducts(int page_type) {

        // page_type 1 resets the product area: it hides the empty-state view and the grid and
        // shows the inline spinner. Other values leave the current views as they are.
        if (page_type == 1) {
            noProductsLayout.setVisibility(View.GONE);
            productProgress.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.GONE);
        }

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        // Level segment 1 with the CID extra queries the whole top-level category. Example: user
        // 7, CID "9" and page 2 give prod-list-catlvl/7/1/9?page=2.
        String apiUrl = "https://store.example/shop-api/public/api/prod-list-catlvl/" +
                prefs.getUserId() + "/1/" +
                getIntent().getExtras().getString("CID") +
                "?page=" + page;

        System.out.println(apiUrl);

        // One handler class is built for success and error with different third arguments (1 and
        // 2). These also differ from the 3 and 0 used in loadProductsBySubCategory, so each of the
        // four paths has its own instance.
        StringRequest productReq = new StringRequest(
                0,
                apiUrl,
                new SubProductResponseHandler(this, page_type, 1),
                new SubProductResponseHandler(this, page_type, 2)
        );

        productReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(productReq);
    }

    /**
     * Loads products based on sub-category
     */
    public final void loadProductsBySubCategory(int page_type, String categoryId) {

        // Same reset of the product area as in loadProducts for page_type 1.
        if (page_type == 1) {
            noProductsLayout.setVisibility(View.GONE);
            productProgress.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.GONE);
        }

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        // Uses level segment 2 with the passed id, not the CID extra, and reads the shared page
        // field as it stands. Example: user 7, id "21" and page 1 give
        // prod-list-catlvl/7/2/21?page=1.
        String apiUrl = "https://store.example/shop-api/public/api/prod-list-catlvl/" +
                prefs.getUserId() + "/2/" +
                categoryId +
                "?page=" + page;

        System.out.println(apiUrl);

        StringRequest productReq = new StringRequest(
                0,
                apiUrl,
                new SubProductResponseHandler(this, page_type, 3),
                new SubProductResponseHandler(this, page_type, 0)
        );

        productReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(productReq);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(SubProductActivity.this).unregisterReceiver(filterReceiver);
        super.onDestroy();
    }
}
