package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.LoginActivity;

import androidx.viewpager.widget.PagerAdapter;

public final class LoginPagerAdapter extends PagerAdapter {
    public final LoginActivity activity;

    public LoginPagerAdapter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // There are always three pages, and each one is inflated from the same login_row layout.
        return 3;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so comparing identity is enough.
        return view == object;
    }

    @Override
    public final ViewGroup instantiateItem(ViewGroup viewGroup, int i) {
        ViewGroup inflated = (ViewGroup) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.login_row, viewGroup, false);
        viewGroup.addView(inflated);
        return inflated;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Removing the view here balances the addView in instantiateItem.
        viewGroup.removeView((View) object);
    }
}
