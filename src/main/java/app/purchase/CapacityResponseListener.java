/*
 * Volley callbacks for the purchase-capacity screen, where kind selects the flow: kind 0 handles
 * loading the category list and any other kind handles the submission. Every response and error
 * path first dismisses the activity's progress dialog. A category load refills the activity's
 * categories list and then calls updateCategoryText. A successful submission broadcasts a local
 * Login intent, returns an OK result and finishes the activity.
 */
package app.purchase;

import android.content.Intent;
import android.widget.Toast;

import app.ui.Util;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrevio.customer.application.PurchaseCapacityActivity;

import app.model.CategoryItem3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CapacityResponseListener implements Response.Listener, Response.ErrorListener {
    public final PurchaseCapacityActivity activity;
    public final int kind;

    public CapacityResponseListener(PurchaseCapacityActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 0:
                PurchaseCapacityActivity capacityActivity = activity;
                capacityActivity.progressDialog.dismiss();
                Toast.makeText(capacityActivity.getApplicationContext(), "No Category Found", 0).show();
                requestError.printStackTrace();
                return;
            default:
                requestError.printStackTrace();
                PurchaseCapacityActivity capacityActivity2 = activity;
                capacityActivity2.progressDialog.dismiss();
                Toast.makeText(capacityActivity2.getApplicationContext(), "Failed", 0).show();
                return;
        }
    }

    @Override
    public void onResponse(Object response) {
        switch (this.kind) {
            case 0:
                handleResponse((String) response);
                return;
            default:
                handleResponse((String) response);
                return;
        }
    }

    public void handleResponse(String response) {
        switch (this.kind) {
            case 0:
                PurchaseCapacityActivity capacityActivity = activity;
                capacityActivity.progressDialog.dismiss();
                Util.printConcat("Response  ", response, System.out);
                try {
                    // Reset before parsing so the index is 0 even when the JSON is malformed or
                    // the status is not 0.
                    capacityActivity.categoryIndex = 0;
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a statusCode of "0" replaces the list; any other status leaves the old
                    // categories in place.
                    if (jsonObject.getString("statusCode").equalsIgnoreCase("0")) {
                        capacityActivity.categories.clear();
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        int i = 0;
                        capacityActivity.categoryIndex = 0;
                        while (i < dataArray.length()) {
                            try {
                                JSONObject item = dataArray.getJSONObject(i);
                                String id = item.getString("id");
                                String name = item.getString("name");
                                // Read but unused; a missing field aborts parsing
                                item.getString("description");
                                item.getString("type");
                                item.getString("status");
                                capacityActivity.categories.add(new CategoryItem3(id, name));
                                i++;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // Runs only after every item parsed, e.g. three valid items give three
                        // CategoryItem3 entries before the text is refreshed.
                        capacityActivity.updateCategoryText();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                return;
            default:
                PurchaseCapacityActivity capacityActivity2 = activity;
                capacityActivity2.progressDialog.dismiss();
                Util.printConcat("Alex Carter ", response, System.out);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A statusCode of "0" counts as success; any other value only shows an error
                    // toast and keeps the activity open.
                    if (jsonObject.getString("statusCode").equalsIgnoreCase("0")) {
                        LocalBroadcastManager.getInstance(capacityActivity2).sendBroadcast(new Intent("Login"));
                        // -1 is Activity.RESULT_OK, so the caller sees success after finish.
                        capacityActivity2.setResult(-1, new Intent());
                        capacityActivity2.finish();
                    } else {
                        Toast.makeText(capacityActivity2.getApplicationContext(), "Error Found", 0).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(capacityActivity2.getApplicationContext(), "Failed", 0).show();
                }
                Util.printConcat("Response  ", response, System.out);
                return;
        }
    }
}
