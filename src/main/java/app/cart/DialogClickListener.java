/*
 * Closes a dialog when clicked, then acts on its owning ProductAdapter according to kind: it may
 * refresh the adapter and, for one kind, also dismiss the adapter's loader and send a local
 * "filter_string" broadcast.
 */
package app.cart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class DialogClickListener implements View.OnClickListener {

    public final ProductAdapter owner;

    public final Dialog dialog;
    /**
     * Picks the action: 0 only dismisses, 1 dismisses, refreshes, closes the loader and
     * broadcasts, and any other value dismisses and refreshes.
     */
    public final int kind;


    public DialogClickListener(ProductAdapter adapter, Dialog dialog,int kind) {
        this.kind = kind;
        owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                owner.notifyDataSetChanged();
                owner.loader.dismiss();
                // The intent carries only its action and no extras, so receivers registered for
                // "filter_string" with LocalBroadcastManager in this process must refetch any data
                // they need.
                final Intent intent = new Intent("filter_string");
                LocalBroadcastManager.getInstance(owner.activity).sendBroadcast(intent);
                break;
            default:
                dialog.dismiss();
                owner.notifyDataSetChanged();
        }
    }
}
