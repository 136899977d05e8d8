/*
 * Holds the views of one category row: the picture, the clickable container and the title text.
 * Each is looked up by id once, when the row is created, so later binds reuse them without
 * searching the view tree.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder6 extends RecyclerView.ViewHolder
    {
        public final ImageView image;
        public final LinearLayout layout;
        public final TextView title;

        public CategoryViewHolder6(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.cat_img);
            this.layout = (LinearLayout) view.findViewById(R.id.cat_lay);
            this.title = (TextView) view.findViewById(R.id.cat_txt);
        }
}
