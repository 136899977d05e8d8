/*
 * Turns a click into one of three navigation steps on the owning activity, chosen by the action
 * fixed at construction.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.SearchActivity;

/**
 * Click handler for {@code AllBrandsActivity}: action 0 opens the search screen,
 * action 1 opens the cart, any other action closes the activity.
 */
public final class AllBrandsClickListener implements View.OnClickListener {

    public final int action;
    public final AllBrandsActivity activity;

    public AllBrandsClickListener(AllBrandsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AllBrandsActivity activity = this.activity;
        // Search replaces this screen because finish follows startActivity, while the cart is
        // stacked on top so going back returns here; any action other than 0 or 1, negatives
        // included, only closes the activity.
        switch (action) {
            case 0: {
                Intent intent = new Intent(activity, SearchActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), CartActivity.class));
                return;
            default: {
                activity.finish();
                return;
            }
        }
    }
}
