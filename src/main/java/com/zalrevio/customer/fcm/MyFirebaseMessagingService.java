/*
 * Handles incoming Firebase Cloud Messaging messages that carry a data payload. Title, body and
 * image_url are read from the data map. It then starts NotificationActivity at once with those
 * values and also posts a high-priority notification whose full-screen intent opens that same
 * screen.
 */
package com.zalrevio.customer.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zalrevio.customer.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import cart.CartPanel;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
         Log.e("MyFirebaseMsgService", "Ravi: " + remoteMessage.getFrom());
        //Check if the message contains data
        if (remoteMessage.getData().size() > 0) {
            Log.e("MyFirebaseMsgService", "Ravi2: " + remoteMessage.getFrom());
            // A missing key yields null, which is passed on as a null extra.
            String title= (String) remoteMessage.getData().getOrDefault("title", null);
            String body= (String) remoteMessage.getData().getOrDefault("body", null);
            String image= (String) remoteMessage.getData().getOrDefault("image_url", null);


            Intent intentShopping = new Intent(this, NotificationActivity.class);
            intentShopping.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentShopping.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentShopping.putExtra("title",title);
            intentShopping.putExtra("body",body);
            intentShopping.putExtra("image_url",image);
            startActivity(intentShopping);

            // With request code 0 and FLAG_UPDATE_CURRENT, each message rewrites the extras of the
            // same pending intent. FLAG_IMMUTABLE is required from Android 12.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0,   // requestCode
                    intentShopping,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE // flags
            );


            // Create the notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ggb_channel_id");
            builder.setSmallIcon(R.drawable.notification);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            // The full-screen intent lets the system open NotificationActivity directly, for
            // example while the device is locked, instead of only showing a heads-up.
            builder.setFullScreenIntent(pendingIntent, true);
            builder.setPriority(Notification.PRIORITY_HIGH); // Set priority to high
            builder.setDefaults(Notification.DEFAULT_ALL); // Set default values
            builder.setCategory(Notification.CATEGORY_MESSAGE);

             // Get the NotificationManager
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);

                // On Android 8.0+ the channel is created before posting; creating a channel whose
                // id already exists does not reset its settings.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Create a NotificationChannel (Android 8.0+)
                        NotificationChannel channel = CartPanel.createMessageChannel();
                        CartPanel.configureChannel(channel);
                        notificationManager.createNotificationChannel(channel);
                }

                // The fixed id 0 makes each new message replace the previous notification instead
                // of stacking.
                notificationManager.notify(0, builder.build());

        }




    }
}
