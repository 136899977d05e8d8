/*
 * Sends a POST to the add-to-cart endpoint, with a JSON body that is built only when Volley asks
 * for it, using the object passed in as host. The kind field decides how host is cast: 0 as
 * ProductAdapter, 1 as ProductAdapter2, 2 as CartAdapter, and any other value as
 * ProductDetailsActivity. Every branch produces the same five keys: cart_id, idstore,
 * idproduct_master, idinventory and qty. They differ only in where the cart id and the store id
 * are read from. The product, inventory and quantity values come from the constructor and are sent
 * unchanged as strings.
 */
package app.cart;

import com.android.volley.Response;
import app.ui.CartAdapter;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AddToCartRequest extends StringRequest {
    public final String productMasterId;
    public final String inventoryId;
    public final String qty;
    public final int kind;
    /**
     * Holds the adapter or activity that supplies the cart id and store id. Its runtime class must
     * match kind, or the cast in getBody throws ClassCastException.
     */
    public final Object host;

    public AddToCartRequest(Object self, Response.Listener responseListener, Response.ErrorListener errorListener, String productMasterId, String inventoryId, String qty, int kind) {
        // Method 1 is POST in Volley's Request.Method numbering. The URL is fixed, so every
        // instance targets the same endpoint whatever the host is.
        super(1, "https://shop.example/store-api/public/api/add-to-cart", responseListener, errorListener);
        this.kind = kind;
        this.host = self;
        this.productMasterId = productMasterId;
        this.inventoryId = inventoryId;
        this.qty = qty;
    }

    @Override
    public final String getBodyContentType() {
        // Declares JSON to match the serialized body that getBody returns, replacing the form
        // encoding that StringRequest would otherwise advertise.
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        // The cart id and store id are read from the host here, when the request is sent, not when
        // it is constructed, so a change made on the host in between is still picked up.
        switch (kind) {
            case 0:
                ProductAdapter adapter = (ProductAdapter) host;
                Map<String, String> params_1 = new HashMap<String, String>();
                System.out.println("GGGBBB " + adapter.deviceKey);
                params_1.put("cart_id", adapter.deviceKey);
                params_1.put("idstore", adapter.session.getStoreId());
                params_1.put("idproduct_master", productMasterId);
                params_1.put("idinventory", inventoryId);
                params_1.put("qty", qty);
                System.out.println(params_1.toString());
                // A JSONObject built from a map of strings writes every value as a JSON string, so
                // qty goes out as "2" rather than 2. getBytes() with no charset argument uses the
                // platform default.
                return new JSONObject(params_1).toString().getBytes();
            case 1:
                ProductAdapter2 listAdapter = (ProductAdapter2) host;
                Map<String, String> params_0 = new HashMap<String, String>();
                System.out.println("GGGBBB " + listAdapter.deviceKey);
                params_0.put("cart_id", listAdapter.deviceKey);
                params_0.put("idstore", listAdapter.session.getStoreId());
                params_0.put("idproduct_master", productMasterId);
                params_0.put("idinventory", inventoryId);
                params_0.put("qty", qty);
                System.out.println(params_0.toString());
                return new JSONObject(params_0).toString().getBytes();
            case 2:
                // Unlike the other branches, the ids come from the CartActivity that the adapter
                // holds, and the map is not printed.
                CartAdapter cartAdapter = (CartAdapter) host;
                Map<String, String> params_2 = new HashMap<String, String>();
                System.out.println("GGGBBB " + cartAdapter.activity.deviceId);
                CartActivity cartActivity = cartAdapter.activity;
                params_2.put("cart_id", cartActivity.deviceId);
                params_2.put("idstore", cartActivity.session.getStoreId());
                params_2.put("idproduct_master", productMasterId);
                params_2.put("idinventory", inventoryId);
                params_2.put("qty", qty);
                return new JSONObject(params_2).toString().getBytes();
            // Covers kind 3 and any value outside 0 to 2.
            default:
                ProductDetailsActivity detailsActivity = (ProductDetailsActivity) host;
                Map<String, String> params_3 = new HashMap<String, String>();
                System.out.println("GGGBBB " + detailsActivity.deviceKey);
                params_3.put("cart_id", detailsActivity.deviceKey);
                // The store id here comes from the activity's prefs object rather than from a
                // session field.
                params_3.put("idstore", detailsActivity.prefs.getStoreId());
                params_3.put("idproduct_master", productMasterId);
                params_3.put("idinventory", inventoryId);
                params_3.put("qty", qty);
                System.out.println(params_3.toString());
                return new JSONObject(params_3).toString().getBytes();
        }
    }
}
