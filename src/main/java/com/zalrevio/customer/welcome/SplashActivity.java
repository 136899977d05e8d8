/*
 * Launch screen that plays a bundled splash video while it checks location. On first run (no "ft"
 * flag) it clears the stored preferences and writes ft=1. It then asks the user to turn on
 * location services, requests fine-location permission under code 189, or starts a location
 * request with a SplashLocationListener. Returning under request code 28 repeats the same checks.
 * reverseGeocode posts the coordinates to the Google Geocoding API, sending the response to
 * CallbackDispatcher and errors to SplashLocationListener. The prepared, completion and error
 * listeners are attached to the video view.
 */
package com.zalrevio.customer.welcome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import app.location.LocationHelper;
import app.state.AppStateHolder;
import app.ui.CallbackDispatcher;
import app.ui.SplashCompletionListener;
import app.ui.SplashDialogClickListener;
import app.ui.SplashLocationListener;
import app.ui.SplashVideoPreparedListener;
import app.ui.Util;
import app.ui.VideoErrorListener;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;

import androidx.core.content.ContextCompat;

import android.app.AlertDialog;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

public class SplashActivity extends AppCompatActivity {
    public VideoView videoView;
    /**
     * locationCode is set to "0" again in onCreate before any location work starts.
     */
    public String locationStatus = "Identifying Location...",locationCode="0";
    public AppStateHolder prefs;
    public static final int FB = 0;
    public boolean locationChecked = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs= new AppStateHolder(0, getApplicationContext());
        // A missing "ft" key reads as "0", so a fresh install and a stored "0" both count as a
        // first run.
        String flag = ((Context) prefs.second).getSharedPreferences("userinfo_x", 0).getString("ft", "0");
        if(flag.equalsIgnoreCase("0"))
        {
            // After clearing, prefs.first is pointed back at the "userinfo_x" preferences and ft
            // becomes "1", so the clear happens only once.
            prefs.clearPrefs();
            SharedPreferences sharedPreferences = ((Context) prefs.second).getSharedPreferences("userinfo_x", 0);
            prefs.first = sharedPreferences;
            Util.savePreference(sharedPreferences, "ft", "1");
        }
        System.out.println("Alex "+prefs.getUsedCode());
        setContentView(R.layout.activity_splash);
        locationCode="0";
        videoView = (VideoView) findViewById(R.id.videoView);
        // Hides the navigation bar while the splash plays.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // There are three cases: services off leads to the settings dialog; services on without
        // permission leads to a request answered in onRequestPermissionsResult; otherwise location
        // is requested at once.
        if (!isLocationEnabled(getApplicationContext())) {
            showLocationSettingsDialog(SplashActivity.this);
        }else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 189);

            } else {
                LocationHelper.requestLocation(this, new SplashLocationListener(this));
            }

        }


        // Builds an android.resource URI from the package name and the raw resource id of the
        // splash video.
        String uripath = "android.resource://" + getPackageName() + "/"
                + R.raw.new_splash;

        Uri uri = Uri.parse(uripath);

        videoView.setVideoURI(uri);
        MediaController mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(videoView);
        videoView.setMediaController(mediacontroller);
        // Replacing the controller with null leaves the video without on-screen playback controls.
        videoView.setMediaController(null);

        videoView.setOnPreparedListener(new SplashVideoPreparedListener(this));
        videoView.setOnCompletionListener(new SplashCompletionListener(this));

        videoView.start();
        videoView.setOnErrorListener(new VideoErrorListener());




    }

    /**
     * Returns true when either the GPS or the network provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * Shows nothing when GPS is already on or no LocationManager is available; the dialog cannot
     * be dismissed without pressing one of its buttons.
     */
    public final void showLocationSettingsDialog(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Check if GPS is enabled
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(context)
                    .setTitle("Location Services Required")
                    .setMessage("Please enable location services to use this feature")
                    .setPositiveButton("Open Settings", new SplashDialogClickListener(this, 1))
                    .setNegativeButton("Cancel", new SplashDialogClickListener(this, 0))
                    .setCancelable(false) // Prevent dismissing without action
                    .create().show();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Call super to keep default behavior
        super.onActivityResult(requestCode, resultCode, data);

        // Only results under code 28 are handled; if location is still off, the settings dialog is
        // shown again.
        if (requestCode == 28) {
            if (resultCode == RESULT_OK) {
                if (isLocationEnabled(getApplicationContext())) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 189);

                    } else {
                        LocationHelper.requestLocation(this, new SplashLocationListener(this));
                    }
                }
                else
                {
                    showLocationSettingsDialog(this);
                }
            }
        }
}

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 189: {
                // An empty grant array or a denial closes the splash screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper.requestLocation(this, new SplashLocationListener(this));
                } else {
                    finish();

                }
                break;
            }

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Method 1 is a Volley POST; lat and lng are placed into the query exactly as passed.
     */
    public final void reverseGeocode(String lat,String lng)
    {
        RequestQueue requestQueue= MyApplication.getInstance().getRequestQueue();
        String url= "https://maps.googleapis.com/maps/api/geocode/json?latlng="+lat+","+lng+"&key=YOUR_API_KEY";
        StringRequest request = new StringRequest(1,url,new CallbackDispatcher(
                12,this),new SplashLocationListener(this));
        requestQueue.add(request);

    }
}
