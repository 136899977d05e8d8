/*
 * Handles taps on list rows across many screens, with one listener built per row from the adapter,
 * the row position and an action code. onClick switches on the action code to decide what the tap
 * does. Most branches read the item at the position from the adapter's list or the host activity's
 * list and cast the adapter's activity to the screen that code expects. They then either start a
 * new screen with the item's id and name as extras, or return those values as a result and finish.
 * Other branches update selection flags and refresh the adapter, start a place lookup or location
 * request, or clamp a date. Every branch casts the adapter without checking, so an action code
 * paired with the wrong adapter or activity throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.BrandProductActivity;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.LocationAutocomplete;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.OrderReviewActivity;
import com.zalrevio.customer.welcome.PackageActivity;
import com.zalrevio.customer.welcome.ProductListActivity;
import com.zalrevio.customer.welcome.RupeeStoreActivity;
import com.zalrevio.customer.welcome.SubCategoryActivity;
import com.zalrevio.customer.welcome.SubProductActivity;
import com.zalrevio.customer.welcome.SubSubCategoryActivity;
import com.zalrevio.customer.application.MyApplication;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.l_2;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.datepicker.x_2;

import app.location.LocationHelper;
import app.model.BrandItem;
import app.model.CategoryItem2;
import app.model.CouponItem;
import app.model.OrderItem2;
import app.model.PackageItem;
import app.model.PlaceItem;
import app.model.PriceSlabItem;
import app.model.CategoryItem;
import app.model.SlotItem;
import app.model.SubCategoryItem;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Calendar;

public final class CardClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 0 to 11 have their own branch and any other value falls
     * to the date branch.
     */
    public final int action;
    /**
     * Adapter that owns the tapped row; each branch casts it to the single adapter type that
     * branch expects.
     */
    public final RecyclerView.Adapter source;
    /**
     * Index into the item list, fixed when the listener is built; it must still be in range when
     * the tap arrives, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public CardClickListener(RecyclerView.Adapter source, int position, int action) {
        this.action = action;
        this.source = source;
        this.position = position;
    }

    /**
     * Dispatches on action; all item lookups use position against whichever list the branch reads,
     * either the adapter's or the activity's.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Brand row on the all-brands screen: opens the brand product screen with the brand id
            // under CID and color, and its name under NAME.
            case 0: {
                RowAdapter adapter = (RowAdapter) source;
                Intent intent = new Intent(((AllBrandsActivity) adapter.activity).getApplicationContext(), BrandProductActivity.class);
                ArrayList items = (ArrayList) adapter.items;
                intent.putExtra("CID", ((BrandItem) items.get(position)).id);
                intent.putExtra("color", ((BrandItem) items.get(position)).id);
                intent.putExtra("NAME", ((BrandItem) items.get(position)).name);
                ((AllBrandsActivity) adapter.activity).startActivity(intent);
                break;
            }
            // Coupon picker: opens nothing, and instead returns the coupon's pro_code as PID and
            // its name as NAME with result code -1 (RESULT_OK), then closes the coupon screen. The
            // list is read from the activity, not the adapter.
            case 1: {
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                MultiTypeAdapter adapter = (MultiTypeAdapter) source;
                extras.putString("PID", ((CouponItem) ((CouponActivity) adapter.activity).couponItems.get(position)).pro_code);
                AppCompatActivity activity2 = adapter.activity;
                extras.putString("NAME", ((CouponItem) ((CouponActivity) activity2).couponItems.get(position)).name);
                intent.putExtras(extras);
                ((CouponActivity) activity2).setResult(-1, intent);
                ((CouponActivity) activity2).finish();
                break;
            }
            // Brand card on a home-card adapter: same extras as action 0, but the adapter's
            // activity is used without a cast.
            case 2: {
                HomeCardAdapter adapter = (HomeCardAdapter) source;
                Intent intent = new Intent(adapter.activity.getApplicationContext(), BrandProductActivity.class);
                ArrayList items = adapter.items;
                intent.putExtra("CID", ((BrandItem) items.get(position)).id);
                intent.putExtra("color", ((BrandItem) items.get(position)).id);
                intent.putExtra("NAME", ((BrandItem) items.get(position)).name);
                adapter.activity.startActivity(intent);
                break;
            }
            // Category card: opens the sub product screen with the category id and name.
            case 3: {
                CategoryAdapter adapter = (CategoryAdapter) source;
                Intent intent = new Intent(adapter.activity.getApplicationContext(), SubProductActivity.class);
                ArrayList items = adapter.items;
                intent.putExtra("CID", ((CategoryItem2) items.get(position)).id);
                intent.putExtra("color", ((CategoryItem2) items.get(position)).id);
                intent.putExtra("NAME", ((CategoryItem2) items.get(position)).name);
                adapter.activity.startActivity(intent);
                break;
            }
            // Price slab card: min and max are passed as strings, and NAME is built from the rupee
            // sign, the amount and " store", so an amount of 99 gives the rupee sign followed by
            // "99 store".
            case 4: {
                HomeCardAdapter adapter = (HomeCardAdapter) source;
                Intent intent = new Intent(adapter.activity.getApplicationContext(), RupeeStoreActivity.class);
                Bundle extras = new Bundle();
                ArrayList items = adapter.items;
                extras.putString("MIN", ((PriceSlabItem) items.get(position)).min);
                extras.putString("MAX", ((PriceSlabItem) items.get(position)).max);
                extras.putString("NAME", "\u20b9" + ((PriceSlabItem) items.get(position)).amount + " store");
                intent.putExtras(extras);
                adapter.activity.startActivity(intent);
                break;
            }
            // Sub category card: the id goes under SID rather than CID.
            case 5: {
                HomeCardAdapter adapter = (HomeCardAdapter) source;
                Intent intent = new Intent(adapter.activity.getApplicationContext(), SubCategoryActivity.class);
                ArrayList items = adapter.items;
                intent.putExtra("SID", ((SubCategoryItem) items.get(position)).id);
                intent.putExtra("NAME", ((SubCategoryItem) items.get(position)).name);
                adapter.activity.startActivity(intent);
                break;
            }
            // Place suggestion row on the location search screen; the row is either a real place
            // or the current-location entry.
            case 6: {
                System.out.println("Tracer ");
                RowAdapter adapter = (RowAdapter) source;
                // place id "0" marks the "current location" entry
                boolean isCurrentLocation = ((PlaceItem) ((ArrayList) adapter.items).get(position)).placeId.equalsIgnoreCase("0");
                AppCompatActivity host = adapter.activity;
                // A real place is looked up by its id: the progress bar is made visible (0), and a
                // POST request (method 1) for place details is queued on the app-wide Volley
                // queue. LocationResponseHandler in mode 1 takes the reply and
                // LocationErrorHandler takes a failure.
                if (!isCurrentLocation) {
                    LocationAutocomplete activity3 = (LocationAutocomplete) host;
                    String id2 = ((PlaceItem) ((ArrayList) adapter.items).get(position)).placeId;
                    activity3.progressBar.setVisibility(0);
                    MyApplication.getInstance().getRequestQueue()
                            .add(new StringRequest(1,
                            Util.concat3("https://maps.googleapis.com/maps/api/place/details/json?placeid=", id2,
                            "&key=YOUR_API_KEY"), new LocationResponseHandler(activity3, id2, 1),
                            new LocationErrorHandler(activity3, 0)));
                } else {
                    System.out.println("Tracer B");
                    LocationAutocomplete activity4 = (LocationAutocomplete) host;
                    // The current-location entry instead hands the activity and a
                    // LocationUpdateHandler bound to it to LocationHelper.requestLocation.
                    LocationHelper.requestLocation(activity4, new LocationUpdateHandler(activity4));
                }
                break;
            }
            // Order row: opens the order details screen with the order's ids, amounts, takeaway
            // type and payment mode as string extras, read from the activity's list.
            case 7: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) source;
                Intent intent = new Intent(((MyOrdersActivity) adapter.activity).getApplicationContext(),
                        OrderDetailsActivity.class);
                Bundle extras = new Bundle();
                MyOrdersActivity activity3 = (MyOrdersActivity) adapter.activity;
                OrderItem2 order = (OrderItem2) activity3.items.get(position);
                extras.putString("OID", order.order_id);
                extras.putString("MID", order.merchantId);
                // TIME prefers the modified date, and falls back to the created date when the
                // modified date is null or the literal text "null" in any letter case.
                extras.putString("TIME",
                        order.modified_date != null && !order.modified_date.equalsIgnoreCase("null")
                        ? order.modified_date
                        : order.created_date);
                extras.putString("ISPOS", order.takeaway_type);
                // ADD uses the structured address when present, formatted as "address, landmark -
                // pin, India", a new line, then "name - mobile"; otherwise the plain addressText
                // is passed.
                extras.putString("ADD",
                        order.address != null
                        ? order.address.address + ", "
                        + order.address.landmark + " - "
                        + order.address.pinCode + ", India\n"
                        + order.address.name + " - "
                        + order.address.mobile
                        : order.addressText);
                extras.putString("GT", order.total_amt);
                extras.putString("CD", order.couponDiscount);
                extras.putString("CB", order.order_wallet_amt);
                extras.putString("DISCOUNT", order.total_discount);
                extras.putString("PMODE", order.payment_mode);
                intent.putExtras(extras);
                activity3.startActivity(intent);
                break;
            }
            // Delivery slot row on the order review screen.
            case 8: {
                RowAdapter adapter = (RowAdapter) source;
                String v3 = ((SlotItem) ((ArrayList) adapter.items).get(position)).availableCount;
                int freeSlots = 0;
                // A null or non-numeric availableCount throws here and leaves freeSlots at 0, so
                // that slot cannot be picked.
                try {
                    freeSlots = Integer.parseInt(v3);
                } catch (Exception e) {
                }
                // only a slot with free capacity can be selected
                if (freeSlots > 0) {
                    // Marks exactly one slot. The tapped slot gets selected "1", and its id and
                    // "start - end" time are stored on the activity; every other slot gets "0".
                    for (int i = 0; i < ((ArrayList) adapter.items).size(); i++) {
                        SlotItem slot;
                        String id;
                        if (i == position) {
                            OrderReviewActivity activity2 = (OrderReviewActivity) adapter.activity;
                            activity2.selectedSlotId = ((SlotItem) ((ArrayList) adapter.items).get(i)).id;
                            activity2.selectedSlotTime = ((SlotItem) ((ArrayList) adapter.items).get(i)).startTime + " - "
                                    + ((SlotItem) ((ArrayList) adapter.items).get(i)).endTime;
                            slot = (SlotItem) ((ArrayList) adapter.items).get(position);
                            id = "1";
                        } else {
                            slot = (SlotItem) ((ArrayList) adapter.items).get(i);
                            id = "0";
                        }
                        slot.selected = id;
                    }
                    // Full refresh so every row redraws its selection state, not only the tapped
                    // one.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Package picker: like action 1, it returns package_id as PID and name as NAME with
            // RESULT_OK, then closes the package screen.
            case 9: {
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                MultiTypeAdapter adapter = (MultiTypeAdapter) source;
                extras.putString("PID", ((PackageItem) ((PackageActivity) adapter.activity).items.get(position)).package_id);
                AppCompatActivity activity3 = adapter.activity;
                extras.putString("NAME", ((PackageItem) ((PackageActivity) activity3).items.get(position)).name);
                intent.putExtras(extras);
                ((PackageActivity) activity3).setResult(-1, intent);
                ((PackageActivity) activity3).finish();
                break;
            }
            // Sub category tab on the sub product screen: the tapped tab gets "1", all others get
            // "0", then products are reloaded.
            case 10: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) source;
                ((SubCategoryItem) ((SubProductActivity) adapter.activity).items.get(position)).selected = "1";
                SubProductActivity activity = (SubProductActivity) adapter.activity;
                for (int i1 = 0; i1 < activity.items.size(); i1++) {
                    if (i1 != position) {
                        ((SubCategoryItem) activity.items.get(i1)).selected = "0";
                    }
                }
                // Paging state is reset to page 1 with resetList and hasMore set before the load
                // call below, which is also passed page 1.
                activity.page = 1;
                activity.resetList = true;
                activity.hasMore = true;
                adapter.notifyDataSetChanged();
                // Id "0" sets categoryId to "0" and loads through loadProducts; any other id is
                // stored as categoryId and loaded through loadProductsBySubCategory.
                if (((SubCategoryItem) activity.items.get(position)).id.equalsIgnoreCase("0")) {
                    activity.categoryId = "0";
                    activity.loadProducts(1);
                } else {
                    activity.categoryId = ((SubCategoryItem) activity.items.get(position)).id;
                    activity.loadProductsBySubCategory(1, activity.categoryId);
                }
                break;
            }
            // Category row on the sub sub category screen: opens the product list with the
            // category id under CID and color, and its name under NAME.
            case 11: {
                RowAdapter adapter = (RowAdapter) source;
                Intent intent = new Intent(((SubSubCategoryActivity) adapter.activity).getApplicationContext(),
                        ProductListActivity.class);
                ArrayList items = (ArrayList) adapter.items;
                intent.putExtra("CID", ((CategoryItem) items.get(position)).id);
                intent.putExtra("color", ((CategoryItem) items.get(position)).id);
                intent.putExtra("NAME", ((CategoryItem) items.get(position)).name);
                ((SubSubCategoryActivity) adapter.activity).startActivity(intent);
                break;
            }
            // Any other action code: builds a date from position and the value read at c.W.c, then
            // bounds it by the two dates held in the constraints object V.
            default: {
                x_2 yearAdapter = (x_2) source;
                o_2 newDate = o_2.a(position, yearAdapter.c.W.c);
                l_2 materialCalendar = yearAdapter.c;
                c_2 calendarConstraints = materialCalendar.V;
                o_2 startDate = calendarConstraints.b;
                Calendar calendar = startDate.b;
                Calendar calendar2 = newDate.b;
                // keep the picked date inside the allowed range
                if (calendar2.compareTo(calendar) < 0) {
                    newDate = startDate;
                } else {
                    o_2 endDate = calendarConstraints.c;
                    if (calendar2.compareTo(endDate.b) > 0) {
                        newDate = endDate;
                    }
                }
                materialCalendar.M(newDate);
                materialCalendar.N(1);
                break;
            }
        }
    }
}
