/*
 * On every layout pass, shows or hides the banner pager by measuring how much of the root view's
 * height lies below the visible window frame.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalrevio.customer.welcome.LoginActivity;

/**
 * Watches the login layout for the soft keyboard. While the keyboard covers part of the screen the
 * banner pager is hidden, so the number and OTP boxes stay in view.
 */
public final class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginLayoutListener(int kind, LoginActivity loginActivity) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onGlobalLayout() {
        LoginActivity loginActivity = this.activity;
        Rect visible = new Rect();
        // Fills visible with the part of the window that system decorations such as the keyboard
        // do not cover.
        loginActivity.mainsLayout.getWindowVisibleDisplayFrame(visible);
        int screenHeight = loginActivity.mainsLayout.getRootView().getHeight();
        // The keyboard counts as open when it takes more than 15% of the screen height.
        if (screenHeight - visible.bottom > screenHeight * 0.15) {
            loginActivity.viewPager.setVisibility(View.GONE);
        } else {
            loginActivity.viewPager.setVisibility(View.VISIBLE);
        }
    }
}
