/*
 * Handles Volley failures on the product details screen, and the action code picks the response.
 * Action 0 dismisses the wait dialog. Action 1 undoes the progress state of a cart change and
 * shows a toast. Any other action hides both the progress and detail layouts and reports that no
 * product was found. Every branch prints the stack trace first.
 */
package app.ui;

import android.widget.Toast;

import com.zalrevio.customer.welcome.ProductDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductDetailsErrorListener implements Response.ErrorListener {
    public final int action;
    public final ProductDetailsActivity activity;

    public ProductDetailsErrorListener(ProductDetailsActivity productDetailsActivity, int n) {
        this.action = n;
        this.activity = productDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int n = this.action;
        ProductDetailsActivity productDetailsActivity = this.activity;
        switch (n) {
            default: {
                requestError.printStackTrace();
                productDetailsActivity.progressLayout.setVisibility(8);
                // With both layouts GONE, the screen shows only the toast's message about the
                // missing product.
                productDetailsActivity.detailLayout.setVisibility(8);
                Toast.makeText(productDetailsActivity.getApplicationContext(), "No Products Found", 0).show();
                return;
            }
            case 1: {
                requestError.printStackTrace();
                // Shows again the quantity row and text that the remove-from-cart path hid behind
                // addProgress.
                productDetailsActivity.quantityLayout.setVisibility(0);
                productDetailsActivity.quantityText.setVisibility(0);
                productDetailsActivity.addProgress.setVisibility(8);
                Toast.makeText(productDetailsActivity, "Can't Add Product", 0).show();
                return;
            }
            case 0: 
        }
        requestError.printStackTrace();
        productDetailsActivity.waitDialog.dismiss();
    }
}
