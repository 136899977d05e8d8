/*
 * Walks the app's opening screens under Robolectric in native graphics mode, so the saved pictures
 * are real renderings. It starts the launcher activity with a location fix at the store and fires
 * the splash video's completion. It then keeps taking the next started intent, building that
 * activity and recording it, until no further screen is started. A screen that finishes at once
 * hands its result back to the current screen and is not recorded.
 */
package com.zalrevio.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.zalrevio.customer.welcome.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app as Android does, MyApplication then the launcher
 * SplashActivity, with the stand-in server and a location fix near a store, plays the splash video
 * to its end and follows the screens the app opens until one waits for the user. Each screen's
 * class name is printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        run.locateAt(AppRun.STORE_LAT, AppRun.STORE_LNG);
        Intent launch = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        VideoView video = screen.findViewById(R.id.videoView);
        // Calls the completion listener directly with a null player, as if the video had ended.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        int n = 1;
        show(run, screen, n);
        while (true) {
            Intent next = run.nextStarted();
            // An intent with no component ends the walk as well, because no class can be built
            // from it.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The target class is loaded by name and driven up to visible, like AppRun.start but
            // without its settle.
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            if (opened.isFinishing()) {
                // a screen that answers at once, such as the phone-number picker, hands back to the one before
                shadowOf(screen).receiveResult(next, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
                run.settle();
                continue;
            }
            screen = opened;
            // Only screens that stay open are numbered, so n counts shown screens, not intents.
            show(run, screen, ++n);
        }
        run.stop();
    }

    static void show(AppRun run, Activity screen, int n) throws Exception {
        // Settles first, so each picture shows the screen after its requests have returned.
        run.settle();
        System.out.println("screen " + n + ": " + screen.getClass().getName());
        AppRun.savePng(screen, new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png"));
    }
}
