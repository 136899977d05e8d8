/*
 * Holds one category row's views for a RecyclerView: the category image, name, description and a
 * nested RecyclerView for that category's products. The views are looked up once in the
 * constructor so binding code can reuse them without further findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder2
        extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView name;
    public final TextView description;
    public final RecyclerView productList;

    public CategoryViewHolder2(View view) {
        super(view);
        // The shadow layout, arrow and views lookups keep no reference; only the four fields below
        // are reachable from binding code.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.shadow_lay);
        ImageView arrowsv = (ImageView) view.findViewById(R.id.arrows);
        view.findViewById(R.id.views);

        image = (ImageView) view.findViewById(R.id.cat_img);
        name = (TextView) view.findViewById(R.id.cat_name);
        description = (TextView) view.findViewById(R.id.cat_desc);
        productList = (RecyclerView) view.findViewById(R.id.pr_recycler);
    }
}
