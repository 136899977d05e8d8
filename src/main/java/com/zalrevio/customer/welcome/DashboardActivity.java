/*
 * Home screen of the shopping app. onCreate builds the list, requests a messaging token, routes
 * users to login by session state and shows a cart summary read from the local cart database, then
 * calls loadDashboard, which queues a dashboard request whose response and error go to
 * DashboardResponseHandler and DashboardTokenListener. parseDashboard turns a dashboard JSON
 * string into an ordered list of typed DashboardItem sections in the shared sections list, tells
 * the adapter to redraw, and only then calls loadCart. cartStore and deviceKey must be set before
 * any parse, because every product card takes its quantity from the cart rows under that key. The
 * remaining methods build the update and membership dialogs.
 */
package com.zalrevio.customer.welcome;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart2.CartDatabase;
import app.click.ClickDispatcher;
import app.click.MembershipUpgradeClickListener;
import app.click.MultiReceiver;
import app.batch.Variants;
import app.state.LoadingDialog;
import app.ui.ApiRequest;
import app.ui.DashboardResponseHandler;
import app.ui.DashboardTokenListener;
import app.ui.DialogButtonListener;
import app.ui.MultiTypeAdapter;
import app.ui.UpdateDialogClickListener;

import com.android.volley.toolbox.Volley;
import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import app.model.BannerItem;
import app.model.BrandItem;
import app.model.CategoryItem2;
import app.model.DashboardItem;
import app.model.PriceSlabItem;
import app.model.ProductItem;
import app.model.SubCategoryItem;

/**
 * Relies on members of BaseActivity: session, contentFrame, mainCard, itemText, barImage,
 * categoryCard, coordinatorLayout, progressLayout, screenWidth and selectTab. Each is used here
 * without being declared.
 */
public class DashboardActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Ordered sections of the dashboard. parseDashboard clears the list and refills it on every
     * parse, so it holds only the latest response.
     */
    public ArrayList<DashboardItem> sections;
    /**
     * The same list object is cleared and refilled on each parse and then placed inside the
     * category section, so that section always points at this field rather than at a copy.
     */
    public ArrayList<CategoryItem2> categories;
    /**
     * Kept as one object in the same way as categories. It is filled with at most twelve brands
     * and placed inside the brand section.
     */
    public ArrayList<BrandItem> brands;
    /**
     * With the Android constants, INVISIBLE is 4 and FOCUSABLES_ALL is 0, so the bitwise AND makes
     * this value 0.
     */
    public static final int NO_FLAG = View.INVISIBLE & View.FOCUSABLES_ALL;
    /**
     * Empty until onCreate replaces it with the device id joined to the store id. Any cart lookup
     * made before that runs against the empty key.
     */
    public String deviceKey = "";
    public CartDatabase cartStore;
    public LoadingDialog dashboardState;
    /**
     * Not assigned in this class. onDestroy cancels it only when something else has set it.
     */
    public Timer timer;
    /**
     * One receiver instance serves both the "Login" and "filter_string" actions registered in
     * onCreate, so a single unregister call in onDestroy removes both.
     */
    public final MultiReceiver loginReceiver = new MultiReceiver(5, this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 98 && resultCode == RESULT_OK) {
            // The status check is case-insensitive, so "1" is the only value that counts as logged
            // in. Any other value sends the user to login and closes this screen, and the upgrade
            // dialog is not shown.
            if (session.getLoginStatus().equalsIgnoreCase("1")) {
                // This path expects data to carry extras with the "ID" and "NAME" keys. Their
                // values are handed to the upgrade click listener as the membership id and the
                // price.
                String membership_id = data.getExtras().getString("ID");
                String price = data.getExtras().getString("NAME");
                final Dialog success_dialog = new Dialog(DashboardActivity.this);
                success_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                success_dialog.setContentView(R.layout.dialog_memebrship_upgrade);
                // A ColorDrawable built from 0 is fully transparent, so only the inflated layout
                // is visible and there is no window frame.
                success_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                success_dialog.findViewById(R.id.send_now).setOnClickListener(new MembershipUpgradeClickListener(this, success_dialog, membership_id, price, 3));
                success_dialog.findViewById(R.id.close_button).setOnClickListener(new DialogButtonListener(this, success_dialog, 0));
                success_dialog.show();
            } else {
                // finish() removes this screen from the back stack, so going back from login does
                // not return here.
                startActivity(new Intent(getApplicationContext(), NewLoginActivity.class));
                finish();
            }
        }
        // Login opened by onCreate for result returned OK. The dashboard is fetched again so that
        // the new session's user id is part of the request path.
        if (requestCode == 234 && resultCode == RESULT_OK) {
            loadDashboard();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must finish its setup first, because contentFrame and session come from
        // it and are used right away.
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base container before any findViewById call. Otherwise
        // recyclerView would not be found.
        getLayoutInflater().inflate(R.layout.activity_dashboard, contentFrame);
        recyclerView = findViewById(R.id.recyclerView);
        // Two separate registrations of the same receiver, so a local broadcast with either action
        // reaches it.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("Login"));
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("filter_string"));
        // Cart rows are keyed by device id plus store id
        deviceKey = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Example: an ANDROID_ID of "9f3c" with store id 57 gives "9f3c-57". The key must keep
        // being built this way, or cart rows stored under it will not be matched.
        deviceKey = deviceKey + "-" + session.getStoreId();
        // The cart database must exist before loadDashboard and the quantity checks below, since
        // parseDashboard reads per-product quantities from it.
        cartStore = new CartDatabase(getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stores the display width in pixels in the base-class field, for other code to use when
        // sizing views.
        screenWidth = displayMetrics.widthPixels;
        sections = new ArrayList<>();
        brands = new ArrayList<>();
        categories = new ArrayList<>();
        // The adapter is attached before any data arrives. parseDashboard then only fills sections
        // and calls notifyDataSetChanged on this adapter.
        adapter = new MultiTypeAdapter(this, 3);
        recyclerView.setAdapter(adapter);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // Token retrieval runs asynchronously. Its result goes to a DashboardTokenListener built
        // with 0, which is a different instance from the one that handles dashboard request
        // errors.
        firebaseMessaging.getToken().addOnCompleteListener(new DashboardTokenListener(this, 0));
        // A stored mobile number longer than four characters together with a status other than "1"
        // opens login for result. When it returns OK, onActivityResult reloads the dashboard
        // through request code 234.
        if (session.getMobile().length() > 4 && !session.getLoginStatus().equals("1")) {
            Intent intent = new Intent(getApplicationContext(), NewLoginActivity.class);
            startActivityForResult(intent, 234);
        }

        selectTab("1");
        // Runs no matter which login branch was taken, so the dashboard is requested before the
        // user has logged in. It is requested again after a successful login.
        loadDashboard();

        // The cart total is read up to three times from the database. A total of 0 hides the cart
        // card, 1 shows "1 ITEM", and 3 shows "3 ITEMS".
        if (cartStore.getTotalQuantity(session.getStoreId(), deviceKey) > 0) {
            mainCard.setVisibility(View.VISIBLE);
            if (cartStore.getTotalQuantity(session.getStoreId(), deviceKey) > 1)
                itemText.setText(cartStore.getTotalQuantity(session.getStoreId(), deviceKey) + " ITEMS");
            else
                itemText.setText(cartStore.getTotalQuantity(session.getStoreId(), deviceKey) + " ITEM");
            // The card image is built from the barcode that cartStore returns for this device key
            // and store, plus a ".jpg" suffix. The placeholder is shown while the image loads.
            com.bumptech.glide.Glide.with(this).load("https://shop.example/shop-api/public/products/" + cartStore.getBarcode(deviceKey, session.getStoreId()) + ".jpg").placeholder(R.drawable.all_icon).centerCrop().into(barImage);
        } else {
            mainCard.setVisibility(View.GONE);
        }
        // The category card tap is routed through a shared ClickDispatcher, with this activity
        // passed in as its context.
        categoryCard.setOnClickListener(new ClickDispatcher(6, this));
        // Status "0" opens login with a plain startActivity, unless it was already opened for
        // result above, so no result comes back to this screen from it.
        if (session.getLoginStatus().equalsIgnoreCase("0") && session.getMobile().length() <= 4) {
            startActivity(new Intent(getApplicationContext(), NewLoginActivity.class));
        }
    }

    @Override
    public final void onResume() {
        // Each time the screen comes back to the foreground, the list is redrawn from the current
        // contents of sections.
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        // One call removes the receiver from every filter it was registered with, covering both
        // actions from onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        // The null check is needed because nothing in this class creates the timer.
        if (timer != null) {
            timer.cancel();
        }
        // Cleanup runs before the base class is destroyed.
        super.onDestroy();
    }

    /**
     * The content is hidden and the progress view shown before the request is queued. The order
     * matters because the request may complete quickly.
     */
    public final void loadDashboard() {
        coordinatorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Writes the full request address, including the user id, to standard output.
        System.out.println("https://shop.example/shop-api/public/api/newdashboard/" + session.getUserId());


        // Volley method 0 is GET. The user id is appended to the path, so an empty id gives a path
        // that ends in a slash.
        final StringRequest jsonObjectRequest = new StringRequest(
                0, "https://shop.example/shop-api/public/api/newdashboard/" + session.getUserId(),
                new DashboardResponseHandler(this, 1),
                new DashboardTokenListener(this, 1));

        // 10 seconds. Volley's DefaultRetryPolicy adds the current timeout times the backoff
        // multiplier on each retry. With the default single retry and a multiplier of 1, the
        // second attempt waits 20 seconds.
        int socketTimeout = 10000;

        // A new policy is built for each call, so retry counts are never shared between requests.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        // The request goes through the application-wide queue under the tag "DASHBOARD"; loadCart
        // uses the same queue under the tag "CART".
        MyApplication.getInstance().addToRequestQueueWithTag(jsonObjectRequest, "DASHBOARD");


    }

    public final void loadCart() {
        // ApiRequest is built with this activity, so it can read activity state for the request.
        // Success and failure go to handler instances built with 2, which are separate from the
        // dashboard's instances built with 1.
        final StringRequest jsonObjectRequest = new ApiRequest(this, 1, "https://shop.example/shop-api/public/api/get-cart", new DashboardResponseHandler(this, 2), new DashboardTokenListener(this, 2), 2);

        // 120 seconds. The cart gets a much longer timeout than the dashboard. With Volley's
        // default single retry and a multiplier of 1, the second attempt waits 240 seconds.
        int socketTimeout = 120000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueueWithTag(jsonObjectRequest, "CART");
    }

    /**
     * Every key read goes through getString, getJSONObject or getJSONArray, which throw when the
     * key is missing. One missing field anywhere stops the whole parse and sends control to the
     * catch block, skipping the redraw and loadCart.
     */
    public final void parseDashboard(String dbData) {
        try {
            // Cleared before parsing. A failure partway through leaves sections with only the
            // items added before the failing key.
            sections.clear();
            JSONObject jsonObject = new JSONObject(dbData);
            JSONObject version = jsonObject.getJSONObject("version");
            int version_code = version.getInt("version_code");
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionNumber = pinfo.versionCode;
            // If the installed versionCode is 41 and the server reports 42, the update dialog is
            // shown. Parsing still continues, so the dashboard fills in behind the dialog.
            if (versionNumber < version_code) {
                showUpdateDialog();
            }
            // menuList is fetched here, but the category section is only built after the banner
            // section. This keeps banners first in the list.
            JSONObject data_object = jsonObject.getJSONObject("data");
            JSONArray menuList = data_object.getJSONArray("menuList");
            JSONObject banner_obj = data_object.getJSONObject("banners");
            JSONArray ofobj = banner_obj.getJSONArray("offer");
            ArrayList<BannerItem> banneritems = new ArrayList<>();
            // Only the image of each offer is kept in the BannerItem. The id, type and sel_id keys
            // must still be present, because reading them throws if they are missing.
            for (int i = 0; i < ofobj.length(); i++) {
                JSONObject offer_json = ofobj.getJSONObject(i);
                String offer_id = offer_json.getString("id");
                String offer_image = offer_json.getString("image");
                String offer_type = offer_json.getString("type");
                String offer_selected = offer_json.getString("sel_id");
                banneritems.add(new BannerItem(offer_image));
            }
            // Section type 3 carries only banners. All the other lists are empty, because each
            // DashboardItem always takes all six lists.
            sections.add(new DashboardItem(3, "Banners", banneritems, new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), new ArrayList<ProductItem>(), new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            // Cleared only after the banner section is built. The shared categories list is then
            // refilled and attached to the type 2 section.
            categories.clear();
            for (int i = 0; i < menuList.length(); i++) {
                JSONObject menu_json = menuList.getJSONObject(i);
                String category_id = menu_json.getString("idcategory");
                String category_name = menu_json.getString("name");
                String category_image = menu_json.getString("image");
                String category_icon = menu_json.getString("cat_icon");
                String description = menu_json.getString("description");
                // The icon is read so that a missing "cat_icon" key fails the parse, but it is not
                // passed to the item.
                categories.add(new CategoryItem2(category_id, category_name, category_image, description));
            }
            sections.add(new DashboardItem(2, "Top Selling Categories", new ArrayList<BannerItem>(), categories, new ArrayList<BrandItem>(), new ArrayList<ProductItem>(), new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            JSONObject products = data_object.getJSONObject("products");
            // dealOfDay, mostPopular, frequentBought and newArrival are read from the same
            // products object by four loops. Each loop reads the same keys and builds its
            // ProductItem the same way.
            JSONArray dealOfDay = products.getJSONArray("dealOfDay");
            ArrayList<ProductItem> deal_items = new ArrayList<>();
            for (int i = 0; i < dealOfDay.length(); i++) {
                JSONObject day_json = dealOfDay.getJSONObject(i);
                // Each entry must include a "batches" array, even if it is empty. The Variants
                // objects added here are created without any of the values read from the batch.
                JSONArray batch_array = day_json.getJSONArray("batches");
                List<Variants> batches = new ArrayList<>();
                for (int j = 0; j < batch_array.length(); j++) {
                    JSONObject bat_obj = batch_array.getJSONObject(j);
                    Variants batch = new Variants();
                    String idproduct_batch = bat_obj.getString("idproduct_batch");
                    String idproduct_master = bat_obj.getString("idproduct_master");
                    String idstore_warehouse = bat_obj.getString("idstore_warehouse");
                    String storeName = bat_obj.getString("name");
                    String batch_purchase_price = bat_obj.getString("purchase_price");
                    String batch_instant = bat_obj.getString("instant");
                    String batch_mrp = bat_obj.getString("mrp");
                    String batch_discount = bat_obj.getString("discount");
                    String batch_quantity = bat_obj.getString("quantity");
                    String batch_expiry = bat_obj.getString("expiry");
                    String created_at = bat_obj.getString("created_at");
                    String updated_at = bat_obj.getString("updated_at");
                    String created_by = bat_obj.getString("created_by");
                    String updated_by = bat_obj.getString("updated_by");
                    String batchStatus = bat_obj.getString("status");
                    batches.add(batch);
                }

                // selected_batch is optional. When it is absent or JSON null, it is skipped. When
                // it is present, every listed key inside it must exist.
                if (day_json.has("selected_batch") && !day_json.isNull("selected_batch")) {
                    JSONObject batch_obj = day_json.getJSONObject("selected_batch");
                    String idproduct_batch = batch_obj.getString("idproduct_batch");
                    String idproduct_master = batch_obj.getString("idproduct_master");
                    String idstore_warehouse = batch_obj.getString("idstore_warehouse");
                    String storeName = batch_obj.getString("name");
                    String batch_purchase_price = batch_obj.getString("purchase_price");
                    String batch_instant = batch_obj.getString("instant");
                    String batch_mrp = batch_obj.getString("mrp");
                    String batch_discount = batch_obj.getString("discount");
                    String batch_quantity = batch_obj.getString("quantity");
                    String batch_expiry = batch_obj.getString("expiry");
                    String created_at = batch_obj.getString("created_at");
                    String updated_at = batch_obj.getString("updated_at");
                    String created_by = batch_obj.getString("created_by");
                    String updated_by = batch_obj.getString("updated_by");
                    String batchStatus = batch_obj.getString("status");
                }
                // member_price must be an array on every product entry, or the parse fails.
                JSONArray member_array = day_json.getJSONArray("member_price");
                String product_brand = day_json.getString("idbrand");
                String brand = day_json.getString("brand");
                String id = day_json.getString("idproduct_master");
                String category = day_json.getString("idcategory");
                String catName = day_json.getString("category");
                String subCategoryID = day_json.getString("idsub_category");
                String subCategoryName = day_json.getString("scategory");
                String subSubCategoryID = day_json.getString("idsub_sub_category");
                String subSubCategoryName = day_json.getString("sscategory");
                String itemName = day_json.getString("prod_name");
                String description = day_json.getString("description");
                String barcode = day_json.getString("barcode");
                String hsn = day_json.getString("hsn");
                String sgst = day_json.getString("sgst");
                String cgst = day_json.getString("cgst");
                String status = day_json.getString("status");
                String qty = day_json.getString("quantity");
                String idinventory = day_json.getString("idinventory");
                // The value passed as the purchase price comes from the "instant" key, and the
                // price comes from "mrp".
                String purchase_price = day_json.getString("instant");
                String price = day_json.getString("mrp");
                String discount = day_json.getString("discount");
                String instantDiscountPercent = day_json.getString("instant_discount_percent");
                String listingType = day_json.getString("listing_type");
                String origListingType = day_json.getString("origListType");
                // The quantity already in the local cart for this product, device key and store is
                // fixed into the item when it is parsed. It does not change until the next parse.
                int pQuantity = cartStore.getProductQuantity(deviceKey, day_json.getString("idproduct_master"), session.getStoreId());
                String product_avail = day_json.getString("product");
                String copartner = day_json.getString("copartner");
                String land = day_json.getString("land");
                deal_items.add(new ProductItem(id, itemName, barcode, qty, idinventory, purchase_price, price, pQuantity, product_avail, copartner, land));
            }
            // Type 4 is the product-row section. The three product sections after this one use the
            // same type, each with its own list.
            sections.add(new DashboardItem(4, "Deals Of The Day", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), deal_items, new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            //----Store Based on price---------------
            ArrayList<PriceSlabItem> list = new ArrayList<>();
            // The six slabs are fixed in code and do not come from the response. The second
            // argument of each slab equals the first string of the slab before it: 29, then 49,
            // then 99, then 129, then 149.
            list.add(new PriceSlabItem(R.drawable.r_29, "29", "1", "30"));
            list.add(new PriceSlabItem(R.drawable.r_49, "49", "29", "50"));
            list.add(new PriceSlabItem(R.drawable.r_99, "99", "49", "100"));
            list.add(new PriceSlabItem(R.drawable.r_129, "129", "99", "130"));
            list.add(new PriceSlabItem(R.drawable.r_149, "149", "129", "150"));
            list.add(new PriceSlabItem(R.drawable.r_199, "199", "149", "200"));
            // Type 7 is the only section that carries the price slab list. It always sits after
            // the deals and before the category explore sections.
            sections.add(new DashboardItem(7, "Store based on price", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), new ArrayList<ProductItem>(), new ArrayList<SubCategoryItem>(), list));


            // One section is added for each extra category. An array with three entries gives
            // three "Explore …" sections in array order, and an empty array adds none.
            JSONArray extra_cat = data_object.getJSONArray("extra_cats");
            for (int i = 0; i < extra_cat.length(); i++) {
                JSONObject extra_cat_obj = extra_cat.getJSONObject(i);
                JSONArray sub_cat_array = extra_cat_obj.getJSONArray("subcat");
                ArrayList<SubCategoryItem> subCategoryItems = new ArrayList<>();
                for (int j = 0; j < sub_cat_array.length(); j++) {
                    JSONObject subObj = sub_cat_array.getJSONObject(j);
                    String sub_id = subObj.getString("idsub_category");
                    String subCategoryName = subObj.getString("name");
                    String subCategoryImage = subObj.getString("sub_cat_img");
                    String subCategoryIcon = subObj.getString("subcat_icon");
                    String subCategoryName_p = subObj.getString("name");
                    // The icon from "subcat_icon" goes into the item together with the id, name
                    // and image.
                    subCategoryItems.add(new SubCategoryItem(sub_id, subCategoryName, subCategoryImage, subCategoryIcon));
                }
                // The title is built from "category_name". The category list is passed as a raw
                // new ArrayList, and the type is inferred from the constructor.
                sections.add(new DashboardItem(5, "Explore " + extra_cat_obj.getString("category_name"), new ArrayList<BannerItem>(), new ArrayList<>(), new ArrayList<BrandItem>(), new ArrayList<ProductItem>(), subCategoryItems, new ArrayList<PriceSlabItem>()));
            }


            // Most popular products follow the explore sections. The loop is the same as the deals
            // loop, and its output goes to today_buy_items.
            JSONArray mostPopular = products.getJSONArray("mostPopular");
            ArrayList<ProductItem> today_buy_items = new ArrayList<>();
            for (int i = 0; i < mostPopular.length(); i++) {
                JSONObject day_json = mostPopular.getJSONObject(i);
                JSONArray batch_array = day_json.getJSONArray("batches");
                List<Variants> batches = new ArrayList<>();
                for (int j = 0; j < batch_array.length(); j++) {
                    JSONObject bat_obj = batch_array.getJSONObject(j);
                    Variants batch = new Variants();
                    String idproduct_batch = bat_obj.getString("idproduct_batch");
                    String idproduct_master = bat_obj.getString("idproduct_master");
                    String idstore_warehouse = bat_obj.getString("idstore_warehouse");
                    String storeName = bat_obj.getString("name");
                    String batch_purchase_price = bat_obj.getString("purchase_price");
                    String batch_instant = bat_obj.getString("instant");
                    String batch_mrp = bat_obj.getString("mrp");
                    String batch_discount = bat_obj.getString("discount");
                    String batch_quantity = bat_obj.getString("quantity");
                    String batch_expiry = bat_obj.getString("expiry");
                    String created_at = bat_obj.getString("created_at");
                    String updated_at = bat_obj.getString("updated_at");
                    String created_by = bat_obj.getString("created_by");
                    String updated_by = bat_obj.getString("updated_by");
                    String batchStatus = bat_obj.getString("status");
                    batches.add(batch);
                }
                if (day_json.has("selected_batch") && !day_json.isNull("selected_batch")) {
                    JSONObject batch_obj = day_json.getJSONObject("selected_batch");
                    String idproduct_batch = batch_obj.getString("idproduct_batch");
                    String idproduct_master = batch_obj.getString("idproduct_master");
                    String idstore_warehouse = batch_obj.getString("idstore_warehouse");
                    String storeName = batch_obj.getString("name");
                    String batch_purchase_price = batch_obj.getString("purchase_price");
                    String batch_instant = batch_obj.getString("instant");
                    String batch_mrp = batch_obj.getString("mrp");
                    String batch_discount = batch_obj.getString("discount");
                    String batch_quantity = batch_obj.getString("quantity");
                    String batch_expiry = batch_obj.getString("expiry");
                    String created_at = batch_obj.getString("created_at");
                    String updated_at = batch_obj.getString("updated_at");
                    String created_by = batch_obj.getString("created_by");
                    String updated_by = batch_obj.getString("updated_by");
                    String batchStatus = batch_obj.getString("status");
                }
                JSONArray member_array = day_json.getJSONArray("member_price");
                String product_brand = day_json.getString("idbrand");
                String brand = day_json.getString("brand");
                String id = day_json.getString("idproduct_master");
                String category = day_json.getString("idcategory");
                String catName = day_json.getString("category");
                String subCategoryID = day_json.getString("idsub_category");
                String subCategoryName = day_json.getString("scategory");
                String subSubCategoryID = day_json.getString("idsub_sub_category");
                String subSubCategoryName = day_json.getString("sscategory");
                String itemName = day_json.getString("prod_name");
                String description = day_json.getString("description");
                String barcode = day_json.getString("barcode");
                String hsn = day_json.getString("hsn");
                String sgst = day_json.getString("sgst");
                String cgst = day_json.getString("cgst");
                String status = day_json.getString("status");
                String qty = day_json.getString("quantity");
                String idinventory = day_json.getString("idinventory");
                String purchase_price = day_json.getString("instant");
                String price = day_json.getString("mrp");
                String discount = day_json.getString("discount");
                String instantDiscountPercent = day_json.getString("instant_discount_percent");
                String listingType = day_json.getString("listing_type");
                String origListingType = day_json.getString("origListType");
                int pQuantity = cartStore.getProductQuantity(deviceKey, day_json.getString("idproduct_master"), session.getStoreId());
                String product_avail = day_json.getString("product");
                String copartner = day_json.getString("copartner");
                String land = day_json.getString("land");
                today_buy_items.add(new ProductItem(id, itemName, barcode, qty, idinventory, purchase_price, price, pQuantity, product_avail, copartner, land));
            }
            // Shown under the title "Most Popular Products", with the list built from the
            // mostPopular array.
            sections.add(new DashboardItem(4, "Most Popular Products", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), today_buy_items, new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            // Frequently Bought Products / Buy Again Section
            JSONArray buyAgainArray = products.getJSONArray("frequentBought");
            // Filled from the frequentBought array, with the same per-entry reads as the other
            // product loops.
            ArrayList<ProductItem> buy_again_items = new ArrayList<>();
            for (int i = 0; i < buyAgainArray.length(); i++) {
                JSONObject day_json = buyAgainArray.getJSONObject(i);
                JSONArray batch_array = day_json.getJSONArray("batches");
                List<Variants> batches = new ArrayList<>();
                for (int j = 0; j < batch_array.length(); j++) {
                    JSONObject bat_obj = batch_array.getJSONObject(j);
                    Variants batch = new Variants();
                    String idproduct_batch = bat_obj.getString("idproduct_batch");
                    String idproduct_master = bat_obj.getString("idproduct_master");
                    String idstore_warehouse = bat_obj.getString("idstore_warehouse");
                    String storeName = bat_obj.getString("name");
                    String batch_purchase_price = bat_obj.getString("purchase_price");
                    String batch_instant = bat_obj.getString("instant");
                    String batch_mrp = bat_obj.getString("mrp");
                    String batch_discount = bat_obj.getString("discount");
                    String batch_quantity = bat_obj.getString("quantity");
                    String batch_expiry = bat_obj.getString("expiry");
                    String created_at = bat_obj.getString("created_at");
                    String updated_at = bat_obj.getString("updated_at");
                    String created_by = bat_obj.getString("created_by");
                    String updated_by = bat_obj.getString("updated_by");
                    String batchStatus = bat_obj.getString("status");
                    batches.add(batch);
                }
                if (day_json.has("selected_batch") && !day_json.isNull("selected_batch")) {
                    JSONObject batch_obj = day_json.getJSONObject("selected_batch");
                    String idproduct_batch = batch_obj.getString("idproduct_batch");
                    String idproduct_master = batch_obj.getString("idproduct_master");
                    String idstore_warehouse = batch_obj.getString("idstore_warehouse");
                    String storeName = batch_obj.getString("name");
                    String batch_purchase_price = batch_obj.getString("purchase_price");
                    String batch_instant = batch_obj.getString("instant");
                    String batch_mrp = batch_obj.getString("mrp");
                    String batch_discount = batch_obj.getString("discount");
                    String batch_quantity = batch_obj.getString("quantity");
                    String batch_expiry = batch_obj.getString("expiry");
                    String created_at = batch_obj.getString("created_at");
                    String updated_at = batch_obj.getString("updated_at");
                    String created_by = batch_obj.getString("created_by");
                    String updated_by = batch_obj.getString("updated_by");
                    String batchStatus = batch_obj.getString("status");
                }
                JSONArray member_array = day_json.getJSONArray("member_price");
                String product_brand = day_json.getString("idbrand");
                String brand = day_json.getString("brand");
                String id = day_json.getString("idproduct_master");
                String category = day_json.getString("idcategory");
                String catName = day_json.getString("category");
                String subCategoryID = day_json.getString("idsub_category");
                String subCategoryName = day_json.getString("scategory");
                String subSubCategoryID = day_json.getString("idsub_sub_category");
                String subSubCategoryName = day_json.getString("sscategory");
                String itemName = day_json.getString("prod_name");
                String description = day_json.getString("description");
                String barcode = day_json.getString("barcode");
                String hsn = day_json.getString("hsn");
                String sgst = day_json.getString("sgst");
                String cgst = day_json.getString("cgst");
                String status = day_json.getString("status");
                String qty = day_json.getString("quantity");
                String idinventory = day_json.getString("idinventory");
                String purchase_price = day_json.getString("instant");
                String price = day_json.getString("mrp");
                String discount = day_json.getString("discount");
                String instantDiscountPercent = day_json.getString("instant_discount_percent");
                String listingType = day_json.getString("listing_type");
                String origListingType = day_json.getString("origListType");
                int pQuantity = cartStore.getProductQuantity(deviceKey, day_json.getString("idproduct_master"), session.getStoreId());
                String product_avail = day_json.getString("product");
                String copartner = day_json.getString("copartner");
                String land = day_json.getString("land");
                buy_again_items.add(new ProductItem(id, itemName, barcode, qty, idinventory, purchase_price, price, pQuantity, product_avail, copartner, land));
            }
            // Added after the most popular section, so the list order matches the order in which
            // the code adds sections.
            sections.add(new DashboardItem(4, "Frequently Bought Products", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), buy_again_items, new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));

            // newArrival must be present in products. If it is missing, the brand, empty and cart
            // steps after it never run.
            JSONArray newArrivalArray = products.getJSONArray("newArrival");
            ArrayList<ProductItem> new_arrival_items = new ArrayList<>();
            for (int i = 0; i < newArrivalArray.length(); i++) {
                JSONObject day_json = newArrivalArray.getJSONObject(i);
                JSONArray batch_array = day_json.getJSONArray("batches");
                List<Variants> batches = new ArrayList<>();
                for (int j = 0; j < batch_array.length(); j++) {
                    JSONObject bat_obj = batch_array.getJSONObject(j);
                    Variants batch = new Variants();
                    String idproduct_batch = bat_obj.getString("idproduct_batch");
                    String idproduct_master = bat_obj.getString("idproduct_master");
                    String idstore_warehouse = bat_obj.getString("idstore_warehouse");
                    String storeName = bat_obj.getString("name");
                    String batch_purchase_price = bat_obj.getString("purchase_price");
                    String batch_instant = bat_obj.getString("instant");
                    String batch_mrp = bat_obj.getString("mrp");
                    String batch_discount = bat_obj.getString("discount");
                    String batch_quantity = bat_obj.getString("quantity");
                    String batch_expiry = bat_obj.getString("expiry");
                    String created_at = bat_obj.getString("created_at");
                    String updated_at = bat_obj.getString("updated_at");
                    String created_by = bat_obj.getString("created_by");
                    String updated_by = bat_obj.getString("updated_by");
                    String batchStatus = bat_obj.getString("status");
                    batches.add(batch);
                }
                if (day_json.has("selected_batch") && !day_json.isNull("selected_batch")) {
                    JSONObject batch_obj = day_json.getJSONObject("selected_batch");
                    String idproduct_batch = batch_obj.getString("idproduct_batch");
                    String idproduct_master = batch_obj.getString("idproduct_master");
                    String idstore_warehouse = batch_obj.getString("idstore_warehouse");
                    String storeName = batch_obj.getString("name");
                    String batch_purchase_price = batch_obj.getString("purchase_price");
                    String batch_instant = batch_obj.getString("instant");
                    String batch_mrp = batch_obj.getString("mrp");
                    String batch_discount = batch_obj.getString("discount");
                    String batch_quantity = batch_obj.getString("quantity");
                    String batch_expiry = batch_obj.getString("expiry");
                    String created_at = batch_obj.getString("created_at");
                    String updated_at = batch_obj.getString("updated_at");
                    String created_by = batch_obj.getString("created_by");
                    String updated_by = batch_obj.getString("updated_by");
                    String batchStatus = batch_obj.getString("status");
                }
                JSONArray member_array = day_json.getJSONArray("member_price");
                String product_brand = day_json.getString("idbrand");
                String brand = day_json.getString("brand");
                String id = day_json.getString("idproduct_master");
                String category = day_json.getString("idcategory");
                String catName = day_json.getString("category");
                String subCategoryID = day_json.getString("idsub_category");
                String subCategoryName = day_json.getString("scategory");
                String subSubCategoryID = day_json.getString("idsub_sub_category");
                String subSubCategoryName = day_json.getString("sscategory");
                String itemName = day_json.getString("prod_name");
                String description = day_json.getString("description");
                String barcode = day_json.getString("barcode");
                String hsn = day_json.getString("hsn");
                String sgst = day_json.getString("sgst");
                String cgst = day_json.getString("cgst");
                String status = day_json.getString("status");
                String qty = day_json.getString("quantity");
                String idinventory = day_json.getString("idinventory");
                String purchase_price = day_json.getString("instant");
                String price = day_json.getString("mrp");
                String discount = day_json.getString("discount");
                String instantDiscountPercent = day_json.getString("instant_discount_percent");
                String listingType = day_json.getString("listing_type");
                String origListingType = day_json.getString("origListType");
                int pQuantity = cartStore.getProductQuantity(deviceKey, day_json.getString("idproduct_master"), session.getStoreId());
                String product_avail = day_json.getString("product");
                String copartner = day_json.getString("copartner");
                String land = day_json.getString("land");
                new_arrival_items.add(new ProductItem(id, itemName, barcode, qty, idinventory, purchase_price, price, pQuantity, product_avail, copartner, land));
            }
            // The last product section. The brand and empty sections follow it.
            sections.add(new DashboardItem(4, "Newly added products", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), new_arrival_items, new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            // The brand list sits in data, not in products.
            JSONArray brandArray = data_object.getJSONArray("brandList");
            brands.clear();
            // At most 12 brands are shown
            if (brandArray.length() < 12) {
                for (int i = 0; i < brandArray.length(); i++) {
                    JSONObject brand_json = brandArray.getJSONObject(i);
                    String id = brand_json.getString("idbrand");
                    String name = brand_json.getString("name");
                    String image = brand_json.getString("image");
                    brands.add(new BrandItem(id, name, image));
                }
            } else {
                // The cap takes the first twelve entries in array order. With 20 brands, indexes 0
                // to 11 are kept. With 5 brands, the branch above keeps all 5.
                for (int i = 0; i < 12; i++) {
                    JSONObject brand_json = brandArray.getJSONObject(i);
                    String id = brand_json.getString("idbrand");
                    String name = brand_json.getString("name");
                    String image = brand_json.getString("image");
                    brands.add(new BrandItem(id, name, image));
                }
            }
            // Type 6 carries the shared brands list.
            sections.add(new DashboardItem(6, "Brands Spotlight", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), brands, new ArrayList<ProductItem>(), new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            // Type 8 is added last with every list empty, so the list always ends with this
            // section after a successful parse.
            sections.add(new DashboardItem(8, "Empty", new ArrayList<BannerItem>(), new ArrayList<CategoryItem2>(), new ArrayList<BrandItem>(), new ArrayList<ProductItem>(), new ArrayList<SubCategoryItem>(), new ArrayList<PriceSlabItem>()));
            // The redraw happens only after every section is built, so the adapter sees the full
            // new list in one change.
            adapter.notifyDataSetChanged();
            // The cart request is sent only after a successful parse, so a parse error means the
            // cart is not fetched.
            loadCart();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a fresh dialog on every call. If a dashboard load runs again while an older dialog is
     * still open, a second dialog is shown.
     */
    public final void showUpdateDialog() {
        Dialog update_dialog = new Dialog(DashboardActivity.this);
        update_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not dismiss it. Only the three click listeners attached
        // below can act on it.
        update_dialog.setCancelable(false);
        update_dialog.setContentView(R.layout.update_app_layout);
        update_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView cancel = update_dialog.findViewById(R.id.close);
        TextView update = update_dialog.findViewById(R.id.update);
        TextView close_btn = update_dialog.findViewById(R.id.close_button);
        // The three listeners share one class and differ only by the number passed to them. None
        // of them gets the dialog, so the dialog is not passed for them to close.
        update.setOnClickListener(new UpdateDialogClickListener(this, 0));
        cancel.setOnClickListener(new UpdateDialogClickListener(this, 1));
        close_btn.setOnClickListener(new UpdateDialogClickListener(this, 2));
        update_dialog.show();
    }

    /**
     * Shows the success message with the membership id placed in the text. Both buttons get
     * listeners that do hold this dialog.
     */
    public final void showMembershipUpgraded(final String membership_id) {
        final Dialog success_dialog = new Dialog(DashboardActivity.this);
        success_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        success_dialog.setContentView(R.layout.success_upgrade);
        success_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView message = success_dialog.findViewById(R.id.message);
        // For membership id "Gold", the message ends with "Now your membership is Gold".
        message.setText("Your Membership has been updated successfully. Now your membership is " + membership_id);
        // The send and close buttons both use DialogButtonListener with this dialog, with 1 for
        // send and 2 for close. In onActivityResult, the close button uses 0.
        success_dialog.findViewById(R.id.send_now).setOnClickListener(new DialogButtonListener(this, success_dialog, 1));
        success_dialog.findViewById(R.id.close_button).setOnClickListener(new DialogButtonListener(this, success_dialog, 2));
        success_dialog.show();
    }
}
