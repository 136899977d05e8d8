/*
 * Maps one click to one navigation action of BaseActivity, chosen by the mode given at
 * construction: switching tabs, opening screens, sharing, rating, logging out or toggling the
 * drawer. Several modes lead to the same place (3 and 14 open the cart, 15 and 16 the location
 * search, 18 and 19 the profile or login), so different views can share one behavior. Choices that
 * depend on the user check the session's active flag for "1", ignoring case, and send everyone
 * else to the login screen.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zalrevio.customer.welcome.AboutUs;
import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.ContactUs;
import com.zalrevio.customer.welcome.CustomerPolicy;
import com.zalrevio.customer.welcome.DealsActivity;
import com.zalrevio.customer.welcome.LocationAutocomplete;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.MyProfileActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import com.zalrevio.customer.welcome.ReferEarnActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.zalrevio.customer.welcome.SplashActivity;

/**
 * Click handling of the tabs, drawer and toolbar items of BaseActivity.
 */
public final class NavigationClickListener implements View.OnClickListener
{
    /**
     * The activity whose tabs, drawer, session and context every branch uses.
     */
    public final BaseActivity activity;
    public final int kind;

    public NavigationClickListener(BaseActivity activity, int mode)
    {
        this.kind = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        BaseActivity baseActivity = this.activity;
        switch (this.kind)
        {
           case 0 : {
               // Modes 0 to 2 select tabs "1" to "3" by their string keys.
               baseActivity.selectTab("1");
           }
            break;

            case 1 : {
                baseActivity.selectTab("2");
            };
                break;

            case 2 : {
                baseActivity.selectTab("3");
            };
            break;

            case 3 : {
                // The application context only supplies the package for the explicit intent; the
                // activity performs the start, so it stays below the new screen.
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), CartActivity.class));
            };
            break;

            case 4 : {
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), ContactUs.class));
            };
            break;

            case 5 : {

                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), AboutUs.class));
            };
            break;

            case 6 : {

                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), CustomerPolicy.class));
            };
            break;

            case 7 : {
                // Rate the app: store app first, web page if no store app is installed.
                String packageName = baseActivity.getPackageName();
                try {
                    baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            };
            break;

            case 8 :
            {
                // Users with the active flag see their referrals screen; all others get a share
                // sheet with a fixed invitation text.
                if (baseActivity.session.getActive().equalsIgnoreCase("1")) {
                    baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), NewReferralsActivity.class));
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", "Sample Mart");

                        // The store link embeds this app's package name and the session's user ID
                        // as the referrer parameter.
                        String refferal_data="\nअब हर खरीददारी पर होगी बचत भी और निवेश भी\n" +
                                "भारी छूट के लिए , सोच बदलो दुकान बदलो ,\n" +
                                "अबकी बार - Sample Mart\n Install App from given link and avail the offers \nhttps://play.google.com/store/apps/details?id=" + baseActivity.getPackageName() + "&referrer="+baseActivity.session.getUserId()+"\n\n";
                        intent.putExtra("android.intent.extra.TEXT", refferal_data);


                        // createChooser lets the user pick any app that accepts plain-text SEND
                        // intents.
                        baseActivity.startActivity(Intent.createChooser(intent, "Share Via..."));
                    } catch (Exception e) {
                    }
                }
            };
            break;

            case 9: {
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), SearchActivity.class));
            }
            break;

            case 10: {
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), AllBrandsActivity.class));

                // The drawers are closed after starting the screen, so the drawer is already shut
                // when the user comes back.
                baseActivity.drawerLayout.closeDrawers();
            }
            break;

            case 11: {
                // Selects the same tab as mode 1, but also closes the drawer that holds this item.
                baseActivity.selectTab("2");
                baseActivity.drawerLayout.closeDrawers();
            }
            break;

            case 12: {
                // Preferences are cleared before the splash screen starts, so it sees an empty
                // session; finish removes this activity so back cannot return to it.
                baseActivity.session.clearPrefs();
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), SplashActivity.class));
                baseActivity.finish();
            }
            break;

            case 13: {
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), ReferEarnActivity.class));
            }
            break;

            case 14: {
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), CartActivity.class));
            }
            break;

            case 15: {
                // The result arrives in the activity's onActivityResult with request code 112,
                // which must be matched there.
                baseActivity.startActivityForResult(new Intent(baseActivity.getApplicationContext(), LocationAutocomplete.class), 112);
            }
            break;

            case 16: {
                baseActivity.startActivityForResult(new Intent(baseActivity.getApplicationContext(), LocationAutocomplete.class), 112);
            }
            break;

            case 17: {
                Intent intent = new Intent(baseActivity.getApplicationContext(), DealsActivity.class);
                Bundle bundle = new Bundle();
                // DealsActivity receives TYPE "D" in its extras.
                bundle.putString("TYPE", "D");
                intent.putExtras(bundle);
                baseActivity.startActivity(intent);
            }
            break;
            case 18 : {
                baseActivity.startActivity(baseActivity.session.getActive().equalsIgnoreCase("1") ? new Intent(baseActivity.getApplicationContext(), MyProfileActivity.class) : new Intent(baseActivity.getApplicationContext(), NewLoginActivity.class));
            }
            break;

            case 19 : {
                baseActivity.startActivity(baseActivity.session.getActive().equalsIgnoreCase("1") ? new Intent(baseActivity.getApplicationContext(), MyProfileActivity.class) : new Intent(baseActivity.getApplicationContext(), NewLoginActivity.class));
            }
            break;

            case 20 : {
                // Unlike modes 18 and 19, this opens the profile without checking the active flag.
                baseActivity.startActivity(new Intent(baseActivity.getApplicationContext(), MyProfileActivity.class));
            }
            break;

            case 21 : {
                // Toggles the start drawer.
                View drawerView = baseActivity.drawerLayout.findDrawerWithGravity(3);
                boolean isOpen = drawerView != null ? baseActivity.drawerLayout.isDrawerOpen(drawerView) : false;
                DrawerLayout drawerLayout = baseActivity.drawerLayout;
                // closeDrawers closes every open drawer, not only the start one.
                if (isOpen) {
                    drawerLayout.closeDrawers();
                } else {
                    View startDrawer = drawerLayout.findDrawerWithGravity(3);
                    if (startDrawer != null) {
                        drawerLayout.openDrawer(startDrawer);
                        // Returning here skips the throw below, which is reached only when the
                        // layout has no left-gravity drawer.
                        return;
                    }
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(3));
                }
            }
            break;

            default :
            {
                // Any other mode opens the orders list for active users and the login screen for
                // everyone else.
                baseActivity.startActivity(baseActivity.session.getActive().equalsIgnoreCase("1") ? new Intent(baseActivity.getApplicationContext(), MyOrdersActivity.class) : new Intent(baseActivity.getApplicationContext(), NewLoginActivity.class));
            }
        }
    }
}
