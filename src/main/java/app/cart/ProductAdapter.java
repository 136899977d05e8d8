/*
 * RecyclerView adapter that shows products as narrow cards sized from the screen width. Each card
 * shows price, struck MRP, discount badge, stock state, quantity stepper or add button, a loading
 * spinner and an image fetched with Glide. The cards read their state from the shared products
 * list: fields such as quantity and loading decide what each bind shows. Each bind recreates its
 * click listeners with the current position. enqueueRequest sends an add-to-cart request whose
 * callbacks get the same adapter and position. The two dialog methods show the membership upgrade
 * prompt and its success message.
 */
package app.cart;

import app.cart2.CartDatabase;
import androidx.appcompat.app.AppCompatActivity;
import app.click.MembershipUpgradeClickListener;
import app.model.ProductItem;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.state.AppStateHolder;
import app.state.LoadingDialog;
import app.ui.Util;
import app.util.CartAddResponseListener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.BaseActivity;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {
    public BottomSheetDialog loader;
    public final ArrayList<ProductItem> products;
    public final CartDatabase helper;
    public final Activity activity;
    public final int viewType;
    /**
     * Read once in the constructor; every card width is derived from this pixel value.
     */
    public final int screenWidth;
    public final AppStateHolder session;
    // Cart id: the device's Android id followed by the store id.
    public final String deviceKey;
    public LoadingDialog prefs;

    public ProductAdapter(ArrayList products, AppCompatActivity activity, int viewType) {
        this.products = products;
        this.activity = activity;
        this.session = new AppStateHolder(0, activity);
        this.viewType = viewType;
        this.helper = new CartDatabase(activity);
        // The store id is read once here, so the key keeps the store that was active when the
        // adapter was built.
        this.deviceKey = Settings.Secure.getString(activity.getContentResolver(), "android_id") + "-" + this.session.getStoreId();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's size, from which only the pixel width is
        // kept.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
    }

    // Builds the request for this item and adds it to the app's request queue.
    public static void enqueueRequest(ProductAdapter productAdapter, String str, String str2, int i, String str3, String str4) {
        // Position i goes to both listeners so they can update the matching product. str and str2
        // reach both the request and the success listener, str3 reaches only the request and str4
        // only the success listener.
        StringRequest addToCartRequest = new app.cart.AddToCartRequest(
                productAdapter,
                new CartAddResponseListener(productAdapter, i, str, str2, str4, 1),
                new app.cart.ProductAddErrorListener(productAdapter, i, 1),
                str2, str3, str, 0
        );
        // Allows 120000 ms, which is two minutes, per attempt, with Volley's default retry count
        // and backoff multiplier.
        addToCartRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The app-wide queue runs the request asynchronously, so this method returns before any
        // callback fires.
        MyApplication.getInstance().addToRequestQueue(addToCartRequest);
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        View view = cartViewHolder.mainLayout;
        // A 1080 px screen gives 1080 / 2.5 = 432 px per card, so about two and a half cards fit
        // across.
        view.getLayoutParams().width = (int) (this.screenWidth / 2.5);

        ArrayList arrayList = this.products;
        String productName = BaseActivity.toTitleCase(((ProductItem) arrayList.get(i)).name.trim());
        StringBuilder sb = Util.setTextAndStartBuilder(cartViewHolder.title, productName, "₹");
        String price = sb.append(((ProductItem) arrayList.get(i)).mrp).toString();
        TextView cutPrice = cartViewHolder.cutPrice;
        String cutPriceText = Util.setTextAndStartBuilder(cutPrice, price, "₹").append(((ProductItem) arrayList.get(i)).sellPrice).toString();
        TextView price1 = cartViewHolder.price;
        price1.setText(cutPriceText);
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is OR-ed in so the MRP is struck through and the
        // view's other paint flags are kept.
        cutPrice.setPaintFlags(cutPrice.getPaintFlags() | 16);
        // The price view keeps this text, since it replaces the text set two lines above.
        price1.setText("₹" + ((ProductItem) arrayList.get(i)).sellPrice);
        // toFloat maps unparsable text to 0. For example, an MRP of "abc" with a price of "50"
        // compares 0 ≤ 50 and hides both the strike-through and the badge.
        if (toFloat(((ProductItem) arrayList.get(i)).mrp) <= toFloat(((ProductItem) arrayList.get(i)).sellPrice)) {
            cutPrice.setVisibility(View.GONE);
            cartViewHolder.discountLayout.setVisibility(View.GONE);
        } else {
            cartViewHolder.discountLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            try {
                String mrp = ((ProductItem) arrayList.get(i)).mrp;
                String priceText = ((ProductItem) arrayList.get(i)).sellPrice;
                // The percentage is truncated to an int. An MRP of 200 and a price of 150 give (50
                // / 200) × 100 = 25, shown as "25%\nOFF". A parse failure shows 0.
                builder.append((int) (((Float.parseFloat(mrp) - Float.parseFloat(priceText)) / Float.parseFloat(mrp)) * 100.0f));
            } catch (Exception unused) {
                builder.append(0);
            }
            builder.append("%\nOFF");
            cartViewHolder.discount.setText(builder.toString());
            cutPrice.setVisibility(View.VISIBLE);
        }
        // Both a stock of zero or less and unparsable stock text show the out-of-stock label.
        if (toFloat(((ProductItem) arrayList.get(i)).stock) <= 0.0f) {
            cartViewHolder.outOfStock.setVisibility(View.VISIBLE);
        } else {
            cartViewHolder.outOfStock.setVisibility(View.GONE);
        }
        View quantityLayout = cartViewHolder.quantityLayout;
        View addLayout = cartViewHolder.addLayout;
        TextView quantityText = cartViewHolder.quantityText;
        // INVISIBLE rather than GONE keeps both controls' space, so the card layout doesn't shift
        // when quantity changes.
        if (((ProductItem) arrayList.get(i)).quantity == 0) {
            quantityLayout.setVisibility(View.INVISIBLE);
            addLayout.setVisibility(View.VISIBLE);
        } else {
            quantityLayout.setVisibility(View.VISIBLE);
            quantityText.setVisibility(View.VISIBLE);
            quantityText.setText("" + ((ProductItem) arrayList.get(i)).quantity);
            addLayout.setVisibility(View.INVISIBLE);
        }
        // A non-zero loading flag overrides the quantity state above. The spinner shows in the
        // quantity area, and the count and add button are hidden, which also stops clicks on add
        // while a request runs.
        if (((ProductItem) arrayList.get(i)).loading == 0) {
            cartViewHolder.addProgress.setVisibility(View.INVISIBLE);
        } else {
            cartViewHolder.addProgress.setVisibility(View.VISIBLE);
            quantityLayout.setVisibility(View.VISIBLE);
            quantityText.setVisibility(View.INVISIBLE);
            addLayout.setVisibility(View.INVISIBLE);
        }
        Activity activity = this.activity;
        // Glide loads the image by the item's imageId, shows the placeholder until it arrives and
        // center-crops it into the view.
        com.bumptech.glide.RequestBuilder glideRequest = ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load("https://store.example/api/public/products/" + ((ProductItem) arrayList.get(i)).imageId + ".jpg").placeholder(R.drawable.all_icon)).centerCrop());
        glideRequest.into(cartViewHolder.image);
        new ArrayList<>();
        cartViewHolder.sastaTekLabel.setVisibility(View.GONE);
        cartViewHolder.sastaLayout.setVisibility(View.GONE);
        double priceValue = toDouble(((ProductItem) arrayList.get(i)).productPrice());
        if (priceValue > 0.0d) {
            cartViewHolder.memberDiscount.setVisibility(View.VISIBLE);
        } else {
            cartViewHolder.memberDiscount.setVisibility(View.INVISIBLE);
        }
        quantityText.setText("" + ((ProductItem) arrayList.get(i)).quantity);
        // Actions by code: 0 for member discount, 1 for add, 2 for plus, 3 for minus and 4 for the
        // whole card. Each listener captures position i at bind time.
        cartViewHolder.memberDiscount.setOnClickListener(new app.cart.CartClickListener(this, i, 0));
        addLayout.setOnClickListener(new app.cart.CartClickListener(this, i, 1));
        cartViewHolder.plusButton.setOnClickListener(new app.cart.CartClickListener(this, i, 2));
        cartViewHolder.minusButton.setOnClickListener(new app.cart.CartClickListener(this, i, 3));
        // Out-of-stock or unparsable stock dims the card to half opacity and hides its cart
        // controls.
        if (toFloat(((ProductItem) arrayList.get(i)).stock) > 0.0f) {
            cartViewHolder.productCard.setAlpha(1.0f);
            cartViewHolder.cartLayout.setVisibility(View.VISIBLE);
        } else {
            cartViewHolder.productCard.setAlpha(0.5f);
            cartViewHolder.cartLayout.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(new app.cart.CartClickListener(this, i, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The row is inflated without attaching it (false), since RecyclerView attaches the
        // holder's view itself.
        return new CartViewHolder(Util.inflateView(recyclerView, R.layout.dash_product_row, recyclerView, false));
    }

    /**
     * Returns price / MRP × 100 to one decimal, for example "75.0" for an MRP of 200 and a price
     * of 150. Parse failures return "0". An MRP of 0 throws nothing in double math, so the result
     * is Infinity or NaN. String.format uses the default locale, so the decimal mark can be a
     * comma.
     */
    public final String calculateDiscount(String mrpStr, String priceStr) {
        try {
            double mrp = Double.parseDouble(mrpStr);
            return String.format("%.1f", (Double.parseDouble(priceStr) / mrp) * 100);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Null or unparsable text returns 0.0, so bad input can't be told apart from a real zero.
     */
    public final double toDouble(String str) {
        try {
            return Double.valueOf(Double.parseDouble(str)).doubleValue();
        } catch (Exception unused) {
            return 0.0d;
        }
    }

    /**
     * Formats to two decimals in the default locale; for example, 12.5 becomes "12.50".
     */
    public final String formatPrice(Double price) {
        return String.format("%.2f", price);
    }

    public final float toFloat(String str) {
        try {
            return Float.parseFloat(str);
        } catch (Exception unused) {
            return 0.0f;
        }
    }

    /**
     * Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView. The
     * transparent ColorDrawable lets the layout's own background shape show.
     */
    public final void showUpgradeSuccessDialog(String membershipName) {
        Dialog dialog = new Dialog(this.activity);
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.success_upgrade);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView tvMessage = (TextView) dialog.findViewById(R.id.message);
        tvMessage.setText("Your Membership has been updated successfully. Now your membership is " + membershipName);

        View btnSendNow = dialog.findViewById(R.id.send_now);
        btnSendNow.setOnClickListener(new DialogClickListener(this, dialog, 1));

        View btnClose = dialog.findViewById(R.id.close_button);
        btnClose.setOnClickListener(new DialogClickListener(this, dialog, 2));

        dialog.show();
    }

    /**
     * The send button gets the plan id and name, so a confirmed upgrade acts on this plan. The
     * close button uses mode 0.
     */
    public final void showUpgradeDialog(String membershipId, String membershipName) {
        Dialog dialog = new Dialog(this.activity);
        dialog.getWindow().requestFeature(1);
        dialog.setContentView(R.layout.dialog_memebrship_upgrade);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View btnSendNow = dialog.findViewById(R.id.send_now);
        btnSendNow.setOnClickListener(new MembershipUpgradeClickListener(this, dialog, membershipId, membershipName, 1));

        View btnClose = dialog.findViewById(R.id.close_button);
        btnClose.setOnClickListener(new DialogClickListener(this, dialog, 0));

        dialog.show();
    }
}
