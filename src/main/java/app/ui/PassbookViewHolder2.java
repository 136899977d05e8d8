/*
 * Holds a passbook row's nested RecyclerView and its no-products layout, both looked up once when
 * the holder is created and reused on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class PassbookViewHolder2 extends RecyclerView.ViewHolder {
    public final RecyclerView recycler;
    public final LinearLayout emptyLayout;

    public PassbookViewHolder2(View view) {
        super(view);
        this.recycler = view.findViewById(R.id.passbook_recycler);
        this.emptyLayout = view.findViewById(R.id.no_products);
    }
}
