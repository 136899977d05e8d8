/*
 * Volley string request whose body depends on kind: kind 1 posts every category of the
 * purchase-capacity activity as a JSON array, and other kinds send no body. Success and errors go
 * to the two CapacityResponseListener instances passed in, and the content type is JSON for every
 * kind.
 */
package app.purchase;

import com.zalrevio.customer.application.PurchaseCapacityActivity;

import com.android.volley.toolbox.StringRequest;

import app.model.CategoryItem3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CapacityRequest extends StringRequest {
    public final int kind;
    public final PurchaseCapacityActivity activity;

    /**
     * Method and URL go straight to StringRequest; kind is only read later by getBody, so it must
     * match the flow the listeners handle.
     */
    public CapacityRequest(PurchaseCapacityActivity activity, int i, String str, CapacityResponseListener responseListener, CapacityResponseListener responseListener2, int kind) {
        super(i, str, responseListener, responseListener2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final byte[] getBody() {
        switch (this.kind) {
            case 1:
                JSONArray jSONArray = new JSONArray();
                int i = 0;
                PurchaseCapacityActivity capacityActivity = activity;
                while (true) {
                    if (i < capacityActivity.categories.size()) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            // Each category becomes one object, e.g. two categories yield
                            // [{cat_id, cat_amount, idcustomer}, {cat_id, cat_amount,
                            // idcustomer}], with the same customer id repeated in each.
                            jSONObject.put("cat_id", ((CategoryItem3) capacityActivity.categories.get(i)).id);
                            jSONObject.put("cat_amount", ((CategoryItem3) capacityActivity.categories.get(i)).amount);
                            jSONObject.put("idcustomer", capacityActivity.appHelper.getUserId());
                            jSONArray.put(jSONObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        i++;
                    } else {
                        System.out.println("alex " + jSONArray.toString());
                        // Encoded with the platform default charset, which is UTF-8 on Android.
                        return jSONArray.toString().getBytes();
                    }
                }
            default:
                return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        switch (this.kind) {
            default:
                return "application/json";
            case 0:
                return "application/json";
        }
    }
}
