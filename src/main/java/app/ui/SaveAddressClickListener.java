/*
 * Drives the buttons of EditDeliveryAddress: enlarging the map, opening the location search and
 * saving the edited address to the server. Saving first checks that the picked point lies within
 * the membership store's delivery radius, then validates each form field in order and stops at the
 * first failure with a toast. Only when all checks pass does it lock the save button, show a
 * loading dialog and queue one update request, whose response and error go to handlers bound to
 * the same screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrevio.customer.welcome.EditDeliveryAddress;
import com.zalrevio.customer.welcome.LocationAutocomplete;
import com.zalrevio.customer.application.MyApplication;

import app.state.LoadingDialog;
import app.util.GeoUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

/**
 * Click handling of EditDeliveryAddress.
 *
 * Mode flag values:
 * 0 : expands the map to half of the screen
 * 1 : opens the location search
 * 2 : does nothing
 * other : validates the form and saves the address
 */
public final class SaveAddressClickListener implements View.OnClickListener
{
    public final EditDeliveryAddress address;
    public final int kind;

    public SaveAddressClickListener(EditDeliveryAddress address, int kind)
    {
        this.kind = kind;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        EditDeliveryAddress screen = this.address;
        switch (this.kind)
        {

            case 0 : {
                // State 3 is BottomSheetBehavior.STATE_EXPANDED; the map then takes half the
                // screen height, for example 2340 / 2 = 1170 pixels, and the marker view gets the
                // same height.
                screen.bottomSheet.setState(3);
                ViewGroup.LayoutParams params = screen.mapFragment.getView().getLayoutParams();
                params.height = screen.displayMetrics.heightPixels / 2;
                // 8 is View.GONE, so the hint takes no space in the layout.
                screen.confirmLocText.setVisibility(8);
                screen.markerView.getLayoutParams().height = screen.displayMetrics.heightPixels / 2;
                // The map's params are set again so the new height takes effect.
                screen.mapFragment.getView().setLayoutParams(params);
            }
                break;

            case 1 : {
                // Request code 201 identifies this search result in the screen's onActivityResult.
                screen.startActivityForResult(new Intent(screen.getApplicationContext(), LocationAutocomplete.class), 201);
            }
                break;

            case 2 : {

            }
            break;

            default : {
                // The store position must be "lat,long": "22.7,75.8" passes, while "22.7," is
                // rejected because split drops the trailing empty string and leaves one part.
                if(screen.membershipStore.getStoreLatLong().contains(",")&&screen.membershipStore.getStoreLatLong().split(",").length>1) {
                    // A radius that cannot be parsed counts as zero.
                    float radius = 0.0f;
                    try {
                        radius = Float.parseFloat(screen.membershipStore.getRadius());
                    } catch (Exception e) {
                    }
                    // A missing latitude or a distance above the radius is refused; with a zero
                    // radius, only a distance of exactly 0 passes.
                    if (screen.latitude != null && GeoUtils.distance(screen.latitude, screen.longitude, Double.parseDouble(screen.membershipStore.getStoreLatLong().split(",")[0]), Double.parseDouble(screen.membershipStore.getStoreLatLong().split(",")[1])) <= radius) {

                        // Field checks run in this order, and only the first failure is reported:
                        // location ready, 6-character pin, non-empty area, name of 3 or more,
                        // 10-character mobile, address and landmark of 3 or more, then a chosen
                        // tag.
                        if(screen.locationReady==false) {
                            Toast.makeText(screen.getApplicationContext(), "We Do Not Deliver On This Location", 0).show();
                        }
                        else if (Util.getEditTextLength(screen.pinCodeField) != 6) {
                            Toast.makeText(screen.getApplicationContext(), "Enter Valid Pin Code", 0).show();
                        } else if (Util.getEditTextLength(screen.areaField) < 1) {
                            Toast.makeText(screen.getApplicationContext(), "Select Area", 0).show();
                        } else if (Util.getEditTextLength(screen.nameField) < 3) {
                            Toast.makeText(screen.getApplicationContext(), "Enter Valid Name", 0).show();
                        } else if (Util.getEditTextLength(screen.mobileField) != 10) {
                            Toast.makeText(screen.getApplicationContext(), "Enter Valid Mobile", 0).show();
                        } else if (Util.getEditTextLength(screen.addressField) < 3) {
                            Toast.makeText(screen.getApplicationContext(), "Enter Valid Address", 0).show();
                        } else if (Util.getEditTextLength(screen.landmarkField) < 3) {
                            Toast.makeText(screen.getApplicationContext(), "Enter Valid Landmark", 0).show();
                        } else {
                            if (screen.addressTag.trim().equalsIgnoreCase("")) {
                                Toast.makeText(screen.getApplicationContext(), "Select Tag", 0).show();
                                return;
                            }
                            if (screen.addressTag.trim().equalsIgnoreCase("Other")) {
                                // The tag "Other" is replaced by the custom tag text typed in the
                                // form before the request is built.
                                screen.addressTag = screen.tagField.getText().toString().trim();
                            }
                            // Disabling the button before queuing keeps a second tap from sending
                            // a duplicate update while this one runs.
                            screen.saveButton.setEnabled(false);
                            screen.mapController = LoadingDialog.show(screen, "Please Wait...");
                            RequestQueue queue = MyApplication.getInstance().getRequestQueue();
                            // The address ID is appended to the URL, so the request targets the
                            // existing record loaded into addressModel.
                            StringRequest request = new ApiRequest(screen, 7, "https://store.example/shop-api/public/api/customer-address/" + screen.addressModel.id, new EditAddressResponseHandler(screen), new CallbackDispatcher(2, screen), 4);
                            // Sets an initial timeout of 120000 ms with Volley's default retry
                            // count and backoff multiplier.
                            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            queue.add(request);
                        }
                    } else {
                        Toast.makeText(screen.getApplicationContext(), "We do not deliver on this location", 0).show();
                    }
                }else {
                    Toast.makeText(screen.getApplicationContext(), "We do not deliver on this location", 0).show();
                }
            }

        }


    }

}
