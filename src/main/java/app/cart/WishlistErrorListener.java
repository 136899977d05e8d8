/*
 * Volley error callback for a product request in a ProductAdapter2 list. It logs the error and
 * clears the loading flag on the item at the captured position. It then shows a short "Can't Add
 * Product" toast and redraws the list so the spinner disappears.
 */
package app.cart;

import android.widget.Toast;

import app.model.ProductItem;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WishlistErrorListener implements Response.ErrorListener {
    public final int mode;
    public final ProductAdapter2 owner;
    public final int position;

    public WishlistErrorListener(ProductAdapter2 productAdapter2, int i, int i2) {
        this.mode = i2;
        this.owner = productAdapter2;
        this.position = i;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int mode = this.mode;
        int i = this.position;
        ProductAdapter2 productAdapter2 = this.owner;
        // Both branches run identical steps, so mode doesn't change the outcome.
        switch (mode) {
            case 0:
                requestError.printStackTrace();
                ((ProductItem) productAdapter2.products.get(i)).loading = 0;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(productAdapter2.activity, "Can't Add Product", 0).show();
                // Rebinding lets onBindViewHolder see the cleared loading flag. The position was
                // fixed when the request was made, so a list that shrank since then makes get(i)
                // fail or touch another item.
                productAdapter2.notifyDataSetChanged();
                return;
            default:
                requestError.printStackTrace();
                ((ProductItem) productAdapter2.products.get(i)).loading = 0;
                Toast.makeText(productAdapter2.activity, "Can't Add Product", 0).show();
                productAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
