/*
 * Receives Volley replies and errors for the dashboard screen, with mode choosing how a reply is
 * used. In mode 1 the reply is the dashboard payload: the loading view is hidden, the raw text is
 * saved to shared preferences, and the activity parses it. In any other mode the reply holds cart
 * items. Each item is added to or updated in the activity's local cart store for the current
 * device key and store id, and the cart summary card is then shown or hidden from the resulting
 * count. Errors only log and dismiss dashboardState.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DashboardActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import app.state.AppStateHolder;

public final class DashboardResponseHandler implements Response.ErrorListener, Response.Listener {

    public final int mode;
    public final DashboardActivity activity;

    public DashboardResponseHandler(DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Does the work for both modes; JSON and storage exceptions are caught and printed, so a bad
     * reply leaves the screen in whatever state it had reached.
     */
    public final void handleResponse(String response) {
        DashboardActivity dashboard = activity;
        switch (mode) {
            case 1:
                System.out.println(response);
                // Visibility 8 is GONE and 0 is VISIBLE, so the content replaces the progress view
                // before parsing, even if parsing then fails.
                dashboard.progressLayout.setVisibility(8);
                dashboard.coordinatorLayout.setVisibility(0);
                try {
                    AppStateHolder session = dashboard.session;
                    // Preferences are opened from the Context held in session.second and cached in
                    // session.first before writing; mode 0 keeps them private to the app.
                    SharedPreferences pref = ((Context) session.second).getSharedPreferences("userinfo_x", 0);
                    session.first = pref;
                    SharedPreferences.Editor edit = pref.edit();
                    // The raw reply is stored before parsing, so it is kept even if parseDashboard
                    // throws.
                    edit.putString("dashboard_data", response);
                    edit.apply();
                    dashboard.parseDashboard(response);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                break;
            default:
                System.out.println(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only statusCode "0" counts as success; any other code skips the cart sync
                    // silently.
                    if (obj.getString("statusCode").equalsIgnoreCase("0")) {
                        JSONArray items = obj.getJSONObject("cartItems").getJSONArray("items");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            // A product whose local quantity is 0 or less is inserted along with
                            // its barcode; otherwise its quantity is updated with the server's
                            // value.
                            if (dashboard.cartStore.getProductQuantity(dashboard.deviceKey, item.getString("idproduct_master"), dashboard.session.getStoreId()) <= 0) {
                                dashboard.cartStore.addProduct(item.getString("idproduct_master"), item.getString("quantity"),
                                        dashboard.deviceKey, dashboard.session.getStoreId(), item.getString("barcode"));
                            } else {
                                dashboard.cartStore.updateQuantity(dashboard.deviceKey, item.getString("idproduct_master"),
                                        item.getString("quantity"), dashboard.session.getStoreId());
                            }
                        }
                        // The count is read again after the sync: one item gives "1 ITEM" and
                        // three give "3 ITEMS".
                        if (dashboard.cartStore.getCartCount(dashboard.session.getStoreId(), dashboard.deviceKey) > 0) {
                            dashboard.mainCard.setVisibility(0);
                            TextView cartText;
                            StringBuilder builder;
                            String suffix;
                            if (dashboard.cartStore.getCartCount(dashboard.session.getStoreId(), dashboard.deviceKey) > 1) {
                                cartText = dashboard.itemText;
                                builder = new StringBuilder();
                                builder.append(dashboard.cartStore.getCartCount(dashboard.session.getStoreId(), dashboard.deviceKey));
                                suffix = " ITEMS";
                            } else {
                                cartText = dashboard.itemText;
                                builder = new StringBuilder();
                                builder.append(dashboard.cartStore.getCartCount(dashboard.session.getStoreId(), dashboard.deviceKey));
                                suffix = " ITEM";
                            }
                            cartText.setText(builder.append(suffix).toString());
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(dashboard.getApplicationContext())
                                    .load("https://shop.example/api/public/products/" + dashboard.cartStore.getBarcode(dashboard.deviceKey, dashboard.session.getStoreId())
                                    + ".jpg").placeholder(R.drawable.all_icon)).centerCrop()).into(dashboard.barImage);
                        } else {
                            // An empty cart hides the summary card.
                            dashboard.mainCard.setVisibility(8);
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                Util.printConcat("Response  ", response, System.out);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Both modes take the same call; the split by mode happens inside handleResponse.
        switch (mode) {
            case 1:
                handleResponse((String) response);
                return;
            default:
                handleResponse((String) response);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // On error the progress view is left untouched; only dashboardState is dismissed.
        error.printStackTrace();
        activity.dashboardState.dismiss();
    }
}
