/*
 * Forwards a list item click to one of two handlers chosen by kind: for 0, host and payload are
 * the dialog's params and controller; for any other value, host must be a t0_2.
 */
package app.click;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.t0_2;

public final class ClickDispatcher2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    public ClickDispatcher2(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        switch (this.kind) {
            case 0:
                ((AlertController.AlertParams) this.host).mOnClickListener.onClick(((AlertController) this.payload).mDialog, index);
                AlertController.AlertParams holder = (AlertController.AlertParams) this.host;
                // In single-choice mode the dialog stays open; any other mode dismisses it once
                // the listener has run.
                if (!holder.mIsSingleChoice) {
                    ((AlertController) this.payload).mDialog.dismiss();
                    return;
                }
                return;
            default:
                t0_2 popup = (t0_2) this.host;
                popup.I.setSelection(index);
                if (popup.I.getOnItemClickListener() != null) {
                    popup.I.performItemClick(view, index, popup.F.getItemId(index));
                }
                popup.dismiss();
                return;
        }
    }
}
