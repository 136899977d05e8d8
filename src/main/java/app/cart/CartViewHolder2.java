/*
 * Holds the views of one cart product row, looked up once by id when the holder is built and then
 * reused each time the row is bound. The fields expose the price, discount, stock and quantity
 * controls, and the progress bars, directly, so binding code can update them without repeated
 * lookups.
 */
package app.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

/**
 * All fields are final and set only in the constructor, so a holder stays tied to the single item
 * view it was created with.
 */
public final class CartViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView cutPrice;
    public final TextView discount;
    public final CardView productCard;
    public final FrameLayout discountLayout;
    public final ImageView image;
    public final TextView memDiscount;
    public final RelativeLayout cartLayout;
    public final TextView sbseSastaTek;
    public final TextView outOfStock;
    public final TextView price;
    public final RelativeLayout sabseSastaLayout;
    public final TextView quantityText;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final LinearLayout quantityLayout;
    public final LinearLayout addTextLayout;
    public final ProgressBar addProgress;
    public final ProgressBar progressBar;
    public final TextView title;

    /**
     * findViewById infers each field's type from its assignment; an id missing from the row layout
     * leaves that field null, and a view of a different type fails with a ClassCastException here.
     */
    public CartViewHolder2(View itemView) {
        super(itemView);
        this.cartLayout = itemView.findViewById(R.id.cart_lay);
        this.image = itemView.findViewById(R.id.image);
        this.productCard = itemView.findViewById(R.id.product_card);
        this.sbseSastaTek = itemView.findViewById(R.id.sbse_sasta_tek);
        this.discount = itemView.findViewById(R.id.discount);
        this.outOfStock = itemView.findViewById(R.id.outofstock);
        this.quantityText = itemView.findViewById(R.id.q_txt);
        this.title = itemView.findViewById(R.id.title);
        this.discountLayout = itemView.findViewById(R.id.discountlayout);
        this.price = itemView.findViewById(R.id.price);
        this.cutPrice = itemView.findViewById(R.id.cutprice);
        this.memDiscount = itemView.findViewById(R.id.mem_disc);
        this.minusButton = itemView.findViewById(R.id.mins);
        this.plusButton = itemView.findViewById(R.id.plls);
        this.quantityLayout = itemView.findViewById(R.id.q_lay);
        this.addTextLayout = itemView.findViewById(R.id.add_txt);
        this.sabseSastaLayout = itemView.findViewById(R.id.sabse_sasta);
        this.addProgress = itemView.findViewById(R.id.add_progress);
        this.progressBar = itemView.findViewById(R.id.progress_bar);
    }
}
