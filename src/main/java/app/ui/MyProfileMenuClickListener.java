/*
 * One listener class serves every profile menu entry. The action code fixed at construction
 * selects, on each click, which screen to open or command to run against the owning
 * MyProfileActivity. Most codes start an activity using the application context, while some attach
 * extras or request a result. Codes 6 and 15 depend on the session's login status. Any code
 * outside 0 to 16 logs the user out.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.AboutUs;
import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.ContactUs;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.CustomerPolicy;
import com.zalrevio.customer.welcome.DealsActivity;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.MyProfileActivity;
import com.zalrevio.customer.welcome.MyReferralActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import com.zalrevio.customer.welcome.PassbookActivity;
import com.zalrevio.customer.welcome.ReferWalletActivity;
import com.zalrevio.customer.welcome.RefundPolicy;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class MyProfileMenuClickListener implements View.OnClickListener {
    public final MyProfileActivity activity;
    public final int action;

    public MyProfileMenuClickListener(MyProfileActivity myProfileActivity, int action) {
        this.action = action;
        this.activity = myProfileActivity;
    }

    @Override
    public final void onClick(View v) {
        // Codes are plain ints with no validation, so a mistyped code silently falls through to
        // the logout default.
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity.getApplicationContext(), NewReferralsActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity.getApplicationContext(), MyReferralActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity.getApplicationContext(), PassbookActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity.getApplicationContext(), AllBrandsActivity.class));
                break;
            case 4:
                Intent intent3 = new Intent(activity.getApplicationContext(), DealsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "D");
                intent3.putExtras(bundle);
                // DealsActivity receives TYPE "D", and its result returns to the profile activity
                // under request code 98.
                activity.startActivityForResult(intent3, 98);
                break;
            case 5:
                activity.startActivity(new Intent(activity.getApplicationContext(), RefundPolicy.class));
                break;
            case 6:
                // The string "1" means logged in. For any other status, the login screen opens
                // under request code 234 and the profile screen is finished; a logged-in user gets
                // no action.
                if (!activity.session.getLoginStatus().equalsIgnoreCase("1")) {
                    activity.startActivityForResult(new Intent(activity.getApplicationContext(), NewLoginActivity.class), 234);
                    activity.finish();
                    break;
                }
                break;
            case 7:
                Intent intent8 = new Intent(activity.getApplicationContext(), CouponActivity.class);
                Bundle bundle8 = new Bundle();
                bundle8.putInt("TY", 0);
                intent8.putExtras(bundle8);
                // CouponActivity receives an int TY of 0, and its result returns under request
                // code 28.
                activity.startActivityForResult(intent8, 28);
                break;
            case 8:
                activity.startActivity(new Intent(activity.getApplicationContext(), ReferWalletActivity.class));
                break;
            case 9:
                Intent intent10 = new Intent(activity.getApplicationContext(), AddressActivity.class);
                Bundle bundle10 = new Bundle();
                // SS is sent as the string "0" rather than an int, so the receiver has to read it
                // with getString.
                bundle10.putString("SS", "0");
                intent10.putExtras(bundle10);
                activity.startActivity(intent10);
                break;
            case 10:
                activity.startActivity(new Intent(activity.getApplicationContext(), MyOrdersActivity.class));
                break;
            case 11:
                // Only shows a toast; no screen is opened for this code.
                Toast.makeText(activity, "Notification", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                activity.startActivity(new Intent(activity.getApplicationContext(), AboutUs.class));
                break;
            case 13:
                activity.startActivity(new Intent(activity.getApplicationContext(), ContactUs.class));
                break;
            case 14:
                // Tries the store app through a market URI first. If no activity can handle it,
                // the same package's web listing is opened in its place.
                Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                try {
                    activity.startActivity(playIntent);
                } catch (ActivityNotFoundException e) {
                    Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(appLinkIntent);
                }
                break;
            case 15:
                // Logged-in users are sent to the referral screen. Everyone else gets a share
                // chooser carrying fixed promo text, with this app's store link appended.
                if (activity.session.getLoginStatus().equalsIgnoreCase("1")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), NewReferralsActivity.class));
                    break;
                }
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Mart");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nअब हर खरीददारी पर होगी बचत भी और निवेश भी\n" +
                            "भारी छूट के लिए , सोच बदलो दुकान बदलो ,\n" +
                            "अबकी बार - Example Mart\n Install App from given link and avail the offers \n" +
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Via..."));
                } catch (Exception ignore) {

                }
                break;
            case 16:
                activity.startActivity(new Intent(activity.getApplicationContext(), CustomerPolicy.class));
                break;
            default:
                // The device ID is read before clearPrefs and written back after it, so it
                // survives the wipe. A local "Login" broadcast then notifies registered receivers
                // before the screen closes.
                String deviceId = activity.session.getDeviceId();
                activity.session.clearPrefs();
                activity.session.setDeviceId(deviceId);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("Login"));
                activity.finish();
                break;
        }
    }
}
