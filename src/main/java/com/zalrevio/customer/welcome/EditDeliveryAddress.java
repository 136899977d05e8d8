/*
 * Lets the user edit a saved delivery address on a map with a form in a bottom sheet. onCreate
 * fills the form from the AddressItem passed under the "AM" extra and starts loading the map;
 * onMapReady then connects the location client and moves the camera to the saved coordinates. Map
 * touches hide the sheet and stretch the map to full height; on release the point under the marker
 * is sent to a GeocodeTask. The map and marker heights, the marker centre and latitude/longitude
 * are shared state that these callbacks and onActivityResult (request 201) keep rewriting.
 * onDestroy stops location updates and disconnects the client.
 */
package com.zalrevio.customer.welcome;

import app.ui.AddressTypeListener;
import app.ui.BottomSheetCallback;
import app.ui.GeocodeTask;
import app.ui.SaveAddressClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHolder;
import app.state.LoadingDialog;
import app.state.MapTouchListener;

import app.model.AddressItem;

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

import com.google.android.gms.common.internal.Preconditions;
import com.zalrevio.customer.R;
import com.zalrevio.customer.utils.CustomMapFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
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

import java.util.ArrayList;

public class EditDeliveryAddress extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, MapTouchListener {

    public CustomMapFragment mapFragment;
    public GoogleMap googleMap;
    public BottomSheetBehavior bottomSheet;
    public DisplayMetrics displayMetrics;
    public TextView confirmLocText;
    public EditText addressField;
    /**
     * The four marker fields stay -1 until onWindowFocusChanged or the first ACTION_UP in
     * onMapTouch measures markerView.
     */
    public int markerWidth = -1;
    public int markerHeight = -1;
    public int markerCenterX = -1;
    public int markerCenterY = -1;
    public AppStateHolder membershipStore;
    /**
     * Written by showSavedLocation and onActivityResult; null until one of them has parsed a
     * coordinate.
     */
    public Double latitude,longitude;
    public View markerView;
    public ImageView markerIcon;
    /**
     * Decimal strings of the parsed saved coordinates, so a value like "12.50" is held as "12.5".
     */
    public String latText;
    public String lngText;
    public RadioGroup radioGroup;
    public EditText pinCodeField;
    public EditText areaField;
    /**
     * Initial tag; onCreate's radio selection does not write this field.
     */
    public String addressTag="Home";
    public Button saveButton;
    public EditText tagField;
    public EditText nameField;
    public EditText mobileField;
    public EditText landmarkField;
    public GoogleApiClient locationClient;

    public LocationRequest locationRequest;
    public AddressItem addressModel;
    public boolean locationReady=false;
    public LoadingDialog mapController;
    public LinearLayout bottomSheetLayout;
    @Override
    public final void onMapReady(GoogleMap googleMap_var) {

        // The map must be stored before showSavedLocation runs, because that method animates the
        // camera through this field.
        this.googleMap = googleMap_var;

        // Map and UI settings are configured through the map and its UI settings
        googleMap_var.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings1 = this.googleMap.getUiSettings();
        uiSettings1.setZoomControlsEnabled(false);
        UiSettings uiSettings2 = this.googleMap.getUiSettings();
        uiSettings2.setMyLocationButtonEnabled(true);
        UiSettings uiSettings3 = this.googleMap.getUiSettings();
        uiSettings3.setCompassEnabled(true);
        UiSettings uiSettings4 = this.googleMap.getUiSettings();
        uiSettings4.setRotateGesturesEnabled(true);

        this.googleMap.setIndoorEnabled(true);
        GoogleMap googleMap2 = this.googleMap;
        googleMap2.setBuildingsEnabled(false);
        UiSettings uiSettings5 = this.googleMap.getUiSettings();
        uiSettings5.setZoomGesturesEnabled(true);

        // The location client is set up only when fine location is already granted. Without that
        // permission the map opens without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            // The client is only created here, so locationClient stays null when the permission
            // was missing at map-ready time; onDestroy checks for that.
            synchronized (this) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addConnectionCallbacks(this);
                builder.addOnConnectionFailedListener(this);
                builder.addApi(LocationServices.API);
                this.locationClient = builder.build();
                locationClient.connect();
            }

            GoogleMap googleMap3 = this.googleMap;
            // setMyLocationEnabled needs the location permission, which is why it sits inside the
            // same check.
            googleMap3.setMyLocationEnabled(true);
        }
        try {

            // Saved coordinates that do not parse as doubles throw here, and the catch leaves the
            // camera unmoved with no geocode. Execution still goes on to register the drag
            // listener, so the map can still be touched.
            showSavedLocation();
        }catch (NumberFormatException nfe){

        }
        this.mapFragment.mapWrapper.setOnDragListener(this);
    }

    @Override
    public final void onLocationChanged(Location location) {

    }

    @Override
    public final void onConnectionSuspended(int code) {

    }

    @Override
    public final void onConnected(Bundle bundle) {

        // Asks for updates every 1000 ms with priority 102, the library's balanced power/accuracy
        // level.
        this.locationRequest = LocationRequest.create();
        LocationRequest request = this.locationRequest;
        request.setInterval(1000L);
        request.setFastestInterval(1000L);
        request.setPriority(102);

        // The permission is checked again because requestLocationUpdates needs it at call time.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            GoogleApiClient client = this.locationClient;
            LocationRequest request2 = this.locationRequest;

            // Throws a NullPointerException with this message if the calling thread has no Looper.
            Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            LocationServices.FusedLocationApi.requestLocationUpdates(client, request2, this);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
    }
    @Override
    public final void onMapTouch(MotionEvent event) {

        // In BottomSheetBehavior, state 3 is expanded and 5 is hidden. The first touch while the
        // form is open hides the sheet and gives the map and marker overlay the full screen
        // height, for example 1920 px instead of 960.
        if (bottomSheet.getState() == 3) {
            bottomSheet.setState(5);
            final ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
            params.height = displayMetrics.heightPixels;
            confirmLocText.setVisibility(View.VISIBLE);
            markerView.getLayoutParams().height = displayMetrics.heightPixels;
            mapFragment.getView().setLayoutParams(params);
        }
        // The location is only resolved when the finger lifts, so a drag geocodes once, not on
        // every move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            markerWidth = markerView.getWidth();
            markerHeight = markerView.getHeight();
            int markerIconHeight = markerIcon.getHeight();
            markerCenterX = markerWidth / 2;
            // The point is offset below the overlay's centre by half the icon height. With an
            // overlay of 1080×1920 and an 80 px icon, the screen point is (540, 1000).
            markerCenterY = markerHeight / 2 + markerIconHeight / 2;


            Projection projection = null;
            if (googleMap != null) {
                googleMap.getProjection();
                projection = googleMap.getProjection();
            }

            if (projection != null) {

                final LatLng navigablePoint = projection.fromScreenLocation(new Point(markerCenterX, markerCenterY));

                new GeocodeTask(this, navigablePoint, 1).execute();

            }
        }
    }

     @Override
     public final void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // Only results for request code 201 are handled; any other result is ignored after the
          // superclass sees it.
          if (requestCode != 201) {
               return;
          }
          // -1 is Activity.RESULT_OK. Extras "LAT" and "LNG" must be parseable doubles: a missing
          // extra raises NullPointerException and bad text raises NumberFormatException, neither
          // caught here.
          if (resultCode == -1) {


              latitude= Double.parseDouble(data.getStringExtra("LAT"));
              longitude=Double.parseDouble(data.getStringExtra("LNG"));

               confirmLocText.setVisibility(View.GONE);
               addressField.setText(data.getStringExtra("ADD"));
               new GeocodeTask(this, new LatLng(latitude,longitude), 1).execute();
               // This reverses onMapTouch: the sheet is expanded again and the map and marker go
               // back to half the screen height.
               bottomSheet.setState(3);

               final ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
               params.height = displayMetrics.heightPixels/2;
               confirmLocText.setVisibility(View.GONE);
               markerView.getLayoutParams().height = displayMetrics.heightPixels/2;
               mapFragment.getView().setLayoutParams(params);
               LatLng latLng = new LatLng(latitude,longitude);
               // Zoom 16, tilt 45 degrees, bearing 0. showSavedLocation uses the same values.
               CameraPosition build = new CameraPosition(latLng, 16f, 45f, 0f);
               googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(build));

          }
     }

    @Override
    public final void onCreate(Bundle state) {

        super.onCreate(state);
        setContentView(R.layout.activity_edit_delivery_address);
        membershipStore = new AppStateHolder(0, getApplicationContext());
        // Requires a serializable AddressItem under "AM". getExtras() is null when the intent has
        // no extras, which makes this line throw.
        addressModel=(AddressItem) getIntent().getExtras().getSerializable("AM");
        confirmLocText = (TextView) findViewById(R.id.confirm_loc);
        confirmLocText.setVisibility(View.GONE);
        locationReady=false;
        addressField =  findViewById(R.id.address);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        bottomSheetLayout = (LinearLayout) findViewById(R.id.bottom_sheet_exact_delivery);
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_exact_delivery));
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        RadioButton radioButton = (RadioButton) findViewById(R.id.radioHome);
        radioButton = (RadioButton) findViewById(R.id.radioWork);
        radioButton = (RadioButton) findViewById(R.id.radioOther);
        markerView = findViewById(R.id.marker_view_incl);
        markerIcon = (ImageView) findViewById(R.id.marker_icon_view);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        pinCodeField =  findViewById(R.id.pin_code);
        areaField =  findViewById(R.id.area);
        saveButton =  findViewById(R.id.save_address);
        tagField =  findViewById(R.id.tag);
        nameField =  findViewById(R.id.name);
        mobileField =  findViewById(R.id.mobile);
        addressField =  findViewById(R.id.address);
        landmarkField =  findViewById(R.id.land_mark);

        addressField.setText(addressModel.address);
        nameField.setText(addressModel.name);
        mobileField.setText(addressModel.mobile);
        landmarkField.setText(addressModel.landmark);
        areaField.setText(addressModel.address);
        pinCodeField.setText(addressModel.pinCode);
        // The tag is matched case-insensitively; any other tag, such as "Office", leaves no radio
        // button checked. A null tag throws here.
        if(addressModel.tag.equalsIgnoreCase("Home")){
            radioGroup.check(R.id.radioHome);
        }else if(addressModel.tag.equalsIgnoreCase("Work")){
            radioGroup.check(R.id.radioWork);
        }else  if(addressModel.tag.equalsIgnoreCase("Other")){
            radioGroup.check(R.id.radioOther);
        }

        bottomSheet.setHideable(true);
        // Peek height is a third of the screen, e.g. 640 px on a 1920 px display.
        bottomSheet.setPeekHeight(displayMetrics.heightPixels/3);
        bottomSheet.setState(3);
        // Replaces all existing bottom sheet callbacks with this one
        BottomSheetCallback callback = new BottomSheetCallback(1,this);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // The behaviour's callback list is edited directly, so the warning above is logged on
        // every creation of this screen.
        ArrayList callbacks = bottomSheet.callbacks;
        callbacks.clear();
        callbacks.add(callback);

        // This overwrites the saved address just put into addressField, so the placeholder is what
        // shows until the field is set again.
        addressField.setText("Identifying Location...");

        mapFragment = (CustomMapFragment) getFragmentManager().findFragmentById(R.id.map1);
        // onMapReady arrives later, so map-dependent work such as showSavedLocation must not be
        // called from onCreate.
        mapFragment.getMapAsync(this);

        final ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
        // Changes the height to the specified *pixels*
        params.height = displayMetrics.heightPixels/2;

        markerView.getLayoutParams().height = displayMetrics.heightPixels/2;
        mapFragment.getView().setLayoutParams(params);
        // One listener class handles four views; the integer picks the action for each view.
        confirmLocText.setOnClickListener(new SaveAddressClickListener(this,0));
        addressField.setOnClickListener(new SaveAddressClickListener(this,1));
        bottomSheetLayout.setOnClickListener(new SaveAddressClickListener(this,2));
        saveButton.setOnClickListener(new SaveAddressClickListener(this,3));
        radioGroup.setOnCheckedChangeListener(new AddressTypeListener(this,1));

    }
    /**
     * Can only run once googleMap is set, since the camera is animated through it. Parses the
     * saved coordinates, moves the camera there and starts a reverse geocode of the same point.
     */
    public final void showSavedLocation(){
        latText=""+Double.parseDouble(addressModel.latitude);
        lngText=""+Double.parseDouble(addressModel.longitude);
        latitude= Double.parseDouble(addressModel.latitude);
        longitude=Double.parseDouble(addressModel.longitude);

        LatLng latLng = new LatLng(latitude,longitude);
        CameraPosition build = new CameraPosition(latLng, 16f, 45f, 0f);
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(build));

        new GeocodeTask(this, new LatLng(latitude,longitude), 1).execute();


        Log.e("WERS",latText+","+lngText);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            default:
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Updates are removed only while connected, but disconnect is called in either case.
        if (locationClient != null) {
            if (locationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
            }
            locationClient.disconnect();
        }
        super.onDestroy();
    }
    /**
     * Measures the marker again whenever focus changes, because view sizes are only known after
     * layout, and it does not wait for a touch.
     */
    public final void onWindowFocusChanged(boolean hasFocus) {


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        markerWidth = markerView.getWidth();
        markerHeight = markerView.getHeight();
        int markerIconHeight = markerIcon.getHeight();
        markerCenterX = markerWidth / 2;
        markerCenterY = markerHeight / 2 + markerIconHeight / 2;

    }

}
