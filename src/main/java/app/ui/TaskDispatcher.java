/*
 * Puts many unrelated callbacks behind one class. The kind field picks the branch, and target
 * holds the object that branch casts to, so pairing a kind with a target of another type fails
 * with ClassCastException when the callback runs. Volley success replies all go through
 * handleResponse, which fills lists on order review (0), package (1), passbook (2) and passbook
 * detail (any other kind) screens; errors get screen handling only for kinds 4 and 5. A Bundle
 * target serves the notification parameter readers built on getValue. The insets listener adjusts
 * an app bar (13), a bottom sheet dialog (14) or a navigation view, and the rest count down a
 * latch, supply a package name or encode a log batch as JSON.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.OrderReviewActivity;
import com.zalrevio.customer.welcome.PackageActivity;
import com.zalrevio.customer.welcome.PassbookActivity;
import com.zalrevio.customer.welcome.PassbookDetailsActivity;
import com.zalrevio.customer.welcome.ProductListActivity;
import com.zalrevio.customer.welcome.ReferWalletActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalrevio.customer.calendarview.HorizontalCalendar;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;

import javax.inject.Provider;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TaskDispatcher implements Response.Listener, Response.ErrorListener, Factory, OnCompleteListener, OnApplyWindowInsetsListener {
    // Selects which callback behaviour and target type this instance serves.
    public final int kind;
    /**
     * Assigned only by the constructors. Its runtime type must match what the branches for kind
     * cast it to.
     */
    public Object target;

    /**
     * Accepts any pairing without checks. A mismatch between kind and target only shows up as a
     * cast failure inside a later callback.
     */
    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaskDispatcher(Location location) {
        this.kind = 10;
        this.target = location;
    }

    /**
     * The Bundle copy constructor copies the mappings, so keys the caller later adds to or removes
     * from its own bundle don't change what getValue and getFilteredExtras read.
     */
    public TaskDispatcher(Bundle paramBundle) {
        this.kind = 20;
        this.target = new Bundle(paramBundle);
    }

    public TaskDispatcher(d4.a_2 parcel) {
        this.kind = 11;
        // Throws NullPointerException for a null argument, so target is never null for kind 11.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(parcel);
        this.target = parcel;
    }

    /**
     * True only when the value is exactly "1", under either the short key "gcm.n.e" or its long
     * form "gcm.notification.e". "true" gives false here, unlike getBoolean.
     */
    public static boolean isNotificationFlagSet(Bundle paramBundle) {
        return "1".equals(paramBundle.getString("gcm.n.e"))
                || "1".equals(paramBundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String str) {
        // Cuts the 6-character prefix: "gcm.n.title" becomes "title". Any other string, including
        // "gcm.notification.title", is returned unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Every branch treats statusCode "0" as success and reads the "data" array. A key missing from
     * any entry makes getString throw JSONException, which stops the rest of that branch.
     */
    public final void handleResponse(String responseString) {
        switch (this.kind) {
            case 0:
                System.out.println("SLOT " + responseString);
                ((OrderReviewActivity) this.target).progressDialog.dismiss();
                try {
                    JSONObject coursejsonobj = new JSONObject(responseString);
                    String statusCode = coursejsonobj.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {

                        // Each day becomes a DaySlots entry holding one SlotItem per slot. Nothing
                        // here clears slotList, so days are appended to whatever it already holds.
                        JSONArray jsonArray = coursejsonobj.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length() ; i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            JSONArray jsonArray1 = jsonObject1.getJSONArray("slots");
                            String date = jsonObject1.getString("date");
                            ArrayList<app.model.SlotItem> slotResponseArrayList = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(j);

                                String iddelivery_slots = jsonObject2.getString("iddelivery_slots");
                                String start = jsonObject2.getString("start");
                                String end = jsonObject2.getString("end");
                                String available_slots = jsonObject2.getString("available_slots");

                                slotResponseArrayList.add(new app.model.SlotItem(iddelivery_slots, start, end, available_slots));
                            }
                            ((OrderReviewActivity) this.target).slotList.add(new app.model.DaySlots(date, slotResponseArrayList));
                        }
                    }
                    // This runs whether or not statusCode was "0", as long as the JSON parsed. The
                    // calendar jumps to startCalendar's position, the listener's onDateSet is
                    // called by hand with that date, and then the slots for the selected date are
                    // shown.
                    HorizontalCalendar slotSelector = ((OrderReviewActivity)this.target).calendarHelper;
                    Calendar startCalendar = ((OrderReviewActivity)this.target).startCalendar;
                    slotSelector.selectPosition(slotSelector.positionOf(startCalendar));
                    DateSetHandler listener = slotSelector.listener;
                    if (listener != null) {
                        listener.onDateSet(startCalendar);
                    }
                    ((OrderReviewActivity) this.target).showSlotsForSelectedDate();
                } catch (Exception e) {
                    // Any exception, including a missing key, skips the calendar update. The
                    // dialog was already dismissed above.
                    e.printStackTrace();
                }

                System.out.println( "Response  " + responseString);
                return;
            case 1:
                ((PackageActivity) this.target).progressBar.setVisibility(View.GONE);
                System.out.println("Response  " + responseString);
                try {
                    JSONObject coursejsonobj = new JSONObject(responseString);
                    String statusCode = coursejsonobj.getString("statusCode");
                    // The list is cleared only on success. Only six of the fields read below are
                    // passed to PackageItem; the others are read and dropped.
                    if (statusCode.equalsIgnoreCase("0")) {
                        ((PackageActivity) this.target).items.clear();
                        JSONArray jsonArray = coursejsonobj.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String idpackage = jsonObject.getString("idpackage");
                            String idpackage_master = jsonObject.getString("idpackage_master");
                            String idstore_warehouse = jsonObject.getString("idstore_warehouse");
                            String name = jsonObject.getString("name");
                            String applicable_on = jsonObject.getString("applicable_on");
                            String frequency = jsonObject.getString("frequency");
                            String base_trigger_amount = jsonObject.getString("base_trigger_amount");
                            String additional_tag_amount = jsonObject.getString("additional_tag_amount");
                            String bypass_make_gen = jsonObject.getString("bypass_make_gen");
                            String valid_from = jsonObject.getString("valid_from");
                            String valid_till = jsonObject.getString("valid_till");
                            String created_at = jsonObject.getString("created_at");
                            String updated_at = jsonObject.getString("updated_at");
                            String created_by = jsonObject.getString("created_by");
                            String updated_by = jsonObject.getString("updated_by");
                            String status = jsonObject.getString("status");

                            ((PackageActivity) this.target).items.add(new app.model.PackageItem(idpackage, name, base_trigger_amount, additional_tag_amount,
                                    valid_from, valid_till));
                        }

                        // An empty data array shows the "no products" layout instead of setting an
                        // adapter. Otherwise MultiTypeAdapter mode 9 renders the items.
                        if (((PackageActivity) this.target).items.size() > 0) {
                            ((PackageActivity) this.target).noProductsLayout.setVisibility(View.GONE);
                            ((PackageActivity) this.target).packageRecycler.setAdapter(new MultiTypeAdapter((PackageActivity) this.target, 9));
                        } else {
                            ((PackageActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((PackageActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                    }
                } catch (org.json.JSONException jSONException) {
                    jSONException.printStackTrace();
                    ((PackageActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(((PackageActivity) this.target).getApplicationContext(), "No Package Found", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                System.out.println(responseString);
                ((PassbookActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((PassbookActivity) this.target).passbookRecycler.setVisibility(View.VISIBLE);
                try {
                    JSONObject coursejsonobj = new JSONObject(responseString);
                    String statusCode = coursejsonobj.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray jsonArray = coursejsonobj.getJSONArray("data");
                        ((PassbookActivity) this.target).items.clear();
                        // The five balances start at "0". A balance stays "0" when no account in
                        // the reply matches its rule, or when the matching account has no
                        // transactions, because every check runs inside the transaction loop.
                        String amount = "0", amount2 = "0", amount3 = "0", amount4 = "0", amount5 = "0";
                        ArrayList<app.model.PassbookItem2> passbookItems = new ArrayList<>();
                        // Each data entry is one account with a "transactions" array. Both kinds
                        // of check run once per transaction, so a later account overwrites earlier
                        // balances. Example: membership id "5" and an account with plan "0",
                        // current_amount "120" and transactions t1 (plan "5") and t2 (plan "7").
                        // Then amount5 and amount4 both get
                        // formatAmount(parseDoubleOrZero("120")), t1 is added once tagged "1" and
                        // once tagged "0", and t2 is added tagged "0".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            JSONArray jsonArray1 = jsonObject.getJSONArray("transactions");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                String idmembership_plan1 = jsonObject1.getString("idmembership_plan");
                                // The match is case-insensitive against the session's membership
                                // id. A null id throws, which the outer catch handles.
                                if (((PassbookActivity) this.target).userSession.getMembershipId().equalsIgnoreCase(idmembership_plan1)) {
                                    String total_incurred = jsonObject.getString("total_incurred");
                                    ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(total_incurred));
                                    String current_amount = jsonObject.getString("current_amount");
                                    // amount5 comes from the enclosing account's current_amount,
                                    // not from the transaction's own amount.
                                    amount5 = ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(current_amount));
                                    String membership_type = jsonObject1.getString("membership_type");
                                    String description = jsonObject1.getString("instant_discount");
                                    String price2 = jsonObject1.getString("commission");
                                    String selling_price = jsonObject1.getString("idwallet_transaction");
                                    String idcustomer2 = jsonObject1.getString("idcustomer");
                                    String external_id = jsonObject1.getString("external_id");
                                    String type = jsonObject1.getString("type");
                                    String ref_id = jsonObject1.getString("ref_id");
                                    String idmembership_plan2 = jsonObject1.getString("idmembership_plan");
                                    String amount6 = jsonObject1.getString("amount");
                                    String transaction_type = jsonObject1.getString("transaction_type");
                                    String remark = jsonObject1.getString("remark");
                                    String created_at2 = jsonObject1.getString("created_at");
                                    String updated_at3 = jsonObject1.getString("updated_at");
                                    String created_by = jsonObject1.getString("created_by");
                                    String updated_by = jsonObject1.getString("updated_by");
                                    String status2 = jsonObject1.getString("status");
                                    // Tag "1" marks a transaction matched by the user's membership
                                    // id. Tag "0", used below, marks one from an account whose
                                    // plan is "0".
                                    passbookItems.add(new app.model.PassbookItem2(selling_price, ref_id, amount6, transaction_type, remark, created_at2, "1"));
                                }
                                String membership_plan = jsonObject.getString("idmembership_plan");
                                // Plans map to balances as "2" → amount, "4" → amount2, "3" →
                                // amount3 and "0" → amount4. The plan is read from the account,
                                // not from the transaction.
                                if (membership_plan.equalsIgnoreCase("2")) {
                                    String total_incurred = jsonObject.getString("total_incurred");
                                    ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(total_incurred));
                                    String current_amount = jsonObject.getString("current_amount");
                                    amount = ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(current_amount));
                                }
                                if (membership_plan.equalsIgnoreCase("3")) {
                                    String total_incurred = jsonObject.getString("total_incurred");
                                    ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(total_incurred));
                                    String current_amount = jsonObject.getString("current_amount");
                                    amount3 = ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(current_amount));
                                }
                                if (membership_plan.equalsIgnoreCase("4")) {
                                    String total_incurred = jsonObject.getString("total_incurred");
                                    ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(total_incurred));
                                    String current_amount = jsonObject.getString("current_amount");
                                    amount2 = ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(current_amount));
                                }
                                if (membership_plan.equalsIgnoreCase("0")) {
                                    String total_incurred = jsonObject.getString("total_incurred");
                                    ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(total_incurred));
                                    String current_amount = jsonObject.getString("current_amount");
                                    amount4 = ((PassbookActivity) this.target).formatAmount(((PassbookActivity) this.target).parseDoubleOrZero(current_amount));
                                    String membership_type = jsonObject1.getString("membership_type");
                                    String description = jsonObject1.getString("instant_discount");
                                    String price2 = jsonObject1.getString("commission");
                                    String selling_price = jsonObject1.getString("idwallet_transaction");
                                    String idcustomer2 = jsonObject1.getString("idcustomer");
                                    String external_id2 = jsonObject1.getString("external_id");
                                    String type2 = jsonObject1.getString("type");
                                    String ref = jsonObject1.getString("ref_id");
                                    String idmembership_plan = jsonObject1.getString("idmembership_plan");
                                    String amount6 = jsonObject1.getString("amount");
                                    String transaction_type = jsonObject1.getString("transaction_type");
                                    String remark = jsonObject1.getString("remark");
                                    String created_at2 = jsonObject1.getString("created_at");
                                    String updated_at4 = jsonObject1.getString("updated_at");
                                    String created_by = jsonObject1.getString("created_by");
                                    String updated_by = jsonObject1.getString("updated_by");
                                    String status3 = jsonObject1.getString("status");
                                    passbookItems.add(new app.model.PassbookItem2(selling_price, ref, amount6, transaction_type, remark, created_at2, "0"));
                                }
                            }
                        }
                        // Sorted once, after all accounts are collected, so entries from different
                        // accounts interleave according to PassbookDateComparator.
                        Collections.sort(passbookItems, new PassbookDateComparator());
                        ((PassbookActivity) this.target).items.add(new app.model.PassbookItem(1, amount, amount2, amount3, amount4, amount5, passbookItems));
                        ((PassbookActivity) this.target).items.add(new app.model.PassbookItem(2, amount, amount2, amount3, amount4, amount5, passbookItems));
                    }

                    ((PassbookActivity) this.target).passbookRecycler.setAdapter(
                            new MultiTypeAdapter((PassbookActivity) this.target, 10));
                } catch (Exception e) {
                    // Repeats the visibility changes made before parsing, so the list is shown in
                    // either path.
                    e.printStackTrace();
                    ((PassbookActivity) this.target).progressLayout.setVisibility(View.GONE);
                    ((PassbookActivity) this.target).passbookRecycler.setVisibility(View.VISIBLE);
                }
                System.out.println("Response  " + responseString);
                return;
            // Reached for every kind other than 0, 1 and 2. The target must therefore be a
            // PassbookDetailsActivity.
            default:
                System.out.println(responseString);
                ((PassbookDetailsActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((PassbookDetailsActivity) this.target).shimmerRecycler.setVisibility(View.VISIBLE);
                try {
                    JSONObject coursejsonobj = new JSONObject(responseString);
                    String statusCode = coursejsonobj.getString("statusCode");
                    // Each entry becomes an OrderItem built from ten of the fields read below. If
                    // a later entry throws, the earlier entries stay in items but no adapter is
                    // set.
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray jsonArray = coursejsonobj.getJSONArray("data");
                        ((PassbookDetailsActivity) this.target).items.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String brand = jsonObject.getString("brand");
                            String prod_name = jsonObject.getString("prod_name");
                            String prod_desc = jsonObject.getString("prod_desc");
                            String barcode = jsonObject.getString("barcode");
                            String hsn = jsonObject.getString("hsn");
                            String sgst_percent = jsonObject.getString("sgst_percent");
                            String cgst_percent = jsonObject.getString("cgst_percent");
                            String idorder_detail = jsonObject.getString("idorder_detail");
                            String idcustomer_order = jsonObject.getString("idcustomer_order");
                            String idproduct_master = jsonObject.getString("idproduct_master");
                            String idinventory = jsonObject.getString("idinventory");
                            String quantity = jsonObject.getString("quantity");
                            String total_price = jsonObject.getString("total_price");
                            String total_sgst = jsonObject.getString("total_sgst");
                            String discount = jsonObject.getString("discount");
                            String instant_discount = jsonObject.getString("instant_discount");
                            String product_discount = jsonObject.getString("product_discount");
                            String copartner_discount = jsonObject.getString("copartner_discount");
                            String land_discount = jsonObject.getString("land_discount");
                            String total_cgst = jsonObject.getString("total_cgst");
                            String unit_mrp = jsonObject.getString("unit_mrp");
                            String unit_selling_price = jsonObject.getString("unit_selling_price");
                            String part_of_pkg = jsonObject.getString("part_of_pkg");
                            String idpackage = jsonObject.getString("idpackage");
                            String pkg_amount = jsonObject.getString("pkg_amount");
                            String remark = jsonObject.getString("remark");
                            String created_at = jsonObject.getString("created_at");
                            String updated_at = jsonObject.getString("updated_at");
                            String created_by = jsonObject.getString("created_by");
                            String updated_by = jsonObject.getString("updated_by");
                            String status = jsonObject.getString("status");
                            String has_return_rule = jsonObject.getString("has_return_rule");
                            String return_type = jsonObject.getString("return_type");
                            String return_duration = jsonObject.getString("return_duration");

                            ((PassbookDetailsActivity) this.target).items.add(new app.model.OrderItem(prod_name, barcode, quantity, product_discount, copartner_discount, land_discount,
                                    unit_mrp, unit_selling_price, status, return_type));
                        }

                        ((PassbookDetailsActivity) this.target).shimmerRecycler.setAdapter(
                                new MultiTypeAdapter((PassbookDetailsActivity) this.target, 11));
                    } else {
                        // A non-"0" status only shows a toast. Items from an earlier reply are
                        // left in place.
                        Toast.makeText(((PassbookDetailsActivity) this.target).getApplicationContext(), "No Products Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ((PassbookDetailsActivity) this.target).progressLayout.setVisibility(View.GONE);
                    ((PassbookDetailsActivity) this.target).shimmerRecycler.setVisibility(View.VISIBLE);
                    Toast.makeText(((PassbookDetailsActivity) this.target).getApplicationContext(), "No Products Found", Toast.LENGTH_SHORT).show();
                }
                System.out.println("Response  " + responseString);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only kinds 4 and 5 touch their screens. Every other kind, including those that
        // handleResponse serves, just prints the error and leaves its progress views as they are.
        switch(this.kind) {
            case 4:
                error.printStackTrace();
                ((ProductListActivity)this.target).recyclerView.setVisibility(View.GONE);
                ((ProductListActivity)this.target).progressLayout.setVisibility(View.GONE);
                return;
            case 5:
                error.printStackTrace();
                ((ReferWalletActivity)this.target).progressLayout.setVisibility(View.GONE);
                ((ReferWalletActivity)this.target).passbookRecycler.setVisibility(View.VISIBLE);
                return;
            default:
                error.printStackTrace();
        }
    }

    /**
     * Counts down for every finished task, whether it succeeded, failed or was cancelled, and for
     * any kind. The target must be a CountDownLatch.
     */
    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void onResponse(Object response) {
        // Each case calls handleResponse, so the real choice of parser is made there by the same
        // kind. Kinds 4 and 5 fall into its default branch. The response must be a String, or the
        // cast throws.
        switch(this.kind) {
            case 0:
                this.handleResponse((String)response);
                return;
            case 1:
                this.handleResponse((String)response);
                return;
            case 2:
                this.handleResponse((String)response);
                return;
            default:
                this.handleResponse((String)response);
        }
    }

    /**
     * The target must be a JsonDataEncoderBuilder. Its object encoders, value encoders, fallback
     * encoder and null-value setting configure a fresh context for each call. The message is
     * encoded, the context is closed, and the JSON writer is flushed so the output reaches the
     * given writer before returning.
     */
    public final void writeMessage(BatchedLogRequest message, BufferedWriter writer) throws IOException {
        JsonDataEncoderBuilder options = (JsonDataEncoderBuilder)this.target;
        JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(writer, options.objectEncoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNullValues);
        encoderContext.add(message, false);
        encoderContext.close();
        encoderContext.jsonWriter.flush();
    }

    /**
     * Boolean.parseBoolean ignores case and gives false for null. So "1", "true" and "TRUE" give
     * true, while "0", "yes" and a missing key give false.
     */
    public final boolean getBoolean(String key) {
        String value = this.getValue(key);
        boolean isOne = "1".equals(value);
        boolean result = true;
        if (!isOne && !Boolean.parseBoolean(value)) {
            result = false;
        }

        return result;
    }

    /**
     * A missing or empty value gives null without a log. Integer.parseInt doesn't trim, so "12"
     * gives 12 but " 12" or "1.5" logs a warning naming the short key and gives null.
     */
    public final Integer getInteger(String key) {
        String value = this.getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                int parsed = Integer.parseInt(value);
                return parsed;
            } catch (NumberFormatException e) {
                StringBuilder message = new StringBuilder();
                message.append("Couldn't parse value of ");
                message.append(stripNotificationPrefix(key));
                message.append("(");
                message.append(value);
                message.append(") into an int");
                Log.w("NotificationParams", message.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same contract as getInteger: missing or empty gives null silently, and text that isn't a
     * JSON array logs a warning and gives null.
     */
    public final JSONArray getJsonArray(String key) {
        String value = this.getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONArray array = new JSONArray(value);
                return array;
            } catch (JSONException e) {
                StringBuilder message = new StringBuilder();
                message.append("Malformed JSON for key ");
                message.append(stripNotificationPrefix(key));
                message.append(": ");
                message.append(value);
                message.append(", falling back to default");
                Log.w("NotificationParams", message.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Resolves the value in up to three steps. A non-empty literal value for key wins. Otherwise
     * key + "_loc_key" names a string resource in packageName, which is formatted with key +
     * "_loc_args" when that is present. A null result at any step means the caller's default
     * should apply.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String value = this.getValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            String locKey = this.getValue(key.concat("_loc_key"));
            if (TextUtils.isEmpty(locKey)) {
                return null;
            } else {
                // getIdentifier returns 0 when no string resource with that name exists in the
                // package.
                int identifier = resources.getIdentifier(locKey, "string", packageName);
                if (identifier == 0) {
                    StringBuilder message = new StringBuilder();
                    message.append(stripNotificationPrefix(key.concat("_loc_key")));
                    message.append(" resource not found: ");
                    message.append(key);
                    message.append(" Default value will be used.");
                    Log.w("NotificationParams", message.toString());
                    return null;
                } else {
                    String[] formatArgs;
                    JSONArray argsArray = this.getJsonArray(key.concat("_loc_args"));
                    if (argsArray == null) {
                        formatArgs = null;
                    } else {
                        int length = argsArray.length();
                        formatArgs = new String[length];

                        for(int i = 0; i < length; ++i) {
                            // optString turns each element into text, so the JSON number 5 becomes
                            // the argument "5".
                            formatArgs[i] = argsArray.optString(i);
                        }
                    }

                    // An empty args array still counts as non-null. A resource with a placeholder
                    // then gets zero arguments, throws MissingFormatArgumentException, and this
                    // method returns null.
                    if (formatArgs == null) {
                        return resources.getString(identifier);
                    } else {
                        try {
                            String formatted = resources.getString(identifier, (Object[])formatArgs);
                            return formatted;
                        } catch (MissingFormatArgumentException e) {
                            StringBuilder message = new StringBuilder();
                            message.append("Missing format argument for ");
                            message.append(stripNotificationPrefix(key));
                            message.append(": ");
                            message.append(Arrays.toString(formatArgs));
                            message.append(" Default value will be used.");
                            Log.w("NotificationParams", message.toString(), e);
                            return null;
                        }
                    }
                }
            }
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when the short key is absent.
    public final String getValue(String key) {
        // The target must be a Bundle. Example: with "gcm.n.title" absent and
        // "gcm.notification.title" set to "Hi", the lookup switches to the long key and returns
        // "Hi".
        Bundle bundle = (Bundle)this.target;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey;
            if (!key.startsWith("gcm.n.")) {
                legacyKey = key;
            } else {
                legacyKey = key.replace("gcm.n.", "gcm.notification.");
            }

            if (((Bundle)this.target).containsKey(legacyKey)) {
                key = legacyKey;
            }
        }

        // If neither key is present, getString returns null. The same happens when the key holds a
        // non-String value.
        return bundle.getString(key);
    }

    @Override
    public final Object get() {
        // The provider's object must be a Context. A null package name throws with the message
        // used for dagger @Provides methods.
        String packageName = ((Context)((Provider)this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    // Keeps only the "google.c.a." keys and "from".
    public final Bundle getFilteredExtras() {
        // Keys are removed from the copy while the original's key set is iterated, so the loop
        // never changes the collection it walks. Example: "google.c.a.e", "from" and "gcm.n.title"
        // leave only the first two.
        Bundle filtered = new Bundle((Bundle)this.target);
        Iterator keys = ((Bundle)this.target).keySet().iterator();

        boolean keep;
        while(keys.hasNext()) {
            String key = (String)keys.next();
            if (key.startsWith("google.c.a.")) {
                keep = true;
            } else {
                keep = key.equals("from");
            }

            if (!keep) {
                filtered.remove(key);
            }
        }

        return filtered;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean drawsForeground = false;

        // Kinds 13 and 14 return the insets untouched. The default branch casts the target to both
        // ScrimInsetsFrameLayout and NavigationView, so it needs a NavigationView.
        switch(this.kind) {
            case 13:
                AppBarLayout appBarLayout = (AppBarLayout)this.target;
                WeakHashMap viewCompatMap = ViewCompat.sViewPropertyAnimatorMap;
                WindowInsetsCompat lastInsets;
                // Insets are stored only when ViewCompat.getFitsSystemWindows(appBarLayout) is true. Otherwise null is
                // stored.
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    lastInsets = insets;
                } else {
                    lastInsets = null;
                }

                // Objects.equals accepts null on either side. Layout is requested only when the
                // stored insets actually change, including switches between null and non-null.
                if (!Objects.equals(appBarLayout.lastInsets, lastInsets)) {
                    appBarLayout.lastInsets = lastInsets;
                    // Drawing is enabled only when statusBarForeground is set and the top inset is positive.
                    if (appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0) {
                        drawsForeground = true;
                    }

                    // When nothing needs drawing, setWillNotDraw(true) lets the layout skip its
                    // own drawing pass.
                    appBarLayout.setWillNotDraw(!drawsForeground);
                    appBarLayout.requestLayout();
                }

                return insets;
            case 14:
                BottomSheetDialog dialog = (BottomSheetDialog)this.target;
                BottomSheetDialog.EdgeToEdgeCallback oldCallback = dialog.edgeToEdgeCallback;
                if (oldCallback != null) {
                    // The previous callback holds the old insets. Removing it first keeps the
                    // behavior from running stale callbacks next to the new one.
                    dialog.getBehavior().callbacks.remove(oldCallback);
                }

                dialog = (BottomSheetDialog)this.target;
                dialog.edgeToEdgeCallback = new BottomSheetDialog.EdgeToEdgeCallback(((BottomSheetDialog)this.target).bottomSheet, insets);
                ((BottomSheetDialog)this.target).edgeToEdgeCallback.setWindow(((BottomSheetDialog)this.target).getWindow());
                dialog = (BottomSheetDialog)this.target;
                BottomSheetBehavior behavior = dialog.getBehavior();
                BottomSheetDialog.EdgeToEdgeCallback newCallback = dialog.edgeToEdgeCallback;
                ArrayList callbacks = behavior.callbacks;
                // The contains check keeps repeated insets dispatches from registering the same
                // callback twice.
                if (callbacks.contains(newCallback)) {
                    return insets;
                }

                callbacks.add(newCallback);
                return insets;
            default:
                ScrimInsetsFrameLayout insetsLayout = (ScrimInsetsFrameLayout)this.target;
                if (insetsLayout.insets == null) {
                    // The Rect is created on the first dispatch and then reused, with set
                    // overwriting all four sides.
                    insetsLayout.insets = new Rect();
                }

                ((ScrimInsetsFrameLayout)this.target).insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                NavigationMenuPresenter presenter = ((NavigationView)this.target).presenter;
                int topInset = insets.getSystemWindowInsetTop();
                // presenter.updateTopPadding() runs only when the top inset actually changes.
                if (presenter.paddingTopDefault != topInset) {
                    // The new top inset is stored before updateTopPadding runs, so the padding
                    // update sees the current value.
                    presenter.paddingTopDefault = topInset;
                    presenter.updateTopPadding();
                }

                View header = presenter.menuView;
                // The menu keeps its top padding, drops horizontal padding, and takes the bottom
                // system inset as bottom padding.
                header.setPadding(0, header.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
                ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
                WindowInsetsCompat.Impl insetsImpl = insets.mImpl;
                // Foreground drawing is turned off when there are no system window insets or no
                // insetForeground drawable. postInvalidateOnAnimation then schedules a redraw on
                // the next animation frame.
                insetsLayout.setWillNotDraw(insetsImpl.getSystemWindowInsets().equals(Insets.NONE) || ((ScrimInsetsFrameLayout)this.target).insetForeground == null);
                ViewCompat.postInvalidateOnAnimation((ScrimInsetsFrameLayout)this.target);
                // Unlike the other cases, this returns insetsImpl.consumeSystemWindowInsets() rather than the incoming
                // insets.
                return insetsImpl.consumeSystemWindowInsets();
        }
    }
}
