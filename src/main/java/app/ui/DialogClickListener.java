/*
 * Click handler for buttons in a cart dialog. Modes 0 and 1 only dismiss the dialog. Mode 2 and
 * every other mode dismiss it and then reload the cart through CartActivity.loadCart, passing an
 * empty first argument, the activity's current packageId and "1".
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CartActivity activity;
    public final Dialog dialog;

    public DialogClickListener(CartActivity cartActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = cartActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        CartActivity cartActivity = this.activity;
        switch (i) {
            case 0:
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                // The dialog is closed before the reload starts, so the reload runs with no dialog
                // on screen.
                cartActivity.loadCart("", cartActivity.packageId, "1");
                return;
            default:
                dialog.dismiss();
                cartActivity.loadCart("", cartActivity.packageId, "1");
                return;
        }
    }
}
