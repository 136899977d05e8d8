/*
 * Click handler for the three wish-basket upgrade buttons. It reads the active flag from the
 * host's adapter session. When the flag is "1" it opens that adapter's upgrade dialog for the plan
 * tied to the action. Otherwise it starts the login screen from the adapter's activity.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.NewLoginActivity;

public final class WishlistClickListener implements View.OnClickListener {
    public final int action;
    public final CartItemClickListener host;

    public WishlistClickListener(CartItemClickListener cartItemClickListener, int i) {
        this.action = i;
        this.host = cartItemClickListener;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CartItemClickListener host = this.host;
        // Status "1" opens the upgrade dialog for the chosen plan; otherwise the login screen opens.
        switch (action) {
            // Action 0 maps to plan id "2", action 1 to "3" and any other value to "4". Each plan
            // id goes with a display name that is passed through to the dialog.
            case 0: {
                // getActive() is called directly, so a null status would throw a
                // NullPointerException here instead of leading to the login screen. The comparison
                // ignores case.
                boolean loggedIn = host.adapter.session.getActive().equalsIgnoreCase(
                        "1");
                ProductAdapter2 adapter = host.adapter;
                if (loggedIn) {
                    adapter.showUpgradeDialog("2", "PRODUCT - WISH BASKET");
                } else {
                    // The login intent carries no extras, so the chosen plan isn't passed to the
                    // login screen.
                    adapter.activity.startActivity(new Intent(adapter.activity, NewLoginActivity.class));
                }
                break;
            }
            case 1: {
                boolean loggedIn = host.adapter.session.getActive().equalsIgnoreCase(
                        "1");
                ProductAdapter2 adapter = host.adapter;
                if (loggedIn) {
                    adapter.showUpgradeDialog("3", "LAND - WISH BASKET");
                } else {
                    adapter.activity.startActivity(new Intent(adapter.activity, NewLoginActivity.class));
                }
                break;
            }
            default: {
                boolean loggedIn = host.adapter.session.getActive().equalsIgnoreCase(
                        "1");
                ProductAdapter2 adapter = host.adapter;
                if (loggedIn) {
                    adapter.showUpgradeDialog("4", "CO-PARTNER - WISH BASKET");
                } else {
                    adapter.activity.startActivity(new Intent(adapter.activity, NewLoginActivity.class));
                }
                break;
            }
        }
    }
}
