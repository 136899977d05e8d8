/*
 * Completes one step of the rotating search hint in BaseActivity by showing the hint at the
 * activity's current index once the switch animation ends.
 */
package app.ui;

import android.view.animation.Animation;

import com.zalrevio.customer.welcome.BaseActivity;

/**
 * Shows the current search hint once its switch animation has ended.
 */
public final class TextSwitchAnimationListener implements Animation.AnimationListener
{
    public final BaseActivity activity;

    public TextSwitchAnimationListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // hintIndex must lie within searchHints; clearing the animation and setting Y to 0 then
        // put the view back at its resting position.
        this.activity.searchHintText.setText(activity.searchHints[this.activity.hintIndex]);
        this.activity.searchHintText.clearAnimation();
        this.activity.searchHintText.setY(0.0f);

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
