/*
 * Product search screen with a query field, a two-column results grid, a cart summary card and
 * several panels that start hidden. onCreate binds the views, builds the device and store key, and
 * registers the local receiver. It then restores the result set saved as JSON under "history" in
 * the "userinfo_x" preferences, turning each product into a ProductItem whose cart quantity comes
 * from CartDatabase. Typing goes to a LookupTextWatcher. searchProducts sends a GET with the store
 * id and the query, first cancelling any request tagged with this activity. A speech result is
 * written into the search field, and that change passes through the same text watcher.
 */
package com.zalrevio.customer.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.LookupTextWatcher;
import app.ui.SearchFocusListener;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.click.MultiReceiver;
import app.batch.Variants;
import app.cart.ProductAdapter2;
import app.cart2.CartDatabase;
import app.model.ProductItem;
import app.state.AppStateHolder;
import app.ui.CallbackDispatcher;
import app.ui.SearchClickListener;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

public class SearchActivity extends AppCompatActivity {
    public ImageView micImg,closeImg;
    public RecyclerView recyclerView,recyclerView2;
    public LinearLayout historyLay,filterLay,nextLayout,customLay;
    public RelativeLayout catsLay;
    public AppStateHolder userSession;
    public EditText searchEdit;
    /**
     * Uses the same format as the store screen (Android ID, hyphen, store id) and serves as the
     * cart key in every CartDatabase call here.
     */
    public String deviceKey="";
    public CartDatabase cartDb;
    public String last_query;
    public CardView cardView1;
    public ImageView barImage;
    public TextView itemText;
    public RecyclerView categoryRecycler;
    public ProductAdapter2 adapter;
    /**
     * Built together with the activity, so registration in onCreate and removal in onDestroy act
     * on one instance.
     */
    public final MultiReceiver receiver = new MultiReceiver(9,this);
    public ProgressBar progressBar;

    /**
     * Finishes directly, without any extra back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        userSession=new AppStateHolder(0, getApplicationContext());
        deviceKey = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID)+"-"+userSession.getStoreId();
        cardView1=findViewById(R.id.main_card_v);
        barImage=findViewById(R.id.bar_img);
        itemText=findViewById(R.id.item_txt);
        nextLayout=findViewById(R.id.next_bt);
        cartDb=new CartDatabase(getApplicationContext());
        TextView addCustom=findViewById(R.id.add_custom);
        progressBar=findViewById(R.id.progress);
        catsLay=findViewById(R.id.cats_lay);
        customLay=findViewById(R.id.custom_lay);
        micImg=findViewById(R.id.micro);
        historyLay=findViewById(R.id.his_lay);
        filterLay=findViewById(R.id.filter_lay);
        historyLay.setVisibility(View.GONE);
        filterLay.setVisibility(View.GONE);
        closeImg=findViewById(R.id.close);
        TextView filterResult=findViewById(R.id.filter_result);
        categoryRecycler=findViewById(R.id.cat_rec);
        ImageView backButton=findViewById(R.id.drawer_img);
        backButton.setOnClickListener(new SearchClickListener(this, 0));
        progressBar.setVisibility(View.GONE);

        last_query="";
        searchEdit=findViewById(R.id.search_edit);
        results = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView2 = findViewById(R.id.pr_recycler);
        customLay.setVisibility(View.GONE);

        // Categories scroll horizontally, recyclerView2 is a vertical list, and the main results
        // use two columns.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView2.setVisibility(View.GONE);
        filterLay.setVisibility(View.GONE);

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("filter_string"));
        // adding data to arraylist
        try {

            // A missing "history" key reads as "0", as does a stored "0", and both mean there is
            // nothing to restore.
            if(((Context) userSession.context).getSharedPreferences("userinfo_x", 0).getString("history", "0").equalsIgnoreCase("0"))
            {
                System.out.println("No History Found");
            }
            else
            {
                // Made visible before parsing, so the panel stays shown even when parsing then
                // fails.
                historyLay.setVisibility(View.VISIBLE);
                JSONObject rootObject = new JSONObject(((Context) userSession.context).getSharedPreferences("userinfo_x", 0).getString("history", "0"));

                // Only statusCode "0" is restored; any other code leaves the grid without an
                // adapter on this path.
                if(rootObject.getString("statusCode").equalsIgnoreCase("0"))
                {
                    results = new ArrayList<>();
                    JSONArray data = rootObject.getJSONArray("data");
                    JSONArray idbatch;
                    for(int i=0;i<data.length();i++)
                    {
                        JSONObject statusObject = data.getJSONObject(i);

                        // Every product needs a "batches" array, and each batch needs every field
                        // read below, because getString throws when a key is missing, so one
                        // incomplete batch abandons the whole restore.
                        idbatch=statusObject.getJSONArray("batches");
                        ArrayList<Variants> batchList = new ArrayList<>();
                        for(int j=0;j<idbatch.length();j++)
                        {
                            JSONObject batchObject = idbatch.getJSONObject(j);
                            Object batchItems = Variants.Companion;
                            String idproduct_batch= batchObject.getString("idproduct_batch");
                            String idproduct_master= batchObject.getString("idproduct_master");
                            String idstore_warehouse= batchObject.getString("idstore_warehouse");
                            String name= batchObject.getString("name");
                            String purchase_price= batchObject.getString("purchase_price");
                            String instant= batchObject.getString("instant");
                            String mrp= batchObject.getString("mrp");
                            String discount= batchObject.getString("discount");
                            String quantity= batchObject.getString("quantity");
                            String expiry= batchObject.getString("expiry");
                            String created_at= batchObject.getString("created_at");
                            String updated_at= batchObject.getString("updated_at");
                            String created_by= batchObject.getString("created_by");
                            String updated_by= batchObject.getString("updated_by");
                            String status= batchObject.getString("status");
                            batchList.add(new Variants());

                        }

                        // The "selected_batch" object and each of its fields are required in the
                        // same way as the batch entries.
                        JSONObject batchObject = statusObject.getJSONObject("selected_batch");
                        String idproduct_batch= batchObject.getString("idproduct_batch");
                        String idproduct_master= batchObject.getString("idproduct_master");
                        String idstore_warehouse= batchObject.getString("idstore_warehouse");
                        String name= batchObject.getString("name");
                        String purchase_price= batchObject.getString("purchase_price");
                        String instant= batchObject.getString("instant");
                        String mrp= batchObject.getString("mrp");
                        String discount= batchObject.getString("discount");
                        String quantity= batchObject.getString("quantity");
                        String expiry= batchObject.getString("expiry");
                        String created_at= batchObject.getString("created_at");
                        String updated_at= batchObject.getString("updated_at");
                        String created_by= batchObject.getString("created_by");
                        String updated_by= batchObject.getString("updated_by");
                        String status= batchObject.getString("status");

                        // "member_price" must be an array, or the restore stops here.
                        JSONArray array=statusObject.getJSONArray("member_price");

                        // The values are discarded, but each getString still requires its key, so
                        // a product without, for example, "hsn" stops the whole restore.
                        statusObject.getString("brand");
                        String productId = statusObject.getString("idproduct_master");
                        statusObject.getString("category");
                        statusObject.getString("scategory");
                        statusObject.getString("sscategory");
                        String prodName = statusObject.getString("prod_name");
                        statusObject.getString("description");
                        String barcode = statusObject.getString("barcode");
                        statusObject.getString("hsn");
                        statusObject.getString("sgst");
                        statusObject.getString("cgst");
                        statusObject.getString("status");
                        String prodQuantity = statusObject.getString("quantity");
                        String inventoryId = statusObject.getString("idinventory");
                        String prodInstant = statusObject.getString("instant");
                        String prodMrp = statusObject.getString("mrp");
                        statusObject.getString("discount");
                        statusObject.getString("instant_discount_percent");
                        statusObject.getString("listing_type");
                        statusObject.getString("listing_type");

                        // The cart quantity is looked up by device key, product id and store id,
                        // so a product already in this store's cart shows its current count;
                        // "product", "copartner" and "land" are also required.
                        results.add(new ProductItem(
                                productId,
                                prodName,
                                barcode,
                                prodQuantity,inventoryId,
                                prodInstant,prodMrp,
                                cartDb.getProductQuantity(deviceKey,statusObject.getString("idproduct_master"),userSession.getStoreId()),
                                statusObject.getString("product"),statusObject.getString("copartner"),statusObject.getString("land")
                        ));

                    }



                    System.out.println("Virat kohli"+results.size());
                    adapter = new ProductAdapter2(results,SearchActivity.this);
                    recyclerView.setAdapter(adapter);

                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            results = new ArrayList<>();
            adapter = new ProductAdapter2(results,SearchActivity.this);
            recyclerView.setAdapter(adapter);

        }
        // Input listeners are attached only after the history grid or the empty fallback is in
        // place.
        searchEdit.addTextChangedListener(new LookupTextWatcher(this, 4));
        micImg.setOnClickListener(new SearchClickListener(this, 1));
        closeImg.setOnClickListener(new SearchClickListener(this, 2));
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        customLay.setOnClickListener(new SearchClickListener(this, 3));
        nextLayout.setOnClickListener(new SearchClickListener(this, 4));

        // The card shows only when this store and device have items in the cart; a total of 1
        // reads "1 ITEM" and 3 reads "3 ITEMS".
        if(cartDb.getTotalQuantity(userSession.getStoreId(),deviceKey)>0) {
            cardView1.setVisibility(View.VISIBLE);
            if(cartDb.getTotalQuantity(userSession.getStoreId(),deviceKey)>1)
            {
                itemText.setText(cartDb.getTotalQuantity(userSession.getStoreId(),deviceKey)+" ITEMS");
            }
            else {itemText.setText(cartDb.getTotalQuantity(userSession.getStoreId(),deviceKey)+" ITEM");}

            // Loads the image file named by the barcode that cartDb returns for this key and
            // store, showing all_icon until it loads and center-cropping the result.
            com.bumptech.glide.Glide.with(getApplicationContext()).load("https://store.example/store-api/public/products/" + cartDb.getBarcode(deviceKey,userSession.getStoreId()) + ".jpg").placeholder(R.drawable.all_icon).centerCrop().into(barImage);

        }
        else
        {
            cardView1.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the grid and shows the spinner before sending; the success handler is given the query
     * text and errors go to CallbackDispatcher.
     */
    public final void searchProducts(String searchItem){
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        StringRequest stringRequest =new StringRequest(0, "https://store.example/store-api/public/api/find-products/"+userSession.getStoreId()+"/"+searchItem,
                new AppStateHolder(this,5,searchItem),new CallbackDispatcher(
                11,this));
        // Allows 120 seconds per attempt, with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A search for text the field has moved past must not land over this one.
        queue.cancelAll(this);
        // The tag is set after cancelAll, so this new request is not removed by its own cancel
        // call.
        stringRequest.setTag(this);
        queue.add(stringRequest);

    }
    public ArrayList<ProductItem> results;
    public final static int startIndex = 0;
    /**
     * onActivityResult treats a result with this request code as speech input.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 1234;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK) {
                    // Takes only the first recognition result; an empty list leaves the field as
                    // it is, and setText triggers the text watcher like typing would.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result.size() > 0)
                    {
                        searchEdit.setText(result.get(0));
                    }

                }
                break;
            }
        }
    }
}
