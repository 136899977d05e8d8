/*
 * Caches the container layout, image and label views of one category row, found by id once in the
 * constructor so binding code can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView catImage;
    public final LinearLayout layout;
    public final TextView catText;

    public CategoryItemViewHolder(View view) {
        super(view);
        layout = (LinearLayout) view.findViewById(R.id.lays);
        catImage = (ImageView) view.findViewById(R.id.cat_img);
        catText = (TextView) view.findViewById(R.id.cat_txt);
    }
}
