/*
 * One RecyclerView adapter serves eight list screens, chosen by the viewType passed to the
 * constructor and fixed for the adapter's life. onCreateViewHolder inflates that type's layout and
 * holder, getItemCount sizes the list, and onBindViewHolder fills each row and attaches Address or
 * Card click listeners that receive this adapter, the position and an action code. Type 0 reads
 * its rows from AddressActivity.addresses. Every other type reads the ArrayList in items, and
 * several cast the host activity to the screen they serve.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.SubSubCategoryActivity;

import app.model.AddressItem;
import app.model.BrandItem;
import app.model.CategoryItem;
import app.model.OrderItem;
import app.model.PassbookItem2;
import app.model.PlaceItem;
import app.model.ReferralItem2;
import app.model.SlotItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class RowAdapter extends RecyclerView.Adapter {
    /**
     * Mapping: 0 addresses, 1 brands, 2 places, 3 order lines, 4 delivery slots, 5 passbook, 6
     * referral transactions, and any other value subcategories. Types 0, 1, 3 and the default cast
     * activity to AddressActivity, AllBrandsActivity, OrderDetailsActivity and
     * SubSubCategoryActivity, so a mismatched activity throws ClassCastException on bind.
     */
    public final int viewType;
    /**
     * Typed as Object so one field can carry either the ArrayList of rows or, for type 0, the
     * LayoutInflater set in onCreateViewHolder.
     */
    public Object items;
    public final AppCompatActivity activity;

    @Override
    public int getItemCount() {
        // Type 0 counts the activity's own list, so it never needs items. Every other type needs
        // items to be an ArrayList.
        switch (this.viewType) {
            case 0: {
                return ((AddressActivity)this.activity).addresses.size();
            }
            case 1: {
                return ((ArrayList)this.items).size();
            }
            case 2: {
                return ((ArrayList)this.items).size();
            }
            case 3: {
                return ((ArrayList)this.items).size();
            }
            case 4: {
                return ((ArrayList)this.items).size();
            }
            case 5: {
                return ((ArrayList)this.items).size();
            }
            case 6: {
                return ((ArrayList)this.items).size();
            }
        }
        // Reached for any viewType above 6.
        return ((ArrayList)this.items).size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                String string2;
                final AddressViewHolder addressViewHolder = (AddressViewHolder)holder;
                final AddressActivity addressActivity = (AddressActivity)this.activity;
                // Name and tag are upper-cased. Address, landmark, pin code and ", India" are
                // passed with addressText to Util helpers, and the builder they return gets the
                // mobile number appended for mobileText.
                string2 = ((AddressItem)addressActivity.addresses.get(position)).name.toUpperCase();
                addressViewHolder.nameText.setText(string2);
                string2 = ((AddressItem)addressActivity.addresses.get(position)).tag.toUpperCase();
                addressViewHolder.tagText.setText(string2);
                string2 = Util.setTextAndStartBuilder(addressViewHolder.addressText, Util.appendBoth(new StringBuilder().append(((AddressItem)addressActivity.addresses.get(position)).address).append(", ").append(((AddressItem)addressActivity.addresses.get(position)).landmark).append(" - "), ((AddressItem)addressActivity.addresses.get(position)).pinCode, ", India"), "Mobile : ").append(((AddressItem)addressActivity.addresses.get(position)).mobile).toString();
                addressViewHolder.mobileText.setText(string2);
                // The select button shows only when the launching intent has extra "SS" equal to
                // "1" in any case. Otherwise it is INVISIBLE and keeps its space. The intent needs
                // extras and an "SS" string, or this line throws.
                final int visibility = addressActivity.getIntent().getExtras().getString("SS").equalsIgnoreCase("1") ? View.VISIBLE : View.INVISIBLE;
                addressViewHolder.selectAddressButton.setVisibility(visibility);
                // Code 0 goes on the select button and code 1 on the edit button. Both listeners
                // get this adapter and the row position.
                addressViewHolder.selectAddressButton.setOnClickListener(new AddressClickListener(this, position, 0));
                addressViewHolder.editAddressButton.setOnClickListener(new AddressClickListener(this, position, 1));
                return;
            }
            case 1: {
                final CategoryViewHolder4 brandHolder = (CategoryViewHolder4) holder;
                final ImageView catImage = brandHolder.catImage;
                final ViewGroup.LayoutParams layoutParams = catImage.getLayoutParams();
                final AllBrandsActivity allBrandsActivity = (AllBrandsActivity)this.activity;
                // Brand tile height is the screen width over 3.8, truncated, so 1080 px gives 284.
                // Glide loads the brands path plus the item's image name, centre-cropped, with
                // all_icon shown until it loads.
                layoutParams.height = (int)(allBrandsActivity.screenWidth / 3.8);
                ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(allBrandsActivity.getApplicationContext()).load("https://grocer.example/store-api/public/brands/" + ((BrandItem)((ArrayList)this.items).get(position)).image).placeholder(R.drawable.all_icon)).centerCrop()).into(catImage);
                final String text = ((BrandItem)((ArrayList)this.items).get(position)).name;
                brandHolder.catText.setText(text);
                // Each row type passes its own CardClickListener code: 0 for brands, 6 for places,
                // 8 for slots and 11 for subcategories.
                brandHolder.catLayout.setOnClickListener(new CardClickListener(this, position, 0));
                return;
            }
            case 2: {
                final TwoTextHolder twoTextHolder = (TwoTextHolder)holder;
                twoTextHolder.mainText.setText(((PlaceItem)((ArrayList)this.items).get(position)).mainText);
                twoTextHolder.secondText.setText(((PlaceItem)((ArrayList)this.items).get(position)).secondaryText);
                twoTextHolder.mainLayout.setOnClickListener(new CardClickListener(this, position, 6));
                return;
            }
            case 3: {
                final ProductViewHolder2 productViewHolder = (ProductViewHolder2)holder;
                // The product name is title-cased through BaseActivity.toTitleCase. The image URL
                // is the products path plus product_id plus ".jpg".
                final String productName = BaseActivity.toTitleCase(((OrderItem)((ArrayList)this.items).get(position)).product_name);
                productViewHolder.productName.setText(productName);
                final OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity)this.activity;
                ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(orderDetailsActivity).load("https://grocer.example/store-api/public/products/" + ((OrderItem)((ArrayList)this.items).get(position)).product_id + ".jpg").placeholder(R.drawable.all_icon)).centerCrop()).into(productViewHolder.image);
                productViewHolder.price.setText("₹" + orderDetailsActivity.formatAmount(orderDetailsActivity.parseAmount(((OrderItem)((ArrayList)this.items).get(position)).inst_price)));
                // Builds the line "unit x quantity = total", with inst_price parsed and formatted
                // by the activity. For 45.5 and "2" the total is 91.0 before formatting. A
                // quantity that does not parse counts as 0, so the total is 0 while the raw
                // quantity text still shows.
                final StringBuilder sb = new StringBuilder().append(orderDetailsActivity.formatAmount(Double.valueOf(orderDetailsActivity.parseAmount(((OrderItem)((ArrayList)this.items).get(position)).inst_price)))).append(" x ").append(((OrderItem)((ArrayList)this.items).get(position)).quantity).append(" = ");
                final double unitPrice = orderDetailsActivity.parseAmount(((OrderItem)((ArrayList)this.items).get(position)).inst_price);
                final String quantityText = ((OrderItem)((ArrayList)this.items).get(position)).quantity;
                float quantity = 0.0f;
                try {
                    quantity = Float.parseFloat(quantityText);
                }
                catch (Exception ex) {}
                productViewHolder.totalPrice.setText(sb.append(orderDetailsActivity.formatAmount(Double.valueOf(unitPrice * quantity))).toString());
                final String priceText = ((OrderItem)((ArrayList)this.items).get(position)).inst_price;
                float float1 = 0.0f;
                try {
                    float1 = Float.parseFloat(priceText);
                }
                catch (Exception ex) {}
                final String mrpText = ((OrderItem)((ArrayList)this.items).get(position)).product_price;
                float float2 = 0.0f;
                try {
                    float2 = Float.parseFloat(mrpText);
                }
                catch (Exception ex2) {}
                final TextView cutPrice = productViewHolder.cutPrice;
                // Both prices are compared as floats, and an unparsable one counts as 0. The
                // struck product_price shows only when it differs, such as 50 against 45.5. Equal
                // values, or two unparsable ones, hide it with GONE. Flag 17 is
                // STRIKE_THRU_TEXT_FLAG (16) plus ANTI_ALIAS_FLAG (1).
                if (float1 != float2) {
                    cutPrice.setVisibility(View.VISIBLE);
                    cutPrice.setText("₹" + ((OrderItem)((ArrayList)this.items).get(position)).product_price);
                    cutPrice.getPaint().setFlags(17);
                }
                else {
                    cutPrice.setVisibility(View.GONE);
                }
                // Only status "0" shows the label, worded from returnType: "RET" gives Returned,
                // "EXCH" gives Exchanged, and anything else gives Not Available.
                final boolean equalsIgnoreCase = ((OrderItem)((ArrayList)this.items).get(position)).status.equalsIgnoreCase("0");
                final TextView returnStatus = productViewHolder.returnStatus;
                if (equalsIgnoreCase) {
                    returnStatus.setVisibility(View.VISIBLE);
                    returnStatus.setText(((OrderItem)((ArrayList)this.items).get(position)).returnType.equalsIgnoreCase("RET") ? "Returned" : (((OrderItem)((ArrayList)this.items).get(position)).returnType.equalsIgnoreCase("EXCH") ? "Exchanged" : "Not Available"));
                }
                else {
                    returnStatus.setVisibility(View.GONE);
                }
                return;
            }
            case 4: {
                final SlotHolder slotHolder = (SlotHolder)holder;
                final String s = ((SlotItem)((ArrayList)this.items).get(position)).startTime + " - " + ((SlotItem)((ArrayList)this.items).get(position)).endTime;
                slotHolder.text.setText(s);
                final String d = ((SlotItem)((ArrayList)this.items).get(position)).availableCount;
                // A count that does not parse stays 0. A slot with 0 or fewer available gets the
                // strike-through flag 16 and a visible label. Positive counts clear every paint
                // flag on the time text and hide the label with INVISIBLE.
                int available = 0;
                try {
                    available = Integer.parseInt(d);
                }
                catch (Exception ex3) {}
                if (available > 0) {
                    slotHolder.availText.setVisibility(View.INVISIBLE);
                    slotHolder.text.setPaintFlags(0);
                }
                else {
                    slotHolder.text.setPaintFlags(slotHolder.availText.getPaintFlags() | 16);
                    slotHolder.availText.setVisibility(View.VISIBLE);
                }
                // A selected slot ("1") gets the green tick and black text, and the rest get grey
                // text and the plain circle. Both branches set both properties, so a recycled
                // holder never keeps the previous row's look.
                if (((SlotItem)((ArrayList)this.items).get(position)).selected.equalsIgnoreCase("1")) {
                    slotHolder.tickImage.setImageResource(R.drawable.tick_green);
                    slotHolder.text.setTextColor(Color.parseColor("#000000"));
                }
                else {
                    slotHolder.text.setTextColor(Color.parseColor("#838383"));
                    slotHolder.tickImage.setImageResource(R.drawable.slot_circle);
                }
                slotHolder.slotLayout.setOnClickListener(new CardClickListener(this, position, 8));
                return;
            }
            case 5: {
                final TransactionViewHolder2 transactionViewHolder2 = (TransactionViewHolder2)holder;
                final String string3;
                // Locked "1" picks the locked icon and word, and that word then appears in the
                // type label for both credits and debits.
                if (((PassbookItem2)((ArrayList)this.items).get(position)).locked.equalsIgnoreCase("1")) {
                    transactionViewHolder2.image.setImageResource(R.drawable.locked);
                    string3 = "Locked";
                }
                else {
                    transactionViewHolder2.image.setImageResource(R.drawable.unlocked);
                    string3 = "Unlocked";
                }
                // Type "CR" is shown as a green "+" credit. Any other type is shown as a red "-"
                // debit. The order id in the message is prefixed with "ORD000".
                if (((PassbookItem2)((ArrayList)this.items).get(position)).type.equalsIgnoreCase("CR")) {
                    transactionViewHolder2.typeText.setText("Credited (" + string3 + ")");
                    transactionViewHolder2.moneyText.setText("+ ₹" + ((PassbookItem2)((ArrayList)this.items).get(position)).amount);
                    transactionViewHolder2.moneyText.setTextColor(Color.parseColor("#0c831f"));
                    transactionViewHolder2.messageText.setText("Amount credited in wallet by " + ((PassbookItem2)((ArrayList)this.items).get(position)).source.toString().trim().toLowerCase() + " having order id ORD000" + ((PassbookItem2)((ArrayList)this.items).get(position)).orderId);
                }
                else {
                    transactionViewHolder2.typeText.setText("Debited (" + string3 + ")");
                    transactionViewHolder2.moneyText.setText("- ₹" + ((PassbookItem2)((ArrayList)this.items).get(position)).amount);
                    transactionViewHolder2.moneyText.setTextColor(Color.parseColor("#ff0000"));
                    transactionViewHolder2.messageText.setText("Amount debited from wallet by " + ((PassbookItem2)((ArrayList)this.items).get(position)).source.toString().trim().toLowerCase() + " having order id ORD000" + ((PassbookItem2)((ArrayList)this.items).get(position)).orderId);
                }
                String format = ((PassbookItem2)((ArrayList)this.items).get(position)).date;
                // The date is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMM, yyyy hh:mm a"
                // in the default locale. If parsing fails, the raw text is shown.
                try {
                    final DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    format = new SimpleDateFormat("dd MMM, yyyy hh:mm a").format(simpleDateFormat.parse(format));
                }
                catch (Exception ex4) {}
                transactionViewHolder2.dateText.setText(format);
                return;
            }
            case 6: {
                final TransactionViewHolder transactionViewHolder = (TransactionViewHolder)holder;
                transactionViewHolder.image.setImageResource(R.drawable.wallet);
                String s2 = "Amount ";
                String s3;
                // Same "CR" split as the passbook rows. The credit message names the referred
                // user, and the debit message uses transactionId prefixed with "TR00".
                if (((ReferralItem2)((ArrayList)this.items).get(position)).type.equalsIgnoreCase("CR")) {
                    transactionViewHolder.money.setText(Util.setTextAndStartBuilder(transactionViewHolder.types, "Credited", "+ ₹").append(((ReferralItem2)((ArrayList)this.items).get(position)).amount).toString());
                    transactionViewHolder.money.setTextColor(Color.parseColor("#0c831f"));
                    s3 = "Amount credited in wallet as ";
                    s3 = s3 + ((ReferralItem2)((ArrayList)this.items).get(position)).description.toString().trim().toLowerCase() + " for successful referral of " + ((ReferralItem2)((ArrayList)this.items).get(position)).referredUser;
                }
                else {
                    transactionViewHolder.money.setText(Util.setTextAndStartBuilder(transactionViewHolder.types, "Debited", "- ₹").append(((ReferralItem2)((ArrayList)this.items).get(position)).amount).toString());
                    transactionViewHolder.money.setTextColor(Color.parseColor("#ff0000"));
                    s3 = s2 + "debited from wallet by " + ((ReferralItem2)((ArrayList)this.items).get(position)).description.toString().trim().toLowerCase() + " having transaction id TR00" + ((ReferralItem2)((ArrayList)this.items).get(position)).transactionId;
                }
                transactionViewHolder.message.setText(s3);
                String s6 = ((ReferralItem2)((ArrayList)this.items).get(position)).date;
                // Same date conversion as the passbook rows, again falling back to the raw text.
                try {
                    final DateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    s6 = new SimpleDateFormat("dd MMM, yyyy hh:mm a").format(simpleDateFormat3.parse(s6));
                }
                catch (Exception ex5) {}
                transactionViewHolder.dates.setText(s6);
                return;
            }
        }
        final CategoryItemViewHolder categoryHolder = (CategoryItemViewHolder) holder;
        final ImageView catImage2 = categoryHolder.catImage;
        final ViewGroup.LayoutParams layoutParams2 = catImage2.getLayoutParams();
        final SubSubCategoryActivity subSubCategoryActivity = (SubSubCategoryActivity)this.activity;
        // The image is a square of screen width / 5 and the tile is screen width / 3.2 wide, so
        // 1080 px gives 216 and 337.
        layoutParams2.height = subSubCategoryActivity.screenWidth / 5;
        catImage2.getLayoutParams().width = subSubCategoryActivity.screenWidth / 5;
        final View layout = categoryHolder.layout;
        layout.getLayoutParams().width = (int)(subSubCategoryActivity.screenWidth / 3.2);
        // Locale.ROOT keeps the lower-casing the same whatever the device language is.
        final String lowerCase = ((CategoryItem)((ArrayList)this.items).get(position)).name.toLowerCase(Locale.ROOT);
        categoryHolder.catText.setText(lowerCase);
        ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(subSubCategoryActivity.getApplicationContext()).load("https://grocer.example/store-api/public/category/" + ((CategoryItem)((ArrayList)this.items).get(position)).image).placeholder(R.drawable.all_icon)).centerCrop()).into(catImage2);
        layout.setOnClickListener(new CardClickListener(this, position, 11));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        // The switch uses the viewType field, not the type argument, so every holder this adapter
        // creates has the same layout. passbook_row is shared by types 5 and 6 with different
        // holder classes.
        switch (this.viewType) {
            case 0:
                // The address list lives in the activity, so the items slot holds the inflater here.
                this.items = LayoutInflater.from(((AddressActivity)this.activity).getApplicationContext());
                // Passing parent with false takes layout params from the RecyclerView but lets the
                // RecyclerView attach the view itself.
                return new AddressViewHolder(((LayoutInflater)this.items).inflate(R.layout.address_row, parent, false));
            case 1:
                return new CategoryViewHolder4(Util.inflateView(parent, R.layout.brandss_row, parent, false));
            case 2:
                return new TwoTextHolder(Util.inflateView(parent, R.layout.places_row, parent, false));
            case 3:
                return new ProductViewHolder2(Util.inflateView(parent, R.layout.order_i_row, parent, false));
            case 4:
                return new SlotHolder(Util.inflateView(parent, R.layout.slot_row, parent, false));
            case 5:
                return new TransactionViewHolder2(Util.inflateView(parent, R.layout.passbook_row, parent, false));
            case 6:
                return new TransactionViewHolder(Util.inflateView(parent, R.layout.passbook_row, parent, false));
            default:
                return new CategoryItemViewHolder(Util.inflateView(parent, R.layout.subcat_mult_row, parent, false));
        }
    }

    public RowAdapter(final AppCompatActivity activity, final ArrayList items, final int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Leaves items null until the first onCreateViewHolder, which is fine because counting and
     * binding for type 0 read AddressActivity.addresses.
     */
    public RowAdapter(final AddressActivity activity) {
        this.viewType = 0;
        this.activity = activity;
    }
}
