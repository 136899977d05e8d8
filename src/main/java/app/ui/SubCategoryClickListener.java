/*
 * Routes clicks on the sub-category screen by action: 0 opens search, 1 opens the cart, and any
 * other value closes the screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.zalrevio.customer.welcome.SubCategoryActivity;

public final class SubCategoryClickListener implements View.OnClickListener {

    public final int action;

    public final SubCategoryActivity activity;

    public SubCategoryClickListener(SubCategoryActivity subCategoryActivity, int action) {
        this.action = action;
        this.activity = subCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
                // Finishing after opening search removes this screen from the back stack; the cart
                // case keeps it, so back returns here.
                this.activity.finish();
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), CartActivity.class));
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
