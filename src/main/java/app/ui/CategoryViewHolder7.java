/*
 * Holds one category row's image, container layout and label, each looked up by id once when the
 * row view is created so binding code can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class CategoryViewHolder7 extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final LinearLayout layout;
    public final TextView textView;

    public CategoryViewHolder7(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.cat_img);
        this.layout = (LinearLayout) view.findViewById(R.id.cat_lay);
        this.textView = (TextView) view.findViewById(R.id.cat_txt);
    }
}
