package com.zalrevio.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopRoute;
import shopserver.ShopServer;

/**
 * Runs the app as a device would under Robolectric: the stand-in shop server, the https route to
 * it, the location permission and a location fix, and the main looper driven until replies land.
 */
public class AppRun {
    public static final double STORE_LAT = 12.9716, STORE_LNG = 77.5946;

    public final ShopServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public AppRun() throws IOException {
        server = new ShopServer(0).start();
        ShopRoute.install(server.port);
    }

    public void stop() {
        server.stop();
    }

    public static final String MOBILE = "9876543210";

    /** The session as the splash screen leaves it once the store near the fix is chosen. */
    public void atStore() {
        prefs().edit().putString("ft", "1").putString("store_id", "1").putString("store_name", "Sample Mart MG Road")
                .putString("radius", "5").putString("storeLatLong", STORE_LAT + "," + STORE_LNG).putString("store_distance", "0").commit();
    }

    /** The session as the OTP login leaves it for the seeded customer (same keys as NewLoginVerifyCallback writes). */
    public void signIn() {
        atStore();
        prefs().edit().putString("bearer_token", server.tokenFor(MOBILE)).putString("mobile", MOBILE).putString("name", "Asha Rao")
                .putString("email", "asha@example.com").putString("status", "1").putString("membership_id", "2")
                .putString("membership_name", "Product Wish Basket").putString("userid", "1").putString("isActive", "1").commit();
    }

    public android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("userinfo_x", 0);
    }

    /** Location services on, the permission granted, and a fix at the given place. */
    public void locateAt(double lat, double lng) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /** Runs the main looper until the condition holds, letting network replies come in; false on time-out. */
    public boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Lets the requests a screen has sent come back and be handled. */
    public void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The intent of the next screen the app started, or null. */
    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480, height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
