/*
 * Click handler for a cart row's plus and minus buttons. Mode 0 reads the item's quantity string,
 * adds one and sends the new value through CartAdapter.queueRequest. Any other mode subtracts one,
 * or sends a remove-from-cart OrderRequest when the quantity is 1 or less. Both paths set the
 * item's loading flag to 1 and refresh the adapter so the row shows progress. CartErrorListener
 * resets the flag to 0 when the removal fails.
 */
package app.ui;

import android.view.View;

import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.CartActivity;

import java.util.ArrayList;

import app.cart.model.CartItem;
import com.android.volley.DefaultRetryPolicy;
import app.util.CartUpdateResponseListener;

public final class CartQuantityListener implements View.OnClickListener {
    /**
     * Mode 0 increments the quantity; every other value decrements it.
     */
    public final int mode;
    public final CartAdapter adapter;
    public final int position;

    public CartQuantityListener(CartAdapter cartAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = cartAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // i stays 0 when the quantity string does not parse. An unparsable quantity therefore
        // becomes "1" on increment and leads to removal on decrement.
        int i = 0;
        int i2 = this.mode;
        int i3 = this.position;
        CartAdapter cartAdapter = this.adapter;
        switch (i2) {
            case 0:
                StringBuilder sb = new StringBuilder("");
                CartActivity cartActivity = cartAdapter.activity;
                ArrayList arrayList = cartAdapter.items;
                String str = ((CartItem) arrayList.get(i3)).quantity;
                cartActivity.getClass();
                try {
                    i = Integer.parseInt(str);
                } catch (Exception unused) {
                }
                sb.append(i + 1);
                String sb2 = sb.toString();
                ((CartItem) arrayList.get(i3)).loading = 1;
                cartAdapter.notifyDataSetChanged();
                // The new quantity is passed as a string, together with the product id, the row
                // position, the variant id and the price.
                CartAdapter.queueRequest(cartAdapter, sb2, ((CartItem) arrayList.get(i3)).productId, this.position, ((CartItem) arrayList.get(i3)).variantId, ((CartItem) arrayList.get(i3)).price);
                return;
            default:
                CartItem cartItem = (CartItem) cartAdapter.items.get(i3);
                cartItem.loading = 1;
                ArrayList arrayList2 = cartAdapter.items;
                String str2 = ((CartItem) arrayList2.get(i3)).quantity;
                CartActivity cartActivity2 = cartAdapter.activity;
                cartActivity2.getClass();
                try {
                    i = Integer.parseInt(str2);
                } catch (Exception unused2) {
                }
                // Example: quantity "1" gives i = 1, so the item is removed rather than set to
                // "0". Quantity "3" takes the else branch and sends "2".
                if (i <= 1) {
                    String str3 = ((CartItem) arrayList2.get(i3)).productId;
                    OrderRequest orderRequest = new OrderRequest(cartAdapter, "https://market.example/store-api/public/api/remove-from-cart", new CartUpdateResponseListener(cartAdapter, i3, str3, 5), new CartErrorListener(cartAdapter, i3, 1), str3, 0);
                    // Sets a 120000 ms timeout and keeps Volley's default retry count and backoff
                    // multiplier.
                    orderRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.getInstance().addToRequestQueue(orderRequest);
                } else {
                    StringBuilder sb3 = new StringBuilder("");
                    String str4 = ((CartItem) arrayList2.get(i3)).quantity;
                    try {
                        // Parses the same quantity string again, so i ends up equal to the value
                        // checked above.
                        i = Integer.parseInt(str4);
                    } catch (Exception unused3) {
                    }
                    sb3.append(i - 1);
                    String sb4 = sb3.toString();
                    CartAdapter.queueRequest(cartAdapter, sb4, ((CartItem) arrayList2.get(i3)).productId, i3, ((CartItem) arrayList2.get(i3)).variantId, ((CartItem) arrayList2.get(i3)).price);
                }
                cartAdapter.notifyDataSetChanged();
                return;
        }
    }
}
