/*
 * Caches the container layout, image and label views of a category card, found by id once in the
 * constructor; its layout id is cat_lay, not the lays used by the other category holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder4 extends RecyclerView.ViewHolder {

    public final LinearLayout catLayout;
    public final TextView catText;
    public final ImageView catImage;

    public CategoryViewHolder4(View view) {
        super(view);
        catLayout = (LinearLayout) view.findViewById(R.id.cat_lay);
        catImage = (ImageView) view.findViewById(R.id.cat_img);
        catText = (TextView) view.findViewById(R.id.cat_txt);
    }
}
