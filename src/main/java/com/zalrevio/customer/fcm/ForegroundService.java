/*
 * Runs briefly as a foreground service. It registers a notification channel on Android 8.0 and
 * later, promotes itself with a fixed running notification, and then stops itself within the same
 * start call.
 */
package com.zalrevio.customer.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.zalrevio.customer.R;

import androidx.core.app.NotificationCompat;

import cart.CartPanel;

public class ForegroundService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26, so older versions post the notification
        // without one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel=CartPanel.createForegroundChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
         String title= intent.getStringExtra("title");
        String body= intent.getStringExtra("body");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ForegroundServiceChannel");
        builder.setContentTitle("Foreground Service");
        builder.setContentText("Service is running");
        builder.setSmallIcon(R.mipmap.ic_launcher);


         // The id passed to startForeground must be non-zero. On API 26+ the builder's channel id
         // must match a registered channel for the notification to show.
         startForeground(1, builder.build());

        stopSelf();

        return START_NOT_STICKY; // Service does not need to be sticky
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
