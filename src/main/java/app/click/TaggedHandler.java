/*
 * Combines many unrelated callback interfaces in one class: an integer tag picks the behavior and
 * a single payload field holds the target object, which each method casts to the type it needs.
 * Volley responses and errors are sent by tag to screens that parse JSON and switch between
 * loading, empty and content views. Byte readers pull unsigned values and skips from an
 * InputStream payload, and font helpers score candidates by weight and italics, then build
 * Typeface objects through temporary files. Other methods pass menu, drawer, window-inset,
 * profile-install and Glide callbacks on to the payload. A caller must pair each method with the
 * tag and payload it expects, or the first cast throws ClassCastException.
 */
package app.click;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.libraries.TaggedHolder;
import app.ui.MultiTypeAdapter;
import app.ui.ResendCountdownTimer;
import app.ui.RowAdapter;
import app.ui.Util;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.util.Pools;

import app.state.AppStateHolder;
import engine.EngineTask;
import engine.ResourceReleaseListener;
import engine.TaskListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;
import header.ByteReader;
import header.EndOfDataException;
import helpers.CharTables;
import app.cart.ProductAdapter2;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import androidx.appcompat.view.menu.MenuBuilder;
import app.model.AddressItem;
import app.model.BrandItem;
import app.model.CouponItem;
import app.model.OrderItem2;
import com.bumptech.glide.util.pool.FactoryPools;
import androidx.profileinstaller.ProfileInstaller;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import typeface.StyleReader;
import androidx.core.graphics.TypefaceCompat;
import viewsupport.ContentInfoAccess;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import engine.EngineJobFactory;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.zalrevio.customer.welcome.AddressActivity;
import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.LoginActivity;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.MyProfileActivity;
import com.zalrevio.customer.welcome.MyReferralActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.SaveName;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object can serve as any of these listener types, but each implemented method reads the
 * payload as one specific type, so an instance is usable only for the interfaces that match what
 * it was built with.
 */
public class TaggedHandler
        implements
        MenuBuilder.Callback, ActionMenuView.OnMenuItemClickListener, OnApplyWindowInsetsListener, StyleReader, ContentInfoAccess,
        AccessibilityViewCommand, FactoryPools.Factory, ProfileInstaller.DiagnosticsCallback, ModelLoaderFactory,
        AssetFetcherFactory, ByteArrayLoader.Converter, ByteReader, RequestManagerTreeNode, Response.ErrorListener, Response.Listener {

    /**
     * Untyped target of every callback, for example an Activity, an InputStream, a
     * ConcurrentHashMap or a ContentInfo, depending on the constructor and tag used.
     */
    public final Object payload;
    /**
     * Chooses the branch in handleResponse, onErrorResponse, getDataClass and toString; other
     * methods ignore it and rely on the payload type alone.
     */
    public final int tag;

    /**
     * General constructor; the caller supplies both values and nothing checks that they match.
     */
    public TaggedHandler(int tag, Object payload){
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Fixes the tag at 7 so toString prints the ContentInfoCompat form; a null argument fails here
     * with NullPointerException instead of later inside getClip2, getFlags2 or getSource2.
     */
    public TaggedHandler(ContentInfo contentInfo) {
        this.tag = 7;
        Objects.requireNonNull(contentInfo);
        this.payload = (ContentInfo)contentInfo;
    }

    /**
     * Builds the payload from the tag alone: tag 6 gets the map used by createFromFontFamilyEntry,
     * and every other tag gets a queue, which is what recycle needs.
     */
    public TaggedHandler(int i){
        tag = i;
        switch (i){
            case 6:
                payload = new ConcurrentHashMap<>();
                break;
            case 19:
                // reading the table makes sure its class is initialized
                char[] hexChars = CharTables.hexChars;
                // Initial capacity 0 for tag 19; the deque still grows on the first offer.
                payload = new ArrayDeque<>(0);
                break;
            default:
                payload = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Takes a URL such as "data:image/png;base64,<payload>", checks that the text before the first
     * comma ends with ";base64", and returns a stream over the decoded bytes after the comma; each
     * failed check throws IllegalArgumentException with its own message.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            // Searches for the first comma, so a comma inside the header part would split the URL
            // too early.
            int commaIndex = str.indexOf(44);
            if (commaIndex != -1) {
                if (str.substring(0, commaIndex).endsWith(";base64")) {
                    // Base64.DEFAULT throws IllegalArgumentException on malformed input, which the
                    // caller sees like the format errors below.
                    return new ByteArrayInputStream(Base64.decode(str.substring(commaIndex + 1), Base64.DEFAULT)); // Decode the data
                }
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * Returns the entry with the lowest score, 2 × |weight − target| plus 1 on an italic mismatch,
     * so weight always counts more than slant; ties keep the earliest entry and an empty array
     * returns null.
     */
    public static Object pickBestMatch(Object[] objArr, int i, StyleReader accessor) {
        int i2;
        // Bit 1 of the style selects bold (700), otherwise regular (400); bit 2 requests italic.
        if ((i & 1) == 0) {
            i2 = 400;
        } else {
            i2 = 700;
        }
        boolean z = (i & 2) != 0;
        Object obj = null;
        int i3 = Integer.MAX_VALUE;
        for (Object obj2 : objArr) {
            // Worked case, style 3 (target 700, italic): an italic 600 scores 200 + 0 = 200, a
            // non-italic 700 scores 0 + 1 = 1, so the upright bold wins.
            int abs = (Math.abs(accessor.getWeight(obj2) - i2) * 2) + (accessor.isItalic(obj2) == z ? 0 : 1);
            // The null check makes the first entry win even if its score were Integer.MAX_VALUE; a
            // later entry must be strictly lower to replace it.
            if (obj == null || i3 > abs) {
                obj = obj2;
                i3 = abs;
            }
        }
        return obj;
    }

    /**
     * Parses a JSON response whose "statusCode" of "0" means success, and fills the list of the
     * Activity held as payload; tags 23, 24 and 25 are handled explicitly and every other tag is
     * read as an orders screen.
     */
    public final void handleResponse(String str) {
        int i = this.tag;
        Object obj = this.payload;
        switch (i){
            // The progress view is hidden first, so it is gone on every outcome, including a parse
            // failure.
            case 23:
                ((AllBrandsActivity)obj).progressLayout.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(str);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")){
                        JSONArray array = object.getJSONArray("data");
                        ((AllBrandsActivity)obj).brands.clear();
                        for (int i3 = 0; i3 < array.length(); i3++) {
                            JSONObject brandObject = array.getJSONObject(i3);
                            ((AllBrandsActivity)obj).brands.add(new BrandItem(brandObject.getString("idbrand"), brandObject.getString("name"), brandObject.getString("logo")));
                        }

                        // A successful response with an empty data array shows the same empty
                        // state as a failed one.
                        if (((AllBrandsActivity)obj).brands.size() > 0) {
                            ((AllBrandsActivity)obj).noProductsLayout.setVisibility(View.GONE);
                            ((AllBrandsActivity)obj).visibleLayout.setVisibility(View.VISIBLE);
                            ((AllBrandsActivity)obj).recyclerView.setAdapter(new RowAdapter(((AllBrandsActivity)obj), ((AllBrandsActivity)obj).brands, 1));
                        }else{
                            ((AllBrandsActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                            ((AllBrandsActivity)obj).visibleLayout.setVisibility(View.GONE);
                        }
                    }else{
                        ((AllBrandsActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                        ((AllBrandsActivity)obj).visibleLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ((AllBrandsActivity)obj).progressLayout.setVisibility(View.GONE);
                    ((AllBrandsActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                    ((AllBrandsActivity)obj).visibleLayout.setVisibility(View.GONE);
                }

                System.out.println("Response  " + str);
                break;
            case 24:

                ((CouponActivity)obj).progressBar.setVisibility(View.GONE);
                System.out.println("Response  " + str);
                try{
                    JSONObject object = new JSONObject(str);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")){
                        ((CouponActivity)obj).couponItems.clear();
                        JSONArray array = object.getJSONArray("data");
                        for (int i3 = 0; i3 < array.length(); i3++) {
                            JSONObject couponObject = array.getJSONObject(i3);
                            // every field is read, so a coupon missing any of them fails the whole response
                            couponObject.getString("idcoupon");
                            couponObject.getString("idstore_warehouse");
                            couponObject.getString("idcustomer");
                            couponObject.getString("idcoupon_recharge");
                            String name = couponObject.getString("name");
                            String code = couponObject.getString("code");
                            couponObject.getString("type");
                            couponObject.getString("value");
                            String triggerAmount = couponObject.getString("trigger_amount");
                            String maxDiscountAmount = couponObject.getString("max_discount_amount");
                            couponObject.getString("applicable_on");
                            couponObject.getString("is_general");
                            String reuseLimit = couponObject.getString("reuse_limit");
                            String usedLimit = couponObject.getString("used_limit");
                            String activeFrom = couponObject.getString("active_from");
                            String activeTill = couponObject.getString("active_till");
                            couponObject.getString("created_at");
                            couponObject.getString("updated_at");
                            couponObject.getString("created_by");
                            couponObject.getString("updated_by");
                            couponObject.getString("status");
                            ((CouponActivity)obj).couponItems.add(new CouponItem(name, code, triggerAmount, maxDiscountAmount, reuseLimit, usedLimit, activeFrom, activeTill));
                        }
                        if (((CouponActivity)obj).couponItems.size() > 0) {
                            ((CouponActivity)obj).noProductsLayout.setVisibility(View.GONE);
                            ((CouponActivity)obj).recyclerView.setAdapter(new MultiTypeAdapter(((CouponActivity)obj), 2));
                        }else{
                            ((CouponActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        ((CouponActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    ((CouponActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(((CouponActivity)obj).getApplicationContext(), "No Coupon Found", Toast.LENGTH_SHORT).show();
                }

                break;
            case 25:

                ((LoginActivity)obj).progressBar.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(str);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")){
                        JSONObject data = object.getJSONObject("data");
                        // The token, status and referral values are each written with their own
                        // editor and apply(); each block also replaces the session's stored
                        // preferences object with the same "userinfo_x" file.
                        AppStateHolder tokenSession = ((LoginActivity)obj).session;
                        String accessToken = data.getString("access_token");
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences tokenPreferences = ((Context) tokenSession.context).getSharedPreferences("userinfo_x", 0);
                        tokenSession.preferences = tokenPreferences;
                        SharedPreferences.Editor tokenEditor = tokenPreferences.edit();
                        tokenEditor.putString("bearer_token", accessToken);
                        tokenEditor.apply();
                        JSONObject userDetails = data.getJSONObject("user-details");
                        ((LoginActivity)obj).session.setMobile(userDetails.getString("contact"));
                        ((LoginActivity)obj).session.setName(userDetails.getString("name"));
                        ((LoginActivity)obj).session.setEmail(userDetails.getString("email"));
                        AppStateHolder statusSession = ((LoginActivity)obj).session;
                        String status = userDetails.getString("status");
                        SharedPreferences statusPreferences = ((Context) statusSession.context).getSharedPreferences("userinfo_x", 0);
                        statusSession.preferences = statusPreferences;
                        SharedPreferences.Editor statusEditor = statusPreferences.edit();
                        statusEditor.putString("status", status);
                        statusEditor.apply();
                        ((LoginActivity)obj).session.setMembershipId(userDetails.getString("idmembership_plan"));
                        ((LoginActivity)obj).session.setMembershipName(userDetails.getString("membership_type"));
                        AppStateHolder referralSession = ((LoginActivity)obj).session;
                        String referral = data.getString("my-referral-id");
                        SharedPreferences referralPreferences = ((Context) referralSession.context).getSharedPreferences("userinfo_x", 0);
                        referralSession.preferences = referralPreferences;
                        SharedPreferences.Editor referralEditor = referralPreferences.edit();
                        referralEditor.putString("referral", referral);
                        referralEditor.apply();
                        // Reads the login status after the token and profile fields are saved; a
                        // value of "0" sends the user to name entry with request code 234, and any
                        // other value marks the session active and shows the confirmation view.
                        if (((LoginActivity)obj).getLoginStatus().equalsIgnoreCase("0")){
                            Toast.makeText(((LoginActivity)obj).getApplicationContext(), "Verification Successfully", Toast.LENGTH_SHORT).show();
                            ((LoginActivity)obj).startActivityForResult(new Intent(((LoginActivity)obj).getApplicationContext(), SaveName.class), 234);
                        }else{
                            ((LoginActivity)obj).session.setUserId(userDetails.getString("idcustomer"));
                            ((LoginActivity)obj).session.setActive();
                            ((LoginActivity)obj).mainLayout.setVisibility(View.GONE);
                            ((LoginActivity)obj).confirmLayout.setVisibility(View.VISIBLE);
                            // Passes this handler to the timer, so the timer can reach the
                            // LoginActivity through the payload.
                            new ResendCountdownTimer(this, 2000L, 1).start();
                        }
                    }else{
                        ((LoginActivity)obj).nextButton.setText("VERIFY OTP");
                        Toast.makeText(((LoginActivity)obj).getApplicationContext(), "Wrong OTP", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    Toast.makeText(((LoginActivity)obj).getApplicationContext(), "VERIFICATION FAILED", Toast.LENGTH_SHORT).show();
                    ((LoginActivity)obj).nextButton.setText("VERIFY OTP");
                }

                break;
            default:
                ((MyOrdersActivity) obj).progressLayout.setVisibility(View.GONE);
                try{
                    JSONObject object = new JSONObject(str);
                    String statusCode = object.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")){
                        JSONArray orderArray = object.getJSONArray("data");
                        ((MyOrdersActivity)obj).items.clear();
                        for (int i5 = 0; i5 < orderArray.length(); i5++) {
                            JSONObject orderObject = orderArray.getJSONObject(i5);
                            AddressItem addressItem = null;
                            // getJSONObject throws if "customer_address" is absent or not an
                            // object, which fails the whole response; an object without
                            // "idcustomer_address" just leaves the order's address null.
                            JSONObject addressObject = orderObject.getJSONObject("customer_address");
                            if (addressObject.has("idcustomer_address")) {
                                // every field is read, so an address missing any of them fails the whole response
                                String addressId = addressObject.getString("idcustomer_address");
                                addressObject.getString("idcustomer");
                                String addressName = addressObject.getString("name");
                                String addressText = addressObject.getString("address");
                                String pincode = addressObject.getString("pincode");
                                String landmark = addressObject.getString("landmark");
                                String lat = addressObject.getString("lat");
                                String lng = addressObject.getString("long");
                                addressObject.getString("is_default");
                                String phone = addressObject.getString("phone");
                                String addressTag = addressObject.getString("tag");
                                addressObject.getString("created_at");
                                addressObject.getString("updated_at");
                                addressObject.getString("created_by");
                                addressObject.getString("updated_by");
                                addressObject.getString("status");
                                addressItem = new AddressItem(addressId, addressName, addressText, pincode, landmark, lat, lng, phone, addressTag);
                            }
                            String orderId = orderObject.getString("idcustomer_order");
                            orderObject.getString("idstore_warehouse");
                            String membershipPlan = orderObject.getString("idmembership_plan");
                            orderObject.getString("idcounter");
                            orderObject.getString("idcustomer");
                            orderObject.getString("is_online");
                            String isPos = orderObject.getString("is_pos");
                            orderObject.getString("is_paid_online");
                            orderObject.getString("is_paid");
                            String payMode = orderObject.getString("pay_mode");
                            orderObject.getString("pay_mode_ref");
                            orderObject.getString("is_delivery");
                            orderObject.getString("iddelivery_slots");
                            String totalQuantity = orderObject.getString("total_quantity");
                            String totalPrice = orderObject.getString("total_price");
                            orderObject.getString("total_cgst");
                            orderObject.getString("total_sgst");
                            String totalDiscount = orderObject.getString("total_discount");
                            orderObject.getString("instant_discount");
                            orderObject.getString("product_discount");
                            orderObject.getString("copartner_discount");
                            orderObject.getString("land_discount");
                            orderObject.getString("discount_type");
                            orderObject.getString("discount_detail");
                            String createdAt = orderObject.getString("created_at");
                            String updatedAt = orderObject.getString("updated_at");
                            orderObject.getString("created_by");
                            orderObject.getString("updated_by");
                            orderObject.getString("status");
                            String customerName = orderObject.getString("name");
                            orderObject.getString("email");
                            orderObject.getString("user_type");
                            String address = orderObject.getString("address");
                            orderObject.getString("coupon_code");
                            String couponDiscount = orderObject.getString("coupon_discount");
                            String deliveryStatus = orderObject.getString("delivery_status");
                            String walletAmount = orderObject.getString("wallet_amount");
                            ((MyOrdersActivity)obj).items.add(new OrderItem2(orderId, membershipPlan, isPos, payMode, totalQuantity, totalPrice, totalDiscount, createdAt, updatedAt, customerName, address, couponDiscount, deliveryStatus, walletAmount, addressItem));
                        }
                        if (((MyOrdersActivity)obj).items.size() > 0) {
                            ((MyOrdersActivity)obj).ordersList.setVisibility(View.VISIBLE);
                            ((MyOrdersActivity)obj).noProductsLayout.setVisibility(View.GONE);
                        }else{
                            ((MyOrdersActivity)obj).ordersList.setVisibility(View.GONE);
                            ((MyOrdersActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                        }
                        ((MyOrdersActivity)obj).ordersList.setAdapter(new MultiTypeAdapter(((MyOrdersActivity)obj), 5));
                    }else{
                        ((MyOrdersActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                        ((MyOrdersActivity)obj).ordersList.setVisibility(View.GONE);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    ((MyOrdersActivity)obj).noProductsLayout.setVisibility(View.VISIBLE);
                    ((MyOrdersActivity)obj).ordersList.setVisibility(View.GONE);
                }

                System.out.println("Response  " + str);
                break;
        }
    }

    /**
     * Returns an entry to the queue held as payload; clearing both fields first stops the pooled
     * entry from keeping its old objects reachable. Synchronized because several threads may
     * release entries into the same queue.
     */
    public final synchronized void recycle(GifHeaderParser entry) {
        entry.first = null;
        entry.second = null;
        ((Queue) this.payload).offer(entry);
    }

    @Override
    public final Class getDataClass() {
        // Tag 16 reports ByteBuffer, matching convert; all other tags report InputStream.
        if (this.tag != 16) {
            return InputStream.class;
        }
        return ByteBuffer.class;
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo)this.payload).getClip();
    }

    @Override
    public final int readUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: bytes
        // 0x01, 0x02 give 258. Either read at end of stream throws EndOfDataException.
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array, so later changes to the bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.payload;
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuHandle, MenuItem menuItem) {
        ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) this.payload).mOnMenuItemClickListener;
        if (listener != null) {
            Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) ((TaggedHandler) listener).payload).mMenuHostHelper.mMenuProviders).iterator();
            if (iterator.hasNext()) {
                Util.checkCast(iterator.next());
                throw null;
            }
        }
        return false;
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo)this.payload).getFlags();
    }

    @Override
    public final long skip(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        }
        long remaining = total;
        // Example: asking for 10 with 4 bytes left, skip returns 4, then a skip of 0 is followed
        // by read() = -1, so the loop stops and 4 is returned.
        while (remaining > 0L) {
            InputStream stream = (InputStream) this.payload;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip made no progress: read a single byte to tell a stall from the end of the stream
            if (stream.read() == -1) {
                break;
            }
            // The single byte read above counts toward the skip.
            remaining -= 1L;
        }
        return total - remaining;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuHandle) {
        MenuBuilder.Callback listener = ((ActionMenuView) this.payload).mMenuBuilderCallback;
        if (listener != null) {
            listener.onMenuModeChange(menuHandle);
        }
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo)this.payload;
    }

    @Override
    public final void onResultReceived(int resultCode, Object data){
        ProfileInstaller.LOG_DIAGNOSTICS.onResultReceived(resultCode, data);
        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.tag) {
            case 23:
                handleResponse((String) response);
                return;
            case 24:
                handleResponse((String) response);
                return;
            case 25:
                handleResponse((String) response);
                return;
            default:
                handleResponse((String) response);
                return;
        }
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo)this.payload).getSource();
    }

    @Override
    public final int readBytes(byte[] buffer, int length) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) this.payload).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EndOfDataException();
        }
        return total;
    }

    @Override
    public final short readUInt8() throws IOException {
        // InputStream.read returns 0 to 255 or -1, so the cast to short never turns a byte
        // negative.
        int read = ((InputStream) this.payload).read();
        if (read == -1) {
            throw new EndOfDataException();
        }
        return (short) read;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) this.payload;
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            int topInset = insets.getSystemWindowInsetTop();
            boolean z = true;
            int i = 0;
            boolean hasTopInset;
            if (topInset > 0) {
                hasTopInset = true;
            } else {
                hasTopInset = false;
            }
            layout.mDrawStatusBarBackground = hasTopInset;
            // The layout skips drawing only when there is no top inset to paint behind and no
            // background.
            layout.setWillNotDraw(hasTopInset || layout.getBackground() != null ? false : z);
            WindowInsetsCompat.Impl impl = insets.mImpl;
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    WeakHashMap registry = ViewCompat.sViewPropertyAnimatorMap;
                    if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Relayout is requested after the inset state changes, whether or not the insets were
            // consumed.
            layout.requestLayout();
        }
        // The insets are returned unchanged, so they keep going to the children.
        return insets;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int tag = this.tag;
        Object obj = this.payload;
        switch (tag) {
            case 21:
                error.printStackTrace();
                ((ProductAdapter2) obj).loadingDialog.dismiss();
                return;
            case 22:
                ((AddressActivity) obj).loadingDialog.dismiss();
                error.printStackTrace();
                return;
            case 27:
                error.printStackTrace();
                ((MyProfileActivity) obj).progressDialog.dismiss();
                return;
            case 28:
                {
                    MyReferralActivity activity = (MyReferralActivity) obj;
                    activity.referralsList.setVisibility(View.GONE);
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.noProductsLayout.setVisibility(View.VISIBLE);
                    error.printStackTrace();
                    return;
                }
            default:
                {
                    error.printStackTrace();
                    OrderDetailsActivity activity = (OrderDetailsActivity) obj;
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.shimmerList.setVisibility(View.GONE);
                    activity.noProductsLayout.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public final Object create() {
        EngineJobFactory holder = (EngineJobFactory) this.payload;
        return new EngineTask((GlideExecutor) holder.diskCacheExecutor, (GlideExecutor) holder.sourceExecutor, (GlideExecutor) holder.sourceUnlimitedExecutor, (GlideExecutor) holder.animationExecutor,
                (TaskListener) holder.engineJobListener, (ResourceReleaseListener) holder.resourceListener, (Pools.Pool) holder.pool);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        return new AssetUriLoader((AssetManager) this.payload, this);
    }

    @Override
    public final String toString() {
        switch (this.tag) {
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) this.payload + "}";
            case 20:
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) this.payload + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final int getWeight(Object fontEntry) {
        return ((FontsContractCompat.FontInfo) fontEntry).getWeight();
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, path);
    }

    @Override
    public final boolean isItalic(Object fontEntry) {
        return ((FontsContractCompat.FontInfo) fontEntry).isItalic();
    }

    /**
     * Picks the best file in the family for the style, builds its Typeface, caches it under a
     * resource key, then records the family in the payload map under the typeface's native handle;
     * the payload must be the ConcurrentHashMap made for tag 6.
     */
    public Typeface createFromFontFamilyEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int style) {
        // The holder is the StyleReader that scores family file entries; it is rebuilt on every
        // call.
        TaggedHolder extractor = new TaggedHolder(7, this);
        FontResourcesParserCompat.FontFileResourceEntry fileEntry = (FontResourcesParserCompat.FontFileResourceEntry) pickBestMatch(family.getEntries(), style, extractor);
        // pickBestMatch gives null only when the family has no entries.
        if (fileEntry == null) {
            return null;
        }
        int resourceId = fileEntry.getResourceId();
        String fileName = fileEntry.getFileName();
        Typeface typeface = TypefaceCompat.sTypefaceCompatImpl.createFromResourcesFontFile(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            // The key includes resource id, file name and style, so the same file requested in two
            // styles gets two cache entries.
            String key = TypefaceCompat.createResourceUid(resources, resourceId, fileName, 0, style);
            TypefaceCompat.sTypefaceCache.put(key, typeface);
        }
        long l;
        if (typeface != null) {
            try {
                // Reads the hidden native_instance field by reflection; when the field is missing
                // or blocked the handle is taken as 0, and the family is not recorded.
                Field nativeField = Typeface.class.getDeclaredField("native_instance");
                nativeField.setAccessible(true);
                l = ((Number) nativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                l = 0L;
            }
        } else {
            l = 0L;
        }
        if (l != 0L) {
            ((ConcurrentHashMap)this.payload).put(l, family);
        }
        return typeface;
    }

    /**
     * Returns null for an empty array or when the chosen font's URI cannot be opened; otherwise
     * decodes the stream through a temporary file.
     */
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fontEntries, int style) {
        int length = fontEntries.length;
        InputStream inputStream = null;
        if (length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo fontEntry = this.selectFontEntry(style, fontEntries);
        try {
            inputStream = context.getContentResolver().openInputStream(fontEntry.getUri());
            return createFromInputStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            // Runs on every path, so the content stream is closed whether decoding succeeds or
            // fails.
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is copied to a temporary file first; a
     * missing temp file, a failed copy or a RuntimeException while decoding gives null.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File q = TypefaceCompatUtil.getTempFile(context);
        if (q == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(q, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(q.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // The temp file is deleted on every exit, including a successful return, since the
            // typeface has already been built from it.
            q.delete();
        }
    }

    /**
     * Same temp-file pattern as createFromInputStream, but copies the raw resource by id; the str
     * argument is not read.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId, String str, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontsContractCompat.FontInfo selectFontEntry(int style, FontsContractCompat.FontInfo[] fontEntries) {
        // Wraps this handler as a StyleReader over FontInfo entries; the wrapper's payload goes
        // unused because getWeight and isItalic read only their argument.
        return (FontsContractCompat.FontInfo) pickBestMatch(fontEntries, style, new TaggedHandler(5, this));
    }
}
