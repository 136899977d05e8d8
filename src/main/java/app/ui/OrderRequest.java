/*
 * POST StringRequest with a JSON body, shared by several screens; mode selects both the body and
 * the type that target is cast to. Mode 0 removes a product from the cart for a CartAdapter, modes
 * 1 and 3 send a membership plan id, and modes 2 and 4 send a contact number. Every other mode
 * places an order using PlaceOrderActivity's intent extras, with value as pay_mode. Only modes 1,
 * 3 and 5 add a Bearer Authorization header, taken from DashboardActivity, MyProfileActivity or
 * PlaceOrderActivity respectively.
 */
package app.ui;

import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.MyProfileActivity;
import com.zalrevio.customer.welcome.PlaceOrderActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class OrderRequest extends StringRequest {
    public final int mode;
    /**
     * Untyped host. Its real type must match what the mode casts to, or getHeaders and getBody
     * throw ClassCastException.
     */
    public final Object target;
    /**
     * The single per-mode argument: a product id, plan id, contact number or pay mode.
     */
    public final String value;

    public OrderRequest(Object obj, String str, Response.Listener responseListener, Response.ErrorListener errorListener, String str2, int i) {
        // Method 1 is Volley's POST.
        super(1, str, responseListener, errorListener);
        this.mode = i;
        this.target = obj;
        this.value = str2;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            case 1:
                HashMap hashMap = new HashMap();
                Util.putAuthHeader(((DashboardActivity) this.target).session, new StringBuilder("Bearer "), hashMap, "Authorization");
                return hashMap;
            case 3:
                HashMap hashMap2 = new HashMap();
                Util.putAuthHeader(((MyProfileActivity) this.target).session, new StringBuilder("Bearer "), hashMap2, "Authorization");
                return hashMap2;
            case 5:
                HashMap hashMap3 = new HashMap();
                Util.putAuthHeader(((PlaceOrderActivity) this.target).memberInfo, new StringBuilder("Bearer "), hashMap3, "Authorization");
                return hashMap3;
            default:
                // Modes 0, 2 and 4, and any mode above 5, send no extra headers.
                return Collections.emptyMap();
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                // CartQuantityListener passes the adapter itself as target, so the cart and store
                // ids come from the adapter's activity.
                CartAdapter cartAdapter = (CartAdapter) this.target;
                hashMap.put("cart_id", cartAdapter.activity.deviceId);
                hashMap.put("idstore", cartAdapter.activity.session.getStoreId());
                hashMap.put("idproduct_master", this.value);
                System.out.println(hashMap.toString());
                return new JSONObject(hashMap).toString().getBytes();
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("idmembership_plan", this.value);
                return new JSONObject(hashMap2).toString().getBytes();
            case 2:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("contact", this.value);
                return new JSONObject(hashMap3).toString().getBytes();
            case 3:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("idmembership_plan", this.value);
                return new JSONObject(hashMap4).toString().getBytes();
            case 4:
                HashMap hashMap5 = new HashMap();
                hashMap5.put("contact", this.value);
                return new JSONObject(hashMap5).toString().getBytes();
            default:
                HashMap hashMap6 = new HashMap();
                PlaceOrderActivity placeOrderActivity = (PlaceOrderActivity) this.target;
                // getExtras() must be non-null here. The cart, address, coupon, package, slot and
                // date values all come from the intent that started PlaceOrderActivity.
                hashMap6.put("cart_id", placeOrderActivity.getIntent().getExtras().getString("CID"));
                hashMap6.put("idcustomer_address", placeOrderActivity.getIntent().getExtras().getString("AID"));
                hashMap6.put("idstore", placeOrderActivity.memberInfo.getStoreId());
                hashMap6.put("discountAmount", "0");
                hashMap6.put("discountPercentage", "0");
                hashMap6.put("coupon", placeOrderActivity.getIntent().getExtras().getString("CP"));
                hashMap6.put("selectedNonGenPkgId", placeOrderActivity.getIntent().getExtras().getString("PID"));
                // Always sends "0" here, while JsonBodyRequest mode 0 chooses the flag from the
                // membership id.
                hashMap6.put("isAppliedDynFxDis", "0");
                hashMap6.put("iddelivery_slots", placeOrderActivity.getIntent().getExtras().getString("SLOT"));
                hashMap6.put("delivery_date", placeOrderActivity.getIntent().getExtras().getString("DDATE"));
                hashMap6.put("pay_mode", this.value);
                System.out.println(hashMap6.toString());
                return new JSONObject(hashMap6).toString().getBytes();
        }
    }
}
