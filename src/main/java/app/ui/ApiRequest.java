/*
 * Builds Volley string requests whose JSON body, content type and Authorization header depend on
 * an integer request type. Each type is tied to one activity class, and that activity's fields
 * supply the values. When sending, Volley calls getHeaders, getBodyContentType and getBody. Each
 * of these switches on requestType and casts owner to the matching activity, so the type and the
 * activity passed to the constructor must agree or the cast throws ClassCastException. Bearer
 * tokens come from a holder object on each activity and go through Util.putAuthHeader.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.view.View;

import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.DeliveryAddress;
import com.zalrevio.customer.welcome.EditDeliveryAddress;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.PassbookActivity;
import com.zalrevio.customer.welcome.PassbookDetailsActivity;
import com.zalrevio.customer.welcome.PlaceOrderActivity;
import com.zalrevio.customer.welcome.ReferWalletActivity;
import com.zalrevio.customer.welcome.RupeeStoreActivity;
import com.zalrevio.customer.welcome.SaveName;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ApiRequest
        extends StringRequest {
    // Selects which screen's body, content type and headers this request builds.
    public final int requestType;
    /**
     * Activity the request reads its fields and token holder from. Its runtime class must match
     * requestType: 0 AddressActivity, 1 CouponActivity, 2 DashboardActivity, 3 DeliveryAddress, 4
     * EditDeliveryAddress, 5 MyOrdersActivity, 6 NewReferralsActivity, 7 OrderDetailsActivity, 8
     * PassbookActivity, 9 PassbookDetailsActivity, 10 PlaceOrderActivity, 11 ReferWalletActivity,
     * 12 RupeeStoreActivity, 13 SaveName.
     */
    public final AppCompatActivity owner;

    public ApiRequest(
            AppCompatActivity activity,
            int method,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            int type) {
        // Method, URL and both listeners go straight to Volley. The two fields set below are read
        // only when Volley asks for the body and headers, so the activity's fields are read at
        // send time, not at construction.
        super(method, url, listener, errorListener);
        this.requestType = type;
        this.owner = activity;
    }

    /**
     * Each branch fills a raw HashMap, wraps it in a JSONObject and encodes the text with the
     * no-argument String.getBytes(), which uses the platform default charset. Types 0, 1, 7, 9 and
     * 10 fall to the default and return null, so Volley sends no body for them.
     */
    @Override
    public byte[] getBody() {

        switch (this.requestType) {

            case 2: {
                Map params = new HashMap();
                DashboardActivity activity = (DashboardActivity) this.owner;
                params.put("cart_id", activity.deviceKey);
                params.put("idstore", activity.session.getStoreId());
                params.put("discountAmount", "0");
                params.put("discountPercentage", "0");
                params.put("coupon", "");
                params.put("selectedNonGenPkgId", "");
                // isAppliedDynFxDis is "0" only when the discount flag is non-empty and neither
                // "0" nor "1", compared ignoring case. An empty, "0" or "1" flag sends "1". For
                // example, flag "2" sends "0" and flag "1" sends "1".
                if (!activity.session.getDiscountFlag().equalsIgnoreCase("")
                        && !activity.session.getDiscountFlag().equalsIgnoreCase("0")
                        && !activity.session.getDiscountFlag().equalsIgnoreCase("1")) {
                    params.put("isAppliedDynFxDis", "0");
                } else {
                    params.put("isAppliedDynFxDis", "1");
                }

                System.out.println(params.toString());
                return new JSONObject(params).toString().getBytes();
            }
            case 3: {
                Map params = new HashMap();
                DeliveryAddress activity = (DeliveryAddress) this.owner;
                params.put("name", activity.nameField.getText().toString().trim());
                params.put("address", activity.addressField.getText().toString().trim());
                params.put("pincode", activity.pinCodeField.getText().toString().trim());
                params.put("landmark", activity.landmarkField.getText().toString().trim());
                params.put("is_default", "0");
                params.put("phone", activity.mobileField.getText().toString().trim());
                params.put("status", "1");
                // Every text field is trimmed before sending, and is_default and status are always
                // "0" and "1". Latitude and longitude are concatenated onto an empty string, so
                // the JSON carries them as strings, not numbers.
                params.put("lat", "" + activity.latitude);
                params.put("long", "" + activity.longitude);
                params.put("tag", activity.addressTag);
                return new JSONObject(params).toString().getBytes();
            }
            case 4: {
                Map params = new HashMap();
                // Sends the same keys and fixed values as type 3, read from the edit screen's
                // fields instead of the add screen's.
                EditDeliveryAddress activity = (EditDeliveryAddress) this.owner;
                params.put("name", activity.nameField.getText().toString().trim());
                params.put("address", activity.addressField.getText().toString().trim());
                params.put("pincode", activity.pinCodeField.getText().toString().trim());
                params.put("landmark", activity.landmarkField.getText().toString().trim());
                params.put("is_default", "0");
                params.put("phone", activity.mobileField.getText().toString().trim());
                params.put("status", "1");
                params.put("lat", "" + activity.latitude);
                params.put("long", "" + activity.longitude);
                params.put("tag", activity.addressTag);
                return new JSONObject(params).toString().getBytes();
            }
            // Types 8, 5 and 11 send the same literal start date and an end date of the current
            // day.
            case 8: {
                Map params = new HashMap();
                params.put("valid_from", "2023-11-05");
                params.put("valid_till", today());

                return new JSONObject(params).toString().getBytes();
            }
            case 5: {
                Map params = new HashMap();
                params.put("valid_from", "2023-11-05");
                params.put("valid_till", today());

                return new JSONObject(params).toString().getBytes();
            }
            case 11: {
                Map params = new HashMap();
                params.put("valid_from", "2023-11-05");
                params.put("valid_till", today());

                return new JSONObject(params).toString().getBytes();
            }

            case 6: {
                Map params = new HashMap();
                NewReferralsActivity activity = (NewReferralsActivity) this.owner;
                // The referral's name is trimmed and upper-cased with the default locale. ref_type
                // is always "GGB", and ref_id is the user id from the activity's session.
                params.put("name", activity.nameEdit.getText().toString().trim().toUpperCase());
                params.put("mobile", activity.phoneEdit.getText().toString().trim());
                params.put("ref_type", "GGB");
                params.put("ref_id", activity.session.getUserId());
                params.put("email", activity.emailEdit.getText().toString().trim());
                return new JSONObject(params).toString().getBytes();
            }
            case 12: {

                Map params = new HashMap();
                RupeeStoreActivity activity = (RupeeStoreActivity) this.owner;
                params.put("name", "");
                // minAmount and maxAmount come from the MIN and MAX string extras of the intent
                // that opened RupeeStoreActivity, so that intent must carry extras. Every other
                // filter is sent empty, and store_id comes from prefs.
                params.put("minAmount", activity.getIntent().getExtras().getString("MIN"));
                params.put("maxAmount", activity.getIntent().getExtras().getString("MAX"));
                params.put("idcategory", "");
                params.put("idsub_category", "");
                params.put("idsub_sub_category", "");
                params.put("search_by", "");
                params.put("store_id", activity.prefs.getStoreId());

                return new JSONObject(params).toString().getBytes();
            }
            case 13: {

                Map params = new HashMap();
                SaveName activity = (SaveName) this.owner;
                // First and last name are each trimmed, joined with one space, then trimmed again.
                // An empty last name therefore yields just the first name with no trailing space.
                params.put("name", (activity.nameEdit.getText().toString().trim() + " " + activity.lastNameEdit.getText().toString().trim()).trim());
                params.put("email", activity.emailEdit.getText().toString().trim());
                // When no referral code is typed, pendingValue is sent. When a code is typed, it
                // is sent only while referralNameText is VISIBLE; otherwise referrer_id is an
                // empty string.
                if (activity.referralCode.getText().toString().trim().isEmpty()) {
                    params.put("referrer_id", activity.pendingValue);
                } else {
                    if (activity.referralNameText.getVisibility() == View.VISIBLE) {
                        params.put("referrer_id", activity.referralCode.getText().toString().trim());
                    } else {
                        params.put("referrer_id", "");
                    }
                }
                // Sign-in is by OTP; each account still gets a password of its own, never a shared one.
                params.put("password", UUID.randomUUID().toString());
                // A null, "0" or empty membershipId is replaced by "1" and written back to the
                // activity's field. Later reads of membershipId on that SaveName instance
                // therefore also see "1".
                if (activity.membershipId == null || activity.membershipId.equalsIgnoreCase("0") || activity.membershipId.equalsIgnoreCase("")) {
                    activity.membershipId = "1";
                }
                params.put("idmembership_plan", activity.membershipId);

                return new JSONObject(params).toString().getBytes();
            }


            default: {
                return null;
            }

        }

    }


    /**
     * Every branch except type 2 always adds an Authorization header of "Bearer " followed by the
     * token from that activity's holder. Types with no branch (6, 12 and unknown values) get the
     * immutable empty map from Collections.emptyMap().
     */
    @Override
    public Map getHeaders() {
        StringBuilder string2;
        HashMap<String, String> map;
        switch (this.requestType) {

            case 2: {
                map = new HashMap<String, String>();
                DashboardActivity activity = (DashboardActivity) this.owner;
                // Type 2 omits the Authorization header when the stored bearer token is "0"
                // (compared ignoring case), returning the empty mutable map instead.
                if (!activity.session.getBearerToken().equalsIgnoreCase("0")) {
                    string2 = new StringBuilder();
                    string2.append("Bearer ");
                    // putAuthHeader appends the token to this builder, so a token T gives the
                    // header value "Bearer T".
                    Util.putAuthHeader(activity.session, string2, map, "Authorization");
                    return map;
                } else {
                    return map;
                }
            }

            case 3: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                // Each activity exposes its token holder under a different field name (here
                // geocoder). Each one must be the AppStateHolder type that putAuthHeader accepts.
                Util.putAuthHeader(((DeliveryAddress) this.owner).geocoder, string2, map, "Authorization");
                return map;
            }
            case 4: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((EditDeliveryAddress) this.owner).membershipStore, string2, map, "Authorization");
                return map;
            }
            case 9: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((PassbookDetailsActivity) this.owner).userSession, string2, map, "Authorization");
                return map;
            }
            case 8: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((PassbookActivity) this.owner).userSession, string2, map, "Authorization");
                return map;
            }

            case 5: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((MyOrdersActivity) this.owner).session, string2, map, "Authorization");
                return map;
            }

            case 11: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((ReferWalletActivity) this.owner).pref, string2, map, "Authorization");
                return map;
            }
            case 1: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((CouponActivity) this.owner).session, string2, map, "Authorization");
                return map;

            }
            case 7: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((OrderDetailsActivity) this.owner).session, string2, map, "Authorization");
                return map;

            }

            case 10: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((PlaceOrderActivity) this.owner).memberInfo, string2, map, "Authorization");
                return map;
            }
            case 13: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((SaveName) this.owner).prefs, string2, map, "Authorization");
                return map;
            }

            case 0: {
                map = new HashMap<String, String>();
                string2 = new StringBuilder();
                string2.append("Bearer ");
                Util.putAuthHeader(((AddressActivity) this.owner).apiHelper, string2, map, "Authorization");
                return map;

            }


            default: {
                return Collections.emptyMap();
            }


        }

    }

    /**
     * Cases 1 through 13 have empty bodies and fall through to the single return, so all of them
     * report application/json. Type 0 and any other value skip the switch and report form encoding
     * with UTF-8.
     */
    @Override
    public String getBodyContentType() {

        switch (this.requestType) {
            case 1: {
            }
            case 2: {
            }
            case 3: {
            }
            case 4: {
            }
            case 5: {
            }
            case 6: {
            }
            case 7: {
            }
            case 8: {
            }
            case 9: {
            }
            case 10: {
            }
            case 11: {
            }
            case 12: {
            }
            case 13: {
                return "application/json";
            }

        }
        return "application/x-www-form-urlencoded; charset=" + "UTF-8";
    }

    /**
     * Formats the device's current date in the default time zone as yyyy-MM-dd. Locale.US keeps
     * the digits ASCII whatever the device language.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
