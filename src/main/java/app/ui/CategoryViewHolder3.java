/*
 * Holds a category row's container, image, title and divider views, looked up by id once at
 * construction so an adapter can rebind them without searching the layout again.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder3
extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView image;
    public final TextView title;
    public final View divider;

    public CategoryViewHolder3(View view) {
        super(view);
        this.container = (LinearLayout)view.findViewById(R.id.lays);
        // The divider is kept as a plain View, so any view type under that id works, unlike the
        // three cast fields.
        this.divider = view.findViewById(R.id.cat_view);
        this.image = (ImageView)view.findViewById(R.id.cat_img);
        this.title = (TextView)view.findViewById(R.id.cat_txt);
    }
}
