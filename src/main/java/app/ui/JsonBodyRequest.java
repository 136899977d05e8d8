/*
 * POST StringRequest whose JSON body and headers depend on mode, and which casts the host activity
 * to the type each mode expects. Mode 0 serves CartActivity: it sends cart and coupon data, with
 * the coupon in firstParam and a package id in secondParam, and adds a Bearer Authorization header
 * while the session is active. Mode 1 serves LoginActivity and every other mode serves
 * NewLoginActivity; both send an OTP verification body of contact and otp with no extra headers. A
 * host of the wrong type for the mode throws ClassCastException when Volley asks for headers or
 * body.
 */
package app.ui;

import android.content.Context;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.LoginActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class JsonBodyRequest extends StringRequest {
    public final int mode;
    public final AppCompatActivity target;
    public final String firstParam;
    public final String secondParam;

    public JsonBodyRequest(AppCompatActivity activityHost, String str, Response.Listener responseListener, Response.ErrorListener errorListener, String str2, String str3, int i) {
        // Method 1 is Volley's POST.
        super(1, str, responseListener, errorListener);
        this.mode = i;
        this.target = activityHost;
        this.firstParam = str2;
        this.secondParam = str3;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                // A session active value of "0", compared case-insensitively, leaves the map
                // empty, so the request is sent without Authorization.
                if (!((CartActivity) this.target).session.getActive().equalsIgnoreCase("0")) {
                    Util.putAuthHeader(((CartActivity) this.target).session, new StringBuilder("Bearer "), hashMap, "Authorization");
                }
                return hashMap;
            default:
                // The login modes send no extra headers.
                return Collections.emptyMap();
        }
    }

    @Override
    public final String getBodyContentType() {
        // Declares the body as JSON instead of Volley's default form encoding, which matches the
        // bytes built in getBody.
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                CartActivity cartActivity = (CartActivity) this.target;
                hashMap.put("cart_id", cartActivity.deviceId);
                hashMap.put("idstore", cartActivity.session.getStoreId());
                hashMap.put("discountAmount", "0");
                hashMap.put("discountPercentage", "0");
                // firstParam carries the coupon code in mode 0 and the contact number in the login
                // modes.
                hashMap.put("coupon", this.firstParam);
                System.out.println("Alex " + ((CartActivity) this.target).deviceId + ", " + ((CartActivity) this.target).session.getStoreId() + ", " + this.secondParam);
                hashMap.put("selectedNonGenPkgId", this.secondParam);
                // isAppliedDynFxDis is "0" when the membership id is anything other than "", "0"
                // or "1", and "1" otherwise. Example: membership "3" sends "0"; membership "1"
                // sends "1".
                if (!((CartActivity) this.target).session.getMembershipId().equalsIgnoreCase("") && !((CartActivity) this.target).session.getMembershipId().equalsIgnoreCase("0") && !((CartActivity) this.target).session.getMembershipId().equalsIgnoreCase("1")) {
                    hashMap.put("isAppliedDynFxDis", "0");
                    System.out.println(hashMap.toString());
                    return new JSONObject(hashMap).toString().getBytes();
                }
                hashMap.put("isAppliedDynFxDis", "1");
                System.out.println(hashMap.toString());
                return new JSONObject(hashMap).toString().getBytes();
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("contact", this.firstParam);
                hashMap2.put("otp", this.secondParam);
                // The active firebase id is read from the "userinfo_x" preferences under "fb_id"
                // and falls back to "NA" when nothing is stored there.
                hashMap2.put("active_firebaseId", ((Context) ((LoginActivity) this.target).session.context).getSharedPreferences("userinfo_x", 0).getString("fb_id", "NA"));
                hashMap2.put("referrer_id", ((LoginActivity) this.target).session.getReferrerId());
                System.out.println("Refer id " + ((LoginActivity) this.target).session.getReferrerId());
                return new JSONObject(hashMap2).toString().getBytes();
            default:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("contact", this.firstParam);
                hashMap3.put("otp", this.secondParam);
                // Same body as mode 1, but the session is read from a NewLoginActivity host.
                hashMap3.put("active_firebaseId", ((Context) ((NewLoginActivity) this.target).session.context).getSharedPreferences("userinfo_x", 0).getString("fb_id", "NA"));
                hashMap3.put("referrer_id", ((NewLoginActivity) this.target).session.getReferrerId());
                System.out.println("Refer id " + ((NewLoginActivity) this.target).session.getReferrerId());
                return new JSONObject(hashMap3).toString().getBytes();
        }
    }
}
