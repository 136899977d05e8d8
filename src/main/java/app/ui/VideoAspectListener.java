/*
 * Resizes the splash VideoView whenever the player reports new video dimensions, so the video
 * keeps its aspect ratio within the view's current size. It shrinks only the axis that has spare
 * room.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.zalrevio.customer.welcome.SplashActivity;

public final class VideoAspectListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final SplashActivity activity;

    public VideoAspectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        // Calculate aspect ratios
        float videoRatio = (float) videoWidth / videoHeight;
        float viewRatio = (float) activity.videoView.getWidth() / activity.videoView.getHeight();

        System.out.println("tester " + activity.videoView.getWidth() + ":" + activity.videoView.getHeight());
        System.out.println("tester2 " + videoWidth + ":" + videoHeight);

        ViewGroup.LayoutParams lp;
        // A video whose ratio is wider than the view's fills the width: 1920x1080 in a 1080x1920
        // view becomes 1080 by 607. Otherwise it fills the height: 720x1280 in a 1080x1500 view
        // becomes 843 by 1500, with the cast truncating 843.75.
        if (videoRatio > viewRatio) {
            // Fit to width
            lp = activity.videoView.getLayoutParams();
            lp.width = activity.videoView.getWidth();
            lp.height = (int) (activity.videoView.getWidth() / videoRatio);
        } else {
            // Fit to height
            lp = activity.videoView.getLayoutParams();
            lp.width = (int) (activity.videoView.getHeight() * videoRatio);
            lp.height = activity.videoView.getHeight();
        }
        activity.videoView.setLayoutParams(lp);
    }
}
