/*
 * Holds one shop section row of a RecyclerView. It looks up the row's container layout, subtitle
 * text and nested RecyclerView once at construction, so binding code can reuse them without
 * repeated findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class ShopSectionViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout mainsLayout;
    public final TextView shopSubtitle;
    public final RecyclerView recyclerView;

    public ShopSectionViewHolder(View view) {
        super(view);
        this.mainsLayout = (LinearLayout) view.findViewById(R.id.mains_lay);
        this.shopSubtitle = (TextView) view.findViewById(R.id.shop_sub);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    }
}
