/*
 * Makes a clickable text span for NewLoginActivity whose tag picks the screen to open: tag 0 opens
 * RefundPolicy and any other tag opens CustomerPolicy. Both tags draw the same link style.
 */
package app.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrevio.customer.welcome.CustomerPolicy;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.RefundPolicy;

public final class PolicySpan extends ClickableSpan {
    public final int type;
    public final NewLoginActivity activity;

    public PolicySpan(final NewLoginActivity activity, final int tag) {
        this.type = tag;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (this.type) {
            case 0: {
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RefundPolicy.class));
                return;
            }
            default: {
                // Every tag other than 0 lands here, so only 0 reaches the refund screen.
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), CustomerPolicy.class));
                return;
            }
        }
    }

    @Override
    public void updateDrawState(final TextPaint paint) {
        switch (this.type) {
            case 0: {
                // The base span style is applied first and then overridden: underline on and
                // colour -16776961, which is opaque blue, the value of Color.BLUE.
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
                paint.setColor(-16776961);
                return;
            }
            default: {
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
                paint.setColor(-16776961);
                return;
            }
        }
    }
}
