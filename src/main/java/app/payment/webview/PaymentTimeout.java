/*
 * Ends an in-app payment as a failure when the payment page does not report back in time. Someone
 * else must post it with a delay and remove it on success, because it has no timer of its own.
 */
package app.payment.webview;

import com.mkitpaymediatorbank.activity.MKITPayActivity;

/**
 * Posted when the payment page has loaded. If the page's HTML has not come back through
 * PaymentJsInterface.showHTML (which removes this callback) in time, the payment ends as not
 * completed.
 */
public final class PaymentTimeout implements Runnable {
    public final MKITPayActivity activity;

    public PaymentTimeout(MKITPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Ends the payment through the activity, with error code "102" and the message shown to
        // the user.
        this.activity.finishWithError("102", "Unable to complete transaction.");
    }
}
