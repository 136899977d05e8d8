/*
 * Turns a broadcast that carries title and body extras into a launch of NotificationActivity with
 * those same two extras.
 */
package com.zalrevio.customer.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityLaunchReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String body= intent.getStringExtra("body");

        // Open the notification screen with the received title and body
        Intent activityIntent = new Intent(context, NotificationActivity.class);
        // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP removes
        // any activities stacked above an existing NotificationActivity.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.putExtra("title",title);
        activityIntent.putExtra("body",body);
        context.startActivity(activityIntent);



    }
}
