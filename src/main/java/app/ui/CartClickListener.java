/*
 * Routes taps on the cart screen. Type 0 starts checkout: it passes the cart totals to the order
 * review screen, or sends a user who is not logged in to the login screen. Any other type closes
 * the cart activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.OrderReviewActivity;

public final class CartClickListener implements View.OnClickListener {
    /**
     * A value of 0 selects checkout; any other value closes the screen.
     */
    public final int type;
    public final CartActivity activity;

    public CartClickListener(CartActivity cartActivity, int i) {
        this.type = i;
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CartActivity cartActivity = this.activity;

        switch (i) {
            case 0:
                // Logged-in users go on to the order review, others to the login screen
                if (cartActivity.session.getLoginStatus().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(cartActivity.getApplicationContext(), OrderReviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("CID", cartActivity.deviceId);
                    // Strips the "item(s)" label and all spaces, so "3 item(s)" is sent as "3".
                    bundle.putString("ITEMS", cartActivity.itemTotalText.getText().toString().trim().replace("item(s)", "").replace(" ", ""));
                    // Only the rupee sign is removed, so "₹250" becomes "250"; any other
                    // formatting in the text is passed through.
                    bundle.putString("TOTAL", cartActivity.mainPriceText.getText().toString().trim().replace("\u20b9", ""));
                    bundle.putString("MD", cartActivity.formatPrice(cartActivity.cashbackAmount));
                    bundle.putString("PID", cartActivity.packageId);
                    bundle.putString("CP", cartActivity.couponId);
                    intent.putExtras(bundle);
                    cartActivity.startActivity(intent);
                    return;
                }
                // Login is started for a result with request code 234, which lets the cart
                // activity match the reply when login returns.
                cartActivity.startActivityForResult(new Intent(cartActivity.getApplicationContext(), NewLoginActivity.class), 234);
                return;

            default:
                cartActivity.finish();
                return;
        }
    }
}
