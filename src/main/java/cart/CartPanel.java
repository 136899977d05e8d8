/*
 * Static factories for the two notification channels and the look of the push channel. Nothing
 * here registers a channel with the system, so the caller creates the channel, calls
 * configureChannel on it, and then registers it.
 */
package cart;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Builds the notification channels: "ggb_channel_id" for push messages and
 * "ForegroundServiceChannel" for the foreground service. Channels exist only from API 26.
 */
public final class CartPanel {

    private CartPanel() {
    }

    // High importance, so a push message can pop up and use its full-screen intent.
    public static NotificationChannel createMessageChannel() {
        return new NotificationChannel("ggb_channel_id", "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Sets the description, green lights and vibration. The channel must be configured before it
     * is registered, because once it exists the system keeps the user's settings for it over the
     * app's.
     */
    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Offers and order updates");
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.enableVibration(true);
    }

    /**
     * Default importance makes sound but does not pop up, so the service notice stays out of the
     * way.
     */
    public static NotificationChannel createForegroundChannel() {
        return new NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
