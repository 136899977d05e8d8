/*
 * Handles a failed Volley request on the location search screen by hiding its progress bar and
 * printing the error. The type value is stored, but both branches take the same steps.
 */
package app.ui;

import static android.view.View.GONE;

import com.zalrevio.customer.welcome.LocationAutocomplete;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LocationErrorHandler implements Response.ErrorListener {
    public final int type;
    public final LocationAutocomplete activity;

    public LocationErrorHandler(LocationAutocomplete locationAutocomplete, int i) {
        this.type = i;
        this.activity = locationAutocomplete;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int i = this.type;
        LocationAutocomplete locationAutocomplete = this.activity;
        // Type 0 and every other value are handled identically.
        switch (i) {
            default:
                locationAutocomplete.progressBar.setVisibility(GONE);
                requestError.printStackTrace();
                return;
            case 0:
                locationAutocomplete.progressBar.setVisibility(GONE);
                requestError.printStackTrace();
                return;
        }
    }
}
