/*
 * Binds one list of cards to a RecyclerView in one of three layouts, chosen once at construction
 * by the mode: brand cards, store cards and sub-category cards. onCreateViewHolder inflates the
 * row layout and holder type for that mode. onBindViewHolder casts the holder and the list element
 * to the matching types, sizes the image from the activity's screen width, fills the text and
 * image, and attaches a CardClickListener carrying the position. The list and the mode must agree:
 * mode 0 needs BrandItem elements, mode 1 PriceSlabItem, and any other mode SubCategoryItem.
 */
package app.ui;

import android.view.ViewGroup;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.BaseActivity;

import java.util.ArrayList;

import app.model.BrandItem;
import app.model.PriceSlabItem;
import app.model.SubCategoryItem;

/**
 * Adapter for the card lists of DashboardActivity and the sub-category grids of
 * CategoryActivity.
 *
 * Mode flag values:
 * 0 : brands
 * 1 : stores
 * other : sub-categories
 */
public final class HomeCardAdapter extends RecyclerView.Adapter
{
    /**
     * Raw list shared with the caller; its element type must fit the mode, and each bind reads it
     * by position.
     */
    public final ArrayList items;
    public final BaseActivity activity;
    public final int kind;

    public HomeCardAdapter(BaseActivity activity, ArrayList data, int type)
    {
        this.kind = type;
        this.activity = activity;
        this.items = data;
    }
    @Override
    public final int getItemCount() {
        // Every mode returns the full list size, so each element yields one card.
        switch (kind)
        {
            case 0 : {
                return this.items.size();
            }

            case 1 : {


                return this.items.size();
            }

            default : {
                return this.items.size();
            }
        }

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind)
        {
            case 0 : {
                // The cast holds only because onCreateViewHolder made a CategoryViewHolder5 for
                // the same mode.
                CategoryViewHolder5 brandHolder = (CategoryViewHolder5) viewHolder;
                ImageView imageView = brandHolder.categoryImage;
                // Height scales with screen width: on a 1080-pixel-wide screen, 1080 / 3.8 =
                // 284.2, which truncates to 284 pixels.
                imageView.getLayoutParams().height = (int) (activity.screenWidth / 3.8);

                String brandname = ((BrandItem) this.items.get(position)).name;
                brandHolder.categoryText.setText(brandname);

                // Glide shows the placeholder while it loads the remote brand image, named by the
                // item's image field appended to the base path, then centre-crops it into the
                // image view.
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load("https://store.example/shop-api/public/brands/" + ((BrandItem) this.items.get(position)).image).placeholder(R.drawable.all_icon);
                ((com.bumptech.glide.RequestBuilder) request.centerCrop()).into(imageView);

                brandHolder.categoryLayout.setOnClickListener(new CardClickListener(this, position, 2));

            }
            break;

            case 1 : {
                CategoryViewHolder7 storeHolder = (CategoryViewHolder7) viewHolder;
                int imageResource = ((PriceSlabItem) items.get(position)).imageResource;
                ImageView imageView7 = storeHolder.imageView;
                imageView7.setImageResource(imageResource);

                // The caption is the slab amount followed by a fixed suffix.
                String storeName = Util.appendAndBuild(new StringBuilder(), ((PriceSlabItem) items.get(position)).amount, " स्टोर");
                storeHolder.textView.setText(storeName);
                // On a 1080-pixel-wide screen, 1080 / 3.4 = 317.6, which truncates to 317 pixels.
                imageView7.getLayoutParams().height = (int) (activity.screenWidth / 3.4);

                storeHolder.layout.setOnClickListener(new CardClickListener(this, position, 4));

            }
            break;

            default : {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) viewHolder;
                ImageView image = categoryHolder.categoryImage;
                // This uses integer division, so a 1080-pixel width gives a 270-pixel image; the
                // card width below is 1080 / 3.2 = 337.5, which truncates to 337.
                image.getLayoutParams().height = this.activity.screenWidth / 4;
                View layout = categoryHolder.categoryLayout;
                layout.getLayoutParams().width = (int) (activity.screenWidth / 3.2);
                // Backgrounds alternate by row: positions 0 and 2 get round_subcat, positions 1
                // and 3 get round_subcat_1.
                image.setBackgroundResource(position % 2 == 0 ? R.drawable.round_subcat : R.drawable.round_subcat_1);
                String title = BaseActivity.toTitleCase(((SubCategoryItem) this.items.get(position)).name.trim());
                TextView nameText = categoryHolder.categoryText;
                nameText.setText(title);
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load("https://store.example/shop-api/public/category/" + ((SubCategoryItem) this.items.get(position)).image).placeholder(R.drawable.cat_icon);
                ((com.bumptech.glide.RequestBuilder) request.centerCrop()).into(image);
                nameText.setTextColor(Color.parseColor("#000080"));

                layout.setOnClickListener(new CardClickListener(this, position, 5));
            }

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind)
        {
            case 0 : {
                return new CategoryViewHolder5(Util.inflateView(parent, R.layout.brandss_row, parent, false));
            }
            case 1 : {
                return new CategoryViewHolder7(Util.inflateView(parent, R.layout.custom_store_row, parent, false));
            }
            default : {
                return new CategoryViewHolder(Util.inflateView(parent, R.layout.subcats_row, parent, false));
            }
        }
    }
}
