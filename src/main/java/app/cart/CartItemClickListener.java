/*
 * Handles a tap on one product row of ProductAdapter2, with the behaviour chosen by the action
 * code fixed when the listener is built. Codes 1, 2 and 3 change the cart quantity: they mark the
 * product as loading, refresh the adapter and pass the new quantity to
 * ProductAdapter2.enqueueUpgradeRequest. Decrementing from a quantity of one or less instead
 * queues a removal request on the application's shared request queue. Code 0 builds a bottom sheet
 * comparing the product's prices across the instant, product, copartner and land tiers, highlights
 * the user's tier from the adapter's session, and keeps the dialog in adapter.listener. Any other
 * code opens ProductDetailsActivity, and both code 0 and that default path reject out-of-stock
 * products with a toast.
 */
package app.cart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.ProductDetailsActivity;

import app.util.CartUpdateResponseListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One instance is bound per clickable control, so the same row gets several listeners that differ
 * only in action.
 */
public final class CartItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the tier sheet, 1 sets quantity to one, 2 increments,
     * 3 decrements or removes, and anything else opens the details screen.
     */
    public final int action;
    /**
     * Supplies the product list, activity, session and price helpers that every branch reads, and
     * receives the dialog built for action 0.
     */
    public final ProductAdapter2 adapter;
    /**
     * Must still index the same product in adapter.products when the click arrives, because every
     * branch reads adapter.products.get(position) at click time, not at construction.
     */
    public final int position;

    public CartItemClickListener(ProductAdapter2 productAdapter2, int position, int action) {
        this.action = action;
        this.adapter = productAdapter2;
        this.position = position;
    }

    /**
     * Dispatches on action; each branch ends with its own return, so exactly one behaviour runs
     * per tap.
     */
    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final int position = this.position;
        final ProductAdapter2 adapter = this.adapter;
        switch (action) {
            // Reached for every action value outside 0 to 3, not only for one reserved code.
            default: {
                // The stock string goes through parseFloatOrZero, so an unparsable or missing
                // stock counts as out of stock, the same as zero or a negative value.
                if (adapter.parseFloatOrZero(adapter.products.get(position).stock) > 0.0f) {
                    final Intent intent = new Intent(adapter.activity, ProductDetailsActivity.class);
                    final Bundle extras = new Bundle();
                    // Only the product id is passed on, under the key "PID"; the details screen
                    // reads it back from the extras bundle.
                    extras.putString("PID", adapter.products.get(position).id);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    return;
                }
                Toast.makeText(adapter.activity.getApplicationContext(), "Product is out of stock", Toast.LENGTH_SHORT).show();
                return;
            }
            // Decrement: the loading flag is set before either request is sent, so the row can
            // show progress while the request is pending.
            case 3: {
                adapter.products.get(position).loading = 1;
                // A quantity of one or less means one more decrement would empty the line, so the
                // item is removed outright rather than updated to zero or a negative count.
                if (adapter.products.get(position).quantity <= 1) {
                    final String productId = adapter.products.get(position).id;
                    final MyApplication instance = MyApplication.getInstance();
                    // The response listener gets the adapter, position and product id so it can
                    // update this row when the reply arrives; the trailing 4 is its own mode
                    // argument.
                    final CartUpdateResponseListener cartUpdateResponseListener = new CartUpdateResponseListener(adapter, position, productId, 4);
                    // Failures go to WishlistErrorListener for the same position, with mode 0.
                    final WishlistErrorListener errorListener = new WishlistErrorListener(adapter, position, 0);
                    // ApiRequest carries the product id as the request payload for the removal
                    // endpoint, alongside both listeners.
                    final StringRequest jsonRequest = new ApiRequest(adapter, "https://shop.example/store-api/public/api/remove-from-cart", cartUpdateResponseListener, errorListener, productId, 0);
                    // The initial timeout is 120000 ms, which is two minutes, while the retry
                    // count and backoff multiplier keep Volley's defaults.
                    jsonRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The request runs asynchronously on the application-wide queue, so onClick
                    // returns before any reply.
                    instance.addToRequestQueue(jsonRequest);
                } else {
                    // Converts quantity minus one to a string; for example, quantity 3 becomes
                    // "2". The empty append does not change the text.
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(adapter.products.get(position).quantity - 1);
                    sb2.append("");
                    // Passes the new quantity together with the product id, position, inventory id
                    // and image id, so the update targets the same inventory line.
                    ProductAdapter2.enqueueUpgradeRequest(adapter, sb2.toString(), adapter.products.get(position).id, position, adapter.products.get(position).inventoryId, adapter.products.get(position).imageId);
                }
                // Runs after either request is queued, so the loading flag set above is redrawn;
                // unlike actions 1 and 2, the refresh here comes after the request.
                adapter.notifyDataSetChanged();
                return;
            }
            // Increment: quantity 4 gives n3 = 5 and the string "5". No stock limit is checked
            // here before sending.
            case 2: {
                final int n3 = adapter.products.get(position).quantity + 1;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(n3);
                sb3.append("");
                final String string = sb3.toString();
                // The loading flag is set and the list refreshed before the request is queued, so
                // the progress state is visible even if the reply comes back quickly.
                adapter.products.get(position).loading = 1;
                adapter.notifyDataSetChanged();
                ProductAdapter2.enqueueUpgradeRequest(adapter, string, adapter.products.get(position).id, position, adapter.products.get(position).inventoryId, adapter.products.get(position).imageId);
                return;
            }
            // Adds the item with a fixed quantity of "1", whatever the current quantity is.
            case 1: {
                adapter.products.get(position).loading = 1;
                adapter.notifyDataSetChanged();
                ProductAdapter2.enqueueUpgradeRequest(adapter, "1", adapter.products.get(position).id, position, adapter.products.get(position).inventoryId, adapter.products.get(position).imageId);
                return;
            }
            // Builds a fresh bottom sheet on every tap, so visibility and text set below start
            // from the layout defaults each time.
            case 0: {
                if (adapter.parseFloatOrZero(adapter.products.get(position).stock) > 0.0f) {
                    // The dialog is stored on the adapter rather than in a local variable, so it
                    // stays reachable through this listener's adapter field after onClick returns.
                    adapter.listener = new BottomSheetDialog(adapter.activity);
                    adapter.listener.setContentView(R.layout.bottom_layout_new);
                    // The four *_active labels mark which tier the user holds; only one is made
                    // visible in the membership branches below.
                    final TextView textView = (TextView) adapter.listener.findViewById(R.id.product_active);
                    final TextView textView2 = (TextView) adapter.listener.findViewById(R.id.instant_active);
                    final TextView textView3 = (TextView) adapter.listener.findViewById(R.id.copartner_active);
                    final TextView textView4 = (TextView) adapter.listener.findViewById(R.id.land_active);
                    final TextView textView5 = (TextView) adapter.listener.findViewById(R.id.product_p_name);
                    final TextView textView6 = (TextView) adapter.listener.findViewById(R.id.copartner_p_name);
                    final TextView textView7 = (TextView) adapter.listener.findViewById(R.id.land_p_name);
                    final TextView textView8 = (TextView) adapter.listener.findViewById(R.id.product_cashback);
                    final TextView textView9 = (TextView) adapter.listener.findViewById(R.id.copartner_cashback);
                    final TextView textView10 = (TextView) adapter.listener.findViewById(R.id.land_cashback);
                    final TextView textView11 = (TextView) adapter.listener.findViewById(R.id.instant_sell_price);
                    final TextView textView12 = (TextView) adapter.listener.findViewById(R.id.product_sell_price);
                    final TextView textView13 = (TextView) adapter.listener.findViewById(R.id.copartner_sell_price);
                    final TextView textView14 = (TextView) adapter.listener.findViewById(R.id.land_sell_price);
                    final TextView textView15 = (TextView) adapter.listener.findViewById(R.id.instant_mrp);
                    final TextView textView16 = (TextView) adapter.listener.findViewById(R.id.product_mrp);
                    final TextView textView17 = (TextView) adapter.listener.findViewById(R.id.copartner_mrp);
                    final TextView textView18 = (TextView) adapter.listener.findViewById(R.id.land_mrp);
                    final TextView textView19 = (TextView) adapter.listener.findViewById(R.id.instant_discount);
                    final TextView textView20 = (TextView) adapter.listener.findViewById(R.id.product_discount);
                    final TextView textView21 = (TextView) adapter.listener.findViewById(R.id.copartner_discount);
                    final TextView textView22 = (TextView) adapter.listener.findViewById(R.id.land_discount);
                    final TextView textView23 = (TextView) adapter.listener.findViewById(R.id.instant_get);
                    final TextView textView24 = (TextView) adapter.listener.findViewById(R.id.product_get);
                    final TextView textView25 = (TextView) adapter.listener.findViewById(R.id.copartner_get);
                    final TextView textView26 = (TextView) adapter.listener.findViewById(R.id.land_get);
                    // The instant tier is a LinearLayout while the other three tiers are
                    // CardViews, so it is recoloured with setBackgroundColor instead of
                    // setCardBackgroundColor.
                    final LinearLayout linearLayout = (LinearLayout) adapter.listener.findViewById(R.id.instant_lay);
                    final CardView cardView = (CardView) adapter.listener.findViewById(R.id.product_card);
                    final CardView cardView2 = (CardView) adapter.listener.findViewById(R.id.copartner_card);
                    final CardView cardView3 = (CardView) adapter.listener.findViewById(R.id.land_card);
                    // All four tiers show the same sell price, parsed with parseDoubleOrZero, run
                    // through formatPrice and prefixed with the rupee sign.
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("₹");
                    sb4.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView11.setText(sb4.toString());
                    final StringBuilder sb5 = new StringBuilder();
                    sb5.append("₹");
                    sb5.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView12.setText(sb5.toString());
                    final StringBuilder sb6 = new StringBuilder();
                    sb6.append("₹");
                    sb6.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView14.setText(sb6.toString());
                    final StringBuilder sb7 = new StringBuilder();
                    sb7.append("₹");
                    sb7.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView13.setText(sb7.toString());
                    // MRP is appended as the raw stored string, without parsing or formatPrice, so
                    // it appears exactly as stored, unlike the sell price.
                    final StringBuilder sb8 = new StringBuilder();
                    sb8.append("₹");
                    sb8.append(adapter.products.get(position).mrp);
                    textView15.setText(sb8.toString());
                    final StringBuilder sb9 = new StringBuilder();
                    sb9.append("₹");
                    sb9.append(adapter.products.get(position).mrp);
                    textView16.setText(sb9.toString());
                    final StringBuilder sb10 = new StringBuilder();
                    sb10.append("₹");
                    sb10.append(adapter.products.get(position).mrp);
                    textView18.setText(sb10.toString());
                    final StringBuilder sb11 = new StringBuilder();
                    sb11.append("₹");
                    sb11.append(adapter.products.get(position).mrp);
                    textView17.setText(sb11.toString());
                    // Default discount text is MRP minus sell price; for example, MRP "120" and
                    // sell price "100" pass 20.0 to formatPrice. The instant discount set here is
                    // never overwritten, so it never gets a percentage.
                    final StringBuilder sb12 = new StringBuilder();
                    sb12.append("₹");
                    sb12.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView19.setText(sb12.toString());
                    final StringBuilder sb13 = new StringBuilder();
                    sb13.append("₹");
                    sb13.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView20.setText(sb13.toString());
                    final StringBuilder sb14 = new StringBuilder();
                    sb14.append("₹");
                    sb14.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView22.setText(sb14.toString());
                    final StringBuilder sb15 = new StringBuilder();
                    sb15.append("₹");
                    sb15.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    textView21.setText(sb15.toString());
                    // Product name is trimmed and upper-cased for the three tier titles, so name
                    // must be non-null.
                    textView5.setText(adapter.products.get(position).name.trim().toUpperCase());
                    textView6.setText(adapter.products.get(position).name.trim().toUpperCase());
                    textView7.setText(adapter.products.get(position).name.trim().toUpperCase());
                    // The first ratio compares the MRP-minus-sell discount with MRP; the other
                    // three compare sell price minus each tier's own price with MRP, so every
                    // ratio uses MRP as its base.
                    final String formatRatio = adapter.formatRatio(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp)), adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                    final String formatRatio2 = adapter.formatRatio(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp)), adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).productPrice())));
                    final String formatRatio3 = adapter.formatRatio(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp)), adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).copartnerPrice())));
                    final String formatRatio4 = adapter.formatRatio(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp)), adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).landPrice())));
                    // Only the exact text "0.0" (case ignored) counts as no discount; in that case
                    // the percentage suffix is left off and the plain amount is shown.
                    if (!formatRatio.equalsIgnoreCase("0.0")) {
                        final StringBuilder sb16 = new StringBuilder();
                        sb16.append("₹");
                        sb16.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                        sb16.append("(");
                        sb16.append(formatRatio);
                        sb16.append("%)");
                        textView20.setText(sb16.toString());
                        final StringBuilder sb17 = new StringBuilder();
                        sb17.append("₹");
                        sb17.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                        sb17.append("(");
                        sb17.append(formatRatio);
                        sb17.append("%)");
                        textView21.setText(sb17.toString());
                        final StringBuilder sb19 = new StringBuilder();
                        sb19.append("₹");
                        sb19.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                        sb19.append("(");
                        sb19.append(formatRatio);
                        sb19.append("%)");
                        textView22.setText(sb19.toString());
                    } else {
                        final StringBuilder sb20 = new StringBuilder();
                        sb20.append("₹");
                        sb20.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                        textView20.setText(sb20.toString());
                        final StringBuilder sb21 = new StringBuilder();
                        sb21.append("₹");
                        sb21.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                        textView21.setText(sb21.toString());
                        final StringBuilder sb23 = new StringBuilder();
                        sb23.append("₹");
                        sb23.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).mrp) - adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice)));
                        textView22.setText(sb23.toString());
                    }
                    // Product-tier cashback is sell price minus productPrice(), with the
                    // percentage added only when formatRatio2 is not "0.0".
                    if (!formatRatio2.equalsIgnoreCase("0.0")) {
                        final StringBuilder sb24 = new StringBuilder();
                        sb24.append("₹");
                        sb24.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).productPrice())));
                        sb24.append("(");
                        sb24.append(formatRatio2);
                        sb24.append("%)");
                        textView8.setText(sb24.toString());
                    } else {
                        final StringBuilder sb25 = new StringBuilder();
                        sb25.append("₹");
                        sb25.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).productPrice())));
                        textView8.setText(sb25.toString());
                    }
                    // Same rule for the copartner tier, using copartnerPrice() and formatRatio3.
                    if (!formatRatio3.equalsIgnoreCase("0.0")) {
                        final StringBuilder sb26 = new StringBuilder();
                        sb26.append("₹");
                        sb26.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).copartnerPrice())));
                        sb26.append("(");
                        sb26.append(formatRatio3);
                        sb26.append("%)");
                        textView9.setText(sb26.toString());
                    } else {
                        final StringBuilder sb27 = new StringBuilder();
                        sb27.append("₹");
                        sb27.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).copartnerPrice())));
                        textView9.setText(sb27.toString());
                    }
                    // Same rule for the land tier, using landPrice() and formatRatio4.
                    if (!formatRatio4.equalsIgnoreCase("0.0")) {
                        final StringBuilder sb28 = new StringBuilder();
                        sb28.append("₹");
                        sb28.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).landPrice())));
                        sb28.append("(");
                        sb28.append(formatRatio4);
                        sb28.append("%)");
                        textView10.setText(sb28.toString());
                    } else {
                        final StringBuilder sb29 = new StringBuilder();
                        sb29.append("₹");
                        sb29.append(adapter.formatPrice(adapter.parseDoubleOrZero(adapter.products.get(position).sellPrice) - adapter.parseDoubleOrZero(adapter.products.get(position).landPrice())));
                        textView10.setText(sb29.toString());
                    }
                    // Membership id is checked before the active flag, so a user with membership
                    // "2", "3" or "4" gets that tier even if active is "1". Id "2" selects the
                    // product tier.
                    if (adapter.session.getMembershipId().equalsIgnoreCase("2")) {
                        textView.setVisibility(View.VISIBLE);
                        textView4.setVisibility(View.GONE);
                        textView3.setVisibility(View.GONE);
                        textView2.setVisibility(View.GONE);
                        textView26.setText("Change Membership");
                        textView24.setVisibility(View.GONE);
                        textView25.setText("Change Membership");
                        textView23.setText("Change Membership");
                        cardView.setCardBackgroundColor(Color.parseColor("#ffe141"));
                        cardView3.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        linearLayout.setBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView2.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    } else if (adapter.session.getMembershipId().equalsIgnoreCase("3")) {
                        textView.setVisibility(View.GONE);
                        textView4.setVisibility(View.VISIBLE);
                        textView3.setVisibility(View.GONE);
                        textView2.setVisibility(View.GONE);
                        textView26.setVisibility(View.GONE);
                        textView24.setText("Change Membership");
                        textView23.setText("Change Membership");
                        textView25.setText("Change Membership");
                        linearLayout.setBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView3.setCardBackgroundColor(Color.parseColor("#ffe141"));
                        cardView2.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    } else if (adapter.session.getMembershipId().equalsIgnoreCase("4")) {
                        textView.setVisibility(View.GONE);
                        textView4.setVisibility(View.GONE);
                        textView3.setVisibility(View.VISIBLE);
                        textView2.setVisibility(View.GONE);
                        textView26.setText("Change Membership");
                        textView23.setText("Change Membership");
                        textView24.setText("Change Membership");
                        textView25.setVisibility(View.GONE);
                        linearLayout.setBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView3.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView2.setCardBackgroundColor(Color.parseColor("#ffe141"));
                    } else if (adapter.session.getActive().equalsIgnoreCase("1")) {
                        textView2.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        textView4.setVisibility(View.GONE);
                        textView3.setVisibility(View.GONE);
                        textView23.setVisibility(View.GONE);
                        textView26.setText("Change Membership");
                        textView24.setText("Change Membership");
                        textView25.setText("Change Membership");
                        linearLayout.setBackgroundColor(Color.parseColor("#ffe141"));
                        cardView.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView3.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView2.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    } else {
                        textView2.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        textView4.setVisibility(View.GONE);
                        textView3.setVisibility(View.GONE);
                        textView23.setVisibility(View.VISIBLE);
                        textView23.setText("Get Membership");
                        textView26.setText("Get Membership");
                        textView24.setText("Get Membership");
                        textView25.setText("Get Membership");
                        linearLayout.setBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView3.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        cardView2.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    }
                    // Each button's listener gets this listener plus a code: 0 for product, 1 for
                    // land and 2 for copartner. The instant button gets no listener here.
                    textView24.setOnClickListener(new WishlistClickListener(this, 0));
                    textView26.setOnClickListener(new WishlistClickListener(this, 1));
                    textView25.setOnClickListener(new WishlistClickListener(this, 2));
                    // Shown only after all text, colours and listeners are set, so the sheet first
                    // appears in its final state.
                    adapter.listener.show();
                } else {
                    // Matches the default branch: an out-of-stock product never opens the tier
                    // sheet.
                    Toast.makeText(adapter.activity.getApplicationContext(), "Product is out of stock", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
