/*
 * Caches the seven TextViews of one inflated coupon row, so an adapter binding the row can set
 * text and listeners without repeating view lookups.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

/** Row holder for a coupon item. */
public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public final TextView couponName;
    public final TextView belowText;
    public final TextView couponText;
    public final TextView applyButton;
    public final TextView couponAmount;
    public final TextView couponExpiry;
    public final TextView expiredText;

    /**
     * Each lookup runs once per inflated row. The casts assume every id exists in the row layout
     * and is a TextView, including the apply id, which is held as a TextView.
     */
    public CouponViewHolder(final View root) {
        super(root);
        couponName   = (TextView) root.findViewById(R.id.coupon_name);
        belowText    = (TextView) root.findViewById(R.id.below_txt);
        couponText   = (TextView) root.findViewById(R.id.coupon_txt);
        applyButton  = (TextView) root.findViewById(R.id.apply);
        couponAmount = (TextView) root.findViewById(R.id.coupon_amount);
        couponExpiry = (TextView) root.findViewById(R.id.coupon_expiry);
        expiredText  = (TextView) root.findViewById(R.id.expired_txt);
    }
}
