/*
 * Holds the placed-time and item-count TextViews and a nested RecyclerView of one order row. Each
 * is found by id once, when the holder is created, so binding code can fill them and attach an
 * adapter.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class OrderViewHolder extends RecyclerView.ViewHolder
{
    public final TextView placedTime;
    public final TextView itemsInOrder;
    public final RecyclerView orderRecycler;
    public OrderViewHolder(View view)
    {
        super(view);
        this.placedTime = (TextView) view.findViewById(R.id.placed_time);
        this.itemsInOrder = (TextView) view.findViewById(R.id.items_in_order);
        this.orderRecycler = (RecyclerView) view.findViewById(R.id.orderRecycler);
    }
}
