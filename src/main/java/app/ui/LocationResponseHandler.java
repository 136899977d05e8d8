/*
 * Turns a web reply from the picker into the activity's result and closes the picker. The
 * constructor used fixes the mode and what is already known: the coordinates for the reverse
 * geocode, or the place id for the details call. onResponse hides the progress bar, parses the
 * reply by mode, and returns the address and coordinates with setResult before finish. A parse
 * failure is only logged, so the picker stays open with no result set.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.zalrevio.customer.welcome.LocationAutocomplete;

import org.json.JSONObject;

/**
 * Answers of the location picker. Mode 0 is the reverse geocode of the current fix, whose
 * coordinates are already known; mode 1 is the details of a picked place, which carry them. Both
 * return the address as "ADD" and the coordinates as "LAT" and "LNG" to the screen that opened the
 * picker.
 */
public final class LocationResponseHandler implements Response.Listener {
    public final int mode;
    public final LocationAutocomplete activity;
    public final String placeId;
    public final String latitude;
    public final String longitude;

    /**
     * Used for the reverse geocode: the coordinates that were sent are kept here, since that reply
     * is read only for its address.
     */
    public LocationResponseHandler(LocationAutocomplete activity, String latitude, String longitude, int unused, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.placeId = null;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Used for place details: the coordinates start as null and are read from the reply instead.
     */
    public LocationResponseHandler(LocationAutocomplete activity, String placeId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.placeId = placeId;
        this.latitude = null;
        this.longitude = null;
    }

    @Override
    public final void onResponse(Object response) {
        LocationAutocomplete locationAutocomplete = this.activity;
        // Hidden before parsing, so the bar goes away even when the reply is bad.
        locationAutocomplete.progressBar.setVisibility(View.GONE);
        try {
            // A reply that is not a String fails this cast and ends in the catch, the same as
            // malformed JSON.
            JSONObject responseObject = new JSONObject((String) response);
            String address;
            String lat;
            String lng;
            switch (this.mode) {
                case 0:
                    // Only the first result is used. An empty results array throws and the picker
                    // stays open.
                    address = responseObject.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                    lat = this.latitude;
                    lng = this.longitude;
                    break;
                default:
                    JSONObject result = responseObject.getJSONObject("result");
                    address = result.getString("formatted_address");
                    JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                    // getString also returns numeric JSON values as text, so the coordinates
                    // travel as strings in both modes.
                    lat = location.getString("lat");
                    lng = location.getString("lng");
                    break;
            }
            Intent data = new Intent();
            data.putExtra("ADD", address);
            data.putExtra("LAT", lat);
            data.putExtra("LNG", lng);
            // The result has to be set before finish so that the opening screen receives it.
            locationAutocomplete.setResult(Activity.RESULT_OK, data);
            locationAutocomplete.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
