/*
 * Holds the six TextViews of one bill summary row: MRP, coupon, flat and membership discounts,
 * member name and total. Each is looked up by id once, when RecyclerView creates the holder, so an
 * adapter can fill them without searching the view again.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class BillViewHolder extends RecyclerView.ViewHolder
{
    public final TextView mrpPrice;
    public final TextView couponDiscount;
    public final TextView flatDiscount;
    public final TextView membershipDiscount;
    public final TextView memberName;
    public final TextView totalBill;
    /**
     * The inflated row must contain all six ids, because findViewById returns null for a missing
     * id and that field then stays null.
     */
    public BillViewHolder(View view)
    {
        super(view);
        this.mrpPrice = (TextView) view.findViewById(R.id.mrp_price);
        this.couponDiscount = (TextView) view.findViewById(R.id.coupon_discount);
        this.flatDiscount = (TextView) view.findViewById(R.id.flat_discount);
        this.membershipDiscount = (TextView) view.findViewById(R.id.membership_discount);
        this.memberName = (TextView) view.findViewById(R.id.member_name);
        this.totalBill = (TextView) view.findViewById(R.id.total_bill);
    }
}
