/*
 * Handles the buttons of the update dialog: action 0 sends a view intent for the store page of
 * this app's own package, and every other action finishes the dashboard activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalrevio.customer.welcome.DashboardActivity;

/**
 * Buttons of the "new version" dialog. 0 opens the app's Play Store page; 1 and 2 close the app,
 * since the dialog itself cannot be dismissed.
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public UpdateDialogClickListener(DashboardActivity dashboardActivity, int n) {
        this.action = n;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity dashboardActivity = this.activity;
        switch (this.action) {
            case 0:
                // Built from getPackageName, so the link follows the installed app id; the
                // dashboard is not finished and stays behind the store page.
                dashboardActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + dashboardActivity.getPackageName())));
                return;
            default:
                dashboardActivity.finish();
                return;
        }
    }
}
