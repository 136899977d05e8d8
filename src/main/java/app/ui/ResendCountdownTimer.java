/*
 * Counts down in one-second ticks for one of three screens, chosen by mode. Mode 0 updates a wait
 * label on LoginActivity each tick and reveals the resend layout at the end. Modes other than 0
 * and 1 do the same on NewLoginActivity. Mode 1 ignores ticks, and at the end sends a local Login
 * broadcast, sets RESULT_OK and closes the LoginActivity held in a TaggedHandler's payload.
 */
package app.ui;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import app.click.TaggedHandler;
import com.zalrevio.customer.welcome.LoginActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;

public final class ResendCountdownTimer extends CountDownTimer {
    public final int mode;
    /**
     * Its type must match mode: LoginActivity for 0, TaggedHandler for 1, NewLoginActivity
     * otherwise. A mismatch throws ClassCastException when a callback casts it.
     */
    public final Object target;

    public ResendCountdownTimer(Object target, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                ((LoginActivity) target).resendLayout.setVisibility(View.VISIBLE);
                ((LoginActivity) target).waitSecText.setVisibility(View.GONE);
                return;
            case 1:
                Intent intent1 = new Intent("Login");
                LocalBroadcastManager.getInstance(((LoginActivity) ((TaggedHandler) target).payload)).sendBroadcast(intent1);
                Intent intent = new Intent();
                ((LoginActivity) ((TaggedHandler) target).payload).setResult(Activity.RESULT_OK, intent);
                ((LoginActivity) ((TaggedHandler) target).payload).finish();
                return;
            default:
                ((NewLoginActivity) target).resendButton.setVisibility(View.VISIBLE);
                ((NewLoginActivity) target).waitSecondsText.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                ((LoginActivity) target).waitSecText.setText("Wait " + millisUntilFinished / 1000 + " sec");
                return;
            case 1:
                return;
            default:
                ((NewLoginActivity) target).waitSecondsText.setText("Wait " + millisUntilFinished / 1000 + " sec");
        }
    }
}
