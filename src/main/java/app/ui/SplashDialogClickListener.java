/*
 * Handles the splash dialog's buttons. Mode 0 dismisses the dialog and closes the activity. Any
 * other mode opens the system location settings and closes the activity right after launching
 * them, so this screen does not stay behind the settings page.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.zalrevio.customer.welcome.SplashActivity;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                activity.finish();
                return;
            default:
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 28);
                activity.finish();
                return;
        }
    }
}
