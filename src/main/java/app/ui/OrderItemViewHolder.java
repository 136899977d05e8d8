/*
 * Caches the views of one order line: name, image, unit price, struck price, total and four
 * discount labels (instant, product, copartner and land). Looking them up once in the constructor
 * lets the binding code fill each recycled row directly. An id absent from the inflated layout
 * leaves its field null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView productName;
    public final TextView cutPrice;
    public final ImageView productImage;
    public final TextView price;
    public final TextView totalPrice;
    public final TextView instantDiscount;
    public final TextView productDiscount;
    public final TextView copartnerDiscount;
    public final TextView landDiscount;

    public OrderItemViewHolder(View view) {
        super(view);
        this.productName = view.findViewById(R.id.product_name);
        this.cutPrice = view.findViewById(R.id.cut_price);
        this.productImage = view.findViewById(R.id.product_img);
        this.price = view.findViewById(R.id.price);
        this.totalPrice = view.findViewById(R.id.tot_price);
        this.instantDiscount = view.findViewById(R.id.instant_dis);
        this.productDiscount = view.findViewById(R.id.product_dis);
        this.copartnerDiscount = view.findViewById(R.id.copartner_dis);
        this.landDiscount = view.findViewById(R.id.land_dis);
    }
}
