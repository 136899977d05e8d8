/*
 * One listener class serves several widgets of DeliveryAddress, and the integer given at
 * construction picks the action for each click. It reads and writes the activity's public fields
 * directly. Tag 0 expands the bottom sheet and resizes the map, tag 1 opens LocationAutocomplete
 * for a result, and tag 2 does nothing. Every other tag runs the save path, which checks the
 * delivery radius and the form fields in a fixed order before queuing a Volley POST whose
 * responses go to DeliveryAddressCallback.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.GeoUtils;
import app.state.LoadingDialog;

import com.zalrevio.customer.welcome.DeliveryAddress;
import com.zalrevio.customer.welcome.LocationAutocomplete;
import com.zalrevio.customer.application.MyApplication;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

/** Shared click handler used by DeliveryAddress for several of its widgets. */
public final class DeliveryClickListener implements View.OnClickListener {
    public final int type;
    public final DeliveryAddress address;

    public DeliveryClickListener(final DeliveryAddress activity, final int tag) {
        this.type = tag;
        this.address = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (this.type) {
            case 0: {
                // State 3 is BottomSheetBehavior.STATE_EXPANDED. The map view and the marker
                // layout are then each set to half the screen height, so a 2400 pixel screen gives
                // 1200.
                this.address.bottomSheetBehavior.setState(3);
                final ViewGroup.LayoutParams layoutParams = this.address.mapFragment.getView().getLayoutParams();
                layoutParams.height = this.address.displayMetrics.heightPixels / 2;
                // Visibility 8 is View.GONE, so the confirm text also gives up its layout space.
                this.address.confirmLocationText.setVisibility(8);
                this.address.markerLayout.getLayoutParams().height = this.address.displayMetrics.heightPixels / 2;
                this.address.mapFragment.getView().setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                // The chosen place comes back to the activity's onActivityResult under request
                // code 201.
                this.address.startActivityForResult(new Intent(this.address.getApplicationContext(), LocationAutocomplete.class), 201);
                return;
            }
            case 2: {
                return;
            }
            default: {
                // Saving before both coordinates are filled only shows the wait message in the
                // else branch.
                if (this.address.latitude != null && this.address.longitude != null) {
                    System.out.println("Diss " + this.address.geocoder.getRadius());
                    // The store location is read as a "latitude,longitude" string and split twice:
                    // index 0 is the latitude and index 1 the longitude.
                    final double distance = GeoUtils.distance(this.address.latitude, this.address.longitude,
                            Double.parseDouble(this.address.geocoder.getStoreLocation().split(",")[0]),
                            Double.parseDouble(this.address.geocoder.getStoreLocation().split(",")[1]));
                    final String radiusText = this.address.geocoder.getRadius();
                    // If the radius text does not parse, the radius stays 0, so any distance of 0
                    // or more fails the check below and the location is reported as not served.
                    float deliveryRadius = 0.0f;
                    try {
                        deliveryRadius = Float.parseFloat(radiusText);
                    }
                    catch (Exception ex) {}
                    final String string2 = "We do not deliver on this location";
                    if (distance >= deliveryRadius) {
                        Toast.makeText(this.address.getApplicationContext(), "We do not deliver on this location", 0).show();
                        return;
                    }
                    // The checks run in this order and stop at the first failure, each with one
                    // short toast. Pin code must be exactly 6 and mobile exactly 10 by
                    // Util.getEditTextLength, area needs at least 1, and name, address and
                    // landmark need at least 3.
                    if (!this.address.isLocationConfirmed) {
                        Toast.makeText(this.address.getApplicationContext(), string2, 0).show();
                    }
                    else if (Util.getEditTextLength(this.address.pinCodeField) != 6) {
                        Toast.makeText(this.address.getApplicationContext(), "Enter Valid Pin Code", 0).show();
                    }
                    else if (Util.getEditTextLength(this.address.areaField) < 1) {
                        Toast.makeText(this.address.getApplicationContext(), "Select Area", 0).show();
                    }
                    else if (Util.getEditTextLength(this.address.nameField) < 3) {
                        Toast.makeText(this.address.getApplicationContext(), "Enter Valid Name", 0).show();
                    }
                    else if (Util.getEditTextLength(this.address.mobileField) != 10) {
                        Toast.makeText(this.address.getApplicationContext(), "Enter Valid Mobile", 0).show();
                    }
                    else if (Util.getEditTextLength(this.address.addressField) < 3) {
                        Toast.makeText(this.address.getApplicationContext(), "Enter Valid Address", 0).show();
                    }
                    else if (Util.getEditTextLength(this.address.landmarkField) < 3) {
                        Toast.makeText(this.address.getApplicationContext(), "Enter Valid Landmark", 0).show();
                    }
                    else {
                        // An empty tag ends in "Select Tag". The tag "Other", in any case, is
                        // replaced by the text typed into tagField before sending.
                        if (!this.address.addressTag.trim().equalsIgnoreCase("")) {
                            if (this.address.addressTag.trim().equalsIgnoreCase("Other")) {
                                this.address.addressTag = this.address.tagField.getText().toString().trim();
                            }
                            // The save button is disabled and the loading dialog is kept in
                            // clientHelper before queuing, so the button cannot fire again while
                            // this request is pending.
                            this.address.saveButton.setEnabled(false);
                            this.address.clientHelper = LoadingDialog.show(this.address, "Please Wait...");
                            final RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
                            // Method 1 is Volley's POST, and a DeliveryAddressCallback is passed
                            // as both the success and the error listener.
                            final StringRequest jsonRequest = new ApiRequest(this.address, 1, "https://grocer.example/store-api/public/api/customer-address", new DeliveryAddressCallback(this.address), new DeliveryAddressCallback(this.address), 3);
                            // Allows 120000 ms, two minutes, per attempt, with Volley's default
                            // retry count and backoff multiplier.
                            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            requestQueue.add(jsonRequest);
                            return;
                        }
                        Toast.makeText(this.address.getApplicationContext(), "Select Tag", 0).show();
                    }
                }
                else {
                    Toast.makeText(this.address.getApplicationContext(), "Wait For Location Update", 0).show();
                }
                return;
            }
        }
    }
}
