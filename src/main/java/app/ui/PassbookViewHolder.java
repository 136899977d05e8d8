/*
 * Holds a passbook row's nested RecyclerView and its no_products layout. Both are looked up by id
 * once, when the row is created, so binding can reach them without further lookups.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class PassbookViewHolder extends RecyclerView.ViewHolder
    {
        public final LinearLayout noProducts;
        public final RecyclerView recycler;

        public PassbookViewHolder(View view) {
            super(view);
            this.recycler = (RecyclerView) view.findViewById(R.id.passbook_recycler);
            this.noProducts = (LinearLayout) view.findViewById(R.id.no_products);
        }
}
