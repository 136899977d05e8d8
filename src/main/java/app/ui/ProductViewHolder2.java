/*
 * Holds the views of one product row: the name, the image, and the cut price, price, total price
 * and return status texts. Each is found by id once, so rebinding a recycled row does not search
 * the view tree again.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder
    {
        public final TextView cutPrice;
        public final ImageView image;
        public final TextView price;
        public final TextView productName;
        public final TextView returnStatus;
        public final TextView totalPrice;

        public ProductViewHolder2(View view) {
            super(view);
            this.productName = (TextView) view.findViewById(R.id.product_name);
            this.cutPrice = (TextView) view.findViewById(R.id.cut_price);
            this.image = (ImageView) view.findViewById(R.id.product_img);
            this.price = (TextView) view.findViewById(R.id.price);
            this.totalPrice = (TextView) view.findViewById(R.id.tot_price);
            // findViewById returns null when the inflated layout has no view with that id, and the
            // field then stays null.
            this.returnStatus = (TextView) view.findViewById(R.id.return_status);
        }
}
