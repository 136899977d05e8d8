/*
 * Holds the subtitle text and nested RecyclerView of one shop row, both looked up once when the
 * holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class ShopViewHolder extends RecyclerView.ViewHolder {
    public final TextView shopSub;
    public final RecyclerView customRecycler;

    public ShopViewHolder (View view) {
        super(view);

        shopSub = view.findViewById(R.id.shop_sub);
        customRecycler = view.findViewById(R.id.custom_recycler);
    }
}
