/*
 * Completes a remove-from-cart round trip for one list row, and holds the success test shared with
 * CartAddResponseListener. onResponse clears the row's loading mark in every case. On success it
 * zeroes a product row's quantity, deletes the local CartDatabase row keyed by cart id, product id
 * and store id, and broadcasts the change; on failure it shows a toast. Product lists redraw at
 * once, while the cart redraws only on failure and otherwise reloads.
 */
package app.util;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;

import org.json.JSONObject;

import app.cart.ProductAdapter;
import app.cart.ProductAdapter2;
import app.cart.model.CartItem;
import app.model.ProductItem;
import app.ui.CartAdapter;

/**
 * Response of a remove-from-cart request. The mode says which list asked: 3 a product strip
 * (ProductAdapter), 4 a product grid (ProductAdapter2), 5 the cart (CartAdapter). On success the
 * local cart row goes, the other screens are told through "filter_string" and the list is redrawn;
 * the cart reloads its totals instead.
 */
public final class CartUpdateResponseListener implements Response.Listener {
    /**
     * 3, 4, or any other value for the cart; the mode also fixes what adapter must hold, or the
     * cast throws.
     */
    public final int mode;
    public final Object adapter;
    public final int position;
    public final String productId;

    public CartUpdateResponseListener(Object adapter, int position, String productId, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.productId = productId;
    }

    /** True when the cart request was done: statusCode "0" and message "Success". */
    public static boolean succeeded(Object response) {
        try {
            JSONObject obj = new JSONObject((String) response);
            // Both checks ignore case. A reply that is not a String, is not JSON or lacks either
            // key lands in the catch and counts as failure, so the caller shows its toast.
            return obj.getString("statusCode").equalsIgnoreCase("0") && obj.getString("message").equalsIgnoreCase("Success");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onResponse(Object response) {
        boolean removed = succeeded(response);
        switch (this.mode) {
            case 3: {
                ProductAdapter productAdapter = (ProductAdapter) this.adapter;
                ProductItem item = (ProductItem) productAdapter.products.get(this.position);
                item.loading = 0;
                if (removed) {
                    // Zero matches the deleted local row, so the redraw shows the product as not
                    // in the cart.
                    item.quantity = 0;
                    // The strip's CartDatabase is its helper field, and deviceKey serves as the
                    // cart id, as in CartAddResponseListener.
                    productAdapter.helper.removeProduct(productAdapter.deviceKey, this.productId, productAdapter.session.getStoreId());
                    LocalBroadcastManager.getInstance(productAdapter.activity).sendBroadcast(new Intent("filter_string"));
                } else {
                    Toast.makeText(productAdapter.activity, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                }
                productAdapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                ProductAdapter2 productAdapter2 = (ProductAdapter2) this.adapter;
                ProductItem item = (ProductItem) productAdapter2.products.get(this.position);
                item.loading = 0;
                if (removed) {
                    item.quantity = 0;
                    productAdapter2.priceCalculator.removeProduct(productAdapter2.deviceKey, this.productId, productAdapter2.session.getStoreId());
                    LocalBroadcastManager.getInstance(productAdapter2.activity).sendBroadcast(new Intent("filter_string"));
                } else {
                    Toast.makeText(productAdapter2.activity, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                }
                productAdapter2.notifyDataSetChanged();
                return;
            }
            default: {
                CartAdapter cartAdapter = (CartAdapter) this.adapter;
                ((CartItem) cartAdapter.items.get(this.position)).loading = 0;
                if (removed) {
                    // The cart screen's CartDatabase is cartStore, and its cart id is deviceId.
                    cartAdapter.activity.cartStore.removeProduct(cartAdapter.activity.deviceId, this.productId, cartAdapter.activity.session.getStoreId());
                    LocalBroadcastManager.getInstance(cartAdapter.activity).sendBroadcast(new Intent("filter_string"));
                    // The totals change with the line, so the whole cart is fetched again.
                    cartAdapter.activity.loadCart(cartAdapter.activity.couponId, cartAdapter.activity.packageId, "0");
                } else {
                    Toast.makeText(cartAdapter.activity, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                    cartAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
