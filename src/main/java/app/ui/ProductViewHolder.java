/*
 * Holds the product cell's image, name, price and quantity label for a RecyclerView adapter,
 * resolved once per holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final ImageView productImage;

    public final TextView productName;

    public final TextView price;

    public final TextView quantityText;

    public ProductViewHolder(View view) {
        super(view);
        // Each lookup casts to the expected widget type, so these layout ids must refer to views
        // of those types or construction fails.
        this.productImage = (ImageView) view.findViewById(R.id.product_img);
        this.productName = (TextView) view.findViewById(R.id.product_name);
        this.price = (TextView) view.findViewById(R.id.price);
        TextView cutPrice = (TextView) view.findViewById(R.id.cut_price);
        this.quantityText = (TextView) view.findViewById(R.id.q_txt);
        TextView memberDiscount = (TextView) view.findViewById(R.id.mem_discc);
        LinearLayout quantityLayout = (LinearLayout) view.findViewById(R.id.q_lay);
    }
}
