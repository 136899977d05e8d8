/*
 * On tap, shares a referral invitation through the system share sheet. It builds plain text from a
 * fixed message, the stored mobile number and the app's Google Play page for the running package.
 * It then opens a chooser and closes the referrals screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.NewReferralsActivity;

public final class ReferralShareListener implements View.OnClickListener {

    public final ReferralResponseCallback owner;
    /**
     * Mobile number appended after the message, which asks the recipient to log in with it.
     */
    public final String mobileNo;

    public ReferralShareListener(ReferralResponseCallback owner, String mobileNo) {
        this.owner = owner;
        this.mobileNo = mobileNo;
    }

    @Override
    public final void onClick(View view) {
        ReferralResponseCallback callback = owner;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Corner Market");
        String mobileNo = this.mobileNo;
        String message = "\n\u0905\u092c \u0939\u0930 \u0916\u0930\u0940\u0926\u0926\u093e\u0930\u0940 \u092a\u0930 \u0939\u094b\u0917\u0940 \u092c\u091a\u0924 \u092d\u0940 \u0914\u0930 \u0928\u093f\u0935\u0947\u0936 \u092d\u0940\n\u092d\u093e\u0930\u0940 \u091b\u0942\u091f \u0915\u0947 \u0932\u093f\u090f , \u0938\u094b\u091a \u092c\u0926\u0932\u094b \u0926\u0941\u0915\u093e\u0928 \u092c\u0926\u0932\u094b ,\n\u0905\u092c\u0915\u0940 \u092c\u093e\u0930 - Corner Market\n Install App from given link, avail the offers  \n and login with this mobile no:" + mobileNo;
        NewReferralsActivity activity = callback.activity;
        // The store page is built from getPackageName, so it always points at the package that is
        // running.
        intent.putExtra(
                Intent.EXTRA_TEXT,
                message
                        + " https://play.google.com/store/apps/details?id="
                        + activity.getPackageName()
                        + "\n\n");
        activity.startActivity(Intent.createChooser(intent, "Share Via..."));
        // The referrals screen finishes as soon as the chooser is launched, whether or not
        // anything is actually shared.
        activity.finish();
    }
}
