/*
 * Receives the saved-address list for AddressActivity and writes it straight into that activity's
 * addresses list, layouts and adapter. The loading dialog is dismissed first, on both the success
 * and the error callback. A successful response with entries shows the full layout. An empty list
 * or a non-zero statusCode shows the no-address layout and immediately opens the DeliveryAddress
 * screen for result with request code 21.
 */
package app.ui;

import android.content.Intent;

import app.model.AddressItem;

import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.DeliveryAddress;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddressResponseListener implements Response.Listener, Response.ErrorListener {
    public final AddressActivity activity;

    public AddressResponseListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors close the dialog and print the stack trace. The address list and layouts stay as
        // they were.
        this.activity.loadingDialog.dismiss();
        error.printStackTrace();
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        // Dismissed before parsing, so the dialog also closes when the body fails to parse.
        this.activity.loadingDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A statusCode of "0" (compared case-insensitively) is success; a missing statusCode
            // or a malformed body throws, which only prints the stack trace and leaves the layouts
            // as they were.
            if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Cleared before refilling, so a repeated load replaces the entries instead of
                // duplicating them.
                this.activity.addresses.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    ArrayList arrayList = this.activity.addresses;
                    // Every key read here must be present, because getString throws on a missing
                    // key and ends the parse in the catch block; nine of the values go into each
                    // AddressItem.
                    String string = jSONObject2.getString("idcustomer_address");
                    jSONObject2.getString("idcustomer");
                    String string2 = jSONObject2.getString("name");
                    String string3 = jSONObject2.getString("address");
                    String string4 = jSONObject2.getString("pincode");
                    String string5 = jSONObject2.getString("landmark");
                    String string6 = jSONObject2.getString("lat");
                    String string7 = jSONObject2.getString("long");
                    jSONObject2.getString("is_default");
                    String string8 = jSONObject2.getString("phone");
                    String string9 = jSONObject2.getString("tag");
                    jSONObject2.getString("created_at");
                    jSONObject2.getString("updated_at");
                    jSONObject2.getString("created_by");
                    jSONObject2.getString("updated_by");
                    jSONObject2.getString("status");
                    arrayList.add(new AddressItem(string, string2, string3, string4, string5, string6, string7, string8, string9));
                }
                if (this.activity.addresses.size() > 0) {
                    // 4 is View.INVISIBLE, so the hidden layout keeps its space; 0 is
                    // View.VISIBLE.
                    this.activity.noAddressLayout.setVisibility(4);
                    this.activity.fullLayout.setVisibility(0);
                } else {
                    this.activity.noAddressLayout.setVisibility(0);
                    this.activity.fullLayout.setVisibility(4);
                    // With no saved addresses the address screen opens straight away, and its
                    // result returns to AddressActivity under request code 21.
                    this.activity.startActivityForResult(new Intent(this.activity, DeliveryAddress.class), 21);
                }
                // Reached in both branches, so the list view matches the refilled or emptied data.
                this.activity.adapter.notifyDataSetChanged();
            } else {
                // A non-zero status is handled like an empty list, but the existing entries and
                // the adapter are left untouched.
                this.activity.noAddressLayout.setVisibility(0);
                this.activity.fullLayout.setVisibility(4);
                this.activity.startActivityForResult(new Intent(this.activity, DeliveryAddress.class), 21);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw body goes to Util.printConcat with a label after the handling above, including
        // when parsing failed.
        Util.printConcat("Response  ", str, System.out);
    }
}
