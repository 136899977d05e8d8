package com.zalrevio.customer.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J23 passbook order detail: the order's lines with their savings; an unknown order says so. */
@RunWith(RobolectricTestRunner.class)
public class PassbookDetailsActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        run.signIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void orderLinesAreShown() throws Exception {
        String id = placeOrder();
        PassbookDetailsActivity details = run.start(PassbookDetailsActivity.class,
                new Intent().putExtra("OID", id).putExtra("MID", "2"));
        assertTrue(run.idleUntil(() -> details.shimmerRecycler.getVisibility() == View.VISIBLE && details.shimmerRecycler.getChildCount() > 0));
        String shown = texts(details.shimmerRecycler);
        assertTrue(shown, shown.contains("Royal Gala Apple 1 Kg"));
        assertTrue(shown, shown.contains("Instant : ₹82.00"));
        assertTrue(shown, shown.contains("Product : ₹101.90"));
    }

    @Test
    public void unknownOrderSaysNoProducts() {
        run.start(PassbookDetailsActivity.class, new Intent().putExtra("OID", "999").putExtra("MID", "2"));
        assertTrue(run.idleUntil(() -> "No Products Found".equals(ShadowToast.getTextOfLatestToast())));
    }

    private String placeOrder() throws java.io.IOException {
        String token = run.prefs().getString("bearer_token", "");
        call("add-to-cart", "{\"cart_id\":\"t-1\",\"idstore\":\"1\",\"idproduct_master\":\"1\",\"idinventory\":\"1\",\"qty\":\"2\"}", null);
        String reply = call("place-order", "{\"cart_id\":\"t-1\",\"idcustomer_address\":\"1\",\"idstore\":\"1\",\"coupon\":\"\","
                + "\"selectedNonGenPkgId\":\"\",\"iddelivery_slots\":\"08:00 AM - 10:00 AM\",\"pay_mode\":\"cash\"}", token);
        assertTrue(reply, reply.contains("\"statusCode\":\"0\""));
        return (String) run.server.orders.get(0).get("idcustomer_order");
    }

    private String call(String endpoint, String json, String token) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + run.server.port + "/store-api/public/api/" + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    /** The texts a shopper sees: hidden views and their children are left out. */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
