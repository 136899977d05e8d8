/*
 * When a location arrives on the splash screen, builds a GET request for stores near that latitude
 * and longitude and queues it under the GETSTORES tag. Success and failure of that request go to
 * NearestStoreResponseListener objects built from the activity and both coordinate strings. The
 * listener's own error callback only shows a connectivity toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import app.state.LocationListener;
import app.state.LocationResult;

import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.SplashActivity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashLocationListener implements LocationListener, Response.ErrorListener {
    public final SplashActivity activity;

    public SplashLocationListener (SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        float lat = result.latitude;
        Log.d("Location", "my location is " + lat);
        // The coordinates go into the URL as their default float text, as two path segments.
        final String latitudeText = "" + lat;
        final String longitudeText = "" + result.longitude;
        SplashActivity activity = this.activity;
        final String url = "https://store-api.example/api/public/api/get-stores/" + latitudeText + "/" + longitudeText;
        System.out.println(url);
        // Method 0 is Volley's GET, and two separate listener objects act as the success and error
        // callbacks.
        StringRequest request = new StringRequest(0, url, new NearestStoreResponseListener(activity, latitudeText, longitudeText), new NearestStoreResponseListener(activity, latitudeText, longitudeText));
        // The timeout is raised to 120000 ms, while the retry count and backoff keep Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueueWithTag(request, "GETSTORES");
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.getApplicationContext(), "Check Internet Connection", 0).show();
        volleyError.printStackTrace();
    }
}
