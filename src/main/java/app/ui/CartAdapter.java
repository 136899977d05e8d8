/*
 * Backs a RecyclerView with either cart rows or plain product rows, and the mode given to the
 * constructor picks which. For cart rows, binding loads the product image with Glide and shows the
 * name and price. It shows a struck-through MRP when that exceeds the price, and a cashback or
 * discount line chosen by the session's member type. It then shows the quantity or a progress
 * spinner and wires the plus and minus buttons. queueRequest sends an add-to-cart call onto the
 * application's shared Volley queue, with listeners built from the adapter and row position.
 */
package app.ui;

import android.view.ViewGroup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.AddToCartRequest;
import app.cart.model.CartItem;
import app.model.CartProductItem;
import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.CartActivity;

import java.util.ArrayList;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;

public final class CartAdapter extends RecyclerView.Adapter {
    /**
     * Zero selects cart rows (CartItem with CartItemViewHolder), and any other value selects
     * product rows (CartProductItem with ProductViewHolder). It is fixed for the adapter's life,
     * so every list element must match it or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public final int mode;
    public final CartActivity activity;
    /**
     * The caller's list itself, not a copy, so changes made to it elsewhere appear once the
     * adapter is notified.
     */
    public final ArrayList items;

    public CartAdapter(CartActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count is the same for every mode.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type is used: the mode, not viewType, chooses the layout and the holder
        // class.
        switch (mode) {
            case 0:
                return new CartItemViewHolder(Util.inflateView(parent, R.layout.cart_item_row, parent, false));
            default:
                return new ProductViewHolder(Util.inflateView(parent, R.layout.tagged_item_row, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (mode) {
            case 0:
                CartItemViewHolder holder = (CartItemViewHolder) viewHolder;

                // Glide builds the image URL from the item's imageId on the store's public product
                // path. It shows the placeholder until the image arrives and center-crops into the
                // image view.
                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load("https://store.example/api/public/products/" + ((CartItem) items.get(position)).imageId + ".jpg")
                        .placeholder(R.drawable.all_icon).centerCrop().into(holder.productImage);
                String productName = BaseActivity.toTitleCase(((CartItem) items.get(position)).name.toString().trim());

                // Util.setTextAndStartBuilder receives the name view, the title-cased name and the
                // rupee sign. The builder it returns gets the price, parsed with parseDoubleSafe
                // and formatted with formatPrice, and that string becomes the price text.
                String priceText = Util.setTextAndStartBuilder(holder.productName, productName, "\u20b9").append(activity.formatPrice(Double.valueOf(activity.parseDoubleSafe(((CartItem) items.get(position)).price)))).toString();
                holder.price.setText(priceText);
                float price = activity.parseFloatSafe(((CartItem) items.get(position)).price);
                float cutPrice = activity.parseFloatSafe(((CartItem) items.get(position)).mrp);

                TextView cutPriceView = holder.cutPrice;
                // The MRP line appears struck through only when price is below MRP, for example
                // price 90 with mrp 100. Both branches set visibility because a recycled holder
                // may still carry the previous row's state.
                if (price < cutPrice) {
                    cutPriceView.setVisibility(View.VISIBLE);
                    cutPriceView.setText("\u20b9" + ((CartItem) items.get(position)).mrp);
                    cutPriceView.getPaint().setFlags(17);
                } else {
                    cutPriceView.setVisibility(View.GONE);
                }
                float finalPrice;
                StringBuilder memberDiscount;
                String memberDisc;
                System.out.println("Tester " + activity.session.getMemberType());
                // Member types 2, 3 and 4 each read their own cashback field. Any other type,
                // including an unrecognised one, falls to the instant-discount message. The
                // comparison ignores case.
                if (activity.session.getMemberType().equalsIgnoreCase("2")) {

                    memberDiscount = new StringBuilder("Cashback of \u20b9");
                    finalPrice = activity.parseFloatSafe(((CartItem) items.get(position)).price);
                    Double cashback = 0.0;
                    try {
                        // A missing or non-numeric cashback is swallowed and leaves 0.0, so the
                        // amount is then just price times quantity.
                        cashback = Double.parseDouble(((CartItem) items.get(position)).typeTwoCashback);
                    } catch (Exception e) {
                    }


                    // Cashback is rounded to two decimals through String.format before the
                    // subtraction. For example, price 100 with cashback 5.456 gives 100 - 5.46 =
                    // 94.54.
                    finalPrice = finalPrice - activity.parseFloatSafe(String.format("%.2f", cashback));

                    int quantity = 0;
                    try {
                        quantity = Integer.parseInt(((CartItem) items.get(position)).quantity);
                    } catch (Exception e) {
                    }
                    // Multiplying by quantity gives the line amount, for example 94.54 times 3 =
                    // 283.62. An unparseable quantity stays 0 and makes the amount 0.
                    finalPrice = finalPrice * quantity;
                    memberDiscount.append(activity.formatPrice((double) finalPrice));
                    memberDiscount.append(" will be credited in wallet");
                    memberDisc = memberDiscount.toString();
                } else if (activity.session.getMemberType().equalsIgnoreCase("3")) {
                    memberDiscount = new StringBuilder("Cashback of \u20b9");
                    finalPrice = activity.parseFloatSafe(((CartItem) items.get(position)).price);
                    Double cashback = 0.0;

                    try {
                        cashback = Double.parseDouble(((CartItem) items.get(position)).typeThreeCashback);
                    } catch (Exception e) {
                    }
                    finalPrice = finalPrice - activity.parseFloatSafe(String.format("%.2f", cashback));
                    int quantity = 0;
                    try {
                        quantity = Integer.parseInt(((CartItem) items.get(position)).quantity);
                    } catch (Exception e) {
                    }
                    finalPrice = finalPrice * quantity;
                    memberDiscount.append(activity.formatPrice((double) finalPrice));
                    memberDiscount.append(" will be credited in wallet");
                    memberDisc = memberDiscount.toString();

                } else if (activity.session.getMemberType().equalsIgnoreCase("4")) {
                    memberDiscount = new StringBuilder("Cashback of \u20b9");
                    finalPrice = activity.parseFloatSafe(((CartItem) items.get(position)).price);

                    Double cashback = 0.0;
                    try {
                        cashback = Double.parseDouble(((CartItem) items.get(position)).typeFourCashback);
                    } catch (Exception e) {
                    }
                    finalPrice = finalPrice - activity.parseFloatSafe(String.format("%.2f", cashback));

                    int quantity = 0;
                    try {
                        quantity = Integer.parseInt(((CartItem) items.get(position)).quantity);
                    } catch (Exception e) {
                    }
                    finalPrice = finalPrice * quantity;
                    memberDiscount.append(activity.formatPrice((double) finalPrice));
                    memberDiscount.append(" will be credited in wallet");
                    memberDisc = memberDiscount.toString();
                } else {
                    memberDiscount = new StringBuilder("Instant Discount of \u20b9");
                    // Other member types see MRP minus price per unit times quantity. For example,
                    // mrp 120 and price 100 with quantity 2 give 40, worded as an instant discount
                    // in the cart.
                    finalPrice = activity.parseFloatSafe(((CartItem) items.get(position)).mrp) - activity.parseFloatSafe(((CartItem) items.get(position)).price);

                    int quantity = 0;
                    try {
                        quantity = Integer.parseInt(((CartItem) items.get(position)).quantity);
                    } catch (Exception e) {
                    }
                    finalPrice = finalPrice * quantity;
                    memberDiscount.append(activity.formatPrice((double) finalPrice));
                    memberDiscount.append(" will be provided in cart");
                    memberDisc = memberDiscount.toString();
                }
                holder.memberDiscount.setText(memberDisc);

                // A nonzero loading flag shows the spinner in place of the quantity text.
                // INVISIBLE rather than GONE keeps both views' space, so the row does not shift
                // while toggling.
                if (((CartItem) items.get(position)).loading == 0) {
                    holder.addProgress.setVisibility(View.INVISIBLE);
                    holder.quantityText.setVisibility(View.VISIBLE);
                    holder.quantityText.setText(((CartItem) items.get(position)).quantity);
                } else {
                    holder.addProgress.setVisibility(View.VISIBLE);
                    holder.quantityText.setVisibility(View.INVISIBLE);
                }
                // Listeners are rebuilt on every bind, so a recycled holder acts on the position
                // it currently shows. The last argument, 0 for plus and 1 for minus, tells the two
                // buttons apart.
                holder.plusButton.setOnClickListener(new CartQuantityListener(this, position, 0));
                holder.minusButton.setOnClickListener(new CartQuantityListener(this, position, 1));
                // Returning here keeps the cart branch from falling through into the product-row
                // code.
                return;
            default:
                ProductViewHolder productHolder = (ProductViewHolder) viewHolder;

                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load("https://store.example/api/public/products/" + ((CartProductItem) items.get(position)).imageId + ".jpg")
                        .placeholder(R.drawable.all_icon).centerCrop().into(productHolder.productImage);
                // The name goes through the helper with the name view. The price string is
                // appended unformatted after the rupee sign, and that result goes through the
                // helper again with the price view. The builder returned there gets the raw
                // quantity, and quantityText shows the final string.
                String productPrice = Util.setTextAndStartBuilder(productHolder.productName, BaseActivity.toTitleCase(((CartProductItem) items.get(position)).name.toString().trim()), "\u20b9").append(((CartProductItem) items.get(position)).price).toString();
                String quantityLine = Util.setTextAndStartBuilder(productHolder.price, productPrice, "").append(((CartProductItem) items.get(position)).quantity).toString();
                productHolder.quantityText.setText(quantityLine);
        }
    }

    /**
     * Builds an add-to-cart request for one product and enqueues it, returning at once. The
     * outcome reaches the response and error listeners, both constructed with this adapter and the
     * row position.
     */
    public static void queueRequest(CartAdapter adapter, String userId, String productId, int position, String quantity, String nature) {
        app.util.CartAddResponseListener responseListener = new app.util.CartAddResponseListener(adapter, position, userId, productId, nature, 3);
        CartErrorListener errorListener = new CartErrorListener(adapter, position, 0);
        StringRequest jsonRequest = new AddToCartRequest(adapter, responseListener, errorListener, productId, quantity, userId, 2);
        // Each attempt waits up to 120000 ms (two minutes) at first, with Volley's default retry
        // count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request joins the application-wide queue held by MyApplication, which runs it
        // asynchronously.
        MyApplication.getInstance().addToRequestQueue(jsonRequest);
    }
}
