/*
 * Runs a profile menu screen that shows the session user's name, mobile and email. Member-only
 * rows are shown or hidden according to the session's active flag. Every menu row gets a
 * MyProfileMenuClickListener with its own selector. onActivityResult handles two request codes: 98
 * either opens a membership-upgrade dialog or sends the user to the login screen, and 234
 * recreates the activity so onCreate re-reads the session. showMembershipUpgradeDialog builds a
 * separate success dialog around a membership name.
 */
package com.zalrevio.customer.welcome;

import app.ui.MyProfileMenuClickListener;
import app.ui.DialogDismissClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

import app.click.MembershipUpgradeClickListener;
import androidx.appcompat.app.AppCompatActivity;

import app.state.LoadingDialog;
import app.state.AppStateHolder;

public class MyProfileActivity extends AppCompatActivity {
    public LinearLayout savedAddressLayout;
    public LinearLayout myReferralsLayout;
    public LinearLayout myOrdersLayout;
    public LinearLayout earnAndReferLayout;
    public LinearLayout passbookLayout;
    public LinearLayout brandWiseLayout;
    public LinearLayout userLayout;
    public LinearLayout membershipLayout;
    public LinearLayout returnPolicyLayout;
    public LinearLayout myCouponsLayout;
    public LinearLayout referralPassbookLayout;
    public LinearLayout notificationLayout;
    public LinearLayout aboutUsLayout;
    public LinearLayout contactUsLayout;
    public LinearLayout rateUsLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout logoutLayout;
    public TextView userNameText;
    public TextView loginUserText;
    public TextView userMobileText;
    public TextView userEmailText;
    public AppStateHolder session;
   public LoadingDialog progressDialog;



    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 98 && i2 == -1) {
            if (this.session.getActive().equalsIgnoreCase("1")) {
                // The ID and NAME extras are read only for an active session, and are handed on to
                // the upgrade dialog's send button.
                String string = intent.getExtras().getString("ID");
                String string2 = intent.getExtras().getString("NAME");
                Dialog dialog = new Dialog(this);
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView, which would otherwise throw.
                dialog.getWindow().requestFeature(1);
                dialog.setContentView(R.layout.dialog_memebrship_upgrade);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // is visible around the dialog content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The send button's listener gets this activity, the dialog, the ID and NAME
                // values and selector 4; the close button's listener only gets the dialog.
                dialog.findViewById(R.id.send_now).setOnClickListener(new MembershipUpgradeClickListener(this,dialog,string,string2,4));
                dialog.findViewById(R.id.close_button).setOnClickListener(new DialogDismissClickListener(dialog,0));
                dialog.show();
            } else {
                // Without an active session, the user goes to the login screen, and finish removes
                // this screen so back does not return to it.
                startActivity(new Intent(getApplicationContext(), NewLoginActivity.class));
                finish();
            }
        }
        // This is a separate if rather than an else, so each request code is checked on its own.
        if (i == 234 && i2 == -1) {
            // recreate reruns onCreate, which rebuilds the texts and row visibility from the
            // current session values.
            recreate();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_profile);
        this.session = new AppStateHolder(0,getApplicationContext());
        this.userNameText = (TextView) findViewById(R.id.user_name);
        this.myReferralsLayout = (LinearLayout) findViewById(R.id.my_referrals);
        this.userLayout = (LinearLayout) findViewById(R.id.user_lay);
        this.returnPolicyLayout = (LinearLayout) findViewById(R.id.return_policy);
        TextView editTxt=(TextView) findViewById(R.id.edit_txt);
        this.myCouponsLayout = (LinearLayout) findViewById(R.id.my_coupons);
        this.referralPassbookLayout = (LinearLayout) findViewById(R.id.referral_passbook);
        this.loginUserText = (TextView) findViewById(R.id.login_user);
        this.userMobileText = (TextView) findViewById(R.id.user_mobile);
        this.userEmailText = (TextView) findViewById(R.id.user_email);
        TextView appVersionText=(TextView) findViewById(R.id.app_version);
        this.savedAddressLayout = (LinearLayout) findViewById(R.id.saved_address);
        this.passbookLayout = (LinearLayout) findViewById(R.id.passbook);
        this.brandWiseLayout = (LinearLayout) findViewById(R.id.brand_wise);
        this.membershipLayout = (LinearLayout) findViewById(R.id.membership);
        this.myOrdersLayout = (LinearLayout) findViewById(R.id.my_orders);
        this.earnAndReferLayout = (LinearLayout) findViewById(R.id.earn_and_refer);
        LinearLayout myWalletLayout=(LinearLayout) findViewById(R.id.my_wallet);
        this.notificationLayout = (LinearLayout) findViewById(R.id.my_notification);
        this.aboutUsLayout = (LinearLayout) findViewById(R.id.about_us);
        this.contactUsLayout = (LinearLayout) findViewById(R.id.contact_us);
        LinearLayout submitFeedbackLayout=(LinearLayout) findViewById(R.id.submit_feedback);
        this.rateUsLayout = (LinearLayout) findViewById(R.id.rate_us);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.share_app);
        this.privacyPolicyLayout = (LinearLayout) findViewById(R.id.priv_policy);
        this.logoutLayout = (LinearLayout) findViewById(R.id.logout);

        this.userNameText.setText(this.session.getName());
        // The mobile number is read straight from the "userinfo_x" preferences in private mode,
        // through the holder's Context, rather than through a session getter. A missing value
        // shows as "+91 - 0".
        this.userMobileText.setText("+91 - " + ((Context) this.session.second).getSharedPreferences("userinfo_x", 0).getString("mobile", "0"));
        this.userEmailText.setText(this.session.getEmail());
        // Only the string "1", compared case-insensitively, counts as active. The active branch
        // shows eight member rows and hides the login prompt, and the other branch does the
        // reverse. Rows not listed here, such as brand-wise and membership, stay visible in both
        // cases.
        if (this.session.getActive().equalsIgnoreCase("1")) {
            this.myOrdersLayout.setVisibility(View.VISIBLE);
            this.earnAndReferLayout.setVisibility(View.VISIBLE);
            this.savedAddressLayout.setVisibility(View.VISIBLE);
            this.passbookLayout.setVisibility(View.VISIBLE);
            this.userLayout.setVisibility(View.VISIBLE);
            this.loginUserText.setVisibility(View.GONE);
            this.logoutLayout.setVisibility(View.VISIBLE);
            this.myReferralsLayout.setVisibility(View.VISIBLE);
            this.myCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            this.myOrdersLayout.setVisibility(View.GONE);
            this.earnAndReferLayout.setVisibility(View.GONE);
            this.savedAddressLayout.setVisibility(View.GONE);
            this.passbookLayout.setVisibility(View.GONE);
            this.userLayout.setVisibility(View.GONE);
            this.loginUserText.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.GONE);
            this.myReferralsLayout.setVisibility(View.GONE);
            this.myCouponsLayout.setVisibility(View.GONE);
        }

        // The eighteen rows get selectors 0 through 17, each used once. Rows hidden above still
        // get listeners, but they cannot be tapped while gone.
        this.savedAddressLayout.setOnClickListener(new MyProfileMenuClickListener(this,9));
        this.myOrdersLayout.setOnClickListener(new MyProfileMenuClickListener(this, 10));
        this.notificationLayout.setOnClickListener(new MyProfileMenuClickListener(this,11));
        this.aboutUsLayout.setOnClickListener(new MyProfileMenuClickListener(this,12));
        this.contactUsLayout.setOnClickListener(new MyProfileMenuClickListener(this,13));
        this.rateUsLayout.setOnClickListener(new MyProfileMenuClickListener(this,14));
        this.shareAppLayout.setOnClickListener(new MyProfileMenuClickListener(this,15));
        this.privacyPolicyLayout.setOnClickListener(new MyProfileMenuClickListener(this,16));
        this.logoutLayout.setOnClickListener(new MyProfileMenuClickListener(this,17));
        this.earnAndReferLayout.setOnClickListener(new MyProfileMenuClickListener(this,0));
        this.myReferralsLayout.setOnClickListener(new MyProfileMenuClickListener(this,1));
        this.passbookLayout.setOnClickListener(new MyProfileMenuClickListener(this,2));
        this.brandWiseLayout.setOnClickListener(new MyProfileMenuClickListener(this,3));
        this.membershipLayout.setOnClickListener(new MyProfileMenuClickListener(this,4));
        this.returnPolicyLayout.setOnClickListener(new MyProfileMenuClickListener(this,5));
        this.loginUserText.setOnClickListener(new MyProfileMenuClickListener(this,6));
        this.myCouponsLayout.setOnClickListener(new MyProfileMenuClickListener(this,7));
        this.referralPassbookLayout.setOnClickListener(new MyProfileMenuClickListener(this,8));
    }

    /**
     * Shows a success dialog whose message ends with str; for example, "Gold" is appended after
     * "membership is ". Both buttons get dismiss listeners, with selectors 1 and 2, and the same
     * no-title and transparent-window setup as the upgrade dialog is used.
     */
    public final void showMembershipUpgradeDialog(String str) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.success_upgrade);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.message)).setText("Your Membership has been updated successfully. Now your membership is " + str);
        dialog.findViewById(R.id.send_now).setOnClickListener(new DialogDismissClickListener(dialog,1));
        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogDismissClickListener(dialog,2));
        dialog.show();
    }


}
