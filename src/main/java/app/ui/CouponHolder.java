/*
 * View holder for a coupon list row. It looks up the coupon's name, text, expiry, lower text and
 * apply label once, so binding code can fill them without calling findViewById again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponHolder extends RecyclerView.ViewHolder {
    public final TextView applyText;
    public final TextView belowText;
    public final TextView couponExpiry;
    public final TextView couponName;
    public final TextView couponText;

    public CouponHolder(View view) {
        super(view);
        this.couponName = (TextView) view.findViewById(R.id.coupon_name);
        this.belowText = (TextView) view.findViewById(R.id.below_txt);
        this.couponText = (TextView) view.findViewById(R.id.coupon_txt);
        this.applyText = (TextView) view.findViewById(R.id.apply);
        this.couponExpiry = (TextView) view.findViewById(R.id.coupon_expiry);
    }
}
