/*
 * Handles a failed Volley add-product request by clearing the loading marker on the product at the
 * stored position, showing a short "Can't Add Product" toast and refreshing the adapter; every
 * kind value takes the same steps.
 */
package app.cart;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class ProductAddErrorListener implements Response.ErrorListener {

    public final int kind;

    public final ProductAdapter owner;
    /**
     * Index into owner.products, read only when the error arrives, so it must still be in range
     * then or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public ProductAddErrorListener(ProductAdapter adapter, int i, int kind) {
        this.kind = kind;
        owner = adapter;
        position = i;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            case 0:
                volleyError.printStackTrace();
                // Setting loading back to 0 before notifyDataSetChanged lets the row redraw
                // without its in-progress state.
                owner.products.get(position).loading = 0;
                Toast.makeText(owner.activity, "Can't Add Product", Toast.LENGTH_SHORT).show();
                owner.notifyDataSetChanged();
                break;
            default:
                volleyError.printStackTrace();
                owner.products.get(position).loading = 0;
                Toast.makeText(owner.activity, "Can't Add Product", Toast.LENGTH_SHORT).show();
                owner.notifyDataSetChanged();
        }
    }
}
