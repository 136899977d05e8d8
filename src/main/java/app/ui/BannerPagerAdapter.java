/*
 * Supplies the pages of the dashboard's banner carousel from a list of BannerItem, one page per
 * item. Each page is an inflated layout whose image Glide loads from the item's imageUrl. The list
 * is held as given rather than copied, so its current size is what getCount reports, and changes
 * to it need notifyDataSetChanged on this adapter.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.BannerItem;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DashboardActivity;

import java.util.ArrayList;

public final class BannerPagerAdapter extends PagerAdapter {
    public final DashboardActivity activity;

    public final ArrayList banners;

    public BannerPagerAdapter(DashboardActivity dashboardActivity, ArrayList arrayList) {
        this.activity = dashboardActivity;
        this.banners = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // obj is the view returned by instantiateItem, so it can be removed directly.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final ViewGroup instantiateItem(ViewGroup viewGroup, int position) {
        Context applicationContext = this.activity.getApplicationContext();
        // Inflated with attachToRoot false and then added by hand, because the pager expects
        // instantiateItem to attach the page itself, and destroyItem removes the same view again.
        ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(applicationContext).inflate(R.layout.offer_banner, viewGroup, false);
        ImageView imageView = (ImageView) viewGroup2.findViewById(R.id.banner_img);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(applicationContext).load(((BannerItem) this.banners.get(position)).imageUrl).apply((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))).placeholder(R.drawable.default_banner)).centerCrop()).into(imageView);
        viewGroup.addView(viewGroup2);
        return viewGroup2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity comparison holds because instantiateItem returns the inflated page view as its key.
        return view == obj;
    }
}
