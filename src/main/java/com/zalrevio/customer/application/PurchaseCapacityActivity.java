/*
 * Shows a purchase-capacity form. On creation it inflates the layout, plays an animated shop image
 * and sends one request for purchase categories through the application's shared Volley queue. The
 * categories list starts empty. updateCategoryText copies the entry at categoryIndex into the
 * heading, the full caption and the amount field. Clicks on the next button go to a
 * ClickDispatcher built with this activity.
 */
package com.zalrevio.customer.application;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.bumptech.glide.Glide;
import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;

import java.util.ArrayList;

import app.state.AppStateHolder;
import app.state.LoadingDialog;

import app.model.CategoryItem3;

import com.android.volley.RequestQueue;

import app.purchase.CapacityRequest;
import app.purchase.CapacityResponseListener;

public class PurchaseCapacityActivity extends AppCompatActivity {
    public ImageView animShop;
    /**
     * Position in categories that updateCategoryText shows; it starts at the first entry.
     */
    public int categoryIndex=0;
    public TextView catText,fullText, nextButton;
    public EditText amountEdit;
    /**
     * Raw list, so each read is cast to CategoryItem3 before its name or amount is used.
     */
    public ArrayList categories;
    public AppStateHolder appHelper;
    public LoadingDialog progressDialog;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_purchase_capacity);
        appHelper = new AppStateHolder(0, getApplicationContext());

        ScrollView scrollView=findViewById(R.id.scrollView);
        catText=findViewById(R.id.cat_txt);
        fullText=findViewById(R.id.full_txt);
        amountEdit=findViewById(R.id.amount_edit);
        nextButton=findViewById(R.id.next_button);
        animShop=findViewById(R.id.anim_shop);
        Glide.with(getApplicationContext())
                .load(R.drawable.anim_shop)
                .into(animShop);
        categories = new ArrayList<>();
        progressDialog = LoadingDialog.create(this, "Please Wait...");
        // Relies on MyApplication.onCreate having set the instance, which Android runs before any
        // activity is created.
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        CapacityResponseListener successListener = new CapacityResponseListener(this,0);
        CapacityResponseListener errorListener = new CapacityResponseListener(this,0);
        CapacityRequest jsonRequest = new CapacityRequest(this,0,
                "https://market.example/ggb-api/public/api/get-purchase-category",
                successListener,
                errorListener,
                0);
        requestQueue.add(jsonRequest);

        nextButton.setOnClickListener(new ClickDispatcher(2,this));
    }


    /**
     * Does nothing while categoryIndex is at or past the end, for example index 3 with three
     * categories, or any index while the list is still empty. In those cases the three views keep
     * their previous text.
     */
    public void updateCategoryText(){
        if(categoryIndex<categories.size()) {
            catText.setText(((CategoryItem3) categories.get(categoryIndex)).name + " purchase in 1 month");
            fullText.setText(((CategoryItem3) categories.get(categoryIndex)).name + "\nPurchase\nin 1 month");
            amountEdit.setText(((CategoryItem3) categories.get(categoryIndex)).amount);
        }
    }
}
