package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.LoginActivity;

import o1.a_2;

public final class LoginPagerAdapter extends a_2 {
    public final LoginActivity activity;

    public LoginPagerAdapter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int b() {
        // There are always three pages, and each one is inflated from the same login_row layout.
        return 3;
    }

    @Override
    public final boolean d(View view, Object object) {
        // c returns the page view itself as the key object, so comparing identity is enough.
        return view == object;
    }

    @Override
    public final ViewGroup c(ViewGroup viewGroup, int i) {
        ViewGroup inflated = (ViewGroup) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.login_row, viewGroup, false);
        viewGroup.addView(inflated);
        return inflated;
    }

    @Override
    public final void a(ViewGroup viewGroup, Object object) {
        // Removing the view here balances the addView in c.
        viewGroup.removeView((View) object);
    }
}
