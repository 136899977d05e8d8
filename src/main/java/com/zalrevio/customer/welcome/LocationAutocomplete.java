/*
 * Shows a location search screen that starts with a single "Current Location" row. Typing into the
 * search field is watched by a LookupTextWatcher, and rows are drawn by a RowAdapter. When fine
 * location is not granted, the screen either requests it or shows a toast, depending on whether
 * Android wants a rationale shown.
 */
package com.zalrevio.customer.welcome;

import app.ui.RowAdapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.ui.LookupTextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;

import java.util.ArrayList;

import com.zalrevio.customer.utils.PermissionRequester;

import app.model.PlaceItem;

public class LocationAutocomplete extends AppCompatActivity{

    public ProgressBar progressBar;
    public ArrayList locations;
    public RecyclerView resultsList;
    public PermissionRequester searchHelper;
    public ImageView drawerIcon;
    public EditText searchEdit;





    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.location_autocomplete);
        // Request code 4 here matches the code passed to requestPermissions below.
        searchHelper=new PermissionRequester(this,4);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Context context = searchHelper.context;
            // The prompt or toast only happens when the helper's context is an Activity; otherwise
            // nothing is requested and setup goes on.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                boolean shouldShow = false;
                // The two permission names never match, so the negated check is always true and
                // the rationale query runs on every API level.
                if (android.os.Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION")) {
                    shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
                }
                // When a rationale is due, only a toast appears and no request is made, so the
                // permission stays denied until the user changes it in settings.
                if (shouldShow) {
                    Toast.makeText(activity, "Location permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 4);
                }
            }
        }

        this.resultsList = findViewById(R.id.rec_view);
        progressBar = findViewById(R.id.prog);
        drawerIcon=findViewById(R.id.drawer_img);
        searchEdit=findViewById(R.id.search_edit);

        resultsList.setLayoutManager(new LinearLayoutManager (getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        progressBar.setVisibility(View.GONE);
        searchEdit.addTextChangedListener(new LookupTextWatcher(this,1));

        locations = new ArrayList();
        // The placeholder place uses id "0", and the list is built before the adapter is attached,
        // so it is non-empty from the first draw.
        locations.add(new PlaceItem("Current Location","Your Current Location","0"));
        resultsList.setVisibility(View.VISIBLE);

        drawerIcon.setOnClickListener(new ClickDispatcher(8,this));
        // The list object is handed to the adapter, and the integer 2 selects the adapter's mode.
        resultsList.setAdapter(new RowAdapter(this,locations,2));
    }
}
