/*
 * Handles clicks on ReferEarnActivity: mode 0 closes it, and any other mode shares an invitation
 * built around the stored referral code, or sends the user to login when no usable code is stored.
 * The code is read from the activity's preferences wrapper on each click, so a code saved after
 * the screen opened is still used.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.ReferEarnActivity;

/**
 * Click handling of ReferEarnActivity.
 *
 * Mode flag values:
 * 0 : closes the screen
 * other : shares the referral code, or opens the login when there is none
 */
public final class ReferEarnClickListener implements View.OnClickListener
{
    public final ReferEarnActivity activity;
    public final int kind;

    public ReferEarnClickListener(ReferEarnActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        ReferEarnActivity referEarnActivity = this.activity;
        switch (kind)
        {
           case 0 : {
               referEarnActivity.finish();
           }
            break;

            default : {
                // A code must be longer than two characters after trimming: " AB " trims to "AB"
                // and leads to login, while "ABC" is shared.
                if (referEarnActivity.pref.getReferral().trim().length() > 2)
                {
                    try
                    {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", "Sample Mart");

                        // The code appears twice: once in the message text and once as the
                        // referrer parameter of the store link.
                        String refferal_data="\nअब हर खरीददारी पर होगी बचत भी और निवेश भी\n" +
                                "भारी छूट के लिए , सोच बदलो दुकान बदलो ,\n" +
                                "अबकी बार - Sample Mart\n Install App from given link and use my referral code to avail the offers \n" +
                                "My Referral code is : "+referEarnActivity.pref.getReferral()+"\nhttps://play.google.com/store/apps/details?id=" + referEarnActivity.getPackageName() + "&referrer="+referEarnActivity.pref.getReferral();
                        intent.putExtra("android.intent.extra.TEXT", refferal_data);

                        referEarnActivity.startActivity(Intent.createChooser(intent, "Share Via..."));
                    }
                    catch (Exception e) {
                    }
                }
                else
                {
                    referEarnActivity.startActivity(new Intent(referEarnActivity.getApplicationContext(), NewLoginActivity.class));
                    // finish closes this screen, so returning from login does not land back here.
                    referEarnActivity.finish();
                }
            }
        }
    }
}
