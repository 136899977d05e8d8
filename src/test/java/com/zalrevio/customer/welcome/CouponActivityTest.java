/*
 * Opens the coupon list from the profile and directly with a TY extra, each time waiting for the
 * progress bar to hide before reading the rows. shown turns each view with an id into its text, or
 * "-" when hidden, so one list records both which coupons appear and which controls each row
 * offers. From the profile no coupon offers Apply. With TY 1 the current coupons get Apply and the
 * unavailable one does not. With the server down, the empty layout and a toast appear instead.
 */
package com.zalrevio.customer.welcome;

import static com.zalrevio.customer.AppRun.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.AppRun;
import com.zalrevio.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The shopper's coupons, browsed from the profile (view only), and the coupon list's states. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    AppRun run;

    @Before
    public void server() throws Exception {
        run = new AppRun();
        // Every test here runs signed in.
        run.signIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    private CouponActivity coupons(int type) {
        Intent intent = new Intent(run.app, CouponActivity.class).putExtra("TY", type);
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        // A hidden progress bar marks the end of the load whether or not it succeeded, which
        // noServerShowsNoCoupons relies on.
        assertTrue(run.idleUntil(() -> screen.progressBar.getVisibility() == View.GONE));
        return screen;
    }

    private static List<String> shown(CouponActivity screen, int id) {
        List<String> out = new ArrayList<>();
        // Hidden views become "-" so that each list lines up row by row, whichever views a row
        // hides.
        for (View v : all(screen.recyclerView, id)) out.add(v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "-");
        return out;
    }

    @Test
    public void profileShowsTheCouponsWithoutApply() {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, new Intent()).setup().get();
        run.settle();
        profile.findViewById(R.id.my_coupons).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CouponActivity.class.getName(), started.intent.getComponent().getClassName());
        // The profile starts the list with request code 28, the code the cart tests expect for the
        // coupon screen, yet this intent produces no Apply buttons.
        assertEquals(28, started.requestCode);
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, started.intent).setup().get();
        assertTrue(run.idleUntil(() -> screen.progressBar.getVisibility() == View.GONE));
        assertEquals(List.of("WELCOME50", "SAVE10", "DIWALI20"), shown(screen, R.id.coupon_name));
        assertEquals(List.of("-", "-", "-"), shown(screen, R.id.apply));
        // DIWALI20, the third coupon, is marked "Not Available" whether the list is opened from
        // the profile or from the cart.
        assertEquals(List.of("-", "-", "Not Available"), shown(screen, R.id.expired_txt));
        assertEquals("Maximum Discount of ₹50 on purchase of ₹299 or more", ((TextView) all(screen.recyclerView, R.id.coupon_expiry).get(0)).getText());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void fromTheCartOnlyCurrentCouponsCanBeApplied() {
        CouponActivity screen = coupons(1);
        assertEquals(List.of("Apply", "Apply", "-"), shown(screen, R.id.apply));
        assertEquals(List.of("-", "-", "Not Available"), shown(screen, R.id.expired_txt));
    }

    @Test
    public void noServerShowsNoCoupons() {
        // With the fake server stopped the load fails. The screen still hides its progress bar,
        // then shows noProductsLayout and the "No Coupon Found" toast.
        run.server.stop();
        CouponActivity screen = coupons(1);
        assertEquals(View.VISIBLE, screen.noProductsLayout.getVisibility());
        assertEquals("No Coupon Found", ShadowToast.getTextOfLatestToast());
    }
}
