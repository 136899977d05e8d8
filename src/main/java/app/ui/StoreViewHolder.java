/*
 * Caches the views of one store row: type description, item count, delivery time, two discount
 * texts, offer quantity, an offer layout and two nested RecyclerViews. Every lookup runs once in
 * the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeDsc;
    public final TextView totalItems;
    public final TextView deliveryMins;
    public final TextView mmDdisc;
    public final TextView mmDescDd;
    public final TextView offerQty;
    public final RecyclerView catRecycler;
    public final RecyclerView productRecycler;
    public final LinearLayout offerLay;

    public StoreViewHolder (View view) {
        super(view);

        // A view id missing from the inflated layout leaves its field null, so binding code would
        // fail on that row.
        typeDsc = view.findViewById(R.id.type_dsc);
        totalItems = view.findViewById(R.id.total_items);
        deliveryMins = view.findViewById(R.id.delivery_mins);
        mmDdisc = view.findViewById(R.id.mm_ddisc);
        mmDescDd = view.findViewById(R.id.mm_desc_dd);
        catRecycler = view.findViewById(R.id.cat_recycler);
        productRecycler = view.findViewById(R.id.product_recycler);
        offerQty = view.findViewById(R.id.offer_qty);
        offerLay = view.findViewById(R.id.offer_lay);

    }
}
