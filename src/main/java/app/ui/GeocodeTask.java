/*
 * Reverse-geocodes one map point off the UI thread, then fills an address form and checks the
 * point against a store's delivery radius. doInBackground calls geocode, which asks Geocoder for a
 * single address and returns a two-slot array holding the display text and the postal code.
 * onPostExecute, on the UI thread, hands that array to applyGeocodeResult. The mode field picks
 * the form: 0 casts the activity to DeliveryAddress and any other value casts it to
 * EditDeliveryAddress, so the activity passed in must match the mode or the casts throw
 * ClassCastException. The same latLng is both geocoded and measured against the store.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import app.util.GeoUtils;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DeliveryAddress;
import com.zalrevio.customer.welcome.EditDeliveryAddress;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GeocodeTask extends AsyncTask {
    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                Object[] voids = params;
                return geocode();
            default:
                Object[] voids1 = params;
                return geocode();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                applyGeocodeResult((String[]) result);
                return;
            default:
                applyGeocodeResult((String[]) result);
                return;
        }
    }

    public final AppCompatActivity activity;
    public final LatLng latLng;
    public final int mode;

    public GeocodeTask(AppCompatActivity activity, LatLng latLng, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.latLng = latLng;
    }

    public final String[] geocode() {
        LatLng latLng = this.latLng;
        AppCompatActivity activity = this.activity;
        // Slot 0 holds the area text and slot 1 the postal code. The array is returned even when
        // no address is found or the lookup throws IOException; both slots are then left null, so
        // this method does not return null.
        String[] strings = new String[2];
        List<Address> addresses = null;
        try {
            addresses = switch (mode) {
                case 0 ->
                        new Geocoder((DeliveryAddress) activity, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
                default ->
                        new Geocoder((EditDeliveryAddress) activity, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            };
            // Geocoder may return null or an empty list when it knows nothing about the point;
            // both cases leave the slots null.
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                System.out.println("Alex Sample " + address.getAdminArea() + " -- " + address.getFeatureName());

                // The sub-locality is preferred, and the feature name stands in when it is
                // missing. For example, featureName "Gate 4" with no sub-locality and locality
                // "Northside" gives "Gate 4, Northside". A null locality is concatenated as the
                // text "null".
                if (address.getSubLocality() == null) {
                    strings[0] = address.getFeatureName() + ", " + address.getLocality();
                } else {
                    strings[0] = address.getSubLocality() + ", " + address.getLocality();
                }

                strings[1] = address.getPostalCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strings;
    }

    public final void applyGeocodeResult(String[] result) {
        LatLng latLng = this.latLng;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (result != null) {
                    DeliveryAddress da = (DeliveryAddress) activity;
                    // The same area text goes into both the address and area fields, and the
                    // postal code goes into the pin code field.
                    da.addressField.setText(result[0]);
                    da.areaField.setText(result[0]);
                    da.pinCodeField.setText(result[1]);

                    // The store location is split as "lat,lng". With fewer than two parts the
                    // delivery check is skipped, and isLocationConfirmed keeps its previous value.
                    if (da.geocoder.getStoreLatLong().split(",").length > 1) {
                        // Both parts must parse as doubles, because Double.parseDouble throws
                        // NumberFormatException and nothing in this method catches it.
                        double distance = GeoUtils.distance(latLng.latitude, latLng.longitude,
                                Double.parseDouble(da.geocoder.getStoreLatLong().split(",")[0]),
                                Double.parseDouble(da.geocoder.getStoreLatLong().split(",")[1]));

                        // If the radius string is null or not a number, the parse throws and
                        // radius stays 0, so the point is accepted only if the distance is below
                        // 0. For example, a distance of 2.5 with radius "5" confirms the location,
                        // while radius "abc" rejects it.
                        float radius = 0;
                        String radiusString = da.geocoder.getRadius();
                        try {
                            radius = Float.parseFloat(radiusString);
                        } catch (Exception e) {
                            // ignore
                        }

                        // The comparison is strict, so a point exactly at the radius is rejected.
                        // Acceptance stores the coordinates and restyles the save button.
                        // Rejection clears isLocationConfirmed and shows a toast, but leaves the
                        // earlier coordinates and button style as they were.
                        if (distance < radius) {
                            da.isLocationConfirmed = true;
                            da.latitude = latLng.latitude;
                            da.longitude = latLng.longitude;
                            da.saveButton.setBackgroundResource(R.drawable.round_button);
                        } else {
                            da.isLocationConfirmed = false;
                            Toast.makeText(da.getApplicationContext(),
                                    "We do not deliver on this location",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                if (result != null) {
                    EditDeliveryAddress eda = (EditDeliveryAddress) activity;
                    eda.addressField.setText(result[0]);
                    eda.areaField.setText(result[0]);
                    eda.pinCodeField.setText(result[1]);

                    // Here an unusable store location breaks out of the switch instead of wrapping
                    // the check in an if, with the same effect: locationReady keeps its previous
                    // value.
                    if (eda.membershipStore.getStoreLatLong().split(",").length < 2) {
                        break;
                    }

                    double distance = GeoUtils.distance(latLng.latitude, latLng.longitude,
                            Double.parseDouble(eda.membershipStore.getStoreLatLong().split(",")[0]),
                            Double.parseDouble(eda.membershipStore.getStoreLatLong().split(",")[1]));

                    // This is the same fallback as mode 0: an unparsable radius leaves 0, which
                    // rejects any non-negative distance.
                    float radius = 0;
                    String radiusString = eda.membershipStore.getRadius();
                    try {
                        radius = Float.parseFloat(radiusString);
                    } catch (Exception e) {
                        // ignore
                    }

                    // As in mode 0, the coordinates are recorded only when the point is
                    // deliverable, so a rejected point leaves the earlier latitude and longitude
                    // in place.
                    if (distance < radius) {
                        eda.locationReady = true;
                        eda.latitude = latLng.latitude;
                        eda.longitude = latLng.longitude;
                        eda.saveButton.setBackgroundResource(R.drawable.round_button);
                    } else {
                        eda.locationReady = false;
                        Toast.makeText(eda.getApplicationContext(),
                                "We do not deliver on this location",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
