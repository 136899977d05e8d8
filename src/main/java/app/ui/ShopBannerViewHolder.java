/*
 * Holds a shop section's subtitle, nested RecyclerView, see-all label and see-all layout, looked
 * up once when the holder is created so each bind reuses them.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class ShopBannerViewHolder extends RecyclerView.ViewHolder {
    public final TextView shopSub;
    public final RecyclerView recycler;
    public final TextView seeAll;
    public final LinearLayout seeLayout;

    public ShopBannerViewHolder(View view) {
        super(view);
        this.shopSub = view.findViewById(R.id.shop_sub);
        this.recycler = view.findViewById(R.id.recyclermaincat);
        this.seeLayout = view.findViewById(R.id.see_lay);
        this.seeAll = view.findViewById(R.id.see_all);
    }
}
