/*
 * Handles the row actions of a product list, using the adapter, the row position and a type code
 * that picks the action. The quantity actions mark the row as loading, refresh the list and hand
 * the new quantity, as a string, to ProductAdapter.enqueueRequest. Decreasing from one or less
 * instead queues a remove-from-cart ProfileUpdateRequest with a two-minute timeout. Type 0 fills a
 * bottom sheet kept in adapter.loader with a price comparison for four tiers, highlights the tier
 * matching the session membership, and wires three of its buttons to WishBasketClickListener. Both
 * the sheet and the details screen are gated on stock parsed by adapter.toFloat, and stock of zero
 * or less shows a toast instead.
 */
package app.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.application.MyApplication;
import com.zalrevio.customer.welcome.ProductDetailsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.android.volley.DefaultRetryPolicy;
import app.util.CartUpdateResponseListener;

import com.android.volley.toolbox.StringRequest;

/**
 * position is used as an index into adapter.products on every lookup, so each lookup reads
 * whichever item sits at that index when the click happens.
 */
public final class CartClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final int position;
    // 0: membership sheet, 1: add, 2: increase, 3: decrease or remove, other: open details
    public final int type;

    public CartClickListener(ProductAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // addQty is only used by types 2 and 3, and those branches assign it before reading it.
        int addQty = 0;
        String quantity;
        float stock;
        Activity activity;

        switch (this.type) {
            case 0:
                // Stock arrives as a string on the product and is parsed here. Only a value above
                // zero opens the sheet.
                stock = adapter.toFloat(adapter.products.get(this.position).stock);
                activity = adapter.activity;

                if (stock > 0) {
                    Log.e("qsassasa", "Position");
                    // A new sheet is built on every click and stored on the adapter, replacing any
                    // earlier sheet reference held there.
                    adapter.loader = new BottomSheetDialog(activity);
                    adapter.loader.setContentView(R.layout.bottom_layout_new);
                    // The sheet has four tiers: instant, product, copartner and land. The instant
                    // tier has a plain layout instead of a card, and it has no name or cashback
                    // field.
                    TextView productActive = adapter.loader.findViewById(R.id.product_active);
                    TextView instantActive = adapter.loader.findViewById(R.id.instant_active);
                    TextView copartnerActive = adapter.loader.findViewById(R.id.copartner_active);
                    TextView landActive = adapter.loader.findViewById(R.id.land_active);
                    TextView productPName = adapter.loader.findViewById(R.id.product_p_name);
                    TextView copPName = adapter.loader.findViewById(R.id.copartner_p_name);
                    TextView landPName = adapter.loader.findViewById(R.id.land_p_name);
                    TextView productCashback = adapter.loader.findViewById(R.id.product_cashback);
                    TextView copCashback = adapter.loader.findViewById(R.id.copartner_cashback);
                    TextView landCashback = adapter.loader.findViewById(R.id.land_cashback);
                    TextView instantSell = adapter.loader.findViewById(R.id.instant_sell_price);
                    TextView productSell = adapter.loader.findViewById(R.id.product_sell_price);
                    TextView copSell = adapter.loader.findViewById(R.id.copartner_sell_price);
                    TextView landSell = adapter.loader.findViewById(R.id.land_sell_price);
                    TextView instantMrp = adapter.loader.findViewById(R.id.instant_mrp);
                    TextView productMrp = adapter.loader.findViewById(R.id.product_mrp);
                    TextView copMrp = adapter.loader.findViewById(R.id.copartner_mrp);
                    TextView landMrp = adapter.loader.findViewById(R.id.land_mrp);
                    TextView instantDis = adapter.loader.findViewById(R.id.instant_discount);
                    TextView productDis = adapter.loader.findViewById(R.id.product_discount);
                    TextView copDis = adapter.loader.findViewById(R.id.copartner_discount);
                    TextView landDis = adapter.loader.findViewById(R.id.land_discount);
                    TextView instantGet = adapter.loader.findViewById(R.id.instant_get);
                    TextView productGet = adapter.loader.findViewById(R.id.product_get);
                    TextView copGet = adapter.loader.findViewById(R.id.copartner_get);
                    TextView landGet = adapter.loader.findViewById(R.id.land_get);
                    LinearLayout instantLay = adapter.loader.findViewById(R.id.instant_lay);
                    CardView productCard = adapter.loader.findViewById(R.id.product_card);
                    CardView copCard = adapter.loader.findViewById(R.id.copartner_card);
                    CardView landCard = adapter.loader.findViewById(R.id.land_card);

                    String price = adapter.products.get(this.position).sellPrice;
                    double dd = adapter.toDouble(price);

                    // All four tiers show the same formatted sell price. The MRP below is shown as
                    // the raw string, without formatPrice.
                    instantSell.setText("₹" + adapter.formatPrice(dd));
                    productSell.setText("₹" + adapter.formatPrice(dd));
                    landSell.setText("₹" + adapter.formatPrice(dd));
                    copSell.setText("₹" + adapter.formatPrice(dd));

                    String mrp = adapter.products.get(this.position).mrp;
                    instantMrp.setText("₹" + mrp);
                    productMrp.setText("₹" + mrp);
                    landMrp.setText("₹" + mrp);
                    copMrp.setText("₹" + mrp);

                    // dd is reused as the saving, MRP minus sell price. For example, an MRP of 120
                    // and a sell price of 100 give 20. The instant tier keeps this plain amount,
                    // while the three cards are overwritten below.
                    dd = adapter.toDouble(mrp) - adapter.toDouble(price);

                    instantDis.setText("₹" + adapter.formatPrice(dd));
                    productDis.setText("₹" + adapter.formatPrice(dd));
                    copDis.setText("₹" + adapter.formatPrice(dd));
                    landDis.setText("₹" + adapter.formatPrice(dd));

                    // Only the three cards show a name, trimmed and upper-cased.
                    productPName.setText(adapter.products.get(this.position).name.trim().toUpperCase());
                    copPName.setText(adapter.products.get(this.position).name.trim().toUpperCase());
                    landPName.setText(adapter.products.get(this.position).name.trim().toUpperCase());

                    // Each call passes the formatted MRP and a formatted amount to
                    // calculateDiscount. That amount is the saving for the discount, and the sell
                    // price minus the tier's own price for each cashback. The result is a string,
                    // and "0.0" is treated as having no percentage to show.
                    String productDiscount = adapter.calculateDiscount(adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp)), adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)));
                    String productCashbackk = adapter.calculateDiscount(adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp)), adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).productPrice())));
                    String copartnerCashbackk = adapter.calculateDiscount(adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp)), adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).copartnerPrice())));
                    String landCashbackk = adapter.calculateDiscount(adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp)), adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).landPrice())));
                    // A non-zero result is appended in brackets with a % sign, giving for example
                    // "₹20(x%)". Otherwise only the amount is shown.
                    if (!productDiscount.equalsIgnoreCase("0.0")) {
                        productDis.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)) + "(" + productDiscount + "%)");
                        copDis.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)) + "(" + productDiscount + "%)");
                        landDis.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)) + "(" + productDiscount + "%)");
                    } else {
                        productDis.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)));
                        copDis.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)));
                        landDis.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).mrp) - adapter.toDouble(adapter.products.get(this.position).sellPrice)));

                    }

                    if (!productCashbackk.equalsIgnoreCase("0.0")) {
                        // The product cashback is the sell price minus productPrice(). For
                        // example, a sell price of 100 and a product price of 90 give ₹10.
                        productCashback.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).productPrice()))
                                + "(" + productCashbackk + "%)");
                    } else {
                        productCashback.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).productPrice())));

                    }
                    if (!copartnerCashbackk.equalsIgnoreCase("0.0")) {
                        copCashback.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).copartnerPrice()))
                                + "(" + copartnerCashbackk + "%)");
                    } else {
                        copCashback.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).copartnerPrice())));

                    }

                    if (!landCashbackk.equalsIgnoreCase("0.0")) {
                        landCashback.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).landPrice()))
                                + "(" + landCashbackk + "%)");
                    } else {
                        landCashback.setText("₹" + adapter.formatPrice(adapter.toDouble(adapter.products.get(this.position).sellPrice) - adapter.toDouble(adapter.products.get(this.position).landPrice())));

                    }
                    // The membership id is compared as a string: "2" selects the product tier, "3"
                    // the land tier and "4" the copartner tier. The selected tier shows its active
                    // label, hides its own button and gets the #ffe141 highlight, while the other
                    // tiers stay #fff9d9 and read "Change Membership".
                    if (adapter.session.getMembershipId().equalsIgnoreCase("2")) {
                        productActive.setVisibility(View.VISIBLE);
                        landActive.setVisibility(View.GONE);
                        copartnerActive.setVisibility(View.GONE);
                        instantActive.setVisibility(View.GONE);
                        landGet.setText("Change Membership");
                        productGet.setVisibility(View.GONE);
                        copGet.setText("Change Membership");
                        instantGet.setText("Change Membership");
                        productCard.setCardBackgroundColor(Color.parseColor("#ffe141"));
                        landCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        instantLay.setBackgroundColor(Color.parseColor("#fff9d9"));
                        copCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    } else if (adapter.session.getMembershipId().equalsIgnoreCase("3")) {
                        productActive.setVisibility(View.GONE);
                        landActive.setVisibility(View.VISIBLE);
                        copartnerActive.setVisibility(View.GONE);
                        instantActive.setVisibility(View.GONE);
                        landGet.setVisibility(View.GONE);
                        productGet.setText("Change Membership");
                        instantGet.setText("Change Membership");
                        copGet.setText("Change Membership");
                        instantLay.setBackgroundColor(Color.parseColor("#fff9d9"));
                        productCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        landCard.setCardBackgroundColor(Color.parseColor("#ffe141"));
                        copCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    } else if (adapter.session.getMembershipId().equalsIgnoreCase("4")) {
                        productActive.setVisibility(View.GONE);
                        landActive.setVisibility(View.GONE);
                        copartnerActive.setVisibility(View.VISIBLE);
                        instantActive.setVisibility(View.GONE);
                        landGet.setText("Change Membership");
                        instantGet.setText("Change Membership");
                        productGet.setText("Change Membership");
                        copGet.setVisibility(View.GONE);
                        instantLay.setBackgroundColor(Color.parseColor("#fff9d9"));
                        productCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        landCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        copCard.setCardBackgroundColor(Color.parseColor("#ffe141"));
                    } else {
                        if (adapter.session.getActive().equalsIgnoreCase("1")) {
                            instantActive.setVisibility(View.VISIBLE);
                            productActive.setVisibility(View.GONE);
                            landActive.setVisibility(View.GONE);
                            copartnerActive.setVisibility(View.GONE);
                            instantGet.setVisibility(View.GONE);
                            landGet.setText("Change Membership");
                            productGet.setText("Change Membership");
                            copGet.setText("Change Membership");
                            instantLay.setBackgroundColor(Color.parseColor("#ffe141"));
                        } else {
                            instantActive.setVisibility(View.GONE);
                            productActive.setVisibility(View.GONE);
                            landActive.setVisibility(View.GONE);
                            copartnerActive.setVisibility(View.GONE);
                            // The instant button is shown explicitly here, because the active case
                            // above hides it.
                            instantGet.setVisibility(View.VISIBLE);
                            instantGet.setText("Get Membership");
                            landGet.setText("Get Membership");
                            productGet.setText("Get Membership");
                            copGet.setText("Get Membership");
                            instantLay.setBackgroundColor(Color.parseColor("#fff9d9"));
                        }
                        productCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        landCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                        copCard.setCardBackgroundColor(Color.parseColor("#fff9d9"));
                    }
                    // Only three buttons get listeners: 0 for product, 1 for land and 2 for
                    // copartner. The instant button gets none. Passing this gives each listener
                    // the adapter and the position.
                    productGet.setOnClickListener(new WishBasketClickListener(this, 0));
                    landGet.setOnClickListener(new WishBasketClickListener(this, 1));
                    copGet.setOnClickListener(new WishBasketClickListener(this, 2));
                    // The sheet is shown only after every field, colour and listener has been set.
                    adapter.loader.show();
                } else {
                    // The toast uses the application context of the adapter's activity.
                    Toast.makeText(activity.getApplicationContext(), "Product is out of stock", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                // The new quantity is the stored quantity plus one, so 2 becomes "3". The stored
                // quantity itself is not changed here; only the request carries the new value.
                addQty = adapter.products.get(this.position).quantity + 1;
                quantity = "" + addQty;

                // The row is flagged as loading and the list refreshed before the request is
                // enqueued, so the rebind sees the flag while the request is outstanding.
                adapter.products.get(this.position).loading = 1;
                adapter.notifyDataSetChanged();

                // The product id, position, inventory id and image id are read from the same item
                // and passed alongside the quantity.
                ProductAdapter.enqueueRequest(adapter, quantity, adapter.products.get(this.position).id, this.position, adapter.products.get(this.position).inventoryId, adapter.products.get(this.position).imageId);
                break;
            case 1:

                adapter.products.get(this.position).loading = 1;
                adapter.notifyDataSetChanged();

                // Adding always sends "1", whatever quantity the item already has.
                ProductAdapter.enqueueRequest(adapter, "1", adapter.products.get(this.position).id, this.position, adapter.products.get(this.position).inventoryId, adapter.products.get(this.position).imageId);
                break;
            case 3:
                // The loading flag is set before the branch, but the refresh happens at the end,
                // after the request has been queued.
                adapter.products.get(this.position).loading = 1;
                addQty = adapter.products.get(this.position).quantity;

                // Above one, the quantity is decremented, so 3 becomes "2". At one or less, the
                // item is removed instead of being sent with a quantity of zero.
                if (addQty > 1) {
                    quantity = "" + (addQty - 1);
                    ProductAdapter.enqueueRequest(adapter, quantity, adapter.products.get(this.position).id, this.position, adapter.products.get(this.position).inventoryId, adapter.products.get(this.position).imageId);
                } else {
                    // The removal reuses ProfileUpdateRequest with the remove URL, the product id
                    // and kind 0. Success goes to CartUpdateResponseListener with code 3, and
                    // failure goes to ProductAddErrorListener with code 0.
                    StringRequest request = new ProfileUpdateRequest(adapter, "https://shop.example/store-api/public/api/remove-from-cart", new CartUpdateResponseListener(adapter, this.position, adapter.products.get(this.position).id, 3), new ProductAddErrorListener(adapter, this.position, 0), adapter.products.get(this.position).id, 0);

                    // The timeout is 120000 ms, two minutes, with Volley's default retry count and
                    // backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The request is queued through the application singleton's shared request
                    // queue.
                    MyApplication.getInstance().addToRequestQueue(request);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                // Reached for any type outside 0 to 3. It opens the details screen, using the same
                // stock check as the sheet.
                stock = adapter.toFloat(adapter.products.get(this.position).stock);
                activity = adapter.activity;

                if (stock > 0) {
                    // The product id is passed under the extra key "PID".
                    Intent intent = new Intent(activity, ProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("PID", adapter.products.get(this.position).id);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // When the adapter's viewType is 1, the current activity finishes after
                    // launching the details screen, so it is not left on the back stack.
                    if (adapter.viewType == 1) {
                        activity.finish();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Product is out of stock", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
