/*
 * RecyclerView adapter that shows category tiles on the dashboard. Each row is inflated from the
 * cats_row layout into a CategoryViewHolder6 and bound with an image height scaled from the
 * dashboard's screen width and a title-cased name. It also gets a Glide-loaded picture named by
 * the item's image field, with a placeholder icon and center crop, and a click listener built from
 * the row position.
 */
package app.ui;

import android.view.ViewGroup;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryItem2;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.DashboardActivity;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final DashboardActivity activity;
    public final ArrayList items;
    /**
     * A value of 1 selects the taller tile at one third of the screen width; any other value uses
     * the width divided by 3.8.
     */
    public final int spanMode;

    public CategoryAdapter(DashboardActivity dashboardActivity, ArrayList arrayList, int i) {
        this.activity = dashboardActivity;
        this.items = arrayList;
        this.spanMode = i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder6 categoryViewHolder6 = (CategoryViewHolder6) viewHolder;
        ImageView imageView = categoryViewHolder6.image;
        if (this.spanMode == 1) {
            // For example, with screenWidth 1080, mode 1 gives a height of 360 pixels and other
            // modes give (int) (1080 / 3.8) = 284.
            imageView.getLayoutParams().height = this.activity.screenWidth / 3;
        } else {
            imageView.getLayoutParams().height = (int) (((double) this.activity.screenWidth) / 3.8d);
        }
        ArrayList arrayList = this.items;
        categoryViewHolder6.title.setText(BaseActivity.toTitleCase(((CategoryItem2) arrayList.get(i)).name));
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load("https://store.example/api/public/category/" + ((CategoryItem2) arrayList.get(i)).image).placeholder(R.drawable.all_icon)).centerCrop()).into(imageView);
        // The position i is captured when the row is bound, so the tap is handled with the index
        // the row held at that bind.
        categoryViewHolder6.layout.setOnClickListener(new CardClickListener(this, i, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new CategoryViewHolder6(Util.inflateView(recyclerView, R.layout.cats_row, recyclerView, false));
    }
}
