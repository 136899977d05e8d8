/*
 * Click handler for the brand product screen that picks its action from the type code given at
 * construction: 0 opens search, 1 opens the cart, and any other value only closes the screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.BrandProductActivity;
import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.SearchActivity;

public final class BrandProductClickListener implements View.OnClickListener {
    public final BrandProductActivity activity;
    public final int type;

    public BrandProductClickListener(BrandProductActivity brandProductActivity, int i) {
        this.type = i;
        this.activity = brandProductActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BrandProductActivity brandProductActivity = this.activity;
        // Every branch finishes the brand screen, so the search or cart screen replaces it instead
        // of stacking on top of it, and Back does not return here.
        switch (i) {
            case 0:
                brandProductActivity.startActivity(new Intent(brandProductActivity, SearchActivity.class));
                brandProductActivity.finish();
                return;
            case 1:
                brandProductActivity.startActivity(new Intent(brandProductActivity.getApplicationContext(), CartActivity.class));
                brandProductActivity.finish();
                return;
            default:
                brandProductActivity.finish();
                return;
        }
    }
}
