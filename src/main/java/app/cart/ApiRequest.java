/*
 * Posts a JSON body to the given URL through Volley and picks the body and headers by mode. Mode 0
 * sends the owner's cart id, its store id and a product id. Every other mode sends only a
 * membership plan id. Mode 1 also gets an Authorization header.
 */
package app.cart;

import com.android.volley.Response;
import app.ui.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class ApiRequest extends StringRequest {
    // 0: cart item body; 1: membership plan body with an auth header.
    public final int mode;
    public final ProductAdapter2 owner;
    public final String itemId;

    public ApiRequest(ProductAdapter2 productAdapter2, String str, Response.Listener responseListener, Response.ErrorListener errorListener, String str2, int i) {
        // Method 1 is Volley's Request.Method.POST, so every instance posts; the supplied
        // listeners receive the response or error.
        super(1, str, responseListener, errorListener);
        this.mode = i;
        this.owner = productAdapter2;
        this.itemId = str2;
    }

    @Override
    public final byte[] getBody() {
        int mode = this.mode;
        String itemId = this.itemId;
        // Only mode 0 builds the cart body; any other value, not just 1, falls to the plan body.
        switch (mode) {
            case 0:
                HashMap hashMap = new HashMap();
                ProductAdapter2 owner = this.owner;
                hashMap.put("cart_id", owner.deviceKey);
                hashMap.put("idstore", owner.session.getStoreId());
                hashMap.put("idproduct_master", itemId);
                // JSONObject serializes the map as one flat object with these three keys; HashMap
                // gives no fixed key order in the output.
                return new JSONObject(hashMap).toString().getBytes();
            default:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("idmembership_plan", itemId);
                return new JSONObject(hashMap2).toString().getBytes();
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map getHeaders() {
        // Only mode 1 adds headers; mode 0 and any other value send none beyond Volley's defaults.
        switch (this.mode) {
            case 1:
                HashMap hashMap = new HashMap();
                StringBuilder sb = new StringBuilder("Bearer ");
                // The builder already holds "Bearer " when it is passed with the session and map
                // to Util.putAuthHeader under the "Authorization" key.
                Util.putAuthHeader(this.owner.session, sb, hashMap, "Authorization");
                return hashMap;
            default:
                return Collections.emptyMap();
        }
    }
}
