/*
 * Handles buttons in a dialog opened over the product details screen. Action 0 only dismisses the
 * dialog; every other action dismisses it and then recreates the activity, which rebuilds the
 * screen from scratch.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zalrevio.customer.welcome.ProductDetailsActivity;

public final class ProductDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailsActivity activity;
    public final Dialog dialog;

    public ProductDialogClickListener(ProductDetailsActivity productDetailsActivity, Dialog dialog, int n) {
        this.action = n;
        this.activity = productDetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        ProductDetailsActivity productDetailsActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (n) {
            default: {
                dialog.dismiss();
                // Dismissing first keeps the dialog from staying attached to a window that
                // recreate destroys.
                productDetailsActivity.recreate();
                return;
            }
            case 1: {
                dialog.dismiss();
                productDetailsActivity.recreate();
                return;
            }
            case 0: 
        }
        // Action 0 leaves the activity as it is.
        dialog.dismiss();
    }
}
