/*
 * Reacts to the splash video ending by opening DashboardActivity, but only if locationChecked is
 * already true. The store code and location status travel as the STORE and ADD extras, and the
 * splash activity then closes.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.SplashActivity;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public SplashCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (activity.locationChecked) {
            Intent intent = new Intent(activity.getApplicationContext(), DashboardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("STORE", activity.locationCode);
            bundle.putString("ADD", activity.locationStatus);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // If the flag was still false, completion only sets it and launches nothing from here.
            activity.locationChecked = true;
        }
    }
}
