/*
 * Sends a Volley POST whose JSON body and headers depend on the tag given at construction. Tag 0
 * sends a membership plan id with a Bearer Authorization header. Any other tag sends cart, store
 * and product ids taken from ProductDetailsActivity, with no extra headers.
 */
package app.ui;

import com.zalrevio.customer.welcome.ProductDetailsActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** POST request that builds its JSON body from either a membership id or (cart, store, product) fields. */
public final class JsonPostRequest extends StringRequest {
    public final int type;
    public final ProductDetailsActivity activity;
    public final String itemId;

    public JsonPostRequest(final ProductDetailsActivity activity, final String url, final Response.Listener responseListener,
                           final ProductDetailsErrorListener errorListener, final String itemId, final int tag) {
        // Method 1 is Volley's POST.
        super(1, url, responseListener, errorListener);
        this.type = tag;
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public byte[] getBody() {
        switch (this.type) {
            case 0: {
                final Map hashMap2 = new HashMap();
                hashMap2.put("idmembership_plan", this.itemId);
                return new JSONObject(hashMap2).toString().getBytes();
            }
            default: {
                final Map hashMap = new HashMap();
                // These values are read when Volley asks for the body, not at construction, so the
                // current deviceKey and stored store id are used.
                hashMap.put("cart_id", this.activity.deviceKey);
                hashMap.put("idstore", this.activity.prefs.getStoreId());
                hashMap.put("idproduct_master", this.itemId);
                return new JSONObject(hashMap).toString().getBytes();
            }
        }
    }

    @Override
    public String getBodyContentType() {
        // Replaces Volley's default form-encoded content type, so the body is declared as JSON.
        return "application/json";
    }

    @Override
    public Map getHeaders() {
        switch (this.type) {
            case 0: {
                final HashMap hashMap = new HashMap();
                final StringBuilder sb = new StringBuilder("Bearer ");
                // Util.putAuthHeader is handed the prefs, a builder already holding "Bearer ", the
                // map and the "Authorization" key.
                Util.putAuthHeader(this.activity.prefs, sb, hashMap, "Authorization");
                return hashMap;
            }
            default: {
                return Collections.emptyMap();
            }
        }
    }
}
