package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.BannerItem;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DashboardActivity;

import java.util.ArrayList;

/**
 * Pager adapter over the banner list. Each page's key object is the inflated view itself.
 */
public final class BannerPagerAdapter extends o1.a_2 {
    public final DashboardActivity activity;

    public final ArrayList banners;

    public BannerPagerAdapter(DashboardActivity dashboardActivity, ArrayList arrayList) {
        this.activity = dashboardActivity;
        this.banners = arrayList;
    }

    @Override
    public final void a(ViewGroup viewGroup, Object obj) {
        // obj is the view returned by c, so it can be removed directly.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int b() {
        return this.banners.size();
    }

    @Override
    public final ViewGroup c(ViewGroup viewGroup, int position) {
        // The application context is used for inflation and for Glide. Image loads then follow the
        // application lifecycle rather than this activity's.
        Context applicationContext = this.activity.getApplicationContext();
        ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(applicationContext).inflate(R.layout.offer_banner, viewGroup, false);
        ImageView imageView = (ImageView) viewGroup2.findViewById(R.id.banner_img);
        ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.f(applicationContext).m(((BannerItem) this.banners.get(position)).imageUrl).t((j2.e_2) new j2.e_2().q(new c2.x_2(), true))).j(R.drawable.default_banner)).e()).w(imageView);
        viewGroup.addView(viewGroup2);
        return viewGroup2;
    }

    @Override
    public final boolean d(View view, Object obj) {
        // Identity comparison holds because c returns the inflated page view as its key.
        return view == obj;
    }
}
