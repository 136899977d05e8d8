/*
 * Runs a lookup whenever the watched field changes. By kind it chooses one of three network checks
 * sent through the app's Volley queue, or a local call to SearchActivity.searchProducts.
 * afterTextChanged first cancels this watcher's outstanding requests and then checks the trimmed
 * text for its kind. send tags each new request with the watcher, so the next change can cancel
 * it. Replies go to the listener objects each case builds, and those update the owning screen.
 */
package app.ui;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.volley.toolbox.StringRequest;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.LocationAutocomplete;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import com.zalrevio.customer.welcome.SaveName;
import com.zalrevio.customer.welcome.SearchActivity;

/**
 * Looks up what is typed as it changes. The kind says which field it watches: 1 the place search of
 * LocationAutocomplete, 2 the phone number of NewReferralsActivity (is it registered already?),
 * 3 the referral code of SaveName (whose code is it?), 4 the product search of SearchActivity.
 */
public final class LookupTextWatcher implements TextWatcher {
    /**
     * The owning screen, cast to the type that the kind names; a mismatched pair throws
     * ClassCastException.
     */
    public final Object screen;
    public final int kind;

    public LookupTextWatcher(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimmed, so leading or trailing spaces neither start a lookup nor count toward the
        // 10-digit check.
        String text = editable.toString().trim();
        // A look-up the field has moved past must not land: this watcher's requests go on the
        // app's queue tagged with it, and each change cancels those still waiting.
        if (MyApplication.getInstance().requestQueue != null) {
            // Cancelling before anything is sent means the request built below is never cancelled
            // by this call.
            MyApplication.getInstance().requestQueue.cancelAll(this);
        }
        switch (this.kind) {
            case 1: {
                if (text.isEmpty()) {
                    return;
                }
                LocationAutocomplete activity = (LocationAutocomplete) this.screen;
                // Hidden again by PlaceSuggestionsListener when the suggestions arrive.
                activity.progressBar.setVisibility(View.VISIBLE);
                // Same service and key placeholder as the place details request of CardClickListener.
                send(new StringRequest(1,
                        "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=" + Uri.encode(text) + "&key=YOUR_API_KEY",
                        new PlaceSuggestionsListener(activity), new LocationErrorHandler(activity, 0)));
                return;
            }
            case 2: {
                // Only a full 10-digit number is checked, the length the submit button asks for.
                if (text.length() != 10) {
                    return;
                }
                NewReferralsActivity activity = (NewReferralsActivity) this.screen;
                // The check's URL is not in the app; same host and prefix as save-mobile-referral.
                send(new StringRequest(0,
                        "https://shop.example/store-api/public/api/check-mobile/" + text,
                        new ReferralResponseCallback(activity, 2), new ReferralResponseCallback(activity, 2)));
                return;
            }
            case 3: {
                if (text.isEmpty()) {
                    return;
                }
                SaveName activity = (SaveName) this.screen;
                // The check's URL is not in the app; same host and prefix as get-referral-details.
                send(new StringRequest(0,
                        "https://store.example/store-api/public/api/get-referral-name/" + text,
                        new ResponseHandler(activity, 1), new ResponseHandler(activity, 1)));
                return;
            }
            default: {
                SearchActivity activity = (SearchActivity) this.screen;
                // The same text is not searched twice in a row; clearing the field starts over.
                if (text.isEmpty()) {
                    activity.last_query = "";
                    return;
                }
                // The comparison ignores case, so changing only the letter case does not search
                // again.
                if (text.equalsIgnoreCase(activity.last_query)) {
                    return;
                }
                activity.last_query = text;
                activity.searchProducts(text);
                return;
            }
        }
    }

    private void send(StringRequest request) {
        // cancelAll(this) matches requests by this tag on the next change.
        request.setTag(this);
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
