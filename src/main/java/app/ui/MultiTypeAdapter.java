/*
 * Renders the rows of many screens' lists from one RecyclerView adapter. The integer listType,
 * fixed at construction, picks which activity class the stored host is cast to and which of that
 * activity's item lists is read. getItemCount returns that list's size, getItemViewType turns each
 * item's own type field into a view type for screens with mixed rows, onCreateViewHolder inflates
 * a layout and holder for that type, and onBindViewHolder fills the holder from the item at the
 * position. The adapter keeps no copy of the data, so after changing a list the host must call the
 * adapter's notify methods before rows are laid out again. Binding builds nested child adapters,
 * starts a shared banner timer on the dashboard, writes cashbackAmount back onto the cart
 * activity, and attaches click listeners built with this adapter, an action code and, for card and
 * deal rows, the row position.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ProductAdapter;
import app.cart.ProductAdapter2;
import androidx.appcompat.app.AppCompatActivity;
import app.model.CartItem;
import app.model.CartPackage;
import app.model.CategoryItem2;
import app.model.CouponItem;
import app.model.DashboardItem;
import app.model.DealItem;
import app.model.ListSection;
import app.model.NewReferralItem;
import app.model.OrderDetailItem;
import app.model.OrderItem;
import app.model.OrderItem2;
import app.model.PackageItem;
import app.model.PassbookItem;
import app.model.ReferWalletItem;
import app.model.ReferralItem;
import app.model.SubCategoryItem;
import com.zalrevio.customer.utils.ViewPagerCustomDuration;
import app.util.GeoUtils;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.CategoryActivity;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.DealsActivity;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.MyReferralActivity;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.PackageActivity;
import com.zalrevio.customer.welcome.PassbookActivity;
import com.zalrevio.customer.welcome.PassbookDetailsActivity;
import com.zalrevio.customer.welcome.ReferWalletActivity;
import com.zalrevio.customer.welcome.SubProductActivity;
import com.zalrevio.customer.welcome.SubSubCategoryActivity;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

/**
 * One adapter shared by many screens; {@code listType} selects which activity's list it shows.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Selects the screen by the class each method casts the host to: 0 CartActivity, 1
     * CategoryActivity, 2 CouponActivity, 3 DashboardActivity, 4 DealsActivity, 5
     * MyOrdersActivity, 6 MyReferralActivity, 7 NewReferralsActivity, 8 OrderDetailsActivity, 9
     * PackageActivity, 10 PassbookActivity, 11 PassbookDetailsActivity, 12 ReferWalletActivity and
     * 13 SubProductActivity. Any other value goes to SubSubCategoryActivity. The field is final,
     * so one adapter instance serves one screen for its whole life.
     */
    public final int listType;

    /**
     * Host whose lists are read on every call. Each method casts it to the class that listType
     * selects, so a host of another class makes the first bind, count or create call throw
     * ClassCastException. The adapter holds a strong reference to the host for as long as the
     * adapter itself is reachable.
     */
    public final AppCompatActivity activity;

    /**
     * Stores both values without checking that they belong together; the pairing of listType and
     * host class is enforced only later, by the casts in each method.
     */
    public MultiTypeAdapter(AppCompatActivity activityHost, int i) {
        this.listType = i;
        this.activity = activityHost;
    }

    /**
     * Fills a reused holder for the row at position. Each branch reads the item from the host's
     * list by index again and again instead of keeping a local copy, so the list must still hold
     * that index while the bind runs. Holders are reused across positions, so a view property is
     * fresh only when the branch sets it on every path; a property set on one path only keeps
     * whatever an earlier row left there.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int classId = this.listType;
        AppCompatActivity activityHost = this.activity;
        switch (classId) {
            case 0: {
                // Cart rows come in two kinds, chosen by CartItem.viewType: 1 is a store block
                // with its product lists and 2 is the bill summary. A null item, or any other
                // viewType, returns without touching the holder.
                CartActivity cartActivity = (CartActivity) activityHost;
                CartItem cartItem = (CartItem) cartActivity.items.get(position);
                if (cartItem != null) {
                    int viewType = cartItem.viewType;
                    String totalDisc;
                    StringBuilder stringBuilder;
                    if (viewType == 1) {
                        StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
                        // The value from computeDeliveryFee is placed between the fixed words as
                        // the minute count, so the line reads "Delivery in <value> minutes".
                        storeViewHolder.deliveryMins.setText("Delivery in " + cartActivity.computeDeliveryFee() + " minutes");
                        // The session membership code picks which extra discount is added to
                        // base_amount for the savings line: "2" adds prod_discount, "3"
                        // land_discount and "4" copart_discount, and any other code shows
                        // base_amount alone. Example under code "2" with base_amount "50" and
                        // prod_discount "30": mmDdisc gets "₹" + formatPrice(80.0) + " (" +
                        // computePercent(flat_discount, "80.0") + "%)". The sum reaches
                        // computePercent as text because a double appended to a StringBuilder is
                        // written in Java's default form, here 80.0.
                        if (cartActivity.session.getMembership().equalsIgnoreCase("2")) {
                            storeViewHolder.typeDsc.setText("Your total savings");
                            storeViewHolder.mmDescDd.setText("Flat Discount and cashback both");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("₹");
                            stringBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount) + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).prod_discount))));
                            stringBuilder.append(" (");
                            totalDisc = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount) + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).prod_discount));
                            stringBuilder.append(CartActivity.computePercent(totalDisc, stringBuilder2.toString()));
                            stringBuilder.append("%)");
                        } else if (cartActivity.session.getMembership().equalsIgnoreCase("3")) {
                            storeViewHolder.typeDsc.setText("Your total savings");
                            storeViewHolder.mmDescDd.setText("Flat Discount and cashback both");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("₹");
                            stringBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount) + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).land_discount))));
                            stringBuilder.append(" (");
                            totalDisc = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount) + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).land_discount));
                            stringBuilder.append(CartActivity.computePercent(totalDisc, stringBuilder2.toString()));
                            stringBuilder.append("%)");
                        } else if (cartActivity.session.getMembership().equalsIgnoreCase("4")) {
                            storeViewHolder.typeDsc.setText("Your total savings");
                            storeViewHolder.mmDescDd.setText("Flat Discount and cashback both");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("₹");
                            stringBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount) + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).copart_discount))));
                            stringBuilder.append(" (");
                            totalDisc = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount) + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).copart_discount));
                            stringBuilder.append(CartActivity.computePercent(totalDisc, stringBuilder2.toString()));
                            stringBuilder.append("%)");
                        } else {
                            // Reached for any code outside 2, 3 and 4, including an empty or
                            // unknown one. The description names a flat instant discount, and both
                            // the amount and the percentage use base_amount with no extra discount
                            // added.
                            storeViewHolder.typeDsc.setText("Your total savings");
                            storeViewHolder.mmDescDd.setText("Flat Instant discount applied");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("₹");
                            stringBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount))));
                            stringBuilder.append(" (");
                            totalDisc = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("");
                            stringBuilder2.append(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount));
                            stringBuilder.append(CartActivity.computePercent(totalDisc, stringBuilder2.toString()));
                            stringBuilder.append("%)");
                        }
                        // All four branches leave their finished text in stringBuilder, so this
                        // one setText serves them all.
                        storeViewHolder.mmDdisc.setText(stringBuilder.toString());
                        // The shipment line shows total_qty exactly as received, between "Shipment
                        // of " and " items(s)".
                        StringBuilder qtyTextBuilder = new StringBuilder("Shipment of ");
                        qtyTextBuilder.append(((CartItem) cartActivity.items.get(position)).total_qty);
                        qtyTextBuilder.append(" items(s)");
                        storeViewHolder.totalItems.setText(qtyTextBuilder.toString());
                        // Only the first entry of cart_data is shown. Its total_qty and amount
                        // fill offerQty, and its own cart list feeds a nested vertical CartAdapter
                        // in mode 1. With no entries, the offer layout and that list are set GONE
                        // (8), so they take no space in the row.
                        if (((CartItem) cartActivity.items.get(position)).cart_data.size() > 0) {
                            storeViewHolder.offerLay.setVisibility(0);
                            storeViewHolder.productRecycler.setVisibility(0);
                            StringBuilder stringBuilder3 = new StringBuilder("Total ");
                            stringBuilder3.append(((CartPackage) ((CartItem) cartActivity.items.get(position)).cart_data.get(0)).total_qty);
                            stringBuilder3.append(" items(s) on only ₹");
                            stringBuilder3.append(((CartPackage) ((CartItem) cartActivity.items.get(position)).cart_data.get(0)).amount);
                            storeViewHolder.offerQty.setText(stringBuilder3.toString());
                            cartActivity.getApplicationContext();
                            // Orientation 1 is LinearLayoutManager.VERTICAL. A new layout manager
                            // and adapter are created on every bind and replace whatever the
                            // reused holder carried from an earlier row.
                            storeViewHolder.productRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                            RecyclerView.Adapter recyclerView = new CartAdapter(cartActivity, ((CartPackage) ((CartItem) cartActivity.items.get(position)).cart_data.get(0)).cart, 1);
                            storeViewHolder.productRecycler.setAdapter(recyclerView);
                        } else {
                            storeViewHolder.offerLay.setVisibility(8);
                            storeViewHolder.productRecycler.setVisibility(8);
                        }
                        cartActivity.getApplicationContext();
                        storeViewHolder.catRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                        // The store's own product list always gets a nested CartAdapter in mode 0,
                        // whether or not the offer list above it is shown.
                        RecyclerView.Adapter productAdapter = new CartAdapter(cartActivity, ((CartItem) cartActivity.items.get(position)).prod, 0);
                        storeViewHolder.catRecycler.setAdapter(productAdapter);
                        return;
                    }
                    if (viewType == 2) {
                        // The summary row fills one block of labelled amounts per membership code.
                        // Util.setTextAndStartBuilder writes its second argument into the given
                        // view and returns a builder that starts with the prefix. Each string a
                        // chain builds therefore lands in the view named by the next call, not the
                        // view it was started for. targetView and priceBuilder carry each branch's
                        // last string to the shared setText after the branches.
                        CartSummaryViewHolder summaryViewHolder = (CartSummaryViewHolder) holder;
                        StringBuilder priceBuilder;
                        TextView targetView;
                        if (cartActivity.session.getMembership().equalsIgnoreCase("2")) {
                            summaryViewHolder.cashbackLay.setVisibility(0);
                            // Code "2" chain, traced: ccMm gets "Membership Name", mrpPrice the
                            // formatted flat_discount, discount "₹0" and couponDiscount the
                            // formatted deal_discount. Then memberDd gets the plan text, memberDi
                            // base_amount plus prod_discount with its percent, membershipDiscount
                            // prod_discount with its own percent, and totalBill the formatted
                            // total_amount.
                            summaryViewHolder.mrpPrice.setText(Util.setTextAndStartBuilder(summaryViewHolder.ccMm, "Membership Name", "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).flat_discount)))).toString());
                            summaryViewHolder.couponDiscount.setText(Util.setTextAndStartBuilder(summaryViewHolder.discount, "₹0", "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).deal_discount)))).toString());
                            summaryViewHolder.memType.setText("Extra cashback will be credited in wallet");
                            summaryViewHolder.memberName.setText("Product - Wish Basket");
                            summaryViewHolder.rrDds.setText("Your total savings");
                            // cashbackAmount on the activity is overwritten on every bind of this
                            // row with the current plan's extra discount: prod_discount here,
                            // land_discount for "3", copart_discount for "4" and 0.0 for any other
                            // code. The activity therefore sees the value from the latest bind.
                            cartActivity.cashbackAmount = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).prod_discount);
                            StringBuilder savingsBuilder = Util.setTextAndStartBuilder(summaryViewHolder.memberDd, "Flat Discount and cashback both", "₹");
                            double baseAmount = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount);
                            savingsBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).prod_discount) + baseAmount))).append(" (");
                            String flatDiscount = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            double baseAmount2 = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount);
                            String savingsText = savingsBuilder.append(CartActivity.computePercent(flatDiscount, "" + (cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).prod_discount) + baseAmount2))).append("%)").toString();
                            String cashbackText = Util.setTextAndStartBuilder(summaryViewHolder.memberDi, savingsText, "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).prod_discount)))).append(" (").append(CartActivity.computePercent(((CartItem) cartActivity.items.get(position)).flat_discount, ((CartItem) cartActivity.items.get(position)).prod_discount)).append("%)").toString();
                            priceBuilder = Util.setTextAndStartBuilder(summaryViewHolder.membershipDiscount, cashbackText, "₹");
                            priceBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).total_amount))));
                            targetView = summaryViewHolder.totalBill;
                        } else if (cartActivity.session.getMembership().equalsIgnoreCase("3")) {
                            summaryViewHolder.ccMm.setText("Membership Name");
                            summaryViewHolder.cashbackLay.setVisibility(0);
                            // Unlike the other plans, flat_discount is joined to "₹" as received
                            // here, without passing through formatPrice.
                            summaryViewHolder.mrpPrice.setText("₹" + ((CartItem) cartActivity.items.get(position)).flat_discount);
                            summaryViewHolder.discount.setText("₹0");
                            // Code "3" chain: memberDd gets the plan text and couponDiscount the
                            // formatted deal_discount. Later memberDi gets base_amount plus
                            // land_discount with its percent, totalBill the formatted
                            // total_amount, and membershipDiscount, through targetView,
                            // land_discount with computePercent(flat_discount, land_discount).
                            summaryViewHolder.couponDiscount.setText(Util.setTextAndStartBuilder(summaryViewHolder.memberDd, "Flat Discount and cashback both", "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).deal_discount)))).toString());
                            summaryViewHolder.memType.setText("Extra cashback will be credited in wallet");
                            summaryViewHolder.memberName.setText("Land - Wish Basket");
                            summaryViewHolder.rrDds.setText("Your total savings");
                            cartActivity.cashbackAmount = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).land_discount);
                            double baseAmount = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount);
                            String savingsAmount = cartActivity.formatPrice(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).land_discount) + baseAmount);
                            String flatDiscount = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            double baseAmount2 = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount);
                            String savingsText = "₹" + savingsAmount + " (" + CartActivity.computePercent(flatDiscount, "" + (cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).land_discount) + baseAmount2)) + "%)";
                            String totalText = Util.setTextAndStartBuilder(summaryViewHolder.memberDi, savingsText, "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).total_amount)))).toString();
                            priceBuilder = Util.setTextAndStartBuilder(summaryViewHolder.totalBill, totalText, "₹");
                            priceBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).land_discount))));
                            priceBuilder.append(" (");
                            String percentBase = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            String landDiscount = ((CartItem) cartActivity.items.get(position)).land_discount;
                            targetView = summaryViewHolder.membershipDiscount;
                            priceBuilder.append(CartActivity.computePercent(percentBase, landDiscount));
                            priceBuilder.append("%)");
                        } else if (!cartActivity.session.getMembership().equalsIgnoreCase("4")) {
                            summaryViewHolder.cashbackLay.setVisibility(8);
                            summaryViewHolder.ccMm.setText("Discount Type");
                            summaryViewHolder.rrDds.setText("Your total savings");
                            String flatText = Util.setTextAndStartBuilder(summaryViewHolder.memberDd, "Flat Instant discount applied", "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).flat_discount)))).toString();
                            String instantText = Util.setTextAndStartBuilder(summaryViewHolder.mrpPrice, flatText, "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).inst_discount)))).toString();
                            String dealText = Util.setTextAndStartBuilder(summaryViewHolder.discount, instantText, "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).deal_discount)))).toString();
                            summaryViewHolder.couponDiscount.setText(dealText);
                            summaryViewHolder.memType.setText("Flat Discount will be provided");
                            summaryViewHolder.membershipDiscount.setText(Util.setTextAndStartBuilder(summaryViewHolder.memberName, "Instant", "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount)))).append(" (").append(CartActivity.computePercent(((CartItem) cartActivity.items.get(position)).flat_discount, ((CartItem) cartActivity.items.get(position)).base_amount)).append("%)").toString());
                            cartActivity.cashbackAmount = 0.0;
                            String savingsText = "₹" + cartActivity.formatPrice(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount)) + " (" + CartActivity.computePercent(((CartItem) cartActivity.items.get(position)).flat_discount, "" + cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount)) + "%)";
                            priceBuilder = Util.setTextAndStartBuilder(summaryViewHolder.memberDi, savingsText, "₹");
                            priceBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).total_amount))));
                            targetView = summaryViewHolder.totalBill;
                        } else {
                            summaryViewHolder.ccMm.setText("Membership Name");
                            summaryViewHolder.cashbackLay.setVisibility(0);
                            summaryViewHolder.mrpPrice.setText("₹" + cartActivity.formatPrice(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).flat_discount)));
                            summaryViewHolder.discount.setText("₹0");
                            summaryViewHolder.memberDd.setText("Flat Discount and cashback both");
                            cartActivity.cashbackAmount = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).copart_discount);
                            summaryViewHolder.couponDiscount.setText("₹" + cartActivity.formatPrice(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).deal_discount)));
                            summaryViewHolder.memType.setText("Extra cashback will be credited in wallet");
                            summaryViewHolder.memberName.setText("CoPartner - Wish Basket");
                            String totalText = Util.setTextAndStartBuilder(summaryViewHolder.rrDds, "Your total savings", "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).total_amount)))).toString();
                            String cashbackText = Util.setTextAndStartBuilder(summaryViewHolder.totalBill, totalText, "₹").append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).copart_discount)))).append(" (").append(CartActivity.computePercent(((CartItem) cartActivity.items.get(position)).flat_discount, ((CartItem) cartActivity.items.get(position)).copart_discount)).append("%)").toString();
                            priceBuilder = Util.setTextAndStartBuilder(summaryViewHolder.membershipDiscount, cashbackText, "₹");
                            double baseAmount = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount);
                            priceBuilder.append(cartActivity.formatPrice(Double.valueOf(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).copart_discount) + baseAmount)));
                            priceBuilder.append(" (");
                            String percentBase = ((CartItem) cartActivity.items.get(position)).flat_discount;
                            double baseAmount2 = cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount);
                            String savingsTotal = "" + (cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).copart_discount) + baseAmount2);
                            targetView = summaryViewHolder.memberDi;
                            priceBuilder.append(CartActivity.computePercent(percentBase, savingsTotal));
                            priceBuilder.append("%)");
                        }
                        // Runs after every membership branch and writes the last string that
                        // branch built into the view that branch chose.
                        targetView.setText(priceBuilder.toString());
                        // On every plan this view shows base_amount with
                        // computePercent(flat_discount, base_amount). The amount is formatted, but
                        // the second percent argument is passed as the raw string.
                        summaryViewHolder.flat_discount.setText("₹" + cartActivity.formatPrice(cartActivity.parseDoubleSafe(((CartItem) cartActivity.items.get(position)).base_amount)) + " (" + CartActivity.computePercent(((CartItem) cartActivity.items.get(position)).flat_discount, ((CartItem) cartActivity.items.get(position)).base_amount) + "%)");
                        // An empty couponId means no coupon has been chosen: the prompt is VISIBLE
                        // and the applied block GONE. Otherwise the applied block is shown, and
                        // the coupon counts as accepted only when deal_discount parses to a float
                        // above zero.
                        if (cartActivity.couponId.equalsIgnoreCase("")) {
                            summaryViewHolder.useCoupon.setVisibility(0);
                            summaryViewHolder.appliedCoupon.setVisibility(8);
                        } else {
                            summaryViewHolder.useCoupon.setVisibility(8);
                            summaryViewHolder.appliedCoupon.setVisibility(0);
                            String dealDiscount = ((CartItem) cartActivity.items.get(position)).deal_discount;
                            // Starts at zero, so a deal_discount that cannot be parsed falls
                            // through to the red invalid styling. For example, "15.5" shows the
                            // blue success text, while "0" or "abc" shows that the coupon is not
                            // eligible.
                            float amount = 0.0f;
                            try {
                                amount = Float.parseFloat(dealDiscount);
                            } catch (Exception unused) {
                            }
                            TextView textView3;
                            int color;
                            if (amount > 0.0f) {
                                summaryViewHolder.couponName.setText("Coupon Applied Successfully");
                                summaryViewHolder.couponImg.setImageResource(R.drawable.check_dot);
                                summaryViewHolder.couponName.setTextColor(Color.parseColor("#3758d7"));
                                summaryViewHolder.couponDesc.setText(cartActivity.couponName + " applied successfully.");
                                textView3 = summaryViewHolder.couponDesc;
                                color = Color.parseColor("#3758d7");
                            } else {
                                summaryViewHolder.couponName.setText("Coupon is Invalid");
                                summaryViewHolder.couponImg.setImageResource(R.drawable.close_dot);
                                summaryViewHolder.couponName.setTextColor(Color.parseColor("#fc2e2e"));
                                summaryViewHolder.couponDesc.setText(cartActivity.couponName + " is not eligible on this cart.");
                                textView3 = summaryViewHolder.couponDesc;
                                color = Color.parseColor("#fc2e2e");
                            }
                            // The colour chosen inside the branch goes to the description,
                            // matching the colour the branch already gave the title.
                            textView3.setTextColor(color);
                        }
                        // The package block mirrors the coupon block, but validity depends on
                        // whether this item's cart_data has any entry rather than on an amount.
                        if (cartActivity.packageId.equalsIgnoreCase("")) {
                            summaryViewHolder.usePackage.setVisibility(0);
                            summaryViewHolder.appliedPackage.setVisibility(8);
                        } else {
                            summaryViewHolder.usePackage.setVisibility(8);
                            summaryViewHolder.appliedPackage.setVisibility(0);
                            int size = ((CartItem) cartActivity.items.get(position)).cart_data.size();
                            TextView textView4;
                            int color;
                            if (size > 0) {
                                summaryViewHolder.pkgName.setText("Deal Applied Successfully");
                                summaryViewHolder.pk_img.setImageResource(R.drawable.check_dot);
                                summaryViewHolder.pkgName.setTextColor(Color.parseColor("#3758d7"));
                                summaryViewHolder.pkgDesc.setText(cartActivity.packageName + " applied.");
                                textView4 = summaryViewHolder.pkgDesc;
                                color = Color.parseColor("#3758d7");
                            } else {
                                summaryViewHolder.pkgName.setText("Deal is Invalid");
                                summaryViewHolder.pk_img.setImageResource(R.drawable.close_dot);
                                summaryViewHolder.pkgName.setTextColor(Color.parseColor("#fc2e2e"));
                                summaryViewHolder.pkgDesc.setText(cartActivity.packageName + " is not eligible on this cart.");
                                textView4 = summaryViewHolder.pkgDesc;
                                color = Color.parseColor("#fc2e2e");
                            }
                            textView4.setTextColor(color);
                        }
                        // Six listeners share one class and are told apart by the code passed in:
                        // 0 and 1 for choosing a package or coupon, 2 and 3 for the remove
                        // buttons, 4 and 5 for the see-all links. All six are rebuilt on every
                        // bind.
                        summaryViewHolder.usePackage.setOnClickListener(new CartClickListener2(this, 0));
                        summaryViewHolder.useCoupon.setOnClickListener(new CartClickListener2(this, 1));
                        summaryViewHolder.remove_pkg.setOnClickListener(new CartClickListener2(this, 2));
                        summaryViewHolder.remove_coupon.setOnClickListener(new CartClickListener2(this, 3));
                        summaryViewHolder.seeAllCoupon.setOnClickListener(new CartClickListener2(this, 4));
                        summaryViewHolder.seeAllPackages.setOnClickListener(new CartClickListener2(this, 5));
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Category rows: the name is trimmed and lower-cased with Locale.ROOT, so the
                // result does not depend on the device language. Glide loads the category's image
                // path with all_icon as placeholder and centre-crops it into the image view.
                CategoryViewHolder2 categoryViewHolder2 = (CategoryViewHolder2) holder;
                CategoryActivity categoryActivity = (CategoryActivity) activityHost;
                categoryViewHolder2.name.setText(((CategoryItem2) categoryActivity.categoryList.get(position)).name.trim().toLowerCase(Locale.ROOT));
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(categoryActivity.getApplicationContext())
                        .load("https://store.example/api/public/category/" + ((CategoryItem2) categoryActivity.categoryList.get(position)).image)
                        .placeholder(R.drawable.all_icon)).centerCrop()).into(categoryViewHolder2.image);
                categoryViewHolder2.description.setText(((CategoryItem2) categoryActivity.categoryList.get(position)).description);
                categoryActivity.getApplicationContext();
                // Each category nests a three-column grid of its subCategories, drawn by
                // HomeCardAdapter in mode 2 and rebuilt on every bind.
                categoryViewHolder2.productList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                categoryViewHolder2.productList.setAdapter(new HomeCardAdapter(categoryActivity, ((CategoryItem2) categoryActivity.categoryList.get(position)).subCategories, 2));
                return;
            }
            case 2: {
                // Coupon rows use the staggered setTextAndStartBuilder chain. belowText gets the
                // coupon name and couponAmount "Coupon Amount : ₹" plus pro_amount. couponExpiry
                // gets the maximum-discount sentence ending with min_purchase and " or more", and
                // couponText gets the applicable date range.
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                CouponActivity couponActivity = (CouponActivity) activityHost;
                // pro_code is upper-cased with the device's default locale.
                couponViewHolder.couponName.setText(((CouponItem) couponActivity.couponItems.get(position)).pro_code.toUpperCase());
                String amountText = Util.setTextAndStartBuilder(couponViewHolder.belowText, ((CouponItem) couponActivity.couponItems.get(position)).name, "Coupon Amount : ₹").append(((CouponItem) couponActivity.couponItems.get(position)).pro_amount).toString();
                String maxDiscountText = Util.appendBoth(Util.setTextAndStartBuilder(couponViewHolder.couponAmount, amountText, "Maximum Discount of ₹").append(((CouponItem) couponActivity.couponItems.get(position)).pro_amount).append(" on purchase of ₹"), ((CouponItem) couponActivity.couponItems.get(position)).min_purchase, " or more");
                StringBuilder dateBuilder = Util.setTextAndStartBuilder(couponViewHolder.couponExpiry, maxDiscountText, "Coupon applicable from ");
                String fromDate = ((CouponItem) couponActivity.couponItems.get(position)).from_date;
                // Dates arrive as yyyy-MM-dd HH:mm:ss and are shown as MMM dd, yyyy with month
                // names in the default locale. When parsing fails, the exception is swallowed
                // before the assignment, so the raw string is appended unchanged.
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    fromDate = new SimpleDateFormat("MMM dd, yyyy").format(format.parse(fromDate));
                } catch (Exception unused) {
                }
                // rangeBuilder continues the builder returned for couponText, so the final text is
                // the prefix, the start date, " to " and the end date.
                StringBuilder rangeBuilder = dateBuilder.append(fromDate).append(" to ");
                String toDate = ((CouponItem) couponActivity.couponItems.get(position)).to_date;
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    toDate = new SimpleDateFormat("MMM dd, yyyy").format(format.parse(toDate));
                } catch (Exception unused) {
                }
                couponViewHolder.couponText.setText(rangeBuilder.append(toDate).toString());
                // TY from the launching intent is read on every bind. With 0, the apply button is
                // never shown; any other value lets a coupon that is under its limit and inside
                // its date window show the button.
                int type = couponActivity.getIntent().getExtras().getInt("TY");
                View applyButton = couponViewHolder.applyButton;
                TextView expiredText = couponViewHolder.expiredText;
                int used;
                int limit;
                boolean z;
                // With TY 0 the apply button is INVISIBLE (4, keeping its space) on every path.
                // expiredText explains why a coupon is unusable, or is hidden when the coupon is
                // usable.
                if (type == 0) {
                    applyButton.setVisibility(4);
                    expiredText.setVisibility(0);
                    // uses_restriction and limit fall back to 0 when missing or not integers. A
                    // coupon with an unreadable limit therefore tests 0 < 0 as false and is
                    // labelled Used. Example: uses_restriction "2" with limit "5" passes on to the
                    // date check.
                    used = 0;
                    try {
                        used = Integer.parseInt(((CouponItem) couponActivity.couponItems.get(position)).uses_restriction);
                    } catch (Exception unused) {
                    }
                    limit = 0;
                    try {
                        limit = Integer.parseInt(((CouponItem) couponActivity.couponItems.get(position)).limit);
                    } catch (Exception unused2) {
                    }
                    if (used < limit) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long from = GeoUtils.toMillis(((CouponItem) couponActivity.couponItems.get(position)).from_date);
                        long to = GeoUtils.toMillis(((CouponItem) couponActivity.couponItems.get(position)).to_date);
                        // The window is half-open: a coupon is usable from from_date inclusive up
                        // to to_date exclusive. Both bounds are converted by GeoUtils.toMillis and
                        // compared with the current wall-clock time.
                        z = currentTimeMillis >= from && currentTimeMillis < to;
                        if (!z) {
                            expiredText.setText("Not Available");
                        } else {
                            expiredText.setVisibility(4);
                            applyButton.setVisibility(4);
                        }
                    } else {
                        expiredText.setText("Used");
                    }
                } else {
                    expiredText.setVisibility(0);
                    used = 0;
                    try {
                        used = Integer.parseInt(((CouponItem) couponActivity.couponItems.get(position)).uses_restriction);
                    } catch (Exception unused3) {
                    }
                    limit = 0;
                    try {
                        limit = Integer.parseInt(((CouponItem) couponActivity.couponItems.get(position)).limit);
                    } catch (Exception unused4) {
                    }
                    if (used < limit) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long from = GeoUtils.toMillis(((CouponItem) couponActivity.couponItems.get(position)).from_date);
                        long to = GeoUtils.toMillis(((CouponItem) couponActivity.couponItems.get(position)).to_date);
                        z = currentTimeMillis >= from && currentTimeMillis < to;
                        if (!z) {
                            applyButton.setVisibility(4);
                            expiredText.setText("Not Available");
                        } else {
                            applyButton.setVisibility(0);
                            expiredText.setVisibility(4);
                        }
                    } else {
                        applyButton.setVisibility(4);
                        expiredText.setText("Used");
                    }
                }
                // The listener takes the position captured at bind time and action code 1.
                applyButton.setOnClickListener(new CardClickListener(this, position, 1));
                return;
            }
            case 3: {
                // Dashboard rows switch on DashboardItem.type, the same value getItemViewType
                // returned, so each cast matches the holder onCreateViewHolder built. Types 1 and
                // 8 get holders but no binding here, and a null item leaves the holder untouched.
                DashboardActivity dashActivity = (DashboardActivity) activityHost;
                DashboardItem dbItem = (DashboardItem) dashActivity.sections.get(position);
                if (dbItem != null) {
                    switch (dbItem.type) {
                        case 2: {
                            MainCategoryHolder mainCategoryHolder = (MainCategoryHolder) holder;
                            // seeAllText is INVISIBLE rather than GONE, so the header keeps its
                            // layout. The categories show in a four-column grid through
                            // CategoryAdapter in mode 0.
                            mainCategoryHolder.seeAllText.setVisibility(4);
                            dashActivity.getApplicationContext();
                            mainCategoryHolder.mainCategoryList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
                            ArrayList categories = ((DashboardItem) dashActivity.sections.get(position)).categories;
                            RecyclerView.Adapter recyclerView2 = new CategoryAdapter(dashActivity, categories, 0);
                            mainCategoryHolder.mainCategoryList.setAdapter(recyclerView2);
                            return;
                        }
                        case 3: {
                            MembershipHolder membershipHolder = (MembershipHolder) holder;
                            // The label follows the session membership code: "2" Product, "3"
                            // Land, "4" CoPartner, and any other value the instant-discount plan.
                            if (dashActivity.session.getMembership().equalsIgnoreCase("2")) {
                                membershipHolder.currentMemText.setText("Product Wish-Basket Membership");
                            } else if (dashActivity.session.getMembership().equalsIgnoreCase("3")) {
                                membershipHolder.currentMemText.setText("Land Wish-Basket Membership");
                            } else if (dashActivity.session.getMembership().equalsIgnoreCase("4")) {
                                membershipHolder.currentMemText.setText("CoPartner Wish-Basket Membership");
                            } else {
                                membershipHolder.currentMemText.setText("Instant Discount Membership");
                            }
                            // The see layout gets DashboardClickListener code 0; the promo section
                            // below uses code 1 for its own see layout.
                            membershipHolder.seeLayout.setOnClickListener(new DashboardClickListener(this, 0));
                            ArrayList banners = ((DashboardItem) dashActivity.sections.get(position)).banners;
                            ViewPagerCustomDuration viewPager = membershipHolder.viewPager;
                            viewPager.setAdapter(new BannerPagerAdapter(dashActivity, banners));
                            viewPager.setPageTransformer(true, new BannerPageTransformer());
                            // The task captures this holder and position. It is created on every
                            // bind but scheduled only when the activity has no timer yet.
                            ViewPostTask n2 = new ViewPostTask(this, holder, position);
                            // only one timer per activity drives the banner auto-scroll
                            if (dashActivity.timer == null) {
                                // Timer.schedule runs the task first after 4000 ms and then every
                                // 10000 ms on the timer's own thread. The Timer is stored on the
                                // activity, so later binds, even into a new holder, leave the task
                                // from the first bind running.
                                Timer v2 = new Timer();
                                dashActivity.timer = v2;
                                v2.schedule(n2, 4000L, 10000L);
                            }
                            return;
                        }
                        case 4: {
                            CategoryViewHolder8 categoryViewHolder8 = (CategoryViewHolder8) holder;
                            categoryViewHolder8.typeName.setText(((DashboardItem) dashActivity.sections.get(position)).title);
                            dashActivity.getApplicationContext();
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL. Type 4 shows the
                            // section title above a sideways product list drawn by ProductAdapter
                            // in mode 0.
                            categoryViewHolder8.recycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 0, false));
                            ArrayList prod = ((DashboardItem) dashActivity.sections.get(position)).prod;
                            RecyclerView.Adapter recyclerView3 = new ProductAdapter(prod, dashActivity, 0);
                            categoryViewHolder8.recycler.setAdapter(recyclerView3);
                            return;
                        }
                        case 5: {
                            ShopSectionViewHolder2 shopSectionViewHolder2 = (ShopSectionViewHolder2) holder;
                            // Type 5 hides See All but keeps its space, and lists the shop cards
                            // sideways with HomeCardAdapter in mode 2.
                            shopSectionViewHolder2.seeAll.setVisibility(4);
                            shopSectionViewHolder2.shopSub.setText(((DashboardItem) dashActivity.sections.get(position)).title);
                            dashActivity.getApplicationContext();
                            shopSectionViewHolder2.recycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 0, false));
                            ArrayList shop = ((DashboardItem) dashActivity.sections.get(position)).shop;
                            RecyclerView.Adapter recyclerView4 = new HomeCardAdapter(dashActivity, shop, 2);
                            shopSectionViewHolder2.recycler.setAdapter(recyclerView4);
                            return;
                        }
                        case 6: {
                            ShopBannerViewHolder shopBannerViewHolder = (ShopBannerViewHolder) holder;
                            // Type 6 shows See All, lays the promo cards in a four-column grid
                            // with HomeCardAdapter in mode 0, and wires the see layout to
                            // DashboardClickListener code 1.
                            shopBannerViewHolder.seeAll.setVisibility(0);
                            shopBannerViewHolder.shopSub.setText(((DashboardItem) dashActivity.sections.get(position)).title);
                            dashActivity.getApplicationContext();
                            shopBannerViewHolder.recycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
                            ArrayList promo = ((DashboardItem) dashActivity.sections.get(position)).promo;
                            shopBannerViewHolder.recycler.setAdapter(new HomeCardAdapter(dashActivity, promo, 0));
                            shopBannerViewHolder.seeLayout.setOnClickListener(new DashboardClickListener(this, 1));
                            return;
                        }
                        case 7: {
                            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
                            shopViewHolder.shopSub.setText(((DashboardItem) dashActivity.sections.get(position)).title);
                            dashActivity.getApplicationContext();
                            // Type 7 puts the card shops in a three-column grid with
                            // HomeCardAdapter in mode 1.
                            shopViewHolder.customRecycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                            ArrayList cardShop = ((DashboardItem) dashActivity.sections.get(position)).cardShop;
                            RecyclerView.Adapter recyclerView6 = new HomeCardAdapter(dashActivity, cardShop, 1);
                            shopViewHolder.customRecycler.setAdapter(recyclerView6);
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            }
            case 4: {
                MembershipViewHolder2 membershipViewHolder2 = (MembershipViewHolder2) holder;
                DealsActivity dealsActivity = (DealsActivity) activityHost;
                // The deal name is trimmed. The status chip depends on the session: membership "0"
                // prompts the user to register. A membership id equal to this deal's id marks the
                // deal Activated with the cancelled-status drawable, and any other id uses the
                // delivered-status drawable.
                membershipViewHolder2.membershipName.setText(((DealItem) dealsActivity.dealList.get(position)).name.trim());
                TextView textView22 = membershipViewHolder2.activeText;
                String str3;
                if (dealsActivity.session.getMembership().equalsIgnoreCase("0")) {
                    str3 = "Register to avail";
                    textView22.setText(str3);
                } else if (dealsActivity.session.getMembershipId().equalsIgnoreCase(((DealItem) dealsActivity.dealList.get(position)).id)) {
                    textView22.setText("Activated");
                    textView22.setBackgroundResource(R.drawable.round_cancelled_status);
                } else {
                    textView22.setBackgroundResource(R.drawable.round_delivered_status);
                    str3 = "Sample Market";
                    textView22.setText(str3);
                }
                membershipViewHolder2.descText.setText(((DealItem) dealsActivity.dealList.get(position)).mem_description);
                // The runnable is queued on descText instead of running inline, so it runs after
                // this bind has returned and the new description is in place.
                membershipViewHolder2.descText.post(new androidx.activity.h_2(position, 5, this, membershipViewHolder2));
                TextView instTxt;
                // instant_discount "1" labels the percentage as an instant discount and any other
                // value as cashback. The percentage text is discount_parcent plus "%" either way.
                if (((DealItem) dealsActivity.dealList.get(position)).instant_discount.equalsIgnoreCase("1")) {
                    membershipViewHolder2.discountText.setText(((DealItem) dealsActivity.dealList.get(position)).discount_parcent + "%");
                    instTxt = membershipViewHolder2.instText;
                    str3 = "Instant Discount";
                } else {
                    membershipViewHolder2.discountText.setText(((DealItem) dealsActivity.dealList.get(position)).discount_parcent + "%");
                    instTxt = membershipViewHolder2.instText;
                    str3 = "Cashback";
                }
                instTxt.setText(str3);
                // TYPE "S" in the launching intent turns the action into SELECT; anything else
                // shows VIEW. The action text reports code 0 and the description code 1, each with
                // the row position.
                boolean equalsIgnoreCase = dealsActivity.getIntent().getExtras().getString("TYPE").equalsIgnoreCase("S");
                TextView textView = membershipViewHolder2.selectText;
                textView.setVisibility(0);
                String str = "VIEW";
                if (equalsIgnoreCase) {
                    str = "SELECT";
                }
                textView.setText(str);
                textView.setOnClickListener(new DealClickListener(this, position, 0));
                membershipViewHolder2.descText.setOnClickListener(new DealClickListener(this, position, 1));
                return;
            }
            case 5: {
                OrderViewHolder3 orderViewHolder3 = (OrderViewHolder3) holder;
                MyOrdersActivity myOrdersActivity = (MyOrdersActivity) activityHost;
                // The business name is trimmed before display; the following chain fills the
                // address and the item count.
                orderViewHolder3.storeName.setText(((OrderItem2) myOrdersActivity.items.get(position)).business_name.trim());
                String orderQty = ((OrderItem2) myOrdersActivity.items.get(position)).addressText.trim();
                // addressText is trimmed before display; item_qty is appended as received.
                orderViewHolder3.totalItems.setText(Util.setTextAndStartBuilder(orderViewHolder3.storeAddress, orderQty, "").append(((OrderItem2) myOrdersActivity.items.get(position)).item_qty).toString());
                // paymentMode gets the payment_mode upper-cased. orderNum gets "ORD000" followed
                // by the trimmed order_id, so " 42" becomes ORD00042. cashback gets "₹ " plus
                // order_wallet_amt as received.
                String paymentMode = ((OrderItem2) myOrdersActivity.items.get(position)).payment_mode.toUpperCase();
                String orderNumber = Util.setTextAndStartBuilder(orderViewHolder3.paymentMode, paymentMode, "ORD000").append(((OrderItem2) myOrdersActivity.items.get(position)).order_id.trim()).toString();
                orderViewHolder3.cashback.setText(Util.setTextAndStartBuilder(orderViewHolder3.orderNum, orderNumber, "₹ ").append(((OrderItem2) myOrdersActivity.items.get(position)).order_wallet_amt).toString());
                // This label comes from the signed-in session rather than from the order, so every
                // card on the screen shows the same plan.
                String membershipText = myOrdersActivity.session.getMembership().equalsIgnoreCase("2") ? "Wish Basket - Product"
                        : myOrdersActivity.session.getMembership().equalsIgnoreCase("3") ? "Wish Basket - Land"
                        : myOrdersActivity.session.getMembership().equalsIgnoreCase("4") ? "Wish Basket - CoPartner" : "Instant Discount";
                orderViewHolder3.memberName.setText(membershipText);
                String displayDate;
                // modified_date is used unless it is Java null or the literal text "null"; then
                // created_date is shown. The chosen value is reformatted to dd MMM, yyyy hh:mm a
                // and stays raw if it does not parse.
                if (((OrderItem2) myOrdersActivity.items.get(position)).modified_date != null && !((OrderItem2) myOrdersActivity.items.get(position)).modified_date.equalsIgnoreCase("null")) {
                    displayDate = ((OrderItem2) myOrdersActivity.items.get(position)).modified_date;
                } else {
                    displayDate = ((OrderItem2) myOrdersActivity.items.get(position)).created_date;
                }
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    displayDate = new SimpleDateFormat("dd MMM, yyyy hh:mm a").format(format.parse(displayDate));
                } catch (Exception unused) {
                }
                // The date is upper-cased before display, which turns the month abbreviation and
                // the AM/PM marker into capitals. The chain then puts total_amt in orderAmount and
                // total_discount in couponDiscount.
                String amountText = Util.setTextAndStartBuilder(orderViewHolder3.placedDate, displayDate.toUpperCase(), "₹ ").append(((OrderItem2) myOrdersActivity.items.get(position)).total_amt).toString();
                orderViewHolder3.couponDiscount.setText(Util.setTextAndStartBuilder(orderViewHolder3.orderAmount, amountText, "₹ ").append(((OrderItem2) myOrdersActivity.items.get(position)).total_discount).toString());
                TextView textView = orderViewHolder3.orderStatus;
                String str;
                // takeaway_type "1" always shows a delivered counter order. For home delivery,
                // order_type 1 to 5 map to Placed, Accepted, Packed, Dispatched and Delivered with
                // matching drawables, and every other value, including an empty one, shows
                // Rejected.
                if (((OrderItem2) myOrdersActivity.items.get(position)).takeaway_type.equalsIgnoreCase("1")) {
                    orderViewHolder3.deliveryType.setText("Take Away");
                    orderViewHolder3.storeType.setText("Order Placed From Store Counter");
                    textView.setBackgroundResource(R.drawable.round_delivered_status);
                    str = "Delivered";
                } else {
                    orderViewHolder3.deliveryType.setText("Home Delivery");
                    orderViewHolder3.storeType.setText("Order Placed From App/Website");
                    if (((OrderItem2) myOrdersActivity.items.get(position)).order_type.equalsIgnoreCase("1")) {
                        textView.setBackgroundResource(R.drawable.round_pending_status);
                        str = "Placed";
                    } else if (((OrderItem2) myOrdersActivity.items.get(position)).order_type.equalsIgnoreCase("2")) {
                        textView.setBackgroundResource(R.drawable.round_approved_status);
                        str = "Accepted";
                    } else if (((OrderItem2) myOrdersActivity.items.get(position)).order_type.equalsIgnoreCase("3")) {
                        textView.setBackgroundResource(R.drawable.round_packed_status);
                        str = "Packed";
                    } else if (((OrderItem2) myOrdersActivity.items.get(position)).order_type.equalsIgnoreCase("4")) {
                        textView.setBackgroundResource(R.drawable.round_dispatched_status);
                        str = "Dispatched";
                    } else if (((OrderItem2) myOrdersActivity.items.get(position)).order_type.equalsIgnoreCase("5")) {
                        textView.setBackgroundResource(R.drawable.round_delivered_status);
                        str = "Delivered";
                    } else {
                        textView.setBackgroundResource(R.drawable.round_cancelled_status);
                        str = "Rejected";
                    }
                }
                textView.setText(str);
                // Tapping the card passes the position and action code 7 to CardClickListener.
                orderViewHolder3.mainLayout.setOnClickListener(new CardClickListener(this, position, 7));
                return;
            }
            case 6: {
                MembershipViewHolder membershipViewHolder = (MembershipViewHolder) holder;
                MyReferralActivity myReferralActivity = (MyReferralActivity) activityHost;
                // Referral rows show the referred user's name upper-cased and the mobile as
                // received. A url_type of the literal text "null" shows NA, and ref_status "1"
                // shows Active while anything else shows Inactive. The plan label comes from the
                // referral's own membership code; an unknown code shows as the default instant
                // plan.
                membershipViewHolder.userNameText.setText(((ReferralItem) myReferralActivity.referrals.get(position)).fullname.toUpperCase());
                membershipViewHolder.userMobileText.setText(((ReferralItem) myReferralActivity.referrals.get(position)).mobile);
                membershipViewHolder.refTypeText.setText(((ReferralItem) myReferralActivity.referrals.get(position)).url_type.equalsIgnoreCase("null") ? "NA" : ((ReferralItem) myReferralActivity.referrals.get(position)).url_type);
                membershipViewHolder.statusText.setText(((ReferralItem) myReferralActivity.referrals.get(position)).ref_status.equalsIgnoreCase("1") ? "Active" : "Inactive");
                String str4 = ((ReferralItem) myReferralActivity.referrals.get(position)).membership;
                String membershipText;
                if (str4.equalsIgnoreCase("2")) {
                    membershipText = "Product - Wish Basket";
                } else if (str4.equalsIgnoreCase("3")) {
                    membershipText = "Land - Wish Basket";
                } else if (str4.equalsIgnoreCase("4")) {
                    membershipText = "CoPartner - Wish Basket";
                } else {
                    membershipText = "Instant Discount(Default)";
                }
                membershipViewHolder.membershipNameText.setText(membershipText);
                return;
            }
            case 7: {
                ReferralRankViewHolder referralRankViewHolder = (ReferralRankViewHolder) holder;
                NewReferralsActivity newReferralsActivity = (NewReferralsActivity) activityHost;
                // Leaderboard chain: nameText gets the title-cased display name,
                // totalReferralsText "Referrals : " plus ref_counts, and rankText the one-based
                // rank, position + 1.
                String displayName = BaseActivity.toTitleCase(((NewReferralItem) newReferralsActivity.items.get(position)).display_name);
                String referralsText = Util.setTextAndStartBuilder(referralRankViewHolder.nameText, displayName, "Referrals : ").append(((NewReferralItem) newReferralsActivity.items.get(position)).ref_counts).toString();
                StringBuilder rankBuilder = Util.setTextAndStartBuilder(referralRankViewHolder.totalReferralsText, referralsText, "");
                int rank = position + 1;
                referralRankViewHolder.rankText.setText(rankBuilder.append(rank).toString());
                String displayText;
                // The badge shows the first character of the raw display_name, upper-cased, so
                // "delta" gives D. An empty name falls back to the rank number, so the row at
                // position 0 shows 1.
                if (((NewReferralItem) newReferralsActivity.items.get(position)).display_name.length() > 0) {
                    StringBuilder stringBuilder7 = new StringBuilder();
                    stringBuilder7.append("");
                    stringBuilder7.append(((NewReferralItem) newReferralsActivity.items.get(position)).display_name.charAt(0));
                    displayText = stringBuilder7.toString().toUpperCase();
                } else {
                    displayText = Util.concatWithInt("", rank);
                }
                referralRankViewHolder.positionText.setText(displayText);
                return;
            }
            case 8: {
                // Order detail rows switch on OrderDetailItem.viewType: 1 is the header with the
                // item list, 2 the bill and 3 the order and delivery details. Other values and
                // null items leave the holder untouched.
                OrderDetailsActivity details = (OrderDetailsActivity) activityHost;
                OrderDetailItem oditem = (OrderDetailItem) details.items.get(position);
                if (oditem != null) {
                    int viewType = oditem.viewType;
                    if (viewType == 1) {
                        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                        String placeDate = ((OrderDetailItem) details.items.get(position)).placeDate;
                        try {
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            placeDate = new SimpleDateFormat("dd MMM, yyyy hh:mm a").format(format.parse(placeDate));
                        } catch (Exception unused) {
                        }
                        // placeDate is reformatted to dd MMM, yyyy hh:mm a when it parses, and is
                        // shown raw after "Placed on " when it does not.
                        orderViewHolder.placedTime.setText("Placed on " + placeDate);
                        // The count line is totalInOrder followed by " items in this order", and
                        // the items appear in a nested vertical RowAdapter in mode 3.
                        orderViewHolder.itemsInOrder.setText(Util.appendBoth(new StringBuilder(), ((OrderDetailItem) details.items.get(position)).totalInOrder, " items in this order"));
                        details.getApplicationContext();
                        orderViewHolder.orderRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                        RecyclerView.Adapter recyclerView7 = new RowAdapter(details, ((OrderDetailItem) details.items.get(position)).items, 3);
                        orderViewHolder.orderRecycler.setAdapter(recyclerView7);
                        return;
                    }
                    if (viewType == 2) {
                        BillViewHolder billViewHolder = (BillViewHolder) holder;
                        // Bill chain: mrpPrice, flatDiscount, couponDiscount and
                        // membershipDiscount each get "₹ " plus the matching field as received,
                        // with no number formatting. memberName then gets mem_dis_type, and
                        // totalBill gets "₹ " plus totalBill.
                        String mrpText = "₹ " + ((OrderDetailItem) details.items.get(position)).mrpPrice;
                        String flatText = Util.setTextAndStartBuilder(billViewHolder.mrpPrice, mrpText, "₹ ").append(((OrderDetailItem) details.items.get(position)).flatDiscount).toString();
                        String couponText = Util.setTextAndStartBuilder(billViewHolder.flatDiscount, flatText, "₹ ").append(((OrderDetailItem) details.items.get(position)).couponDiscount).toString();
                        String membershipText = Util.setTextAndStartBuilder(billViewHolder.couponDiscount, couponText, "₹ ").append(((OrderDetailItem) details.items.get(position)).membershipDiscount).toString();
                        billViewHolder.membershipDiscount.setText(membershipText);
                        billViewHolder.totalBill.setText(Util.setTextAndStartBuilder(billViewHolder.memberName, ((OrderDetailItem) details.items.get(position)).mem_dis_type, "₹ ").append(((OrderDetailItem) details.items.get(position)).totalBill).toString());
                        return;
                    }
                    if (viewType != 3) {
                        return;
                    }
                    OrderViewHolder2 orderViewHolder2 = (OrderViewHolder2) holder;
                    // The order id is "ORD000" followed by orderNumber. The chain then puts the
                    // reformatted placeDate in placedTime and "Paid by " plus paymentMode in
                    // paymentMode.
                    orderViewHolder2.orderId.setText("ORD000" + ((OrderDetailItem) details.items.get(position)).orderNumber);
                    orderViewHolder2.address.setText(((OrderDetailItem) details.items.get(position)).shipAddress);
                    String timePlaced = ((OrderDetailItem) details.items.get(position)).placeDate;
                    try {
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        timePlaced = new SimpleDateFormat("dd MMM, yyyy hh:mm a").format(format.parse(timePlaced));
                    } catch (Exception unused) {
                    }
                    orderViewHolder2.paymentMode.setText(Util.setTextAndStartBuilder(orderViewHolder2.placedTime, timePlaced, "Paid by ").append(((OrderDetailItem) details.items.get(position)).paymentMode).toString());
                    return;
                }
                return;
            }
            case 9: {
                CouponHolder couponHolder = (CouponHolder) holder;
                PackageActivity packageActivity = (PackageActivity) activityHost;
                // min_purchase decides the wording. A value that parses above zero gives a "Shop
                // ₹X" title with an and-above offer line. Zero, negative, empty or unparsable
                // values name the package by package_id and quote min_amount instead. Example:
                // "499" takes the first form and "0" the second.
                String minPurchase = ((PackageItem) packageActivity.items.get(position)).min_purchase;
                float amount = 0.0f;
                try {
                    amount = Float.parseFloat(minPurchase);
                } catch (Exception unused) {
                }
                StringBuilder offerBuilder;
                String offerSuffix;
                if (amount > 0.0f) {
                    couponHolder.couponName.setText("Shop ₹" + ((PackageItem) packageActivity.items.get(position)).min_purchase);
                    offerBuilder = new StringBuilder("Shop ₹");
                    offerBuilder.append(((PackageItem) packageActivity.items.get(position)).min_purchase);
                    offerSuffix = " and above\nget this offer";
                } else {
                    couponHolder.couponName.setText("Package " + ((PackageItem) packageActivity.items.get(position)).package_id);
                    offerBuilder = new StringBuilder("₹");
                    offerBuilder.append(((PackageItem) packageActivity.items.get(position)).min_amount);
                    offerSuffix = " more on applying \nthis offer";
                }
                // The offer line holds an embedded newline, so it spans two lines in belowText.
                couponHolder.belowText.setText(offerBuilder.append(offerSuffix).toString());
                // name fills couponExpiry as received. The builder returned here starts the
                // "Offer started from" range line.
                StringBuilder dateBuilder = Util.setTextAndStartBuilder(couponHolder.couponExpiry, ((PackageItem) packageActivity.items.get(position)).name, "Offer started from ");
                String fromDate = ((PackageItem) packageActivity.items.get(position)).from_date;
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    fromDate = new SimpleDateFormat("MMM dd, yyyy").format(format.parse(fromDate));
                } catch (Exception unused) {
                }
                // Date handling matches the coupon rows: MMM dd, yyyy when parsing works, the raw
                // string when it fails. couponText receives the finished range.
                StringBuilder rangeBuilder = dateBuilder.append(fromDate).append(" to ");
                String toDate = ((PackageItem) packageActivity.items.get(position)).to_date;
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    toDate = new SimpleDateFormat("MMM dd, yyyy").format(format.parse(toDate));
                } catch (Exception unused) {
                }
                couponHolder.couponText.setText(rangeBuilder.append(toDate).toString());
                // applyText reports the position with action code 9.
                couponHolder.applyText.setOnClickListener(new CardClickListener(this, position, 9));
                return;
            }
            case 10: {
                // Passbook rows: viewType 1 is the wallet summary and 2 the cashback history.
                // Other values and null items are left as they are.
                PassbookActivity passbookActivity = (PassbookActivity) activityHost;
                PassbookItem psitem = (PassbookItem) passbookActivity.items.get(position);
                if (psitem != null) {
                    int viewType = psitem.viewType;
                    if (viewType == 1) {
                        WalletHolder walletHolder = (WalletHolder) holder;
                        // Wallet chain: walletPoint gets "₹ " plus wallet_amount, cashbackPoint
                        // total_cashback, prodMain prod_cashback, landMain land_cashback and
                        // coMain copart_cashback, all as received.
                        String walletText = "₹ " + ((PassbookItem) passbookActivity.items.get(position)).wallet_amount;
                        String cashbackText = Util.setTextAndStartBuilder(walletHolder.walletPoint, walletText, "₹ ").append(((PassbookItem) passbookActivity.items.get(position)).total_cashback).toString();
                        String prodText = Util.setTextAndStartBuilder(walletHolder.cashbackPoint, cashbackText, "₹ ").append(((PassbookItem) passbookActivity.items.get(position)).prod_cashback).toString();
                        String landText = Util.setTextAndStartBuilder(walletHolder.prodMain, prodText, "₹ ").append(((PassbookItem) passbookActivity.items.get(position)).land_cashback).toString();
                        String copartText = Util.setTextAndStartBuilder(walletHolder.landMain, landText, "₹ ").append(((PassbookItem) passbookActivity.items.get(position)).copart_cashback).toString();
                        walletHolder.coMain.setText(copartText);
                        // This screen reads the session's membership id, not the membership code
                        // the other screens check. Ids 2, 3 and 4 make exactly one of the three
                        // active badges VISIBLE. Any other id hides all three but keeps their
                        // space.
                        if (passbookActivity.userSession.getMembershipId().equalsIgnoreCase("2")) {
                            walletHolder.active2Text.setVisibility(0);
                            walletHolder.active3Text.setVisibility(4);
                            walletHolder.active4Text.setVisibility(4);
                            return;
                        } else if (passbookActivity.userSession.getMembershipId().equalsIgnoreCase("3")) {
                            walletHolder.active2Text.setVisibility(4);
                            walletHolder.active3Text.setVisibility(0);
                            walletHolder.active4Text.setVisibility(4);
                            return;
                        } else {
                            // active2Text is hidden before the "4" test because both remaining
                            // paths hide it.
                            boolean equalsIgnoreCase2 = passbookActivity.userSession.getMembershipId().equalsIgnoreCase("4");
                            walletHolder.active2Text.setVisibility(4);
                            if (equalsIgnoreCase2) {
                                walletHolder.active3Text.setVisibility(4);
                                walletHolder.active4Text.setVisibility(0);
                                return;
                            } else {
                                walletHolder.active3Text.setVisibility(4);
                                walletHolder.active4Text.setVisibility(4);
                                return;
                            }
                        }
                    }
                    if (viewType == 2) {
                        // A non-empty cashback_refer_history shows a nested vertical RowAdapter in
                        // mode 5 and hides the empty layout; an empty history does the reverse.
                        if (((PassbookItem) passbookActivity.items.get(position)).cashback_refer_history.size() > 0) {
                            ((PassbookViewHolder2) holder).recycler.setVisibility(0);
                            ((PassbookViewHolder2) holder).emptyLayout.setVisibility(8);
                            passbookActivity.getApplicationContext();
                            ((PassbookViewHolder2) holder).recycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                            RecyclerView.Adapter recyclerView8 = new RowAdapter(passbookActivity, ((PassbookItem) passbookActivity.items.get(position)).cashback_refer_history, 5);
                            ((PassbookViewHolder2) holder).recycler.setAdapter(recyclerView8);
                            return;
                        }
                        ((PassbookViewHolder2) holder).recycler.setVisibility(8);
                        ((PassbookViewHolder2) holder).emptyLayout.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
                PassbookDetailsActivity passbookDetailsActivity = (PassbookDetailsActivity) activityHost;
                // Each discount line is (product_price − plan price) × quantity, with unreadable
                // numbers counting as zero through parseDoubleOrZero and parseIntOrZero. Example:
                // product_price "100", inst_price "90" and quantity "3" give 300 − 270 = 30, shown
                // as "Instant : ₹" plus formatAmount(30.0). The chain places the four results in
                // instantDiscount, productDiscount, landDiscount and copartnerDiscount.
                String productName = BaseActivity.toTitleCase(((OrderItem) passbookDetailsActivity.items.get(position)).product_name);
                String instantText = Util.setTextAndStartBuilder(orderItemViewHolder.productName, productName, "Instant : ₹").append(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) - passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).inst_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity)))).toString();
                String productText = Util.setTextAndStartBuilder(orderItemViewHolder.instantDiscount, instantText, "Product : ₹").append(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) - passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).pro_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity)))).toString();
                String landText = Util.setTextAndStartBuilder(orderItemViewHolder.productDiscount, productText, "Land : ₹").append(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) - passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).land_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity)))).toString();
                String copartnerText = Util.setTextAndStartBuilder(orderItemViewHolder.landDiscount, landText, "CoPartner : ₹").append(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) - passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).copart_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity)))).toString();
                orderItemViewHolder.copartnerDiscount.setText(copartnerText);
                // MID from the launching intent picks the plan line coloured green: "2" product,
                // "3" land, "4" copartner, anything else instant. The same extra is read again for
                // the price block below.
                if (passbookDetailsActivity.getIntent().getExtras().getString("MID").equalsIgnoreCase("2")) {
                    orderItemViewHolder.productDiscount.setTextColor(passbookDetailsActivity.getResources().getColor(R.color.green_color));
                } else if (passbookDetailsActivity.getIntent().getExtras().getString("MID").equalsIgnoreCase("3")) {
                    orderItemViewHolder.landDiscount.setTextColor(passbookDetailsActivity.getResources().getColor(R.color.green_color));
                } else if (passbookDetailsActivity.getIntent().getExtras().getString("MID").equalsIgnoreCase("4")) {
                    orderItemViewHolder.copartnerDiscount.setTextColor(passbookDetailsActivity.getResources().getColor(R.color.green_color));
                } else {
                    orderItemViewHolder.instantDiscount.setTextColor(passbookDetailsActivity.getResources().getColor(R.color.green_color));
                }
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(passbookDetailsActivity)
                        .load("https://store.example/api/public/products/" + ((OrderItem) passbookDetailsActivity.items.get(position)).product_id + ".jpg")
                        .placeholder(R.drawable.all_icon)).centerCrop()).into(orderItemViewHolder.productImage);
                // For MID 2, 3 and 4, price shows the plan's own price, while totalPrice
                // multiplies product_price by quantity. Only the default instant branch uses
                // inst_price for both. Example for MID 2 with product_price "100", pro_price "80"
                // and quantity "2": price shows formatAmount(80.0), and totalPrice reads
                // formatAmount(100.0) x 2 = formatAmount(200.0).
                if (passbookDetailsActivity.getIntent().getExtras().getString("MID").equalsIgnoreCase("2")) {
                    orderItemViewHolder.price.setText("₹" + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).pro_price))));
                    orderItemViewHolder.totalPrice.setText(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price))) + " x " + passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) + " = " + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity))));
                    // When the plan price is below product_price, the original price appears
                    // struck through. Flags 17 is STRIKE_THRU_TEXT_FLAG (16) plus ANTI_ALIAS_FLAG
                    // (1) and replaces the paint's existing flags. The early return skips the
                    // hiding step at the end of the case.
                    if (passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).pro_price) < passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price)) {
                        orderItemViewHolder.cutPrice.setVisibility(0);
                        orderItemViewHolder.cutPrice.setText("₹" + ((OrderItem) passbookDetailsActivity.items.get(position)).product_price);
                        orderItemViewHolder.cutPrice.getPaint().setFlags(17);
                        return;
                    }
                } else if (passbookDetailsActivity.getIntent().getExtras().getString("MID").equalsIgnoreCase("3")) {
                    orderItemViewHolder.price.setText("₹" + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).land_price))));
                    orderItemViewHolder.totalPrice.setText(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price))) + " x " + passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) + " = " + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity))));
                    if (passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).land_price) < passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price)) {
                        orderItemViewHolder.cutPrice.setVisibility(0);
                        orderItemViewHolder.cutPrice.setText("₹" + ((OrderItem) passbookDetailsActivity.items.get(position)).product_price);
                        orderItemViewHolder.cutPrice.getPaint().setFlags(17);
                        return;
                    }
                } else if (passbookDetailsActivity.getIntent().getExtras().getString("MID").equalsIgnoreCase("4")) {
                    orderItemViewHolder.price.setText("₹" + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).copart_price))));
                    orderItemViewHolder.totalPrice.setText(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price))) + " x " + passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) + " = " + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity))));
                    if (passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).copart_price) < passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price)) {
                        orderItemViewHolder.cutPrice.setVisibility(0);
                        orderItemViewHolder.cutPrice.setText("₹" + ((OrderItem) passbookDetailsActivity.items.get(position)).product_price);
                        orderItemViewHolder.cutPrice.getPaint().setFlags(17);
                        return;
                    }
                } else {
                    orderItemViewHolder.price.setText("₹" + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).inst_price))));
                    orderItemViewHolder.totalPrice.setText(passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).inst_price))) + " x " + passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity) + " = " + passbookDetailsActivity.formatAmount(Double.valueOf(passbookDetailsActivity.parseDoubleOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).inst_price) * passbookDetailsActivity.parseIntOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).quantity))));
                    if (passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).inst_price) < passbookDetailsActivity.parseFloatOrZero(((OrderItem) passbookDetailsActivity.items.get(position)).product_price)) {
                        orderItemViewHolder.cutPrice.setVisibility(0);
                        orderItemViewHolder.cutPrice.setText("₹" + ((OrderItem) passbookDetailsActivity.items.get(position)).product_price);
                        orderItemViewHolder.cutPrice.getPaint().setFlags(17);
                        return;
                    }
                }
                // Reached only when the plan price is not below product_price, for example when
                // both are "100", so cutPrice is GONE.
                TextView textView = orderItemViewHolder.cutPrice;
                textView.setVisibility(8);
                return;
            }
            case 12: {
                // Refer-wallet rows: viewType 1 shows earn_amount in walletPoint and
                // withdraw_amount in cashbackPoint through the chain. viewType 2 lists ref_list
                // through RowAdapter in mode 6, or shows noProducts when the list is empty.
                ReferWalletActivity referWalletActivity = (ReferWalletActivity) activityHost;
                ReferWalletItem passbookItem = (ReferWalletItem) referWalletActivity.items.get(position);
                if (passbookItem != null) {
                    int viewType = passbookItem.viewType;
                    if (viewType == 1) {
                        CashbackViewHolder cashbackViewHolder = (CashbackViewHolder) holder;
                        String earnText = "₹ " + ((ReferWalletItem) referWalletActivity.items.get(position)).earn_amount;
                        cashbackViewHolder.cashbackPoint.setText(Util.setTextAndStartBuilder(cashbackViewHolder.walletPoint, earnText, "₹ ").append(((ReferWalletItem) referWalletActivity.items.get(position)).withdraw_amount).toString());
                        return;
                    }
                    if (viewType == 2) {
                        if (((ReferWalletItem) referWalletActivity.items.get(position)).ref_list.size() > 0) {
                            ((PassbookViewHolder) holder).recycler.setVisibility(0);
                            ((PassbookViewHolder) holder).noProducts.setVisibility(8);
                            referWalletActivity.getApplicationContext();
                            ((PassbookViewHolder) holder).recycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                            RecyclerView.Adapter recyclerView9 = new RowAdapter(referWalletActivity, ((ReferWalletItem) referWalletActivity.items.get(position)).ref_list, 6);
                            ((PassbookViewHolder) holder).recycler.setAdapter(recyclerView9);
                            return;
                        }
                        ((PassbookViewHolder) holder).recycler.setVisibility(8);
                        ((PassbookViewHolder) holder).noProducts.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                // Subcategory chips: selected "0" shows the grey circle, an INVISIBLE divider and
                // the regular font. Any other value shows the selected circle, a visible divider,
                // the bold font and black text. The circle is the view's background, and Glide
                // loads the category image into the same view on top of it.
                CategoryViewHolder3 categoryViewHolder3 = (CategoryViewHolder3) holder;
                SubProductActivity subProductActivity = (SubProductActivity) activityHost;
                categoryViewHolder3.title.setText(BaseActivity.toTitleCase(((SubCategoryItem) subProductActivity.items.get(position)).name));
                if (((SubCategoryItem) subProductActivity.items.get(position)).selected.equalsIgnoreCase("0")) {
                    categoryViewHolder3.image.setBackgroundResource(R.drawable.circ_greey);
                    categoryViewHolder3.divider.setVisibility(4);
                    categoryViewHolder3.title.setTypeface(subProductActivity.regularFont);
                } else {
                    categoryViewHolder3.image.setBackgroundResource(R.drawable.circ_selected);
                    categoryViewHolder3.divider.setVisibility(0);
                    categoryViewHolder3.title.setTypeface(subProductActivity.boldFont);
                    categoryViewHolder3.title.setTextColor(Color.parseColor("#000000"));
                }
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(subProductActivity.getApplicationContext())
                        .load("https://store.example/api/public/category/" + ((SubCategoryItem) subProductActivity.items.get(position)).image)
                        .placeholder(R.drawable.all_icon)).centerCrop()).into(categoryViewHolder3.image);
                // The container reports the position with action code 10.
                categoryViewHolder3.container.setOnClickListener(new CardClickListener(this, position, 10));
                return;
            }
            default: {
                // Every listType not handled above lands here, while getItemViewType maps these
                // section types only for listType 14. viewType 1 is a coloured section of main
                // categories and 3 the product list. Types 2 and 4, other values and null items
                // get no binding.
                SubSubCategoryActivity subSubCategoryActivity = (SubSubCategoryActivity) activityHost;
                ListSection item = (ListSection) subSubCategoryActivity.items.get(position);
                if (item != null) {
                    int i2 = item.viewType;
                    if (i2 == 1) {
                        ShopSectionViewHolder shopSectionViewHolder = (ShopSectionViewHolder) holder;
                        // The background comes from the activity's colors array at index 2, which
                        // must hold a string Color.parseColor accepts; otherwise parseColor throws
                        // IllegalArgumentException.
                        shopSectionViewHolder.mainsLayout.setBackgroundColor(Color.parseColor(subSubCategoryActivity.colors[2]));
                        shopSectionViewHolder.shopSubtitle.setText(((ListSection) subSubCategoryActivity.items.get(position)).name.toLowerCase(Locale.ROOT));
                        subSubCategoryActivity.getApplicationContext();
                        shopSectionViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                        // The section's mainCategories fill a three-column grid drawn by
                        // RowAdapter in mode 7.
                        RecyclerView.Adapter recyclerView10 = new RowAdapter(subSubCategoryActivity, ((ListSection) subSubCategoryActivity.items.get(position)).mainCategories, 7);
                        shopSectionViewHolder.recyclerView.setAdapter(recyclerView10);
                        return;
                    }
                    if (i2 == 3) {
                        MainCategoryViewHolder mainCategoryViewHolder = (MainCategoryViewHolder) holder;
                        // The title is the NAME intent extra, lower-cased with Locale.ROOT and
                        // followed by " products". The products list vertically through
                        // ProductAdapter2.
                        mainCategoryViewHolder.shopSub.setText(subSubCategoryActivity.getIntent().getStringExtra("NAME").toLowerCase(Locale.ROOT) + " products");
                        subSubCategoryActivity.getApplicationContext();
                        mainCategoryViewHolder.mainCatList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                        ProductAdapter2 productAdapter2 = new ProductAdapter2(((ListSection) subSubCategoryActivity.items.get(position)).subProductDataBeans, subSubCategoryActivity);
                        mainCategoryViewHolder.mainCatList.setAdapter(productAdapter2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns the size of the same list onBindViewHolder indexes for this listType, read fresh on
     * each call, so the count follows whatever the host holds now. Any listType outside 0 to 13
     * counts SubSubCategoryActivity's items.
     */
    @Override
    public final int getItemCount() {
        int size;
        int classId = this.listType;
        AppCompatActivity activityHost = this.activity;
        switch (classId) {
            case 0:
                size = ((CartActivity) activityHost).items.size();
                break;
            case 1:
                CategoryActivity categoryActivity = (CategoryActivity) activityHost;
                PrintStream printStream = System.out;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Hello Bhai ");
                stringBuilder.append(categoryActivity.categoryList.size());
                printStream.println(stringBuilder.toString());
                size = categoryActivity.categoryList.size();
                break;
            case 2:
                size = ((CouponActivity) activityHost).couponItems.size();
                break;
            case 3:
                size = ((DashboardActivity) activityHost).sections.size();
                break;
            case 4:
                size = ((DealsActivity) activityHost).dealList.size();
                break;
            case 5:
                size = ((MyOrdersActivity) activityHost).items.size();
                break;
            case 6:
                size = ((MyReferralActivity) activityHost).referrals.size();
                break;
            case 7:
                size = ((NewReferralsActivity) activityHost).items.size();
                break;
            case 8:
                size = ((OrderDetailsActivity) activityHost).items.size();
                break;
            case 9:
                size = ((PackageActivity) activityHost).items.size();
                break;
            case 10:
                size = ((PassbookActivity) activityHost).items.size();
                break;
            case 11:
                size = ((PassbookDetailsActivity) activityHost).items.size();
                break;
            case 12:
                size = ((ReferWalletActivity) activityHost).items.size();
                break;
            case 13:
                size = ((SubProductActivity) activityHost).items.size();
                break;
            default:
                size = ((SubSubCategoryActivity) activityHost).items.size();
                break;
        }
        return size;
    }

    /**
     * Only listTypes 0, 3, 8, 10, 12 and 14 have mixed rows. Each returns the item's own type
     * field when onCreateViewHolder has a layout for it, and -1 for any other value. Every other
     * listType falls through to 0, which the single-layout branches of onCreateViewHolder ignore.
     */
    @Override
    public final int getItemViewType(int i) {
        int classId = this.listType;
        AppCompatActivity activityHost = this.activity;
        switch (classId) {
            case 0:
                // Example: a CartItem with viewType 2 returns 2, which builds a
                // CartSummaryViewHolder; viewType 3 returns -1.
                int i2 = ((CartItem) ((CartActivity) activityHost).items.get(i)).viewType;
                if (i2 == 1) {
                    return 1;
                }
                return i2 == 2 ? 2 : -1;
            case 3:
                // Dashboard types 1 to 8 pass through unchanged as view types.
                switch (((DashboardItem) ((DashboardActivity) activityHost).sections.get(i)).type) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 4;
                    case 5:
                        return 5;
                    case 6:
                        return 6;
                    case 7:
                        return 7;
                    case 8:
                        return 8;
                    default:
                        return -1;
                }
            case 8:
                int i3 = ((OrderDetailItem) ((OrderDetailsActivity) activityHost).items.get(i)).viewType;
                if (i3 == 1) {
                    return 1;
                }
                if (i3 != 2) {
                    return i3 != 3 ? -1 : 3;
                } else {
                    return 2;
                }
            case 10:
                // The parameter i is reused to hold the item's viewType once the item has been
                // read.
                i = ((PassbookItem) ((PassbookActivity) activityHost).items.get(i)).viewType;
                if (i == 1) {
                    return 1;
                }
                return i == 2 ? 2 : -1;
            case 12:
                i = ((ReferWalletItem) ((ReferWalletActivity) activityHost).items.get(i)).viewType;
                if (i == 1) {
                    return 1;
                }
                return i == 2 ? 2 : -1;
            // Only listType 14 reports sub-subcategory view types here, while the bind and create
            // methods reach that screen through their default branch.
            case 14:
                int i4 = ((ListSection) ((SubSubCategoryActivity) activityHost).items.get(i)).viewType;
                if (i4 != 1) {
                    if (i4 != 2) {
                        if (i4 != 3) {
                            return i4 != 4 ? -1 : 4;
                        } else {
                            return 3;
                        }
                    } else {
                        return 2;
                    }
                }
                return 1;
        }
        // Single-layout screens end here with view type 0.
        return 0;
    }

    /**
     * Inflates the row layout for the screen and view type; single-layout screens ignore i. In
     * multi-type screens viewHolder stays null unless i matches one of that screen's branches.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int classId = this.listType;
        AppCompatActivity activityHost = this.activity;
        RecyclerView.ViewHolder viewHolder = null;
        View view1;
        switch (classId) {
            case 0:
                if (i == 1) {
                    // cart_row1 holds the store block and cart_row2 the bill summary, matching
                    // CartItem.viewType 1 and 2 in onBindViewHolder.
                    view1 = Util.inflateView(viewGroup, R.layout.cart_row1, viewGroup, false);
                    viewHolder = new StoreViewHolder(view1);
                } else if (i == 2) {
                    view1 = Util.inflateView(viewGroup, R.layout.cart_row2, viewGroup, false);
                    viewHolder = new CartSummaryViewHolder(view1);
                }
                return viewHolder;
            case 1:
                // The inflater comes from the application context, so these rows are built without
                // the activity's theme.
                view1 = LayoutInflater.from(((CategoryActivity) activityHost).getApplicationContext()).inflate(R.layout.cat_row, viewGroup, false);
                return new CategoryViewHolder2(view1);
            case 2:
                view1 = Util.inflateView(viewGroup, R.layout.coupon_row, viewGroup, false);
                return new CouponViewHolder(view1);
            case 3:
                if (i == 1) {
                    // Layouts are shared across dashboard types: dash_row2 backs three holder
                    // classes, for types 2, 5 and 6, so all three must find their views in that
                    // one layout. Type 1 becomes a PagerHolder and type 8 a PlaceholderViewHolder.
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row1, viewGroup, false);
                    viewHolder = new PagerHolder(view1);
                } else if (i == 2) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row2, viewGroup, false);
                    viewHolder = new MainCategoryHolder(view1);
                } else if (i == 3) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row3, viewGroup, false);
                    viewHolder = new MembershipHolder(view1);
                } else if (i == 4) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row4, viewGroup, false);
                    viewHolder = new CategoryViewHolder8(view1);
                } else if (i == 5) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row2, viewGroup, false);
                    viewHolder = new ShopSectionViewHolder2(view1);
                } else if (i == 6) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row2, viewGroup, false);
                    viewHolder = new ShopBannerViewHolder(view1);
                } else if (i == 7) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row5, viewGroup, false);
                    viewHolder = new ShopViewHolder(view1);
                } else if (i == 8) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row6, viewGroup, false);
                    viewHolder = new PlaceholderViewHolder(view1);
                }
                return viewHolder;
            case 4:
                // Deal rows inflate with no parent, so LayoutInflater ignores the root element's
                // layout_ attributes and RecyclerView supplies default layout params. The
                // application context also leaves out the activity's theme.
                view1 = LayoutInflater.from(((DealsActivity) activityHost).getApplicationContext()).inflate(R.layout.membership_row, (ViewGroup) null);
                return new MembershipViewHolder2(view1);
            case 5:
                view1 = Util.inflateView(viewGroup, R.layout.order_rows, viewGroup, false);
                return new OrderViewHolder3(view1);
            case 6:
                // The referral row's root is cast to ViewGroup, so referral_row must keep a
                // ViewGroup at its root.
                ViewGroup group = (ViewGroup) Util.inflateView(viewGroup, R.layout.referral_row, viewGroup, false);
                return new MembershipViewHolder(group);
            case 7:
                view1 = Util.inflateView(viewGroup, R.layout.leaderboard_layout, viewGroup, false);
                return new ReferralRankViewHolder(view1);
            case 8:
                if (i == 1) {
                    // View types 1, 2 and 3 map to the top, bill and detail layouts that
                    // onBindViewHolder casts to OrderViewHolder, BillViewHolder and
                    // OrderViewHolder2.
                    view1 = Util.inflateView(viewGroup, R.layout.order_item_top_row, viewGroup, false);
                    viewHolder = new OrderViewHolder(view1);
                } else if (i == 2) {
                    view1 = Util.inflateView(viewGroup, R.layout.order_item_bill_row, viewGroup, false);
                    viewHolder = new BillViewHolder(view1);
                } else if (i == 3) {
                    view1 = Util.inflateView(viewGroup, R.layout.order_item_detail_row, viewGroup, false);
                    viewHolder = new OrderViewHolder2(view1);
                }
                return viewHolder;
            case 9:
                view1 = Util.inflateView(viewGroup, R.layout.package_row_new, viewGroup, false);
                return new CouponHolder(view1);
            case 10:
                if (i == 1) {
                    // The passbook and refer-wallet screens both use passbook_row_transaction for
                    // type 2, but with different holders: PassbookViewHolder2 exposes emptyLayout
                    // and PassbookViewHolder exposes noProducts.
                    view1 = Util.inflateView(viewGroup, R.layout.passbook_row_top, viewGroup, false);
                    viewHolder = new WalletHolder(view1);
                } else if (i == 2) {
                    view1 = Util.inflateView(viewGroup, R.layout.passbook_row_transaction, viewGroup, false);
                    viewHolder = new PassbookViewHolder2(view1);
                }
                return viewHolder;
            case 11:
                view1 = Util.inflateView(viewGroup, R.layout.passbook_i_row, viewGroup, false);
                return new OrderItemViewHolder(view1);
            case 12:
                if (i == 1) {
                    view1 = Util.inflateView(viewGroup, R.layout.ref_top_row, viewGroup, false);
                    viewHolder = new CashbackViewHolder(view1);
                } else if (i == 2) {
                    view1 = Util.inflateView(viewGroup, R.layout.passbook_row_transaction, viewGroup, false);
                    viewHolder = new PassbookViewHolder(view1);
                }
                return viewHolder;
            case 13:
                // Subcategory chips inflate subcat_mult_row into a CategoryViewHolder3, the class
                // case 13 of onBindViewHolder casts to.
                view1 = Util.inflateView(viewGroup, R.layout.subcat_mult_row, viewGroup, false);
                return new CategoryViewHolder3(view1);
            default:
                // Sub-subcategory types: 1 is the multi_dash2 section, 2 a dash_row3 pager, 3 a
                // dash_row2 product list and 4 progress_row. Types 3 and 4 both use
                // MainCategoryViewHolder, but only 3 is bound.
                if (i == 1) {
                    view1 = Util.inflateView(viewGroup, R.layout.multi_dash2, viewGroup, false);
                    viewHolder = new ShopSectionViewHolder(view1);
                } else if (i == 2) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row3, viewGroup, false);
                    viewHolder = new PagerHolder(view1, 0);
                } else if (i == 3) {
                    view1 = Util.inflateView(viewGroup, R.layout.dash_row2, viewGroup, false);
                    viewHolder = new MainCategoryViewHolder(view1);
                } else if (i == 4) {
                    view1 = Util.inflateView(viewGroup, R.layout.progress_row, viewGroup, false);
                    viewHolder = new MainCategoryViewHolder(view1);
                }
                return viewHolder;
        }
    }
}
