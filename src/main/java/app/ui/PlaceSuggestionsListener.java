/*
 * Rebuilds the location list from a place autocomplete reply. It hides the progress bar, parses
 * every prediction into a PlaceItem after a fixed first entry, then moves the rows into the
 * activity's list and redraws it.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.zalrevio.customer.welcome.LocationAutocomplete;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.PlaceItem;

/**
 * Answer of the place search typed in LocationAutocomplete: the list becomes the "Current
 * Location" entry followed by one row per prediction. A tap on a row then asks for its details.
 */
public final class PlaceSuggestionsListener implements Response.Listener {
    public final LocationAutocomplete activity;

    public PlaceSuggestionsListener(LocationAutocomplete activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        LocationAutocomplete locationAutocomplete = this.activity;
        locationAutocomplete.progressBar.setVisibility(View.GONE);
        try {
            JSONArray predictions = new JSONObject((String) response).getJSONArray("predictions");
            // Read in full first, so a bad reply leaves the list as it was.
            ArrayList places = new ArrayList();
            // This entry carries the id "0" instead of a place id.
            places.add(new PlaceItem("Current Location", "Your Current Location", "0"));
            for (int i = 0; i < predictions.length(); i++) {
                JSONObject prediction = predictions.getJSONObject(i);
                JSONObject formatting = prediction.getJSONObject("structured_formatting");
                // main_text and place_id are required, so a prediction that lacks either one
                // throws and the whole reply is dropped; secondary_text falls back to an empty
                // string.
                places.add(new PlaceItem(formatting.getString("main_text"),
                        formatting.optString("secondary_text", ""), prediction.getString("place_id")));
            }
            // Filled in place, so the locations field keeps referring to the same list object.
            locationAutocomplete.locations.clear();
            locationAutocomplete.locations.addAll(places);
            locationAutocomplete.resultsList.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
