/*
 * Handles the header buttons of SubProductActivity: action 0 closes the screen, 1 opens search and
 * any other code opens the cart. Search and cart open on top of this screen, which stays in the
 * back stack.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.zalrevio.customer.welcome.SubProductActivity;

public final class SubProductClickListener implements View.OnClickListener {
    public final int action;
    public final SubProductActivity activity;

    public SubProductClickListener(SubProductActivity subProductActivity, int n) {
        this.action = n;
        this.activity = subProductActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        SubProductActivity subProductActivity = this.activity;
        switch (n) {
            default: {
                // No finish here, so Back from the cart returns to this list.
                subProductActivity.startActivity(new Intent(subProductActivity.getApplicationContext(), CartActivity.class));
                return;
            }
            case 1: {
                subProductActivity.startActivity(new Intent(subProductActivity.getApplicationContext(), SearchActivity.class));
                return;
            }
            case 0: 
        }
        // Action 0 only closes the screen and starts nothing.
        subProductActivity.finish();
    }
}
