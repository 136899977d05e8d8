/*
 * Handles the reply to a delivery-area request made for a BaseActivity. A success reply that lists
 * stores saves the nearest store into the session, reveals the main content, shows a delivery time
 * estimate and fills the cart summary card. A success reply with no stores, or a non-zero status
 * code, saves a fixed default store and shows the not-delivered texts while keeping search
 * visible. Both of those paths then send a local "Login" broadcast. A parse failure or a network
 * error shows only the delivery pane with the not-delivered message, hiding search and content.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeliveryCheckCallback implements Response.Listener, Response.ErrorListener {
    public final BaseActivity activity;
    /**
     * Area name that is shown on a new line after "sorry, we do not deliver in".
     */
    public final String area;

    public DeliveryCheckCallback(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.area = str;
    }

    @Override
    public final void onResponse(Object obj) {
        Intent intent;
        String str = (String) obj;
        BaseActivity baseActivity = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Fallback estimate of 15 minutes, kept when the stored distance cannot be parsed.
            int i = 15;
            // Any statusCode other than "0", ignoring case, goes to the default-store branch
            // below.
            if (jSONObject.getString("statusCode").equalsIgnoreCase("0")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                if (jSONArray.length() > 0) {
                    // Pick the store with the smallest distance; unparsable distances count as 0
                    double d = 0.0d;
                    // Index of the best store so far; it stays 0, the first entry, if no later
                    // entry replaces it.
                    int i2 = 0;
                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                        // An entry is compared only while d is non-zero, and it replaces the best
                        // only when strictly nearer, so ties keep the earlier store. Example:
                        // distances 500, 300, 800 take index 0 with d 500, then index 1 with d
                        // 300, then skip 800, so index 1 wins.
                        if (d != 0.0d) {
                            String distanceText = jSONObject2.getString("distance_in_m");
                            double distance = 0.0d;
                            try {
                                distance = Double.parseDouble(distanceText);
                            } catch (Exception unused) {
                            }
                            if (!(d > distance)) {
                                continue;
                            }
                        }
                        String distanceText = jSONObject2.getString("distance_in_m");
                        d = 0.0d;
                        try {
                            d = Double.parseDouble(distanceText);
                        } catch (Exception unused) {
                        }
                        i2 = i3;
                    }
                    // getString throws JSONException when a key is missing, which jumps to the
                    // catch at the end and shows the not-delivered layout.
                    JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                    baseActivity.session.setStoreId(jSONObject3.getString("idstore_warehouse"));
                    baseActivity.session.setStoreName(jSONObject3.getString("name"));
                    baseActivity.session.setServiceDistance(jSONObject3.getString("service_distance"));
                    baseActivity.session.setStoreLocation(jSONObject3.getString("lat") + "," + jSONObject3.getString("long"));
                    baseActivity.session.setStoreDistance(jSONObject3.getString("distance_in_m"));
                    // The values 8 and 0 are View.GONE and View.VISIBLE: the progress and delivery
                    // panes hide and the store content appears.
                    baseActivity.progressLayout.setVisibility(8);
                    baseActivity.deliveryLayout.setVisibility(8);
                    baseActivity.holdLayout.setVisibility(0);
                    baseActivity.searchLayout.setVisibility(0);
                    baseActivity.contentFrame.setVisibility(0);
                    TextView textView = baseActivity.deliveryText;
                    StringBuilder sb = new StringBuilder();
                    // Estimated delivery: 5 minutes per whole kilometre plus 10
                    try {
                        // The cast to int applies before the division by 1000, so the result is
                        // whole kilometres in integer math. Example: "2600" gives 2600 / 1000 = 2,
                        // then 2 * 5 + 10 = 20 minutes. An empty or missing stored value makes
                        // parseFloat throw, leaving i at 15.
                        i = (int) Float.parseFloat(((Context) baseActivity.session.context).getSharedPreferences("userinfo_x", 0).getString("store_distance", "")) / 1000 * 5 + 10;
                    } catch (Exception unused) {
                    }
                    sb.append(i);
                    sb.append(" minutes");
                    textView.setText(sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    // Cart rows are keyed by this android_id-storeId pair. deviceId must be set
                    // before the counts below use it.
                    sb2.append(Settings.Secure.getString(baseActivity.getContentResolver(), "android_id"));
                    sb2.append("-");
                    sb2.append(baseActivity.session.getStoreId());
                    baseActivity.deviceId = sb2.toString();
                    // A count above 1 shows "N ITEMS" and exactly 1 shows "1 ITEM". A count of
                    // zero hides the cart card. With any items, the card image is loaded from the
                    // barcode the cart helper returns for this device and store.
                    if (baseActivity.cartHelper.getCartCount(baseActivity.session.getStoreId(), baseActivity.deviceId) > 0) {
                        baseActivity.mainCard.setVisibility(0);
                        if (baseActivity.cartHelper.getCartCount(baseActivity.session.getStoreId(), baseActivity.deviceId) > 1) {
                            TextView textView2 = baseActivity.itemText;
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(baseActivity.cartHelper.getCartCount(baseActivity.session.getStoreId(), baseActivity.deviceId));
                            sb3.append(" ITEMS");
                            textView2.setText(sb3.toString());
                        } else {
                            TextView textView3 = baseActivity.itemText;
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(baseActivity.cartHelper.getCartCount(baseActivity.session.getStoreId(), baseActivity.deviceId));
                            sb4.append(" ITEM");
                            textView3.setText(sb4.toString());
                        }
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(baseActivity.getApplicationContext()).load("https://store.example/api/public/products/" + baseActivity.cartHelper.getBarcode(baseActivity.deviceId, baseActivity.session.getStoreId()) + ".jpg").placeholder(R.drawable.all_icon)).centerCrop()).into(baseActivity.barImage);
                    } else {
                        baseActivity.mainCard.setVisibility(8);
                    }
                } else {
                    baseActivity.progressLayout.setVisibility(8);
                    baseActivity.deliveryLayout.setVisibility(8);
                    baseActivity.searchLayout.setVisibility(0);
                    baseActivity.holdLayout.setVisibility(0);
                    // Fallback: a fixed default store id, name, service distance and location,
                    // plus distance "0", are saved to the session. Unlike the error paths, the
                    // content frame is left visible here.
                    baseActivity.session.setStoreId("3");
                    baseActivity.session.setStoreName("Sample Mart");
                    baseActivity.session.setServiceDistance("2");
                    baseActivity.session.setStoreLocation("12.3456789,45.6789012");
                    baseActivity.session.setStoreDistance("0");
                    TextView textView4 = baseActivity.deliveryTime;
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("sorry, we do not deliver in\n");
                    sb5.append(this.area);
                    textView4.setText(sb5.toString());
                    baseActivity.deliveryText.setText("we do not deliver here");
                    baseActivity.contentFrame.setVisibility(0);
                }
                // The Login broadcast goes out on both status paths once the session has been
                // written; an exception anywhere earlier skips it.
                intent = new Intent("Login");
            } else {
                baseActivity.progressLayout.setVisibility(8);
                baseActivity.deliveryLayout.setVisibility(8);
                baseActivity.searchLayout.setVisibility(0);
                baseActivity.holdLayout.setVisibility(0);
                // Same default-store fallback as for an empty store list.
                baseActivity.session.setStoreId("3");
                baseActivity.session.setStoreName("Sample Mart");
                baseActivity.session.setServiceDistance("2");
                baseActivity.session.setStoreLocation("12.3456789,45.6789012");
                baseActivity.session.setStoreDistance("0");
                TextView textView5 = baseActivity.deliveryTime;
                StringBuilder sb6 = new StringBuilder();
                sb6.append("sorry, we do not deliver in\n");
                sb6.append(this.area);
                textView5.setText(sb6.toString());
                baseActivity.deliveryText.setText("we do not deliver here");
                baseActivity.contentFrame.setVisibility(0);
                intent = new Intent("Login");
            }
            LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(intent);
        } catch (Exception unused2) {
            baseActivity.progressLayout.setVisibility(8);
            baseActivity.deliveryLayout.setVisibility(0);
            baseActivity.searchLayout.setVisibility(8);
            baseActivity.holdLayout.setVisibility(8);
            TextView textView6 = baseActivity.deliveryTime;
            StringBuilder sb7 = new StringBuilder();
            sb7.append("sorry, we do not deliver in\n");
            sb7.append(this.area);
            textView6.setText(sb7.toString());
            baseActivity.deliveryText.setText("we do not deliver here");
            baseActivity.contentFrame.setVisibility(8);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // A network or server error gets the same not-delivered screen as a parse failure, with no
        // broadcast and no session change.
        requestError.printStackTrace();
        BaseActivity baseActivity = this.activity;
        baseActivity.progressLayout.setVisibility(8);
        baseActivity.deliveryLayout.setVisibility(0);
        baseActivity.holdLayout.setVisibility(8);
        baseActivity.searchLayout.setVisibility(8);
        TextView textView = baseActivity.deliveryTime;
        StringBuilder sb = new StringBuilder();
        sb.append("sorry, we do not deliver in\n");
        sb.append(this.area);
        textView.setText(sb.toString());
        baseActivity.deliveryText.setText("we do not deliver here");
        baseActivity.contentFrame.setVisibility(8);
    }
}
