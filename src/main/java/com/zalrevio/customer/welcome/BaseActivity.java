/*
 * Provides the common screen shell that the store screens build on. onCreate inflates
 * activity_base, binds the header, the bottom tab bar and the navigation drawer items to public
 * fields, and routes every clickable view to a NavigationClickListener with its own numeric code.
 * It then shows the delivery estimate from the launch extras and stored preferences and starts the
 * rotating search hint. selectTab highlights one bottom tab and, when needed, swaps to that tab's
 * activity, carrying the STORE and ADD extras forward. onActivityResult turns a picked location
 * into a store lookup request, and refreshReceiver stays registered from onCreate until onDestroy.
 */
package com.zalrevio.customer.welcome;

import app.ui.DeliveryCheckCallback;
import app.ui.NavigationClickListener;
import app.ui.TextSwitchAnimationListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.SearchHintRotator;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.google.android.material.navigation.NavigationView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AppCompatActivity;
import app.click.MultiReceiver;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.StringRequest;

import app.cart2.CartDatabase;

import app.state.AppStateHolder;

public class BaseActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public String deviceId = "";
    /** Screen width in pixels, set by the screens whose cards are sized from it. */
    public int screenWidth;
    public AppStateHolder session;
    public LinearLayout holdLayout, nextButton;
    public LinearLayout mainCategoryLayout, bagLayout, homeLayout;

    public LinearLayout offerLayout, searchIconLayout, notificationLayout;
    public ImageView homeIcon, offerIcon, accountIcon, searchIcon, drawerIcon, bagIcon;
    public TextView homeLabel, offerLabel, searchLabel, bagLabel, offerCaption, searchHintText;
    public LinearLayout progressLayout, deliveryLayout, searchLayout, editLocLayout;
    public TextView itemText, deliveryText, addressText, deliveryTime;
    public FrameLayout contentFrame;
    public TextView locationText;
    public LinearLayout brandLayout, profileLayout, membershipLayout, loginLayout, ordersLayout, contactLayout, aboutLayout, rateLayout, shareLayout, logoutLayout, policiesLayout;
    public NavigationView navigationView;
    /**
     * Hint texts cycled through searchHintText by animateSearchHint. With six entries, hintIndex
     * runs 1, 2, 3, 4, 5, 0, and so on.
     */
    public final String[] searchHints = {
            "Search \"milk\"",
            "Search \"pooja thali\"",
            "Search \"sweets\"",
            "Search \"rice\"",
            "Search \"sugar\"",
            "Search \"chocolate\""
    };
    /**
     * Index into searchHints. It starts at 0, but the first animateSearchHint call moves it to 1
     * before anything reads it.
     */
    public int hintIndex = 0;

    public View homeView, cartView, offerView, catView, searchView;
    public CoordinatorLayout coordinatorLayout;

    public CardView mainCard, categoryCard;
    public ImageView barImage;
    public CartDatabase cartHelper;

    /**
     * Capitalises the first non-whitespace character of each word and lowercases the rest, so
     * "hELLO  wORLD" becomes "Hello  World". Only whitespace starts a new word, so "o'NEIL"
     * becomes "O'neil". Null returns null and an empty string returns an empty string.
     */
    public static String toTitleCase(String str) {
        if (str == null) {
            return null;
        }
        // True at the start, so a leading letter is capitalised even with no whitespace before it.
        boolean capitalizeNext = true;
        // Create a mutable copy of the input string to build the title case version
        StringBuilder titleCase = new StringBuilder(str);
        for (int i = 0; i < titleCase.length(); i++) {
            char ch = titleCase.charAt(i);
            if (Character.isWhitespace(ch)) {
                capitalizeNext = true;
            } else {
                if (capitalizeNext) {
                    // Only change the case for the first non-whitespace char in a "word"
                    titleCase.setCharAt(i, Character.toTitleCase(ch));
                    capitalizeNext = false;
                } else {
                    // Convert subsequent characters to lowercase
                    titleCase.setCharAt(i, Character.toLowerCase(ch));
                }
            }
        }
        return titleCase.toString();
    }

    /**
     * Registered in onCreate for the "filter_string" local broadcast and unregistered in
     * onDestroy. Those two calls must stay paired so the receiver does not outlive the activity.
     */
    public final MultiReceiver refreshReceiver = new MultiReceiver(3, this);

    public static final int UNSET = 0x00000000;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Declared final, so subclasses cannot override pause handling.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy(), while the activity that registered the receiver is
        // still fully alive.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location picked: look up the stores that deliver there
        if (requestCode == 112 && resultCode == RESULT_OK) {
            addressText.setText(data.getExtras().getString("ADD"));
            String lat = data.getExtras().getString("LAT");
            String lng = data.getExtras().getString("LNG");
            String address = data.getExtras().getString("ADD");
            progressLayout.setVisibility(View.VISIBLE);
            // Coordinates go into the path as the raw strings from the result, for example
            // .../get-stores/12.97/77.59.
            String URL = "https://shop.example/shop-api/public/api/get-stores/" + lat + "/" + lng;
            System.out.println(URL);
            // Method 0 is Volley's GET. Two separate DeliveryCheckCallback instances, each given
            // the picked address, serve as the success listener and the error listener.
            StringRequest obreq = new StringRequest(0, URL,
                    new DeliveryCheckCallback(this, address),
                    new DeliveryCheckCallback(this, address));
            // Allows 120000 ms (two minutes) per attempt, with Volley's default retry count and
            // backoff multiplier.
            obreq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued through the application-wide queue under the tag "GETSTORES" rather than a
            // queue created here.
            MyApplication.getInstance().addToRequestQueueWithTag(obreq, "GETSTORES");
        }
        // Request code 100 only reports failure. A successful result for it needs no handling
        // here.
        if (requestCode == 100 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Update failed or cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on the ids in activity_base, so this call must come
        // first.
        setContentView(R.layout.activity_base);
        holdLayout = findViewById(R.id.hold_lay);
        categoryCard = findViewById(R.id.cat_card);
        session = new AppStateHolder(0, getApplicationContext());
        accountIcon = findViewById(R.id.my_account);
        nextButton = findViewById(R.id.next_bt);
        coordinatorLayout = findViewById(R.id.cord_lay);
        mainCard = findViewById(R.id.main_card_v);
        barImage = findViewById(R.id.bar_img);
        searchLayout = findViewById(R.id.searches);
        TextView cartCount = findViewById(R.id.cart_count);
        homeLayout = findViewById(R.id.home0);
        offerLayout = findViewById(R.id.offer0);
        itemText = findViewById(R.id.item_txt);
        searchIconLayout = findViewById(R.id.searchico0);
        bagLayout = findViewById(R.id.bag0);
        notificationLayout = findViewById(R.id.noti0);
        homeView = findViewById(R.id.home_view);
        catView = findViewById(R.id.cat_view);
        searchView = findViewById(R.id.search_view);
        cartView = findViewById(R.id.cart_view);
        offerView = findViewById(R.id.offer_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerIcon = findViewById(R.id.drawer_img);
        deliveryLayout = findViewById(R.id.del_lay);
        deliveryText = findViewById(R.id.dels_tt);
        addressText = findViewById(R.id.names);
        deliveryTime = findViewById(R.id.del_time);
        progressLayout = findViewById(R.id.progress_layout);
        contentFrame = findViewById(R.id.content_frame);
        locationText = findViewById(R.id.change_location);
        editLocLayout = findViewById(R.id.edit_loc);
        homeIcon = findViewById(R.id.home);
        offerIcon = findViewById(R.id.offer);
        searchIcon = findViewById(R.id.searchico);
        bagIcon = findViewById(R.id.bag);
        homeLabel = findViewById(R.id.txthome);
        offerLabel = findViewById(R.id.txt1offer);
        searchLabel = findViewById(R.id.txtsearchico);
        bagLabel = findViewById(R.id.txtbag);
        offerCaption = findViewById(R.id.txtoffer);
        navigationView = findViewById(R.id.nav_view);
        // Drawer items live in the NavigationView's first header view, not in the activity layout,
        // so they are looked up there.
        brandLayout = navigationView.getHeaderView(0).findViewById(R.id.brand_lay);
        mainCategoryLayout = navigationView.getHeaderView(0).findViewById(R.id.maincatlist);
        LinearLayout homesLayout = navigationView.getHeaderView(0).findViewById(R.id.homes);
        membershipLayout = navigationView.getHeaderView(0).findViewById(R.id.membership);
        LinearLayout walletLayout = navigationView.getHeaderView(0).findViewById(R.id.wallet);
        LinearLayout passbookLayout = navigationView.getHeaderView(0).findViewById(R.id.passbook);
        profileLayout = navigationView.getHeaderView(0).findViewById(R.id.my_profile);
        ordersLayout = navigationView.getHeaderView(0).findViewById(R.id.myorders);
        contactLayout = navigationView.getHeaderView(0).findViewById(R.id.contactus);
        aboutLayout = navigationView.getHeaderView(0).findViewById(R.id.main_aboutus);
        rateLayout = navigationView.getHeaderView(0).findViewById(R.id.rateus);
        shareLayout = navigationView.getHeaderView(0).findViewById(R.id.share_app);
        policiesLayout = navigationView.getHeaderView(0).findViewById(R.id.main_customer_policies);
        logoutLayout = navigationView.getHeaderView(0).findViewById(R.id.logoutlayout);
        loginLayout = navigationView.getHeaderView(0).findViewById(R.id.user_login);
        searchHintText = findViewById(R.id.search_txt);
        // Called once right away so the text starts sliding without waiting for the delayed
        // rotator below.
        animateSearchHint();
        Handler handler = new Handler();
        // The rotator receives both the activity and the handler and first runs 2 seconds after
        // creation.
        handler.postDelayed(new SearchHintRotator(this, handler), 2000);
        // Device id is the platform ANDROID_ID joined to the session's store id with a hyphen, for
        // example "a1b2c3-42". It therefore changes when the store changes.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "-" + session.getStoreId();
        cartHelper = new CartDatabase(getApplicationContext());

        // Each view gets its own NavigationClickListener instance. The integer code is the only
        // thing that tells the shared listener class which action was tapped.
        editLocLayout.setOnClickListener(new NavigationClickListener(this, 15));
        locationText.setOnClickListener(new NavigationClickListener(this, 16));
        membershipLayout.setOnClickListener(new NavigationClickListener(this, 17));
        loginLayout.setOnClickListener(new NavigationClickListener(this, 18));
        profileLayout.setOnClickListener(new NavigationClickListener(this, 19));
        accountIcon.setOnClickListener(new NavigationClickListener(this, 20));
        drawerIcon.setOnClickListener(new NavigationClickListener(this, 21));
        ordersLayout.setOnClickListener(new NavigationClickListener(this, 22));
        homeLayout.setOnClickListener(new NavigationClickListener(this, 0));
        offerLayout.setOnClickListener(new NavigationClickListener(this, 1));
        searchIconLayout.setOnClickListener(new NavigationClickListener(this, 2));
        bagLayout.setOnClickListener(new NavigationClickListener(this, 3));
        contactLayout.setOnClickListener(new NavigationClickListener(this, 4));
        aboutLayout.setOnClickListener(new NavigationClickListener(this, 5));
        policiesLayout.setOnClickListener(new NavigationClickListener(this, 6));
        rateLayout.setOnClickListener(new NavigationClickListener(this, 7));
        shareLayout.setOnClickListener(new NavigationClickListener(this, 8));
        // The launching intent must carry extras with "ADD" and "STORE". This line and the check
        // below read them without a fallback.
        addressText.setText(getIntent().getExtras().getString("ADD"));

        // STORE "0" means no serving store was found, so the delivery text says so. Both branches
        // otherwise set the same visibility: progress and delivery row hidden, search bar, hold
        // layout and content shown.
        if (getIntent().getExtras().getString("STORE").equalsIgnoreCase("0")) {
            progressLayout.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            holdLayout.setVisibility(View.VISIBLE);
            deliveryText.setText("we do not deliver here");
            contentFrame.setVisibility(View.VISIBLE);
        } else {
            holdLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.VISIBLE);
            // Estimated delivery time: 10 minutes plus 5 per 1000 of store distance, 15 if unknown
            int deliveryMinutes = 15;
            try {
                // The (int) cast applies to the parsed float before the division, so the division
                // is integer division. A distance of "2500.7" gives 2500 / 1000 = 2, and 2 * 5 +
                // 10 = 20 minutes. An empty or missing distance makes parseFloat throw, which
                // leaves the default of 15.
                deliveryMinutes = (int) Float.parseFloat(((Context) session.context).getSharedPreferences("userinfo_x", 0)
                        .getString("store_distance", "")) / 1000 * 5 + 10;
            } catch (Exception e) {
            }
            deliveryText.setText(deliveryMinutes + " minutes");
        }
        searchLayout.setOnClickListener(new NavigationClickListener(this, 9));
        brandLayout.setOnClickListener(new NavigationClickListener(this, 10));
        mainCategoryLayout.setOnClickListener(new NavigationClickListener(this, 11));
        logoutLayout.setOnClickListener(new NavigationClickListener(this, 12));
        notificationLayout.setOnClickListener(new NavigationClickListener(this, 13));
        nextButton.setOnClickListener(new NavigationClickListener(this, 14));
        // Listens for the local "filter_string" action, matching the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("filter_string")
        );
    }

    /**
     * Takes a tab code from "1" to "5", compared ignoring case. Any other value leaves every tab
     * unhighlighted with all indicator views hidden.
     */
    public final void selectTab(String sponsor) {
        Log.d("myactivity", getClass().getSimpleName());
        // First resets every icon and label to the idle colour, so only the tab chosen below ends
        // up black.
        homeIcon.setColorFilter(getResources().getColor(R.color.boticon), PorterDuff.Mode.SRC_IN);
        offerIcon.setColorFilter(getResources().getColor(R.color.boticon), PorterDuff.Mode.SRC_IN);
        bagIcon.setColorFilter(getResources().getColor(R.color.boticon), PorterDuff.Mode.SRC_IN);
        searchIcon.setColorFilter(getResources().getColor(R.color.boticon), PorterDuff.Mode.SRC_IN);
        searchLabel.setTextColor(getResources().getColor(R.color.boticon));
        bagLabel.setTextColor(getResources().getColor(R.color.boticon));

        // INVISIBLE rather than GONE keeps each indicator's space in the tab bar, so the layout
        // does not shift when the selection moves.
        homeView.setVisibility(View.INVISIBLE);
        searchView.setVisibility(View.INVISIBLE);
        catView.setVisibility(View.INVISIBLE);
        offerView.setVisibility(View.INVISIBLE);
        cartView.setVisibility(View.INVISIBLE);

        offerLabel.setTextColor(getResources().getColor(R.color.boticon));
        homeLabel.setTextColor(getResources().getColor(R.color.boticon));
        offerCaption.setTextColor(getResources().getColor(R.color.boticon));
        // Tab 1 is home. It is always highlighted, and a DashboardActivity is started only when
        // the current class is not already one.
        if (sponsor.equalsIgnoreCase("1")) {
            homeView.setVisibility(View.VISIBLE);
            homeIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            homeLabel.setTextColor(getResources().getColor(R.color.black));
            // A substring test on the simple class name, so any class whose name contains
            // "DashboardActivity" counts as already on the dashboard and is not relaunched.
            if (getClass().getSimpleName().indexOf(DashboardActivity.class.getSimpleName()) < 0) {
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                Bundle b = new Bundle();
                b.putString("STORE", getIntent().getExtras().getString("STORE"));
                b.putString("ADD", getIntent().getExtras().getString("ADD"));
                intent.putExtras(b);
                startActivity(intent);
                // Finishing after starting the new screen replaces the current one instead of
                // stacking tabs on the back stack.
                finish();
            }

        } else if (sponsor.equalsIgnoreCase("2")) {
            catView.setVisibility(View.VISIBLE);
            offerIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            offerLabel.setTextColor(getResources().getColor(R.color.black));
            if (getClass().getSimpleName().indexOf(CategoryActivity.class.getSimpleName()) < 0) {
                // Opening categories requires stored dashboard data longer than 50 characters.
                // Otherwise the user gets a toast and stays on the current screen.
                if (session.getDashboardData().length() > 50) {
                    Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("STORE", getIntent().getExtras().getString("STORE"));
                    b.putString("ADD", getIntent().getExtras().getString("ADD"));
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "Wait to load dashboard", Toast.LENGTH_SHORT).show();
                }
            } else {
                offerLabel.setTextColor(getResources().getColor(R.color.black));
                offerIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            }
        } else if (sponsor.equalsIgnoreCase("3")) {
            searchView.setVisibility(View.VISIBLE);
            searchLabel.setTextColor(getResources().getColor(R.color.black));
            searchIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            // Search is started without finish(), so the current screen stays underneath it. The
            // name check here looks for "SearchProduct", not the class being launched.
            if (getClass().getSimpleName().indexOf("SearchProduct") < 0) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(intent);

            } else {
                searchLabel.setTextColor(getResources().getColor(R.color.black));
                searchIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            }

        } else if (sponsor.equalsIgnoreCase("4")) {
            // Tabs 4 and 5 only change the highlight here. Neither one starts an activity.
            cartView.setVisibility(View.VISIBLE);
            bagIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            bagLabel.setTextColor(getResources().getColor(R.color.black));
            if (getClass().getSimpleName().indexOf("CartListActivity") < 0) {

            }
        } else if (sponsor.equalsIgnoreCase("5")) {
            offerView.setVisibility(View.VISIBLE);
            offerCaption.setTextColor(getResources().getColor(R.color.black));
            if (getClass().getSimpleName().indexOf("ReferActivity") < 0) {

            }
        }
    }

    /**
     * Advances the hint index and slides searchHintText up by its own height over one second.
     * TextSwitchAnimationListener receives the activity and reacts to the animation's events.
     */
    public final void animateSearchHint() {
        hintIndex = (hintIndex + 1) % searchHints.length;
        // During onCreate the view has not been laid out yet, so getHeight() returns 0 and that
        // first translation has no distance.
        TranslateAnimation slideOut = new TranslateAnimation(0, 0, 0, -searchHintText.getHeight());
        slideOut.setDuration(1000);
        slideOut.setAnimationListener(new TextSwitchAnimationListener(this));
        searchHintText.startAnimation(slideOut);
    }
}
