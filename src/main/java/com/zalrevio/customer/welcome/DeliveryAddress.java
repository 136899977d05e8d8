/*
 * Runs a delivery-address screen that pairs a map with a bottom sheet of address fields. onCreate
 * binds the views, opens the sheet, sets the map to half the screen height and asks for the map
 * asynchronously. onMapReady then sets up the map, starts a location client when fine-location
 * permission is granted, and registers this activity for map touch events. When a touch ends, the
 * point under the marker icon is turned into coordinates and passed to a GeocodeTask. A result for
 * request code 201 moves the camera to the returned point, and onDestroy stops updates and
 * disconnects the client.
 */
package com.zalrevio.customer.welcome;

import androidx.appcompat.app.AppCompatActivity;
import app.state.AppStateHolder;
import app.state.LoadingDialog;
import app.state.MapTouchListener;
import app.ui.BottomSheetCallback;
import app.ui.DeliveryAddressCallback;
import app.ui.DeliveryClickListener;
import app.ui.AddressTypeListener;
import app.ui.GeocodeTask;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.location.Location;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.utils.CustomMapFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.content.ContextCompat;

import app.location.LocationHelper;

import java.util.ArrayList;

/**
 * The same instance is passed as the map callback, the API client's connection listeners, the
 * location listener and the map touch listener.
 */
public class DeliveryAddress extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, MapTouchListener {

    public CustomMapFragment mapFragment;
    public GoogleMap googleMap;
    public DisplayMetrics displayMetrics;
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetLayout;
    public AppStateHolder geocoder;
    public EditText pinCodeField;
    public EditText areaField;
    public String selectedAddress, selectedLabel;
    public Double latitude, longitude;
    public RadioGroup addressTypeGroup;
    public EditText addressField;
    public Button saveButton;
    public EditText nameField;
    public EditText mobileField;
    public EditText landmarkField;
    public TextView confirmLocationText;
    public boolean isLocationConfirmed = false;
    public EditText tagField;
    public View markerLayout;

    public ImageView marker;
    /**
     * The four marker values are -1 until onWindowFocusChanged or a finished touch measures the
     * marker layout, and they are pixel offsets inside that layout.
     */
    public int marker_width = -1;
    public int marker_height = -1;
    public int actual_center_x = -1;
    public int actual_center_y = -1;
    public String addressTag = "Home";
    public LoadingDialog clientHelper;
    /**
     * Stays null unless onMapReady ran with permission granted, which is why onDestroy checks it.
     */
    public GoogleApiClient locationClient;
    public LocationRequest locationRequest;

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);

        uiSettings = googleMap.getUiSettings();
        uiSettings.setCompassEnabled(true);

        uiSettings = googleMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(true);

        googleMap.setIndoorEnabled(true);
        googleMap.setBuildingsEnabled(false);
        uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        // Without the permission there is no location client and no location updates, but
        // dragging the map still geocodes the marker point.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // connect() returns at once, and onConnected is called later when the client is ready.
            synchronized (this) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addConnectionCallbacks(this);
                builder.addOnConnectionFailedListener(this);
                builder.addApi(LocationServices.API);
                locationClient = builder.build();
                locationClient.connect();
            }

            LocationHelper.requestLocation(getApplicationContext(), new DeliveryAddressCallback(this));
            // Enabling the my-location layer needs the location permission, so it stays inside the
            // permission check.
            googleMap.setMyLocationEnabled(true);
        }
        // Registered whether or not permission was granted, so map touches still reach onMapTouch.
        mapFragment.mapWrapper.setOnDragListener(this);

    }

    @Override
    public final void onConnectionSuspended(int cause) {

    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Asks for an update about once per second, and no faster than once per second.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(102);
        // Checked again because requestLocationUpdates needs the permission at the time of the
        // call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            GoogleApiClient client = locationClient;
            LocationRequest request = locationRequest;
            // The listener form of requestLocationUpdates delivers on the calling thread's Looper,
            // so a thread without one fails here with this message.
            Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            LocationServices.FusedLocationApi.requestLocationUpdates(client, request, this);
        }
    }

    @Override
    public final void onMapTouch(MotionEvent event) {
        // Any touch while the sheet is fully open hides the sheet and grows both the map and the
        // marker layout to the full screen height. They are given the same height here, in
        // onCreate and in onActivityResult, so the marker's point can be read as a map screen
        // position.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            ViewGroup.LayoutParams params2 = mapFragment.getView().getLayoutParams();
            params2.height = displayMetrics.heightPixels;
            confirmLocationText.setVisibility(View.VISIBLE);
            markerLayout.getLayoutParams().height = displayMetrics.heightPixels;
            mapFragment.getView().setLayoutParams(params2);
        }
        // Only a finished gesture triggers a lookup. Example: a 1080x960 layout with a 96-pixel
        // icon gives x = 540 and y = 480 + 48 = 528, the bottom edge of an icon centred in the
        // layout.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            marker_width = markerLayout.getWidth();
            marker_height = markerLayout.getHeight();
            int iconHeight = marker.getHeight();
            actual_center_x = marker_width / 2;
            actual_center_y = (marker_height / 2) + (iconHeight / 2);

            // Stays null if the map is not ready yet, and then no geocoding starts.
            Projection projection = null;
            if (googleMap != null) {
                googleMap.getProjection();
                projection = googleMap.getProjection();
            }
            if (projection != null) {
                LatLng ltlng = projection.fromScreenLocation(new Point(actual_center_x, actual_center_y));
                new GeocodeTask(this, ltlng,0).execute();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseDouble throws if the LAT or LNG extra is missing or not a number.
        if (requestCode == 201 && resultCode == RESULT_OK) {

            latitude = Double.parseDouble(data.getStringExtra("LAT"));
            longitude = Double.parseDouble(data.getStringExtra("LNG"));
            confirmLocationText.setVisibility(View.GONE);
            addressField.setText((data.getStringExtra("ADD")));
            new GeocodeTask(this, new LatLng(latitude, longitude),0).execute();


            new GeocodeTask(this, new LatLng(latitude, longitude),0).execute();
            // Opening the sheet again halves the map and the marker layout, undoing the
            // full-height layout set in onMapTouch.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            ViewGroup.LayoutParams params2 = mapFragment.getView().getLayoutParams();
            params2.height = (displayMetrics.heightPixels / 2);
            confirmLocationText.setVisibility(View.GONE);
            markerLayout.getLayoutParams().height = displayMetrics.heightPixels / 2;
            mapFragment.getView().setLayoutParams(params2);

            LatLng coordinate = new LatLng(latitude, longitude);
            // Zoom 16, tilt 45 degrees, bearing 0, centred on the returned coordinates.
            CameraPosition camPos = new CameraPosition(coordinate, 16f, 45, 0);

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // The geocoder field is built here, before any view or map callback can run.
        geocoder = new AppStateHolder(0, getApplicationContext());
        confirmLocationText = (TextView) findViewById(R.id.confirm_loc);
        confirmLocationText.setVisibility(View.GONE);
        isLocationConfirmed = false;
        addressField = (EditText) findViewById(R.id.address);
        displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        bottomSheetLayout = (LinearLayout) findViewById(R.id.bottom_sheet_exact_delivery);

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_exact_delivery));
        addressTypeGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        RadioButton homebutton = (RadioButton) findViewById(R.id.radioHome);
        RadioButton workButton = (RadioButton) findViewById(R.id.radioWork);
        RadioButton otherButton = (RadioButton) findViewById(R.id.radioOther);
        markerLayout = findViewById(R.id.marker_view_incl);
        marker = (ImageView) findViewById(R.id.marker_icon_view);
        addressTypeGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        pinCodeField = (EditText) findViewById(R.id.pin_code);
        areaField = (EditText) findViewById(R.id.area);
        saveButton = (Button) findViewById(R.id.save_address);
        tagField = (EditText) findViewById(R.id.tag);
        nameField = (EditText) findViewById(R.id.name);
        mobileField = (EditText) findViewById(R.id.mobile);
        addressField = (EditText) findViewById(R.id.address);
        landmarkField = (EditText) findViewById(R.id.land_mark);

        bottomSheetBehavior.setHideable(true);
        // The peek height is a third of the screen height, for example 640 pixels on a 1920-pixel
        // display.
        bottomSheetBehavior.setPeekHeight(displayMetrics.heightPixels / 3);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Replaces every registered bottom sheet callback with this screen's own
        BottomSheetCallback sheetCallback = new BottomSheetCallback(0, this);
        // Logs this notice under the library's tag before the callback list below is rewritten.
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // The sheet's callbacks list is changed directly, so sheetCallback ends up as its only
        // entry.
        ArrayList callbacks = bottomSheetBehavior.callbacks;
        callbacks.clear();
        callbacks.add(sheetCallback);

        addressField.setText("Identifying Location...");
        // The map fragment comes from the framework fragment manager, and its view is read right
        // below. It must therefore already exist once setContentView has returned.
        mapFragment = (CustomMapFragment) getFragmentManager().findFragmentById(R.id.map1);
        mapFragment.getMapAsync(this);

        ViewGroup.LayoutParams params2 = mapFragment.getView().getLayoutParams();
        // The map starts at half the screen height, for example 960 pixels on a 1920-pixel
        // display.
        params2.height = (displayMetrics.heightPixels / 2);

        markerLayout.getLayoutParams().height = displayMetrics.heightPixels / 2;
        mapFragment.getView().setLayoutParams(params2);

        // Each DeliveryClickListener gets this activity and an index from 0 to 3, one per view.
        confirmLocationText.setOnClickListener(new DeliveryClickListener(this,0));
        addressField.setOnClickListener(new DeliveryClickListener(this,1));
        bottomSheetLayout.setOnClickListener(new DeliveryClickListener(this,2));
        saveButton.setOnClickListener(new DeliveryClickListener(this,3));
        addressTypeGroup.setOnCheckedChangeListener(new AddressTypeListener(this,0));
        // The listener is set before check(), so selecting radioHome already notifies it.
        addressTypeGroup.check(R.id.radioHome);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.address:
              break;
        }
    }


    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Views have a size only after layout, so the marker centre is measured once the window
        // gets focus. getWidth and getHeight return 0 during onCreate.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker_width = markerLayout.getWidth();
        marker_height = markerLayout.getHeight();
        int iconHeight = marker.getHeight();
        actual_center_x = marker_width / 2;
        actual_center_y = (marker_height / 2) + (iconHeight / 2);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Updates are removed only while the client is connected, but disconnect is called in
        // either case.
        if (locationClient != null) {
            if (locationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
            }
            locationClient.disconnect();
        }
        super.onDestroy();
    }


}
