/*
 * Holds a row that pairs a heading text with a nested RecyclerView, both found by id once when the
 * holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class MainCategoryViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView mainCatList;
    public final TextView shopSub;

    public MainCategoryViewHolder(View view) {
        super(view);
        shopSub = (TextView) view.findViewById(R.id.shop_sub);
        mainCatList = (RecyclerView) view.findViewById(R.id.recyclermaincat);
    }
}
