/*
 * Logs the player's two error codes and returns true, marking the error as handled, so MediaPlayer
 * does not go on to call its completion listener.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;

import com.zalrevio.customer.welcome.SplashActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int int1, int int2) {
        int splashFlag = SplashActivity.FB;
        Log.e("VideoView", "Error during playback: " + int1 + ", " + int2);
        return true;
    }
}
