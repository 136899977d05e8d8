/*
 * Builds a Volley string request whose JSON body and headers depend on kind: kind 0 sends cart,
 * store and product ids with no extra headers, while other kinds send the id as a membership plan
 * id, and only kind 1 adds an Authorization header.
 */
package app.cart;

import app.ui.Util;

import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;

public final class ProfileUpdateRequest extends StringRequest {

    public final int kind;

    public final ProductAdapter owner;
    /**
     * Sent as "idproduct_master" for kind 0 and as "idmembership_plan" for every other kind.
     */
    public final String productId;

    public ProfileUpdateRequest(ProductAdapter adapter, String str, Response.Listener listener, Response.ErrorListener errorListener, String id, int kind) {
        // Method code 1 goes to StringRequest together with the URL and both listeners.
        super(1,str, listener, errorListener);
        this.kind = kind;
        owner = adapter;
        productId = id;
    }

    @Override
    public byte[] getBody() {
        HashMap map = new HashMap<>();
        switch (kind) {
            case 0:
                // The adapter's deviceKey serves as the cart id, and the store id is read from the
                // session when the body is built, not when the request is created.
                map.put("cart_id", owner.deviceKey);
                map.put("idstore", owner.session.getStoreId());
                map.put("idproduct_master", productId);
                // String.getBytes() uses the platform default charset, which on Android is UTF-8,
                // matching the JSON content type.
                return new JSONObject(map).toString().getBytes();
            default:
                map.put("idmembership_plan", productId);
                return new JSONObject(map).toString().getBytes();
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    public Map getHeaders() {
        switch (kind) {
            case 1:
                HashMap map = new HashMap<>();
                StringBuilder builder = new StringBuilder();
                // The builder holding the "Bearer " prefix and the empty map both go to
                // Util.putAuthHeader with the header name, and the map it fills is returned.
                builder.append("Bearer ");
                Util.putAuthHeader(owner.session, builder, map, "Authorization");
                return map;
            default:
                // Kind 0 and any kind other than 1 send no custom headers; the returned empty map
                // cannot be modified.
                return Collections.emptyMap();
        }
    }
}
