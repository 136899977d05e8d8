/*
 * Holds the clickable container, the image and the caption of one card row; HomeCardAdapter
 * creates it from the brand row layout in mode 0 and sizes, fills and wires these three views when
 * binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder5 extends RecyclerView.ViewHolder
{
    public final LinearLayout categoryLayout;
    public final ImageView categoryImage;
    public final TextView categoryText;
    public CategoryViewHolder5(View view)
    {
        super(view);
        this.categoryLayout = (LinearLayout) view.findViewById(R.id.cat_lay);
        this.categoryImage = (ImageView) view.findViewById(R.id.cat_img);
        this.categoryText = (TextView) view.findViewById(R.id.cat_txt);
    }
}
