/*
 * Handles the product list screen's buttons, chosen by action: 0 opens search, 1 opens the cart,
 * and any other value just closes the screen. Every branch finishes the product list, so these
 * buttons replace it instead of stacking on top of it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.ProductListActivity;
import com.zalrevio.customer.welcome.SearchActivity;

public final class ProductListClickListener implements View.OnClickListener {

    public final int action;
    public final ProductListActivity activity;

    public ProductListClickListener(ProductListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProductListActivity destActivity = activity;
        switch (action) {
            case 0:
                // Search is started with the activity as context, while the cart below uses the
                // application context.
                destActivity.startActivity(new Intent(destActivity, SearchActivity.class));
                destActivity.finish();
                break;
            case 1:
                destActivity.startActivity(new Intent(destActivity.getApplicationContext(), CartActivity.class));
                destActivity.finish();
                break;
            default:
                destActivity.finish();
                break;
        }
    }
}
