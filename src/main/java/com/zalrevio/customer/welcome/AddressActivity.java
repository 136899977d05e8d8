/*
 * Lists the customer's saved addresses: onCreate finds the views, sets up a vertical RecyclerView
 * with a RowAdapter and calls loadAddresses at once, which shows a LoadingDialog and queues an
 * ApiRequest for the customer-address endpoint on the application's shared Volley queue.
 * AddressResponseListener and TaggedHandler receive this activity and so can reach its public
 * fields such as addresses, adapter and loadingDialog. The back and add-address views share
 * AddressActionClickListener with codes 0 and 1, and an OK result for request code 21 triggers
 * another load.
 */
package com.zalrevio.customer.welcome;

import app.ui.AddressActionClickListener;
import app.ui.AddressResponseListener;
import app.ui.ApiRequest;
import app.ui.DialogDismissListener;
import app.ui.RowAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.appcompat.app.AppCompatActivity;
import app.click.TaggedHandler;

import app.state.AppStateHolder;
import app.state.LoadingDialog;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.RequestQueue;

import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class AddressActivity extends AppCompatActivity {
    public LinearLayout fullLayout, noAddressLayout, addAddressLayout;
    public RecyclerView recyclerView;
    public RowAdapter adapter;
    /**
     * Raw ArrayList created empty in onCreate; nothing in this class adds to it, so entries come
     * from code that holds the activity.
     */
    public ArrayList addresses;
    public ProgressBar progressBar;
    public AppStateHolder apiHelper;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        findViewById(R.id.back_bt).setOnClickListener(new AddressActionClickListener(this, 0));
        addresses = new ArrayList<>();

        progressBar = findViewById(R.id.progress_bar);
        apiHelper = new AppStateHolder(0, getApplicationContext());
        noAddressLayout = findViewById(R.id.no_address);
        fullLayout = findViewById(R.id.full_lay);
        addAddressLayout = findViewById(R.id.add_address);
        recyclerView = findViewById(R.id.address_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RowAdapter(this);
        recyclerView.setAdapter(adapter);

        loadAddresses();

        addAddressLayout.setOnClickListener(new AddressActionClickListener(this, 1));
    }

    public final void loadAddresses() {
        // The inline progress bar is hidden, and the modal LoadingDialog stands in for it while
        // the request runs.
        progressBar.setVisibility(View.GONE);

        loadingDialog = LoadingDialog.show(this, "Please Wait...");

        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        StringRequest stringRequest = new ApiRequest(this, 0, "https://store.example/shop-api/public/api/customer-address", new AddressResponseListener(this), new TaggedHandler(22, this), 0);

        // Each attempt may take up to 120000 ms, that is two minutes, with Volley's default retry
        // count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


    public final void showNoAddressDialog() {

        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView; the
        // transparent ColorDrawable(0) lets the layout's own background show at the dialog edges.
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.no_address_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView message = dialog.findViewById(R.id.message);
        // The send-now and close buttons both get a DialogDismissListener for this dialog, told
        // apart by codes 0 and 1.
        dialog.findViewById(R.id.send_now).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled or other result leaves the list as it is, while an
        // OK result reloads it from the server.
        if (requestCode == 21 && resultCode == -1) {
            loadAddresses();
        }
    }
}
