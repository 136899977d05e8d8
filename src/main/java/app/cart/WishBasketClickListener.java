/*
 * Handles a click on one of three wish-basket options reached through a CartClickListener, whose
 * adapter supplies the session and activity. A logged-in user gets the adapter's upgrade dialog
 * with a code and label for that basket, and anyone else is sent to NewLoginActivity.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.NewLoginActivity;

public final class WishBasketClickListener implements View.OnClickListener {
    /**
     * Chooses the basket: 0 gives code "2" for products, 1 gives "3" for land, and any other value
     * gives "4" for co-partner.
     */
    public final int kind;
    public final CartClickListener owner;

    public WishBasketClickListener(CartClickListener panel, int kind) {
        this.kind = kind;
        owner = panel;
    }

    @Override
    public void onClick(View view) {
        // Logged-in users get the upgrade dialog for the chosen basket, others go to login.
        switch (kind) {
            case 0:
                // The login flag is compared to "1" without regard to case, so "1" counts as
                // logged in and any other string does not; a null flag would throw here.
                if (owner.adapter.session.getLoginFlag().equalsIgnoreCase("1")) {
                    owner.adapter.showUpgradeDialog("2", "PRODUCT - WISH BASKET");
                } else {
                    // The login screen is started from the adapter's activity, and no result is
                    // awaited, so the click does not go on to the upgrade dialog after login.
                    Intent intent = new Intent(owner.adapter.activity,NewLoginActivity.class);
                    owner.adapter.activity.startActivity(intent);
                }
                break;
            case 1:
                if (owner.adapter.session.getLoginFlag().equalsIgnoreCase("1")) {
                    owner.adapter.showUpgradeDialog("3", "LAND - WISH BASKET");
                } else {
                    Intent intent = new Intent(owner.adapter.activity,NewLoginActivity.class);
                    owner.adapter.activity.startActivity(intent);
                }
                break;
            default:
                if (owner.adapter.session.getLoginFlag().equalsIgnoreCase("1")) {
                    owner.adapter.showUpgradeDialog("4", "CO-PARTNER - WISH BASKET");
                } else {
                    Intent intent = new Intent(owner.adapter.activity, NewLoginActivity.class);
                    owner.adapter.activity.startActivity(intent);
                }
        }
    }
}
