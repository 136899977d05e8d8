/*
 * When the splash video's MediaPlayer finishes preparing, attaches a VideoAspectListener bound to
 * the SplashActivity. Any later video size change on that player is then handed to it.
 */
package app.ui;

import android.media.MediaPlayer;

import com.zalrevio.customer.welcome.SplashActivity;

public final class SplashVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SplashActivity activity;

    public SplashVideoPreparedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = SplashActivity.FB;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        mediaPlayer.setOnVideoSizeChangedListener(new VideoAspectListener(splashActivity));
    }
}
