/*
 * Turns a device location fix into a reverse-geocoding request to the Google Geocoding web
 * service, and shows the location screen's progress bar while it runs. The reply goes to
 * LocationResponseHandler together with the coordinates as strings. A failure, whether handled
 * here or by LocationErrorHandler, hides the bar again.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.util.Log;

import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.LocationAutocomplete;

import app.state.LocationListener;
import app.state.LocationResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public final class LocationUpdateHandler implements Response.ErrorListener, LocationListener {
    public final LocationAutocomplete activity;

    public LocationUpdateHandler(LocationAutocomplete locationAutocomplete) {
        this.activity = locationAutocomplete;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        this.activity.progressBar.setVisibility(GONE);
        requestError.printStackTrace();
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        float f = locationResult.latitude;
        Log.d("Location", "my location is " + f);
        LocationAutocomplete locationAutocomplete = this.activity;
        locationAutocomplete.progressBar.setVisibility(VISIBLE);
        // The coordinates become strings by concatenating floats, so 12.5f becomes "12.5".
        String str = "" + f;
        String str2 = "" + locationResult.longitude;
        // Method 1 is POST in Volley's Request.Method constants; latitude and longitude are joined
        // as "lat,lng" in the latlng query parameter.
        MyApplication.getInstance().getRequestQueue().add(new StringRequest(1, "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + str + "," + str2 + "&key=" + "YOUR_MAPS_API_KEY", new LocationResponseHandler(locationAutocomplete, str, str2, 19, 0), new LocationErrorHandler(locationAutocomplete, 1)));
    }
}
