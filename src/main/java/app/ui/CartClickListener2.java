/*
 * One click handler serves several cart controls; the index fixed at construction chooses what
 * happens on the CartActivity reached through the host adapter. Some branches open the package or
 * coupon screen for a result, and the activity's result handling must expect request codes 27 and
 * 28. Other branches reload the cart using only the coupon id or only the package id. If the
 * adapter's activity is not a CartActivity, the cast throws ClassCastException on click.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.PackageActivity;

public final class CartClickListener2 implements View.OnClickListener {
    /**
     * The index selects the onClick branch; any value outside 0 to 4 behaves like 0.
     */
    public final int index;
    public final MultiTypeAdapter host;

    public CartClickListener2(MultiTypeAdapter adapter, int i) {
        this.index = i;
        this.host = adapter;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        MultiTypeAdapter host = this.host;
        switch (index) {
            case 0:
                CartActivity activity0 = (CartActivity) host.activity;
                Intent intent0 = new Intent(activity0.getApplicationContext(), PackageActivity.class);
                activity0.startActivityForResult(intent0, 27);
                return;
            case 1:
                CartActivity activity1 = (CartActivity) host.activity;
                Intent intent1 = new Intent(activity1.getApplicationContext(), CouponActivity.class);
                Bundle bundle = new Bundle();
                // The coupon screen is always opened with extra TY set to 1, and cases 1 and 4
                // build identical intents.
                bundle.putInt("TY", 1);
                intent1.putExtras(bundle);
                activity1.startActivityForResult(intent1, 28);
                return;
            case 2:
                CartActivity activity2 = (CartActivity) host.activity;
                // Passes the current couponId with an empty second argument and "2"; case 3
                // mirrors this with an empty first argument, packageId and "1".
                activity2.loadCart(activity2.couponId, "", "2");
                return;
            case 3:
                CartActivity activity3 = (CartActivity) host.activity;
                activity3.loadCart("", activity3.packageId, "1");
                return;
            case 4:
                CartActivity activity4 = (CartActivity) host.activity;
                Intent intent4 = new Intent(activity4.getApplicationContext(), CouponActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putInt("TY", 1);
                intent4.putExtras(bundle4);
                activity4.startActivityForResult(intent4, 28);
                return;
            default:
                CartActivity activity5 = (CartActivity) host.activity;
                Intent intent5 = new Intent(activity5.getApplicationContext(), PackageActivity.class);
                activity5.startActivityForResult(intent5, 27);
                return;
        }
    }
}
