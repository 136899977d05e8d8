/*
 * Shows a fixed list of four deal types built in code, so the progress bar is hidden at once and
 * no request is made. MultiTypeAdapter in mode 4 displays them and ClickDispatcher mode 7 handles
 * close. When a screen started for request 32 returns OK, its ID and NAME are passed on to this
 * activity's caller tagged TYPE "L", and this screen closes.
 */
package com.zalrevio.customer.welcome;

import app.state.AppStateHolder;
import app.ui.MultiTypeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

import app.click.ClickDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class DealsActivity extends AppCompatActivity {

    public ImageView closeButton;
    public AppStateHolder session;
    /**
     * Filled once in onCreate; insertion order is ids 1, 2, 4, 3, not sorted by id.
     */
    public ArrayList<app.model.DealItem> dealList;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_deals);
        session = new AppStateHolder(0, getApplicationContext());
        closeButton = (ImageView) findViewById(R.id.close);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        dealList = new ArrayList();
        // Each entry is id, title, description, then a "1" or "0" value and a short label; only
        // this first entry has "1".
        dealList.add(new app.model.DealItem("1", "Instant/Regular Discount", "Up to 50% off on selected products", "1", "UP TO 50"));
        dealList.add(new app.model.DealItem("2", "Product Wish Basket", "Up to 50% Instant Discount + Up to 20% cashback on selected products", "0", "UP TO 20"));
        dealList.add(new app.model.DealItem("4", "Co-Partner Wish Basket", "Up to 50% Instant Discount + Up to 20% cashback on selected products", "0", "UP TO 20"));
        dealList.add(new app.model.DealItem("3", "Land Wish Basket", "Up to 50% Instant Discount + Up to 25% cashback on selected products", "0", "UP TO 25"));
        recyclerView.setAdapter(new MultiTypeAdapter(this, 4));
        closeButton.setOnClickListener(new ClickDispatcher(7, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a result on only for request 32 with RESULT_OK; other codes and cancels leave
        // this screen open, and data must carry extras.
        if(requestCode == 32)
        {
            if(resultCode == RESULT_OK)
            {
                Intent resultIntent = new Intent();
                Bundle b = new Bundle();
                b.putString("TYPE", "L");
                b.putString("ID", data.getExtras().getString("ID"));
                b.putString("NAME", data.getExtras().getString("NAME"));
                resultIntent.putExtras(b);
                // The caller gets RESULT_OK with TYPE "L" plus the chosen ID and NAME.
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }
}
