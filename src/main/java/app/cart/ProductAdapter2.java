/*
 * Binds a list of product items to RecyclerView rows: each row shows name, sell price,
 * struck-through list price, discount percentage, stock state, cart quantity and an image, and
 * wires click listeners tagged by action code. Cart quantities are reread from the local cart
 * database using a device-and-store key, and then every row is redrawn. The adapter also shows
 * membership upgrade dialogs and queues an add-to-cart network request whose listeners receive the
 * adapter. Items with id "-1" render as loading spinners instead of product cards.
 */
package app.cart;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.Util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.util.CartAddResponseListener;
import androidx.recyclerview.widget.RecyclerView;

import app.cart2.CartDatabase;
import app.click.MembershipUpgradeClickListener;
import app.state.AppStateHolder;
import app.state.LoadingDialog;

import com.bumptech.glide.Glide;
import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.BaseActivity;

import java.util.ArrayList;

import app.model.ProductItem;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;

public final class ProductAdapter2 extends RecyclerView.Adapter {
    /**
     * Built as "<android id>-<store id>" and used as the cart database key in refreshQuantities.
     */
    public final String deviceKey;
    /**
     * The caller's own list, held without copying; refreshQuantities writes each item's quantity
     * back into it.
     */
    public final ArrayList<ProductItem> products;
    public BottomSheetDialog listener;
    public final Activity activity;
    public final AppStateHolder session;
    public LoadingDialog loadingDialog;
    /**
     * Read by refreshQuantities for each product's cart quantity.
     */
    public final CartDatabase priceCalculator;

    public ProductAdapter2(final ArrayList productModelArrayList,
                           final Activity activity) {
        this.products = productModelArrayList;
        this.activity = activity;
        this.session = new AppStateHolder(0, activity);
        this.priceCalculator = new CartDatabase(activity);
        // The store id is read once here, so this key keeps the store that was current at
        // construction.
        this.deviceKey = Settings.Secure.getString(activity.getContentResolver(), "android_id") + "-" + session.getStoreId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {
        // onBindViewHolder casts every holder back to CartViewHolder2, so this must stay the only
        // holder type.
        return new CartViewHolder2(
                Util.inflateView(parent, R.layout.new_product_row,
                        parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder holder1,
            final int position) {
        final int pos = position;
        final CartViewHolder2 holder = (CartViewHolder2) holder1;

        // An id of "-1", compared ignoring case, marks a placeholder row: only the progress bar
        // shows, and none of the listeners below are set.
        if (((ProductItem) products.get(pos)).id.equalsIgnoreCase("-1")) {
            holder.productCard.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.productCard.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);

            //-------------product data display start--------------//
            // product title and original price are set on the way, the sell price text is returned
            final String str = Util.setTextAndStartBuilder(holder.cutPrice,
                    Util.setTextAndStartBuilder(holder.title,
                            BaseActivity.toTitleCase(
                                    ((ProductItem) products.get(pos)).name.trim()),
                            "₹").append(((ProductItem) products.get(pos)).mrp).toString(),
                    "₹").append(((ProductItem) products.get(pos)).sellPrice).toString();

            holder.price.setText(str);//product sell price

            // Unparsable prices count as 0, so a bad mrp hides the badge; mrp "90" with sell "90"
            // also hides the cut price and discount.
            if (parseFloatOrZero(((ProductItem) products.get(pos)).mrp) <= parseFloatOrZero(((ProductItem) products.get(pos)).sellPrice)) {
                holder.cutPrice.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
            } else {
                holder.discountLayout.setVisibility(View.VISIBLE);
                final String mrpText = ((ProductItem) products.get(pos)).mrp;
                final String sellPriceText = ((ProductItem) products.get(pos)).sellPrice;
                int discountPercent = 0;
                try {
                    final float actualPrice = Float.parseFloat(mrpText);
                    // The int cast truncates: mrp 120 and sell 90 give 30/120*100 = 25, and mrp
                    // 99.99 with sell 66.66 gives 33.33, shown as 33.
                    discountPercent = (int) ((actualPrice - Float.parseFloat(sellPriceText)) / actualPrice * 100.0f);
                } catch (Exception e) {
                    // unparsable price: shown as 0% off
                }
                final String st = new StringBuilder().append(discountPercent).append("%\nOFF").toString();
                holder.discount.setText(st);
                holder.cutPrice.setVisibility(View.VISIBLE);
            }
            // The strike-through flag is ORed in on every bind, even when the cut price is hidden,
            // so it stays set on recycled views.
            holder.cutPrice.setPaintFlags(holder.cutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Stock that fails to parse counts as 0 and shows the out-of-stock overlay.
            if (parseFloatOrZero(((ProductItem) products.get(pos)).stock) <= 0) {
                holder.outOfStock.setVisibility(View.VISIBLE);
            } else
                holder.outOfStock.setVisibility(View.GONE);//out of stock layout visible invisible controller

            // INVISIBLE rather than GONE keeps the space of the hidden controls, so the row layout
            // does not shift between states.
            if (((ProductItem) products.get(pos)).quantity == 0) {
                //if product is not in the cart yet
                holder.quantityLayout.setVisibility(View.INVISIBLE);
                holder.addTextLayout.setVisibility(View.VISIBLE);

            } else {
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.quantityText.setVisibility(View.VISIBLE);
                holder.quantityText.setText(((ProductItem) products.get(pos)).quantity + "");
                holder.addTextLayout.setVisibility(View.INVISIBLE);
            }

            // A nonzero loading flag overrides the quantity branch above (spinner shown, quantity
            // text and add text hidden), so it must run after that branch.
            if (((ProductItem) products.get(pos)).loading == 0) {
                holder.addProgress.setVisibility(View.INVISIBLE);

            } else {
                holder.addProgress.setVisibility(View.VISIBLE);
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.quantityText.setVisibility(View.INVISIBLE);
                holder.addTextLayout.setVisibility(View.INVISIBLE);
            }
            //set product image using Glide class
            Glide.with(activity)
                    .load("https://store.example/shop-api/public/products/"
                            + ((ProductItem) products.get(pos)).imageId + ".jpg")
                    .placeholder(R.drawable.all_icon)
                    .centerCrop()
                    .into(holder.image);

            ArrayList<String> Barcode = new ArrayList<>();

            // Both views are hidden for every item, whatever its data.
            holder.sbseSastaTek.setVisibility(View.GONE);
            holder.sabseSastaLayout.setVisibility(View.GONE);

            // Shown only when productPrice() parses to a positive number; unparsable text counts
            // as 0.
            if (parseDoubleOrZero(((ProductItem) products.get(pos)).productPrice()) > 0)
                holder.memDiscount.setVisibility(View.VISIBLE);
            else
                holder.memDiscount.setVisibility(View.INVISIBLE);

            // Set for every non-placeholder item, including quantity 0, where its layout is
            // hidden.
            holder.quantityText.setText(
                    ((ProductItem) products.get(pos)).quantity + "");

            //sastha discount price click listener
            holder.memDiscount.setOnClickListener(new CartItemClickListener(this, pos, 0));

            // Each listener gets the adapter, the bound position and an action code: 0 membership
            // discount, 1 add, 2 plus, 3 minus and 4 card.
            holder.addTextLayout.setOnClickListener(new CartItemClickListener(this, pos, 1));

            // on plus button is clicked
            final CartItemClickListener plusClickListener = new CartItemClickListener(this, pos, 2);
            holder.plusButton.setOnClickListener(plusClickListener);

            // on minus button is clicked
            final CartItemClickListener minusClickListener = new CartItemClickListener(this, pos, 3);
            holder.minusButton.setOnClickListener(minusClickListener);

            // Rows with stock of 0 or less, or unparsable stock, are half transparent and lose
            // their cart controls, but the card still gets a click listener below.
            if (parseFloatOrZero(((ProductItem) products.get(pos)).stock) > 0) {
                holder.productCard.setAlpha(1.0f);
                holder.cartLayout.setVisibility(View.VISIBLE);
            } else {
                holder.productCard.setAlpha(0.5f);
                holder.cartLayout.setVisibility(View.INVISIBLE);
            }

            // on product card is clicked
            final CartItemClickListener productClickListener = new CartItemClickListener(this, pos, 4);
            holder.productCard.setOnClickListener(productClickListener);
        }
    }


    /**
     * Queries with the current store id while deviceKey keeps the store from construction;
     * placeholder items are queried too, then all rows redraw.
     */
    public void refreshQuantities() {
        for (int i = 0; i < products.size(); i++) {
            ((ProductItem) products.get(i)).quantity = this.priceCalculator.getProductQuantity(
                    deviceKey,
                    ((ProductItem) products.get(i)).id,
                    this.session.getStoreId());
        }
        notifyDataSetChanged();
    }

    public void showUpgradeSuccessDialog(String plan) {
        Dialog dialog = new Dialog(activity);
        // requestFeature has to come before setContentView, or Android throws when the feature is
        // requested.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.success_upgrade);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        TextView message = dialog.findViewById(R.id.message);
        // For a plan of "Gold", this ends with "Now your membership is Gold".
        message.setText("Your Membership has been updated successfully. Now your membership is " + plan);
        // Both buttons share DialogClickListener2 and are told apart by codes 1 and 2.
        dialog.findViewById(R.id.send_now).setOnClickListener(new DialogClickListener2(this, dialog, 1));
        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogClickListener2(this, dialog, 2));

        dialog.show();
    }

    /**
     * Uses the same window setup as the success dialog; only the send button carries plan and
     * price onward.
     */
    public void showUpgradeDialog(String plan, String price) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_memebrship_upgrade);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        // The send button passes plan and price with code 2, and the close button uses
        // DialogClickListener2 with code 0.
        dialog.findViewById(R.id.send_now).setOnClickListener(new MembershipUpgradeClickListener(this, dialog, plan, price, 2));
        dialog.findViewById(R.id.close_button).setOnClickListener(new DialogClickListener2(this, dialog, 0));

        dialog.show();
    }

    /**
     * Static, so the adapter is passed explicitly; the success listener gets position, store id,
     * store name and product id, and the error listener gets position.
     */
    public static void enqueueUpgradeRequest(final ProductAdapter2 this2, String storeId, String storeName, int position, String memberId, String productId) {
        CartAddResponseListener responseListener =
                new CartAddResponseListener(this2, position, storeId, storeName, productId, 2);
        final StringRequest request =
                new AddToCartRequest(
                        this2,
                        responseListener,
                        new WishlistErrorListener(this2, position, 1),
                        storeName,
                        memberId,
                        storeId,
                        1
                );
        // Each attempt may take up to 120000 ms, which is two minutes, while Volley's default
        // retry count and backoff multiplier are kept.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide request queue, so the listeners run later, after this method has
        // returned.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Gives res as a percentage of price to one decimal in the default locale: price "200" and res
     * "50" give "25.0". Unparsable input returns "0", and price "0" gives "Infinity" or "NaN".
     */
    public String formatRatio(String price, String res) {
        double actualPrice;
        try {
            actualPrice = Double.parseDouble(price);

        } catch (Exception e) {
            return "0";
        }
        double offerPrice;
        try {
            offerPrice = Double.parseDouble(res);

        } catch (Exception e) {
            return "0";
        }
        double offer = (offerPrice / actualPrice) * 100;
        return String.format("%.1f", offer);
    }

    /**
     * Double.valueOf throws NumberFormatException on bad text and NullPointerException on null;
     * both are caught and give 0.
     */
    public double parseDoubleOrZero(String dis) {
        try {
            return Double.valueOf(dis);
        } catch (Exception e1) {
            return 0;
        }
    }

    /**
     * Bad or null text gives 0 here too, which every stock and price check in onBindViewHolder
     * depends on.
     */
    public float parseFloatOrZero(String price) {
        try {
            return Float.parseFloat(price);
        } catch (Exception e) {

            return 0;
        }
    }

    /**
     * Formats with two decimals in the default locale, so 12.5 gives "12.50"; a null price gives
     * "null".
     */
    public String formatPrice(Double price) {
        return String.format("%.2f", price);
    }

}
