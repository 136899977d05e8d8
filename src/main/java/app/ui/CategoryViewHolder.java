/*
 * Holds the category cell's layout, image and label, looked up once when the holder is created, so
 * a RecyclerView adapter can bind categories without searching the view tree again.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout categoryLayout;

    public final ImageView categoryImage;

    public final TextView categoryText;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryLayout = (LinearLayout) view.findViewById(R.id.cat_lay);
        this.categoryImage = (ImageView) view.findViewById(R.id.cat_img);
        this.categoryText = (TextView) view.findViewById(R.id.cat_txt);
    }
}
