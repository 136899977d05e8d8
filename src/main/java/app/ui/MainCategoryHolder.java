/*
 * View holder for a category section row. It looks up a nested RecyclerView for the main category
 * list and a "see all" label once from the item view, so the adapter can fill the inner list and
 * wire the label.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;


public final class MainCategoryHolder extends RecyclerView.ViewHolder {
    public final RecyclerView mainCategoryList;
    public final TextView seeAllText;

    public MainCategoryHolder(View view) {
        super(view);
        this.mainCategoryList = (RecyclerView) view.findViewById(R.id.recyclermaincat);
        LinearLayout seeLayout = (LinearLayout) view.findViewById(R.id.see_lay);
        this.seeAllText = (TextView) view.findViewById(R.id.see_all);
    }
}
