/*
 * Handles a click on a dialog button. Action types 1 and 2 first re-parse the dashboard on the
 * owning activity from its session's stored dashboard data. Every action type then dismisses the
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zalrevio.customer.welcome.DashboardActivity;

public final class DialogButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Parsing runs before dismissal, so the dashboard is refreshed while the dialog is
                // still open. Any other value, including 0, only dismisses.
                activity.parseDashboard(activity.session.getDashboardData());
                dialog.dismiss();
                return;
            case 2:
                activity.parseDashboard(activity.session.getDashboardData());
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    public final int actionType;
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DialogButtonListener(DashboardActivity activity, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.dialog = dialog;
    }
}
