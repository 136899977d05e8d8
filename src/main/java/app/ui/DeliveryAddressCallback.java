/*
 * Serves the DeliveryAddress screen as its location listener and as its Volley success and error
 * listener, all in one object. A location fix moves the map camera to that point and starts a
 * GeocodeTask for it. A save reply is parsed as JSON; on statusCode "0" the screen finishes with
 * RESULT_OK, otherwise a failure toast appears. A Volley error only dismisses the progress helper
 * and prints the trace.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import app.state.LocationListener;
import app.state.LocationResult;
import com.zalrevio.customer.welcome.DeliveryAddress;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DeliveryAddressCallback implements LocationListener,
        Response.Listener,
        Response.ErrorListener {
    public final DeliveryAddress address;

    public DeliveryAddressCallback(DeliveryAddress deliveryAddress) {
        this.address = deliveryAddress;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        float f = locationResult.latitude;
        Log.d("Location", "my location is " + f);
        // The float coordinates are stored as text, so a fix at 12.5, 77.25 sets selectedLabel to
        // "12.5" and selectedAddress to "77.25".
        this.address.selectedLabel = "" + f;
        float f2 = locationResult.longitude;
        this.address.selectedAddress = "" + f2;
        DeliveryAddress deliveryAddress = this.address;
        // Widened to double for LatLng; only float precision (about 7 significant digits) carries
        // over.
        double d = f;
        deliveryAddress.latitude = d;
        double d2 = f2;
        deliveryAddress.longitude = d2;
        LatLng latLng = new LatLng(this.address.latitude, this.address.longitude);
        // Zoom 16, tilt 45 degrees and bearing 0, which keeps north up.
        CameraPosition cameraPosition = new CameraPosition(latLng, 16.0f, 45.0f, 0.0f);
        this.address.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        new GeocodeTask(this.address, new LatLng(d, d2), 0).execute(new Void[0]);
        Log.e("WERS", this.address.selectedLabel + "," + this.address.selectedAddress);
    }

    @Override
    public void onResponse(Object object) {
        String string2 = (String)object;
        // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON.
        this.address.clientHelper.dismiss();
        try {
            object = new JSONObject(string2);
            if (((JSONObject)object).getString("statusCode").equalsIgnoreCase("0")) {
                Toast.makeText(this.address.getApplicationContext(), "Address Saved Successfully", 0).show();
                // -1 is RESULT_OK, returned together with the intent that launched this screen.
                this.address.setResult(-1, this.address.getIntent());
                this.address.finish();
            } else {
                Toast.makeText(this.address.getApplicationContext(), "Address Saving Failed", 0).show();
            }
        } catch (Exception exception) {
            // A parse failure is only printed; the screen stays open and shows no toast.
            exception.printStackTrace();
        }
        // The raw reply is printed on every path, after either branch or a caught exception.
        Util.printConcat("Response  ", string2, System.out);
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // The progress helper closes, but the user sees no message.
        this.address.clientHelper.dismiss();
        requestError.printStackTrace();
    }
}
