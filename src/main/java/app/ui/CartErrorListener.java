/*
 * Volley error callback for a cart quantity request. It logs the failure, resets the loading flag
 * of the cart item at the stored position to 0, shows a short "Can't Add Product" toast and
 * refreshes the adapter so the row leaves its loading state. Both modes take the same path.
 */
package app.ui;

import android.widget.Toast;

import app.cart.model.CartItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CartErrorListener implements Response.ErrorListener {
    /**
     * CartQuantityListener creates this with mode 1 for the remove-from-cart request.
     */
    public final int mode;
    public final CartAdapter adapter;
    public final int position;

    public CartErrorListener(CartAdapter cartAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = cartAdapter;
        this.position = i;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.mode;
        int i2 = this.position;
        CartAdapter cartAdapter = this.adapter;
        switch (i) {
            case 0:
                volleyError.printStackTrace();
                ((CartItem) cartAdapter.items.get(i2)).loading = 0;
                Toast.makeText(cartAdapter.activity, "Can't Add Product", 0).show();
                cartAdapter.notifyDataSetChanged();
                return;
            default:
                volleyError.printStackTrace();
                ((CartItem) cartAdapter.items.get(i2)).loading = 0;
                Toast.makeText(cartAdapter.activity, "Can't Add Product", 0).show();
                cartAdapter.notifyDataSetChanged();
                return;
        }
    }
}
