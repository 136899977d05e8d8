/*
 * Chooses a store for the splash flow from a store-list response. The entry with the smallest
 * distance_in_m is written to the activity's prefs, and locationCode becomes "1". A network error,
 * a non-zero statusCode, an empty list or any parse failure instead writes one fixed default store
 * and sets locationCode to "0". Every path then calls reverseGeocode with the latitude and
 * longitude given at construction, so the next step runs whether or not a store was found.
 */
package app.ui;

import com.zalrevio.customer.welcome.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NearestStoreResponseListener implements Response.Listener, Response.ErrorListener {
    public final SplashActivity activity;
    /**
     * Used only to pass on to reverseGeocode.
     */
    public final String latitude;
    public final String longitude;

    public NearestStoreResponseListener(SplashActivity splashActivity, String latitude, String longitude) {
        this.activity = splashActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Parses a distance, treating unparsable values as 0. */
    private static double parseDistance(String value) {
        double distance = 0.0d;
        try {
            // Any exception, including one from a null or non-numeric value, leaves 0.0; for
            // example "abc" gives 0.0 and "125.5" gives 125.5.
            distance = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return distance;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        SplashActivity splashActivity = this.activity;
        // The same default store is written here as in the other failure paths, so prefs hold a
        // complete store after either callback.
        splashActivity.locationCode = "0";
        splashActivity.prefs.setStoreId("3");
        splashActivity.prefs.setStoreName("Demo Mart");
        splashActivity.prefs.setServiceDistance("2");
        splashActivity.prefs.setStoreLatLng("12.3456789,76.5432109");
        splashActivity.prefs.setStoreDistance("0");
        splashActivity.reverseGeocode(this.latitude, this.longitude);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        SplashActivity splashActivity = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // An empty data list counts as no store found and uses the defaults.
                if (jSONArray.length() > 0) {
                    // pick the store with the smallest distance
                    double nearestDistance = 0.0d;
                    int nearestIndex = 0;
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // 0.0 doubles as "nothing chosen yet", so the first store is always taken.
                        // After that, a store replaces the pick only when it is strictly closer,
                        // so on a tie the earlier store wins. For distances "800", "250" and
                        // "400", the pick goes to index 0, then index 1, and 400 does not beat
                        // 250, so index 1 stays.
                        if (nearestDistance == 0.0d || nearestDistance > parseDistance(jSONObject2.getString("distance_in_m"))) {
                            nearestDistance = parseDistance(jSONObject2.getString("distance_in_m"));
                            nearestIndex = i;
                        }
                    }
                    JSONObject jSONObject3 = jSONArray.getJSONObject(nearestIndex);
                    splashActivity.prefs.setStoreId(jSONObject3.getString("idstore_warehouse"));
                    splashActivity.prefs.setStoreName(jSONObject3.getString("name"));
                    splashActivity.prefs.setServiceDistance(jSONObject3.getString("service_distance"));
                    // Latitude and longitude are stored as one string joined by a comma.
                    splashActivity.prefs.setStoreLatLng(jSONObject3.getString("lat") + "," + jSONObject3.getString("long"));
                    splashActivity.prefs.setStoreDistance(jSONObject3.getString("distance_in_m"));
                    // Set only after every prefs write above has succeeded; a missing key throws
                    // first, and the catch then sets "0" with the defaults.
                    splashActivity.locationCode = "1";
                } else {
                    splashActivity.locationCode = "0";
                    splashActivity.prefs.setStoreId("3");
                    splashActivity.prefs.setStoreName("Demo Mart");
                    splashActivity.prefs.setServiceDistance("2");
                    splashActivity.prefs.setStoreLatLng("12.3456789,76.5432109");
                    splashActivity.prefs.setStoreDistance("0");
                }
            } else {
                splashActivity.locationCode = "0";
                splashActivity.prefs.setStoreId("3");
                splashActivity.prefs.setStoreName("Demo Mart");
                splashActivity.prefs.setServiceDistance("2");
                splashActivity.prefs.setStoreLatLng("12.3456789,76.5432109");
                splashActivity.prefs.setStoreDistance("0");
            }
            // Reached once either the chosen store or the defaults have been written.
            splashActivity.reverseGeocode(this.latitude, this.longitude);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure can occur after some prefs were already written from the chosen store, so
            // the defaults are written over them to keep the stored store consistent.
            splashActivity.locationCode = "0";
            splashActivity.prefs.setStoreId("3");
            splashActivity.prefs.setStoreName("Demo Mart");
            splashActivity.prefs.setServiceDistance("2");
            splashActivity.prefs.setStoreLatLng("12.3456789,76.5432109");
            splashActivity.prefs.setStoreDistance("0");
            splashActivity.reverseGeocode(this.latitude, this.longitude);
        }
    }
}
