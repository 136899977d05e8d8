/*
 * Caches the four text views of an order row: order id, payment mode, address and placed time.
 * Each is found by id once, when the row view is created, so a bind only has to set their text.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class OrderViewHolder2 extends RecyclerView.ViewHolder
    {
        public final TextView address;
        public final TextView orderId;
        public final TextView paymentMode;
        public final TextView placedTime;

        public OrderViewHolder2(View view) {
            super(view);
            this.orderId = (TextView) view.findViewById(R.id.order_id);
            this.paymentMode = (TextView) view.findViewById(R.id.payment_mode);
            this.address = (TextView) view.findViewById(R.id.address);
            this.placedTime = (TextView) view.findViewById(R.id.placed_time);
        }
}
