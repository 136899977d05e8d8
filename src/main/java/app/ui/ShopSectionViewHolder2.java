/*
 * Keeps the subtitle, nested RecyclerView and see-all label of a shop section row, resolved once
 * in the constructor from the same ids the banner holder uses.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class ShopSectionViewHolder2 extends RecyclerView.ViewHolder {
    public final RecyclerView recycler;
    public final TextView shopSub;
    public final TextView seeAll;

    public ShopSectionViewHolder2(View view) {
        super(view);
        this.shopSub = view.findViewById(R.id.shop_sub);
        this.recycler = view.findViewById(R.id.recyclermaincat);
        LinearLayout seeLayout = view.findViewById(R.id.see_lay);
        this.seeAll = view.findViewById(R.id.see_all);
    }
}
