/*
 * Delivers a data message to MyFirebaseMessagingService by starting it with a MESSAGING_EVENT
 * intent whose extras carry the payload. It checks both effects: the NotificationActivity intent
 * the service starts and the notification it posts on its channel. That same intent then opens the
 * screen, and tapping its close card must finish it.
 */
package com.zalrevio.customer.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push notification: a data message opens the notification screen and posts a notification; close shuts it. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void dataMessageOpensTheScreenAndPostsANotification() {
        // The payload travels as intent extras: title, body and image_url, plus the from field.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
                .putExtra("title", "Diwali sale").putExtra("body", "20% off sweets").putExtra("image_url", "diwali.png");
        // startCommand with flags 0 and start id 1 hands the intent to the created service.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
        Intent opened = run.nextStarted();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Diwali sale", opened.getStringExtra("title"));
        assertEquals("diwali.png", opened.getStringExtra("image_url"));
        // FLAG_ACTIVITY_NEW_TASK is required because the screen is started from a service, not
        // from an activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        NotificationManager manager = (NotificationManager) run.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is the notification id this test expects the post to use.
        Notification posted = shadowOf(manager).getNotification(0);
        assertNotNull(posted);
        assertEquals("ggb_channel_id", posted.getChannelId());
        assertEquals("Diwali sale", shadowOf(posted).getContentTitle().toString());
        assertEquals("20% off sweets", shadowOf(posted).getContentText().toString());
        // The channel has to exist for the notification to be shown on Android 8 and later.
        assertNotNull(manager.getNotificationChannel("ggb_channel_id"));

        // Opening the screen with the very intent the service built checks that its extras are
        // enough to show it.
        NotificationActivity screen = run.start(NotificationActivity.class, opened);
        screen.findViewById(R.id.close_card).performClick();
        assertTrue(screen.isFinishing());
    }
}
