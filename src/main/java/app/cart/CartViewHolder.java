/*
 * Holds the views of one product row in a RecyclerView, each looked up once by resource id when
 * the holder is created, so binding code can reach them without searching the view tree again. The
 * fields cover the title, image, prices, discount labels, the add and quantity controls, an
 * out-of-stock label and a progress bar.
 */
package app.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout mainLayout;
    public final TextView price;
    public final TextView cutPrice;
    public final TextView memberDiscount;
    public final LinearLayout productCard;
    public final TextView title;
    public final ImageView image;
    public final RelativeLayout cartLayout, sastaLayout;
    public final ImageView minusButton, plusButton;
    public final TextView quantityText, outOfStock;
    public final LinearLayout quantityLayout, addLayout;
    public final TextView discount;
    public final FrameLayout discountLayout;
    public final TextView sastaTekLabel;
    public final ProgressBar addProgress;

    /**
     * Some field names differ from their ids: minusButton uses mins, plusButton uses plls,
     * addLayout uses add_txt, and sastaLayout uses sabse_sasta. An id that is absent from the
     * inflated layout leaves its field null.
     */
    public CartViewHolder(View view) {
        super(view);
        cartLayout = view.findViewById(R.id.cart_lay);
        mainLayout = view.findViewById(R.id.main_lays);
        title = view.findViewById(R.id.title);
        discountLayout = view.findViewById(R.id.discountlayout);
        image = view.findViewById(R.id.image);
        productCard = view.findViewById(R.id.product_card);
        price = view.findViewById(R.id.price);
        memberDiscount = view.findViewById(R.id.mem_disc);
        cutPrice = view.findViewById(R.id.cutprice);
        minusButton = view.findViewById(R.id.mins);
        plusButton = view.findViewById(R.id.plls);
        quantityText = view.findViewById(R.id.q_txt);
        discount = view.findViewById(R.id.discount);
        outOfStock = view.findViewById(R.id.outofstock);
        quantityLayout = view.findViewById(R.id.q_lay);
        addLayout = view.findViewById(R.id.add_txt);
        sastaLayout = view.findViewById(R.id.sabse_sasta);
        sastaTekLabel = view.findViewById(R.id.sbse_sasta_tek);
        addProgress = view.findViewById(R.id.add_progress);
    }
}
