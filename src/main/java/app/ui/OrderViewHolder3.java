/*
 * Caches the views of one order row so an adapter can fill in store, status, item, payment, date,
 * amount, cashback and discount text without repeated lookups. All lookups happen once, in the
 * constructor, against the row's layout ids.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class OrderViewHolder3 extends RecyclerView.ViewHolder {
    public final TextView storeName;
    public final TextView storeAddress;
    public final TextView orderStatus;
    public final TextView totalItems;
    public final TextView memberName;
    public final TextView deliveryType;
    public final TextView paymentMode;
    public final TextView orderNum;
    public final TextView placedDate;
    public final TextView orderAmount;
    public final TextView storeType;
    public final TextView cashback;
    public final TextView couponDiscount;
    public final LinearLayout mainLayout;

    public OrderViewHolder3 (View view) {
        // The base ViewHolder must receive the row view before the child views are read from it.
        super(view);

        // findViewById returns null for an id the inflated layout does not contain, so any of
        // these fields can be null with a different row layout.
        storeName = view.findViewById(R.id.store_name);
        storeAddress = view.findViewById(R.id.store_address);
        orderStatus = view.findViewById(R.id.order_status);
        totalItems = view.findViewById(R.id.total_items);
        memberName = view.findViewById(R.id.member_name);
        deliveryType = view.findViewById(R.id.delivery_type);
        paymentMode = view.findViewById(R.id.payment_mode);
        orderNum = view.findViewById(R.id.order_num);
        placedDate = view.findViewById(R.id.placed_date);
        orderAmount = view.findViewById(R.id.order_amount);
        storeType = view.findViewById(R.id.store_type);
        // The cancel view goes into a local variable rather than a field, so binding code cannot
        // reach it through this holder.
        TextView orderCancel = view.findViewById(R.id.order_cancel);
        mainLayout = view.findViewById(R.id.main_layout);
        couponDiscount = view.findViewById(R.id.coupon_discount);
        cashback = view.findViewById(R.id.cashback);
    }
}
