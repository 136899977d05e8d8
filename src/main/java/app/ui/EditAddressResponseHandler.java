/*
 * Handles the reply to saving a delivery address. It first dismisses the activity's mapController.
 * On statusCode "0" it shows a success toast, returns RESULT_OK with the activity's own intent and
 * closes the screen. On any other code it shows a failure toast and leaves the screen open.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.zalrevio.customer.welcome.EditDeliveryAddress;

import com.android.volley.Response;

import org.json.JSONObject;

public final class EditAddressResponseHandler implements Response.Listener {

    public final EditDeliveryAddress activity;

    public EditAddressResponseHandler(EditDeliveryAddress activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        response = (String) response;
        EditDeliveryAddress app = activity;

        app.mapController.dismiss();
        try {
            JSONObject json = new JSONObject((String) response);
            String statusCode = json.getString("statusCode");
            if (statusCode.equalsIgnoreCase("0")) {
                Context context = app.getApplicationContext();
                CharSequence charSequence = "Address Saved Successfully";
                // Duration 0 is Toast.LENGTH_SHORT.
                int i = 0;

                Toast toast = Toast.makeText(context, charSequence, i);
                toast.show();
                app.setResult(-1, app.getIntent());
                app.finish();
            } else {
                Context context = app.getApplicationContext();
                CharSequence charSequence = "Address Saving Failed";
                int i = 0;

                Toast toast = Toast.makeText(context, charSequence, i);
                toast.show();
            }
        } catch (Exception e) {
            // A reply that is not JSON or has no statusCode is only logged: no toast appears and
            // the screen stays open.
            e.printStackTrace();
        }
        Util.printConcat("Response  ", (String) response, System.out);
    }
}
