/*
 * Holds a row's nested RecyclerView and type-name label, found once when the holder is built so
 * each bind can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder8 extends RecyclerView.ViewHolder {
    public final RecyclerView recycler;
    public final TextView typeName;

    public CategoryViewHolder8(View view) {
        super(view);
        this.recycler = view.findViewById(R.id.product_recycler);
        this.typeName = view.findViewById(R.id.type_name);
    }
}
