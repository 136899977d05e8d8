/*
 * Holds the views of one cart row, looked up once when the holder is created. CartAdapter's bind
 * step can then set the image, name, price, struck price, member discount line and quantity, and
 * attach the plus and minus listeners, without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView productImage;
    public final TextView productName;
    public final TextView price;
    public final TextView cutPrice;
    public final TextView memberDiscount;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final TextView quantityText;
    /**
     * Shown in place of quantityText while an item's loading flag is nonzero; CartAdapter toggles
     * the two on each bind.
     */
    public final ProgressBar addProgress;

    public CartItemViewHolder(View view) {
        super(view);
        this.productImage = view.findViewById(R.id.product_img);
        this.productName = view.findViewById(R.id.product_name);
        this.price = view.findViewById(R.id.price);
        this.cutPrice = view.findViewById(R.id.cut_price);
        this.quantityText = view.findViewById(R.id.q_txt);
        this.memberDiscount = view.findViewById(R.id.mem_discc);
        LinearLayout quantityLayout = view.findViewById(R.id.q_lay);
        this.addProgress = view.findViewById(R.id.add_progress);
        this.minusButton = view.findViewById(R.id.mins);
        this.plusButton = view.findViewById(R.id.plls);
    }
}
