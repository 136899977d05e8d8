/*
 * Handles the buttons of the product details screen, and the action code picks which one. The
 * quantity buttons read the current cart quantity for the device key, the selected colour and the
 * store. They then call ProductDetailsActivity.requestProductDetails with the new quantity; at a
 * quantity of one, minus posts to the remove-from-cart endpoint instead. Codes 3 to 5 are
 * wish-basket buttons, 6 adds one item, 7 is plus and any other code is minus. Code 2 closes the
 * screen, and 0 and 1 move to the brand or sub-product list.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.state.AppStateHolder;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.BrandProductActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;
import com.zalrevio.customer.welcome.SubProductActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailsActivity activity;

    public ProductDetailsClickListener(ProductDetailsActivity productDetailsActivity, int n) {
        this.action = n;
        this.activity = productDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        ProductDetailsActivity productDetailsActivity = this.activity;
        switch (n) {
            default: {
                // At a quantity of one the product is removed from the cart instead of decreased
                if (productDetailsActivity.cartManager.getProductQuantity(productDetailsActivity.deviceKey, productDetailsActivity.selectedColor, productDetailsActivity.prefs.getStoreId()) <= 1) {
                    String selectedColor = productDetailsActivity.selectedColor;
                    // 4 is INVISIBLE and 0 is VISIBLE: the add button and the quantity text hide,
                    // and a progress spinner shows in the quantity row until the request answers.
                    productDetailsActivity.addCartButton.setVisibility(4);
                    productDetailsActivity.quantityLayout.setVisibility(0);
                    productDetailsActivity.quantityText.setVisibility(4);
                    productDetailsActivity.addProgress.setVisibility(0);
                    // The success listener is an AppStateHolder built with the activity, 4 and the
                    // colour. The error listener is ProductDetailsErrorListener action 1, which
                    // shows the quantity text again on failure.
                    StringRequest request = new JsonPostRequest(productDetailsActivity, "https://shop.example/shop-api/public/api/remove-from-cart",
                            new AppStateHolder(productDetailsActivity, 4, selectedColor), new ProductDetailsErrorListener(productDetailsActivity, 1), selectedColor, 1);
                    request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.getInstance().addToRequestQueue(request);
                    return;
                }
                // Above one, the quantity is read again and sent as current minus one, so 3 in the
                // cart is sent as "2".
                ProductDetailsActivity.requestProductDetails(productDetailsActivity, Integer.toString(productDetailsActivity.cartManager.getProductQuantity(productDetailsActivity.deviceKey, productDetailsActivity.selectedColor, productDetailsActivity.prefs.getStoreId()) - 1), productDetailsActivity.selectedColor, productDetailsActivity.selectedVariant, productDetailsActivity.selectedBrand);
                return;
            }
            case 7: {
                // Plus sends current plus one, so 2 in the cart is sent as "3".
                ProductDetailsActivity.requestProductDetails(productDetailsActivity, Integer.toString(productDetailsActivity.cartManager.getProductQuantity(productDetailsActivity.deviceKey, productDetailsActivity.selectedColor, productDetailsActivity.prefs.getStoreId()) + 1), productDetailsActivity.selectedColor, productDetailsActivity.selectedVariant, productDetailsActivity.selectedBrand);
                return;
            }
            case 6: {
                // Adding always sends the fixed quantity "1", whatever the cart already holds.
                ProductDetailsActivity.requestProductDetails(productDetailsActivity, "1", productDetailsActivity.selectedColor, productDetailsActivity.selectedVariant, productDetailsActivity.selectedBrand);
                return;
            }
            case 5: {
                // The membership dialog appears only when getActive() returns "1" (case ignored);
                // any other value opens NewLoginActivity with request code 29.
                if (productDetailsActivity.prefs.getActive().equalsIgnoreCase("1")) {
                    productDetailsActivity.showMembershipUpgradeDialog("4", "CO-PARTNER - WISH BASKET");
                    return;
                }
                productDetailsActivity.startActivityForResult(new Intent(productDetailsActivity, NewLoginActivity.class), 29);
                return;
            }
            case 4: {
                // Same flow as action 5, but with plan id "3"; action 3 below uses "2".
                if (productDetailsActivity.prefs.getActive().equalsIgnoreCase("1")) {
                    productDetailsActivity.showMembershipUpgradeDialog("3", "LAND - WISH BASKET");
                    return;
                }
                productDetailsActivity.startActivityForResult(new Intent(productDetailsActivity, NewLoginActivity.class), 29);
                return;
            }
            case 3: {
                if (productDetailsActivity.prefs.getActive().equalsIgnoreCase("1")) {
                    productDetailsActivity.showMembershipUpgradeDialog("2", "PRODUCT - WISH BASKET");
                    return;
                }
                productDetailsActivity.startActivityForResult(new Intent(productDetailsActivity, NewLoginActivity.class), 29);
                return;
            }
            case 2: {
                productDetailsActivity.finish();
                return;
            }
            case 1: {
                Intent intent = new Intent(productDetailsActivity.getApplicationContext(), SubProductActivity.class);
                Bundle bundle = new Bundle();
                // The sub-product list gets selectedSize as "CID" and the trimmed brand name as
                // "NAME"; this screen then finishes, so Back skips it.
                bundle.putString("CID", productDetailsActivity.selectedSize);
                bundle.putString("NAME", productDetailsActivity.brandName.getText().toString().trim());
                intent.putExtras(bundle);
                productDetailsActivity.startActivity(intent);
                productDetailsActivity.finish();
                return;
            }
            case 0: 
        }
        // The brand list gets selectedOption as "CID" and the trimmed text of brandNameExtra as
        // "NAME", and this screen finishes too.
        Intent intent = new Intent(productDetailsActivity.getApplicationContext(), BrandProductActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CID", productDetailsActivity.selectedOption);
        bundle.putString("NAME", productDetailsActivity.brandNameExtra.getText().toString().trim());
        intent.putExtras(bundle);
        productDetailsActivity.startActivity(intent);
        productDetailsActivity.finish();
    }
}
