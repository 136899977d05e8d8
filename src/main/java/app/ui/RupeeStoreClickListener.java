/*
 * Click handler for the rupee store screen, keyed by a type code: 0 opens search and closes this
 * screen, 1 opens the cart, and any other value just closes the screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.RupeeStoreActivity;
import com.zalrevio.customer.welcome.SearchActivity;

public final class RupeeStoreClickListener implements View.OnClickListener {
    public final RupeeStoreActivity activity;
    public final int type;

    public RupeeStoreClickListener(RupeeStoreActivity rupeeStoreActivity, int i) {
        this.type = i;
        this.activity = rupeeStoreActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RupeeStoreActivity rupeeStoreActivity = this.activity;
        switch (i) {
            case 0:
                rupeeStoreActivity.startActivity(new Intent(rupeeStoreActivity, SearchActivity.class));
                rupeeStoreActivity.finish();
                return;
            case 1:
                // Unlike the search case, this screen is not finished, so Back from the cart
                // returns here.
                rupeeStoreActivity.startActivity(new Intent(rupeeStoreActivity.getApplicationContext(), CartActivity.class));
                return;
            default:
                rupeeStoreActivity.finish();
                return;
        }
    }
}
