/*
 * Click handler for a dialog button that always dismisses the dialog and, depending on mode, also
 * redraws the owning ProductAdapter2 list and dismisses that adapter's listener.
 */
package app.cart;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ProductAdapter2 owner;
    public final Dialog dialog;

    public DialogClickListener2(ProductAdapter2 productAdapter2, Dialog dialog, int i) {
        this.mode = i;
        this.owner = productAdapter2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ProductAdapter2 owner = this.owner;
        Dialog dialog = this.dialog;
        // Mode 0 only closes. Mode 1 also refreshes the list and dismisses owner.listener. Any
        // other value refreshes without touching the listener.
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                owner.notifyDataSetChanged();
                owner.listener.dismiss();
                return;
            default:
                dialog.dismiss();
                owner.notifyDataSetChanged();
                return;
        }
    }
}
