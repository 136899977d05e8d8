/*
 * Completes an add-to-cart round trip for one list row. onResponse judges success through
 * CartUpdateResponseListener.succeeded and clears the row's loading mark whatever the outcome. On
 * success it records the new quantity on the row and, through saveLine, in the local CartDatabase,
 * keyed by cart id, product id and store id. The position given at construction picks the row that
 * is updated.
 */
package app.util;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;

import app.cart.ProductAdapter;
import app.cart.ProductAdapter2;
import app.cart.model.CartItem;
import app.cart2.CartDatabase;
import app.model.ProductItem;
import app.ui.CartAdapter;

/**
 * Response of an add-to-cart request, which sets a line to qty. The kind says which list asked: 1 a
 * product strip (ProductAdapter), 2 a product grid (ProductAdapter2), 3 the cart (CartAdapter).
 * barcode names the product image the local row keeps (the cart passes its price there, unused).
 * On success the local cart row is written, the other screens are told through "filter_string"
 * and the list is redrawn; the cart reloads its totals instead. The twin of
 * CartUpdateResponseListener, which removes a line.
 */
public final class CartAddResponseListener implements Response.Listener {
    /**
     * A ProductAdapter, ProductAdapter2 or CartAdapter matching kind; a mismatch throws
     * ClassCastException.
     */
    public final Object adapter;
    public final int position;
    /**
     * The line's new total quantity as text; product rows parse it as an int, so it must be
     * numeric.
     */
    public final String qty;
    public final String productId;
    public final String barcode;
    public final int kind;

    public CartAddResponseListener(Object adapter, int position, String qty, String productId, String barcode, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.qty = qty;
        this.productId = productId;
        this.barcode = barcode;
        this.kind = kind;
    }

    /** Inserts the local row when there is none for this cart and store, else sets its quantity. */
    public static void saveLine(CartDatabase cartDatabase, String cartId, String productId, String qty, String storeId, String barcode) {
        // Example: with no local row yet (quantity 0), qty "1" inserts one; for an existing row
        // with quantity 2, qty "3" goes to updateQuantity.
        if (cartDatabase.getProductQuantity(cartId, productId, storeId) == 0) {
            cartDatabase.addProduct(productId, qty, cartId, storeId, barcode);
        } else {
            cartDatabase.updateQuantity(cartId, productId, qty, storeId);
        }
    }

    @Override
    public final void onResponse(Object response) {
        boolean added = CartUpdateResponseListener.succeeded(response);
        switch (this.kind) {
            case 1: {
                ProductAdapter productAdapter = (ProductAdapter) this.adapter;
                ProductItem item = (ProductItem) productAdapter.products.get(this.position);
                // Cleared in both outcomes, so the redraw below no longer marks the row as
                // loading.
                item.loading = 0;
                if (added) {
                    item.quantity = Integer.parseInt(this.qty);
                    saveLine(productAdapter.helper, productAdapter.deviceKey, this.productId, this.qty, productAdapter.session.getStoreId(), this.barcode);
                    // Sent through LocalBroadcastManager, so only receivers registered in this
                    // process hear it.
                    LocalBroadcastManager.getInstance(productAdapter.activity).sendBroadcast(new Intent("filter_string"));
                } else {
                    Toast.makeText(productAdapter.activity, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                }
                // Redraws in both outcomes, so a failed add still clears the row's loading mark on
                // screen.
                productAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                ProductAdapter2 productAdapter2 = (ProductAdapter2) this.adapter;
                ProductItem item = (ProductItem) productAdapter2.products.get(this.position);
                item.loading = 0;
                if (added) {
                    item.quantity = Integer.parseInt(this.qty);
                    // The grid's CartDatabase is held in its priceCalculator field.
                    saveLine(productAdapter2.priceCalculator, productAdapter2.deviceKey, this.productId, this.qty, productAdapter2.session.getStoreId(), this.barcode);
                    LocalBroadcastManager.getInstance(productAdapter2.activity).sendBroadcast(new Intent("filter_string"));
                } else {
                    Toast.makeText(productAdapter2.activity, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                }
                productAdapter2.notifyDataSetChanged();
                return;
            }
            default: {
                CartAdapter cartAdapter = (CartAdapter) this.adapter;
                CartItem item = (CartItem) cartAdapter.items.get(this.position);
                item.loading = 0;
                if (added) {
                    // CartItem keeps its quantity as text, so qty is stored without parsing.
                    item.quantity = this.qty;
                    // The cart row supplies its own imageId in place of barcode.
                    saveLine(cartAdapter.activity.cartStore, cartAdapter.activity.deviceId, this.productId, this.qty, cartAdapter.activity.session.getStoreId(), item.imageId);
                    LocalBroadcastManager.getInstance(cartAdapter.activity).sendBroadcast(new Intent("filter_string"));
                    // The totals change with the line, so the whole cart is fetched again.
                    cartAdapter.activity.loadCart(cartAdapter.activity.couponId, cartAdapter.activity.packageId, "0");
                } else {
                    Toast.makeText(cartAdapter.activity, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                    // Only the failure path redraws here; on success the loadCart call above runs
                    // instead.
                    cartAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
