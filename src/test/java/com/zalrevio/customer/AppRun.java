/*
 * Test helper that runs the app under Robolectric against a local ShopServer, which the app
 * reaches through ShopRoute.install. A test builds one AppRun per case and seeds the session with
 * atStore or signIn. It then opens screens with start and waits with idleUntil or settle. Results
 * are read through nextStarted, the view walkers find, shown, texts and all, or the carts, orders
 * and capacities the server recorded. Each AppRun owns its server, so stop must run when the test
 * ends. The cart helpers write the server's cart map and the local CartDatabase under the same
 * key.
 */
package com.zalrevio.customer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cart2.CartDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
    /**
     * Coordinates of store 1: atStore stores them as storeLatLong, and StartApp places the
     * location fix here.
     */
    public static final double STORE_LAT = 12.9716, STORE_LNG = 77.5946;

    public final ShopServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public AppRun() throws IOException {
        server = new ShopServer(0).start();
        // The route is given the port the started server reports, so the app's requests reach this
        // server instance.
        ShopRoute.install(server.port);
    }

    public void stop() {
        server.stop();
    }

    public static final String MOBILE = "9876543210";

    /** The session as the splash screen leaves it once the store near the fix is chosen. */
    public void atStore() {
        // commit writes synchronously, unlike apply, so a screen started right after reads these
        // values. Store id 1 matches the -1 suffix of cartId and the "1" used by localQty.
        prefs().edit().putString("ft", "1").putString("store_id", "1").putString("store_name", "Sample Mart MG Road")
                .putString("radius", "5").putString("storeLatLong", STORE_LAT + "," + STORE_LNG).putString("store_distance", "0").commit();
    }

    /** The session as the OTP login leaves it for the seeded customer (same keys as NewLoginVerifyCallback writes). */
    public void signIn() {
        // signIn builds on atStore, so a signed-in session always has store 1 chosen as well.
        atStore();
        // The server issues the token for MOBILE itself, so the app's authenticated calls are
        // accepted. Userid 7 is what the server later records as idcustomer.
        prefs().edit().putString("bearer_token", server.tokenFor(MOBILE)).putString("mobile", MOBILE).putString("name", "Asha Rao")
                .putString("email", "asha@example.com").putString("status", "1").putString("membership_id", "2")
                .putString("membership_name", "Product Wish Basket").putString("userid", "7").putString("isActive", "1").commit();
    }

    public android.content.SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences("userinfo_x", 0);
    }

    /** Location services on, the permission granted, and a fix at the given place. */
    public void locateAt(double lat, double lng) {
        // Both fine and coarse permissions are granted, so either permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        // A fix is pushed for both the GPS and the network provider, so a location is available
        // whichever one is asked for.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5);
            // Stamping the fix with the current wall time and elapsed realtime makes it a fresh
            // fix, not an old one.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /** Runs the main looper until the condition holds, letting network replies come in; false on time-out. */
    public boolean idleUntil(BooleanSupplier done) {
        // A fixed 15-second budget. Each round idles the main looper, tests the condition, then
        // sleeps 20 ms so background network threads can post their replies.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and is reported like a time-out.
                return false;
            }
        }
        return false;
    }

    /** Lets the requests a screen has sent come back and be handled. */
    public void settle() {
        // Unlike idleUntil there is no condition: it always spends about 1.5 s idling in 20 ms
        // steps, however soon the replies arrive.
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
        // setup() drives the activity through create, start, post-create, resume and visible.
        // settle then gives the requests fired during those steps time to return.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The intent of the next screen the app started, or null. */
    public Intent nextStarted() {
        // Each call pops one intent from the shadow application's queue, so a second call returns
        // the following one or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The cart key the screens use at store 1: the device's ANDROID_ID, a dash, the store id. */
    public String cartId() {
        // For example, an ANDROID_ID of abc gives the key abc-1. Only store 1 is covered.
        return Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) + "-1";
    }

    /** A line as a product screen leaves it: on the server's cart and in the local table. */
    public void inCart(String productId, int qty, String barcode) {
        // The server's cart is created on first use and keeps insertion order; put replaces any
        // earlier quantity for the same product.
        server.carts.computeIfAbsent(cartId(), k -> new LinkedHashMap<>()).put(productId, qty);
        new CartDatabase(app).addProduct(productId, String.valueOf(qty), cartId(), "1", barcode);
    }

    /** How many of the product the server's cart holds, or null when it holds none. */
    public Integer serverQty(String productId) {
        Map<String, Integer> cart = server.carts.get(cartId());
        // Null both when the cart was never created and when it lacks the product.
        return cart == null ? null : cart.get(productId);
    }

    /** How many of the product the local cart table holds at store 1. */
    public int localQty(String productId) {
        return new CartDatabase(app).getProductQuantity(cartId(), productId, "1");
    }

    /** Two apples in a cart, ordered through the server's own add-to-cart and place-order endpoints; the order's id. */
    public String placeOrder() throws IOException {
        // Falls back to an empty string when nobody signed in; post then still sends the header
        // "Bearer " with nothing after it.
        String token = prefs().getString("bearer_token", "");
        // Sent without a token under the cart key t-1; place-order names the same key, so it
        // orders exactly these two items.
        post("add-to-cart", "{\"cart_id\":\"t-1\",\"idstore\":\"1\",\"idproduct_master\":\"1\",\"idinventory\":\"1\",\"qty\":\"2\"}", null);
        // delivery_date comes from LocalDate.now(), which prints in ISO yyyy-MM-dd form.
        String reply = post("place-order", "{\"cart_id\":\"t-1\",\"idcustomer_address\":\"1\",\"idstore\":\"1\",\"coupon\":\"\","
                + "\"selectedNonGenPkgId\":\"\",\"iddelivery_slots\":\"08:00 AM - 10:00 AM\",\"delivery_date\":\"" + LocalDate.now() + "\",\"pay_mode\":\"cash\"}", token);
        // The reply text is the assertion message, so a failure shows what the server answered.
        assertTrue(reply, reply.contains("\"statusCode\":\"0\""));
        // Reads the first recorded order, which is this one only when no earlier order was placed
        // on this server.
        return (String) server.orders.get(0).get("idcustomer_order");
    }

    private String post(String endpoint, String json, String token) throws IOException {
        // Plain HTTP straight to the loopback port, not through the app's route.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port + "/store-api/public/api/" + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an error status, and it propagates to the
        // caller.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Taps the view showing this text as a finger would: the nearest view around it that listens to clicks; the screen it started, or null. */
    public Intent tap(View under, String text) {
        View view = find(under, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Null when the click opened no new screen.
        return nextStarted();
    }

    /** The visible text view showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text behind a hidden parent is
        // never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly and case-sensitively. The first match in depth-first,
        // child-order traversal wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts a shopper sees under the view, in order: hidden views and their children are left out. */
    public static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts a shopper sees under the view, joined with " | ". */
    public static String texts(View view) {
        return String.join(" | ", shown(view));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A view's own text is added before its children's texts, which keeps the on-screen
        // reading order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Every view under root (root included) with this id, shown or not. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // Unlike find and shown, visibility is ignored here.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor can measure 0 wide or high; the 480 x 800 fallback keeps
        // createBitmap from getting a zero size.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480, height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the parent folder on demand; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
