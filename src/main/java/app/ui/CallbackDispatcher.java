/*
 * Applies the results of network calls, Play services tasks and a few framework hooks to a single
 * object. The field mode picks the branch, and target holds whatever that branch casts it to: an
 * activity, a latch, shared preferences, a swipe behavior, a projection proxy, a lifecycle helper
 * or a future. Volley success callbacks go through onResponse, which sends every mode to
 * handleResponse, and failures go through onErrorResponse; both switch on mode, and any mode
 * without its own case lands in the default branch. The constructors fix which mode goes with
 * which target, and a mismatched pair fails with a ClassCastException at the first cast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import binder.RemoteCaller;
import app.cart.ProductAdapter2;
import app.batch.Variants;
import app.concurrent.Failure;
import app.concurrent.FutureBase;
import app.config.Builder;
import app.content.Lock;
import app.dynamic.Pending;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.factory.ObjectFactory;
import app.future.TaskFuture;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import mapsdelegate.ProjectionDelegateProxy;
import androidx.appcompat.view.menu.MenuBuilder;
import app.model.OrderDetailItem;
import app.model.OrderItem;
import app.model.ProductItem;
import app.model.ReferWalletItem;
import app.model.ReferralItem;
import app.model.SubCategoryItem;
import app.model.ReferralItem2;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import binder.ParcelCodec;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import app.provider.InstanceProvider;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import app.storage.Storage;
import app.supplier.ObjectSupplier;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.core.view.ViewCompat;

import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.EditDeliveryAddress;
import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.MyReferralActivity;
import com.zalrevio.customer.welcome.OrderDetailsActivity;
import com.zalrevio.customer.welcome.PackageActivity;
import com.zalrevio.customer.welcome.PassbookActivity;
import com.zalrevio.customer.welcome.PassbookDetailsActivity;
import com.zalrevio.customer.welcome.ProductListActivity;
import com.zalrevio.customer.welcome.ReferWalletActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.zalrevio.customer.welcome.SplashActivity;
import com.zalrevio.customer.welcome.SubProductActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-purpose callback; {@code mode} selects what {@code target} is and how it is handled.
 */
public final class CallbackDispatcher implements Response.Listener, Response.ErrorListener, ObjectFactory, OnSuccessListener,
        OnFailureListener, OnCanceledListener, AccessibilityViewCommand, ObjectSupplier, MenuBuilder.Callback {

    /**
     * Selects the branch in every switch-based handler. It is set by a constructor and read at
     * each callback, so changing it later sends later callbacks to code that casts target to a
     * different type.
     */
    public int mode;
    /**
     * Untyped receiver of every callback's effect. Each branch casts it to the type its mode
     * expects, so mode and target must always be changed together.
     */
    public Object target;

    /**
     * Sets up a completion waiter. The latch starts at one, so a single onSuccess, onFailure or
     * onCanceled call releases any thread blocked on it. Further calls leave the count at zero and
     * change nothing.
     */
    public CallbackDispatcher() {
        this.mode = 20;
        this.target = new CountDownLatch(1);
    }

    /**
     * Rebuilds the product list screen from a response holding statusCode and a data array of
     * products, each with a batches array and a selected_batch object. Every getString below
     * throws JSONException when its key is absent. One malformed product therefore sends the whole
     * pass to the catch branch, after products has already been cleared and partly refilled, and
     * before any adapter is set.
     */
    private void showProductList(String responseString) {
        ((ProductListActivity) this.target).progressLayout.setVisibility(View.GONE);
        try {
            JSONObject responseObject = new JSONObject(responseString);
            String statusCode = responseObject.getString("statusCode");
            // Only the string "0", compared without regard to case, counts as success. Any other
            // code skips the refill, and the adapter below is rebuilt over the list as it stood
            // before.
            if (statusCode.equalsIgnoreCase("0")) {
                ((ProductListActivity) this.target).products.clear();
                JSONArray dataArray = responseObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    JSONArray batchArray = jsonObject.getJSONArray("batches");
                    ArrayList<Variants> batches = new ArrayList<>();
                    // Each batch object must carry all fifteen keys read below, or the parse ends
                    // in the catch branch. batches gains one entry per element of the batches
                    // array.
                    for (int j = 0; j < batchArray.length(); j++) {
                        JSONObject batchObject = batchArray.getJSONObject(j);
                        Object primary = Variants.Companion;
                        batchObject.getString("idproduct_batch");
                        batchObject.getString("idproduct_master");
                        batchObject.getString("idstore_warehouse");
                        batchObject.getString("name");
                        batchObject.getString("purchase_price");
                        batchObject.getString("selling_price");
                        batchObject.getString("mrp");
                        batchObject.getString("discount");
                        batchObject.getString("quantity");
                        batchObject.getString("expiry");
                        batchObject.getString("created_at");
                        batchObject.getString("updated_at");
                        batchObject.getString("created_by");
                        batchObject.getString("updated_by");
                        batchObject.getString("status");
                        batches.add(new Variants());
                    }
                    // Every product must also include a selected_batch object with the same
                    // fifteen keys. If it is missing, the parse fails like any other absent key.
                    JSONObject selectedBatch = jsonObject.getJSONObject("selected_batch");
                    selectedBatch.getString("idproduct_batch");
                    selectedBatch.getString("idproduct_master");
                    selectedBatch.getString("idstore_warehouse");
                    selectedBatch.getString("name");
                    selectedBatch.getString("purchase_price");
                    selectedBatch.getString("selling_price");
                    selectedBatch.getString("mrp");
                    selectedBatch.getString("discount");
                    selectedBatch.getString("quantity");
                    selectedBatch.getString("expiry");
                    selectedBatch.getString("created_at");
                    selectedBatch.getString("updated_at");
                    selectedBatch.getString("created_by");
                    selectedBatch.getString("updated_by");
                    selectedBatch.getString("status");
                    jsonObject.getString("idbrand");
                    jsonObject.getString("brand");
                    String productId = jsonObject.getString("idproduct_master");
                    jsonObject.getString("idcategory");
                    jsonObject.getString("category");
                    jsonObject.getString("idsub_category");
                    jsonObject.getString("scategory");
                    jsonObject.getString("idsub_sub_category");
                    jsonObject.getString("sscategory");
                    String productName = jsonObject.getString("prod_name");
                    jsonObject.getString("description");
                    String barcode = jsonObject.getString("barcode");
                    jsonObject.getString("hsn");
                    jsonObject.getString("sgst");
                    jsonObject.getString("cgst");
                    jsonObject.getString("status");
                    String quantity = jsonObject.getString("quantity");
                    String inventoryId = jsonObject.getString("idinventory");
                    String sellingPrice = jsonObject.getString("selling_price");
                    String mrp = jsonObject.getString("mrp");
                    jsonObject.getString("discount");
                    jsonObject.getString("instant_discount_percent");
                    jsonObject.getString("listing_type");
                    // The cart count comes from the local cart manager, keyed by this device, the
                    // product id and the stored store id. Rows therefore open showing quantities
                    // already added on this device for this store.
                    jsonObject.getString("listing_type");
                    // This is the quantity already in the local cart for the product, looked up by
                    // device, product and store, so that rows show existing counts.
                    int cartQuantity = ((ProductListActivity) this.target).cartManager.getProductQuantity(
                            ((ProductListActivity) this.target).deviceId,
                            jsonObject.getString("idproduct_master"),
                            ((ProductListActivity) this.target).prefs.getStoreId());
                    // These three fields go to ProductItem as raw strings, alongside the cart
                    // count read above.
                    String product = jsonObject.getString("product");
                    String copartner = jsonObject.getString("copartner");
                    String land = jsonObject.getString("land");
                    ((ProductListActivity) this.target).products.add(new ProductItem(productId, productName, barcode,
                            quantity, inventoryId, sellingPrice, mrp, cartQuantity, product, copartner, land));
                }
            }
            ((ProductListActivity) this.target).recyclerView.setAdapter(new ProductAdapter2(
                    ((ProductListActivity) this.target).products, (ProductListActivity) this.target));
            // The test uses whatever products holds at this point. An empty data array shows the
            // empty-state layout. A non-zero status keeps showing the earlier list if there was
            // one.
            if (((ProductListActivity) this.target).products.size() > 0) {
                ((ProductListActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
                ((ProductListActivity) this.target).noProductsLayout.setVisibility(View.GONE);
            } else {
                ((ProductListActivity) this.target).recyclerView.setVisibility(View.GONE);
                ((ProductListActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            // On a parse error, the list and spinner are hidden but the empty-state layout keeps
            // its previous visibility.
            exception.printStackTrace();
            ((ProductListActivity) this.target).recyclerView.setVisibility(View.GONE);
            ((ProductListActivity) this.target).progressLayout.setVisibility(View.GONE);
        }
        // Runs on every path, including after a parse error, so the checkout bar reflects the
        // local cart for this store and device rather than the response. With 3 items in the cart
        // the label reads "3 items"; with 0 the bar is hidden.
        if (((ProductListActivity) this.target).cartManager.getCartCount(((ProductListActivity) this.target).prefs.getStoreId(), ((ProductListActivity) this.target).deviceId) > 0) {
            ((ProductListActivity) this.target).proceedLayout.setVisibility(View.VISIBLE);
            ((ProductListActivity) this.target).totalItemText.setText(((ProductListActivity) this.target).cartManager.getCartCount(((ProductListActivity) this.target).prefs.getStoreId(), ((ProductListActivity) this.target).deviceId) + " items");
        } else {
            ((ProductListActivity) this.target).proceedLayout.setVisibility(View.GONE);
        }
        Util.printConcat("Response  ", responseString, System.out);
    }

    /**
     * Stores the formatted_address of the first entry in results as the splash screen's location
     * text. locationChecked acts as a two-step gate. A call that finds it false only sets it to
     * true. A call that finds it true starts the dashboard and closes the splash screen.
     */
    private void handleAddressResponse(String responseString) {
        try {
            System.out.println(responseString);
            JSONObject responseObject = new JSONObject(responseString);
            // An empty results array makes getJSONObject(0) throw. The call then takes the catch
            // branch with locationStatus unchanged.
            JSONObject result = responseObject.getJSONArray("results").getJSONObject(0);
            ((SplashActivity) this.target).locationStatus = result.getString("formatted_address");
            if (((SplashActivity) this.target).locationChecked) {
                Intent intent = new Intent(((SplashActivity) this.target).getApplicationContext(), DashboardActivity.class);
                Bundle bundle = new Bundle();
                // The dashboard receives the store code under STORE and the address text under
                // ADD.
                bundle.putString("STORE", ((SplashActivity) this.target).locationCode);
                bundle.putString("ADD", ((SplashActivity) this.target).locationStatus);
                intent.putExtras(bundle);
                ((SplashActivity) this.target).startActivity(intent);
                ((SplashActivity) this.target).finish();
            } else {
                ((SplashActivity) this.target).locationChecked = true;
            }
        } catch (Exception exception) {
            // A failed parse passes through the gate exactly like a success, so a bad response
            // does not hold up the move to the dashboard. ADD then carries whatever locationStatus
            // held before.
            exception.printStackTrace();
            if (((SplashActivity) this.target).locationChecked) {
                Intent intent = new Intent(((SplashActivity) this.target).getApplicationContext(), DashboardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("STORE", ((SplashActivity) this.target).locationCode);
                bundle.putString("ADD", ((SplashActivity) this.target).locationStatus);
                intent.putExtras(bundle);
                ((SplashActivity) this.target).startActivity(intent);
                ((SplashActivity) this.target).finish();
            } else {
                ((SplashActivity) this.target).locationChecked = true;
            }
        }
    }

    /**
     * Builds the sub-category strip from the first element of data. It puts an "All" entry at the
     * front, then requests products for that entry.
     */
    private void showSubCategories(String responseString) {
        ((SubProductActivity) this.target).recyclerLayout.setVisibility(View.VISIBLE);
        ((SubProductActivity) this.target).progressLayout.setVisibility(View.GONE);
        try {
            JSONObject responseObject = new JSONObject(responseString);
            String statusCode = responseObject.getString("statusCode");
            if (statusCode.equalsIgnoreCase("0")) {
                ((SubProductActivity) this.target).items.clear();
                ((SubProductActivity) this.target).items.add(new SubCategoryItem("0", "All", ((SubProductActivity) this.target).getIntent().getExtras().getString("CID") + ".png", "1"));
                JSONArray dataArray = responseObject.getJSONArray("data");
                // Only data[0].sub_cat is read. An empty data array leaves "All" as the only
                // entry.
                if (dataArray.length() > 0) {
                    JSONArray subCategories = dataArray.getJSONObject(0).getJSONArray("sub_cat");
                    for (int i = 0; i < subCategories.length(); i++) {
                        JSONObject subCategory = subCategories.getJSONObject(i);
                        String subCategoryId = subCategory.getString("idsub_category");
                        String name = subCategory.getString("name");
                        String image = subCategory.getString("image");
                        subCategory.getString("description");
                        ((SubProductActivity) this.target).items.add(new SubCategoryItem(subCategoryId, name, image, "0"));
                    }
                }
                ((SubProductActivity) this.target).subcatRecycler.setAdapter(new MultiTypeAdapter((SubProductActivity) this.target, 13));
                ((SubProductActivity) this.target).categoryId = "0";
                ((SubProductActivity) this.target).loadProducts(1);
            }
        } catch (Exception exception) {
            // On a parse error, the strip keeps whatever entries were added so far and no product
            // load is started.
            exception.printStackTrace();
        }
        Util.printConcat("Response  ", responseString, System.out);
    }

    /**
     * Clears these preferences when the app appears to have been restored from a backup. A marker
     * file is created once in the directory from Storage.noBackupDir. If the marker is missing
     * while the preferences still hold entries, they are treated as restored state and wiped, as
     * the log message says.
     */
    public final void clearStateIfRestored(Context context) {
        Object lock = Lock.instance;
        File noBackupDir = Storage.noBackupDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // An existing marker means the check has already run, so the method returns without
        // touching the preferences.
        if (file.exists()) {
            return;
        }
        try {
            // createNewFile returns false when the file already exists. In that case, such as a
            // concurrent caller creating it first, this caller skips the check.
            if (file.createNewFile()) {
                boolean isEmpty;
                // The read holds this object's monitor, the same one clearPreferences synchronizes
                // on, so the emptiness check and a clear never run at the same time.
                synchronized (this) {
                    isEmpty = ((SharedPreferences) target).getAll().isEmpty();
                }
                // Empty preferences have nothing to clear, as on a fresh install that also lacks
                // the marker.
                if (!isEmpty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so a failure to create the marker is logged only when debug
            // logging is enabled for this tag. The preferences are left untouched in that case.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Cancellation, failure and success each count the latch down once. Whichever comes first
     * releases the waiters; the others find it already at zero.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * The exception is not kept, so waiters learn only that the task ended, not how.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * The result is dropped; only completion is signalled through the latch.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Accessibility action that dismisses a view without a gesture. If the behavior in target
     * allows dismissing this view, the view is moved one full width sideways and made fully
     * transparent, and the method reports the action as performed. Otherwise it returns false and
     * leaves the view unchanged.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canSwipeDismissView = swipeDismissBehavior.canSwipeDismissView(view);
        if (canSwipeDismissView) {
            WeakHashMap views = ViewCompat.sViewPropertyAnimatorMap;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            // Direction 0 in a right-to-left layout, or direction 1 in a left-to-right layout,
            // moves the view left. Every other combination, including any other direction value,
            // moves it right. For example, a 300 px wide view in a left-to-right layout moves by
            // -300 with direction 1 and by +300 with direction 0.
            boolean dismissToLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int width = view.getWidth();
            if (dismissToLeft) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            // Only position and alpha change here. The view stays attached to its parent as far as
            // this method is concerned.
            view.setAlpha(0.0f);
            return canSwipeDismissView;
        }
        return canSwipeDismissView;
    }

    /**
     * Returning false reports the selection as not handled by this callback.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * commit() writes to storage synchronously before returning. The method holds the same monitor
     * as the emptiness check in clearStateIfRestored. target must be the SharedPreferences set by
     * the Context constructor.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Builds a transport SchedulerConfig. It takes a Clock from the provider held in target and
     * maps each Priority to a scheduling entry. DEFAULT waits 30 s, HIGHEST waits 1 s, and
     * VERY_LOW waits 24 h with the DEVICE_IDLE flag; all three use a 24 h maximum delay. The
     * config is created only after the clock and the coverage checks pass.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((InstanceProvider) this.target).get();
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Builder builder = new Builder(23);
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        builder.flags = emptySet;
        // 30000 ms is 30 s. 86400000 ms is 24 h (24 × 60 × 60 × 1000).
        builder.delayMillis = 30000L;
        builder.maxDelayMillis = 86400000L;
        hashMap.put(defaultPriority, builder.build());
        Priority highestPriority = Priority.HIGHEST;
        Builder builder2 = new Builder(23);
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        builder2.flags = emptySet2;
        // HIGHEST starts after 1 s but shares the same 24 h maximum as the other priorities.
        builder2.delayMillis = 1000L;
        builder2.maxDelayMillis = 86400000L;
        hashMap.put(highestPriority, builder2.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        Builder builder3 = new Builder(23);
        Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.flags = emptySet3;
        // VERY_LOW uses 24 h for both values. Just below, its empty flag set is replaced by one
        // containing DEVICE_IDLE.
        builder3.delayMillis = 86400000L;
        builder3.maxDelayMillis = 86400000L;
        HashSet hashSet = new HashSet();
        SchedulerConfig.Flag deviceIdle = SchedulerConfig.Flag.DEVICE_IDLE;
        hashSet.add(deviceIdle);
        // The wrapper makes the flag set read-only once it is stored in the config.
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.flags = unmodifiableSet;
        hashMap.put(veryLowPriority, builder3.build());
        // The clock is checked only after the map is built, so a provider returning null fails
        // here with NullPointerException instead of producing a config.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Requires an entry for every Priority constant. A new constant added to the enum without
        // a matching put above makes this throw IllegalStateException.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new AutoValue_SchedulerConfig(clock, hashMap);
    }

    /**
     * Converts a screen point to map coordinates through the projection delegate held in target.
     * The point is wrapped in an IObjectWrapper, written into a request parcel and sent as
     * transaction code 1. The reply is then decoded into a LatLng.
     */
    public final LatLng pointToLatLng(Point point) {
        try {
            RemoteCaller caller = (ProjectionDelegateProxy) this.target;
            IObjectWrapper wrapper = ObjectWrapper.wrap(point);
            Parcel parcel = caller.obtainParcel();
            ParcelCodec.writeTo(parcel, wrapper);
            Parcel reply = caller.transact(parcel, 1);
            Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
            // The reply starts with a presence flag. A value of 0 means no coordinate came back
            // and the method returns null; any other value means the rest is read with
            // LatLng.CREATOR.
            LatLng latLng = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
            // Recycled once read, so the reply parcel must not be used after this line.
            reply.recycle();
            return latLng;
        } catch (RemoteException e) {
            // RemoteException is checked. Wrapping it in the unchecked RuntimeRemoteException lets
            // callers use this method without a throws clause.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Gives the lifecycle helper in target its created-delegate listener, then runs the work
     * queued before the listener existed.
     */
    public final void flushPending(OnDelegateCreatedListener listener) {
        DeferredLifecycleHelper holder = (DeferredLifecycleHelper) this.target;
        // Set before the loop, so the listener is already in place while the queued items run.
        holder.listener = listener;
        // Items run in list order, head to tail.
        for (Pending pending : (LinkedList<Pending>) holder.pending) {
            OnDelegateCreatedListener activeListener = holder.listener;
            pending.run();
        }
        // Cleared only after the loop, so each queued item runs once per flush and the list is not
        // changed while it is being iterated.
        holder.pending.clear();
        holder.current = null;
    }

    /**
     * Second-level dispatch for successful responses. Each case parses JSON for one screen and
     * updates that screen's views; cases 9 and 12 and the default delegate to the private helpers
     * above. A mode with no case here falls to the sub-category handler.
     */
    public final void handleResponse(String responseString) {
        switch (this.mode) {
            case 4:
                ((MyReferralActivity) this.target).progressLayout.setVisibility(View.GONE);
                try {
                    JSONObject responseObject = new JSONObject(responseString);
                    String statusCode = responseObject.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray dataArray = responseObject.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            ((MyReferralActivity) this.target).referrals.clear();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                jsonObject.getString("email");
                                String contact = jsonObject.getString("contact");
                                String membershipPlanId = jsonObject.getString("idmembership_plan");
                                jsonObject.getString("referrer_id");
                                String referrerType = jsonObject.getString("referrer_type");
                                jsonObject.getString("created_at");
                                String status = jsonObject.getString("status");
                                ((MyReferralActivity) this.target).referrals.add(new ReferralItem(
                                        name, contact, membershipPlanId, referrerType, status));
                            }
                            ((MyReferralActivity) this.target).referralsList.setAdapter(new MultiTypeAdapter((MyReferralActivity) this.target, 6));
                            ((MyReferralActivity) this.target).referralsList.setVisibility(View.VISIBLE);
                            ((MyReferralActivity) this.target).noProductsLayout.setVisibility(View.GONE);
                        } else {
                            ((MyReferralActivity) this.target).referralsList.setVisibility(View.GONE);
                            ((MyReferralActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((MyReferralActivity) this.target).referralsList.setVisibility(View.GONE);
                        ((MyReferralActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ((MyReferralActivity) this.target).referralsList.setVisibility(View.GONE);
                    ((MyReferralActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                }
                Util.printConcat("Response  ", responseString, System.out);
                break;
            case 5:
                ((OrderDetailsActivity) this.target).progressLayout.setVisibility(View.GONE);
                try {
                    JSONObject responseObject = new JSONObject(responseString);
                    String statusCode = responseObject.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray dataArray = responseObject.getJSONArray("data");
                        ((OrderDetailsActivity) this.target).items.clear();
                        ArrayList<OrderItem> orderItems = new ArrayList<>();
                        float totalPrice = 0.0f;
                        int totalQuantity = 0;
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            String quantityText = jsonObject.getString("quantity");
                            // The count uses parseInt. "2" adds 2, but "1.5" or "" add 0 because
                            // parsing fails. The price step below uses parseFloat, so "1.5" still
                            // counts as 1.5 there.
                            int quantity = 0;
                            try {
                                quantity = Integer.parseInt(quantityText);
                            } catch (Exception e) {
                                // not a number: counts as 0
                            }
                            totalQuantity += quantity;
                            System.out.println("Jordan " + jsonObject.getString("quantity") + " --- " + jsonObject.getString("unit_mrp"));
                            String quantityForPrice = jsonObject.getString("quantity");
                            float quantityValue = 0.0f;
                            try {
                                quantityValue = Float.parseFloat(quantityForPrice);
                            } catch (Exception e) {
                                // not a number: counts as 0
                            }
                            String unitMrpText = jsonObject.getString("unit_mrp");
                            float unitMrpValue = 0.0f;
                            try {
                                unitMrpValue = Float.parseFloat(unitMrpText);
                            } catch (Exception e) {
                                // not a number: counts as 0
                            }
                            // The line total uses unit_mrp, not the selling price. Quantity "2"
                            // with unit_mrp "49.50" adds 99.0 to totalPrice. If either field fails
                            // to parse, that line adds 0.
                            totalPrice += quantityValue * unitMrpValue;
                            jsonObject.getString("brand");
                            String productName = jsonObject.getString("prod_name");
                            jsonObject.getString("prod_desc");
                            String barcode = jsonObject.getString("barcode");
                            jsonObject.getString("hsn");
                            jsonObject.getString("sgst_percent");
                            jsonObject.getString("cgst_percent");
                            jsonObject.getString("idorder_detail");
                            jsonObject.getString("idcustomer_order");
                            jsonObject.getString("idproduct_master");
                            jsonObject.getString("idinventory");
                            String itemQuantity = jsonObject.getString("quantity");
                            jsonObject.getString("total_price");
                            jsonObject.getString("total_sgst");
                            jsonObject.getString("discount");
                            jsonObject.getString("instant_discount");
                            String productDiscount = jsonObject.getString("product_discount");
                            String copartnerDiscount = jsonObject.getString("copartner_discount");
                            String landDiscount = jsonObject.getString("land_discount");
                            jsonObject.getString("total_cgst");
                            String unitMrp = jsonObject.getString("unit_mrp");
                            String unitSellingPrice = jsonObject.getString("unit_selling_price");
                            jsonObject.getString("part_of_pkg");
                            jsonObject.getString("idpackage");
                            jsonObject.getString("pkg_amount");
                            jsonObject.getString("remark");
                            jsonObject.getString("created_at");
                            jsonObject.getString("updated_at");
                            jsonObject.getString("created_by");
                            jsonObject.getString("updated_by");
                            String status = jsonObject.getString("status");
                            jsonObject.getString("has_return_rule");
                            String returnType = jsonObject.getString("return_type");
                            jsonObject.getString("return_duration");
                            orderItems.add(new OrderItem(productName, barcode, itemQuantity, productDiscount,
                                    copartnerDiscount, landDiscount, unitMrp, unitSellingPrice, status, returnType));
                        }
                        // discount is the MRP total minus the GT and CD extras as read by
                        // parseAmount. With totalPrice 150, GT 120 and CD 10 it comes to 20. A
                        // missing extra or bundle throws, which leads to the catch branch.
                        double discount = totalPrice
                                - ((OrderDetailsActivity) this.target).parseAmount(
                                        ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("GT"))
                                - ((OrderDetailsActivity) this.target).parseAmount(
                                        ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CD"));
                        // The three entries differ only in their first argument, 1, 2 or 3. They
                        // share the same header values and the same orderItems list. totalQuantity
                        // and totalPrice are turned into text by plain concatenation, so 99.0f
                        // becomes "99.0", while discount goes through formatAmount. An order with
                        // no rows shows the empty state instead.
                        if (orderItems.size() > 0) {
                            ((OrderDetailsActivity) this.target).items.add(new OrderDetailItem(
                                    1,
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("OID"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("PMODE"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("ADD"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("TIME"),
                                    totalQuantity + "",
                                    totalPrice + "",
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("GT"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CD"),
                                    ((OrderDetailsActivity) this.target).formatAmount(discount),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CB"),
                                    ((OrderDetailsActivity) this.target).session.getName(),
                                    orderItems
                            ));
                            ((OrderDetailsActivity) this.target).items.add(new OrderDetailItem(
                                    2,
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("OID"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("PMODE"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("ADD"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("TIME"),
                                    totalQuantity + "",
                                    totalPrice + "",
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("GT"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CD"),
                                    ((OrderDetailsActivity) this.target).formatAmount(discount),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CB"),
                                    ((OrderDetailsActivity) this.target).session.getName(),
                                    orderItems
                            ));
                            ((OrderDetailsActivity) this.target).items.add(new OrderDetailItem(
                                    3,
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("OID"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("PMODE"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("ADD"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("TIME"),
                                    totalQuantity + "",
                                    totalPrice + "",
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("GT"),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CD"),
                                    ((OrderDetailsActivity) this.target).formatAmount(discount),
                                    ((OrderDetailsActivity) this.target).getIntent().getExtras().getString("CB"),
                                    ((OrderDetailsActivity) this.target).session.getName(),
                                    orderItems
                            ));
                            ((OrderDetailsActivity) this.target).shimmerList.setVisibility(View.VISIBLE);
                            ((OrderDetailsActivity) this.target).noProductsLayout.setVisibility(View.GONE);
                            ((OrderDetailsActivity) this.target).shimmerList.setAdapter(new MultiTypeAdapter((OrderDetailsActivity) this.target, 8));
                        } else {
                            ((OrderDetailsActivity) this.target).shimmerList.setVisibility(View.GONE);
                            ((OrderDetailsActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((OrderDetailsActivity) this.target).shimmerList.setVisibility(View.GONE);
                        ((OrderDetailsActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    // On any parse or extras error, the progress view and list are hidden and the
                    // empty state is shown.
                    exception.printStackTrace();
                    ((OrderDetailsActivity) this.target).progressLayout.setVisibility(View.GONE);
                    ((OrderDetailsActivity) this.target).shimmerList.setVisibility(View.GONE);
                    ((OrderDetailsActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                }
                Util.printConcat("Response  ", responseString, System.out);
                break;
            case 9:
                showProductList(responseString);
                break;
            case 10:
                // Refer wallet. One recycler shows a summary and a single transaction list
                // gathered from every wallet in data.
                System.out.println(responseString);
                ((ReferWalletActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((ReferWalletActivity) this.target).passbookRecycler.setVisibility(View.VISIBLE);
                try {
                    JSONObject responseObject = new JSONObject(responseString);
                    String statusCode = responseObject.getString("statusCode");
                    // Stays "0" unless some wallet has at least one transaction, because the
                    // wallet totals are read only inside the per-transaction loop.
                    String currentAmountText = "0";
                    if (statusCode.equalsIgnoreCase("0")) {
                        JSONArray dataArray = responseObject.getJSONArray("data");
                        ((ReferWalletActivity) this.target).items.clear();
                        ArrayList transactionItems = new ArrayList();
                        String totalIncurredText = "0";
                        for (int i2 = 0; i2 < dataArray.length(); i2++) {
                            JSONObject walletObject = dataArray.getJSONObject(i2);
                            JSONArray transactions = walletObject.getJSONArray("transactions");
                            for (int i3 = 0; i3 < transactions.length(); i3++) {
                                JSONObject transaction = transactions.getJSONObject(i3);
                                // The wallet totals are re-read for each transaction. The values
                                // from the last wallet with at least one transaction therefore
                                // reach the summary, and a wallet with an empty transactions array
                                // contributes nothing.
                                String totalIncurred = walletObject.getString("total_incurred");
                                double totalIncurredValue = 0.0;
                                try {
                                    totalIncurredValue = Double.parseDouble(totalIncurred);
                                } catch (Exception e) {
                                    // not a number: counts as 0
                                }
                                // Formatted to two decimals: "12.5" becomes "12.50", and
                                // unparsable text becomes "0.00".
                                totalIncurredText = String.format("%.2f", totalIncurredValue);
                                String currentAmount = walletObject.getString("current_amount");
                                double currentAmountValue = 0.0;
                                try {
                                    currentAmountValue = Double.parseDouble(currentAmount);
                                } catch (Exception e) {
                                    // not a number: counts as 0
                                }
                                currentAmountText = String.format("%.2f", currentAmountValue);
                                transaction.getString("customer_name");
                                String referredName = transaction.getString("referred_name");
                                String amount = transaction.getString("amount");
                                transaction.getString("type");
                                String transactionType = transaction.getString("transaction_type");
                                String remark = transaction.getString("remark");
                                String createdAt = transaction.getString("created_at");
                                String externalId = transaction.getString("external_id");
                                transactionItems.add(new ReferralItem2(referredName, amount, transactionType,
                                        remark, createdAt, externalId));
                            }
                        }
                        // Reversed so the list shows transactions opposite to response order. The
                        // last transaction of the last wallet comes first.
                        Collections.reverse(transactionItems);
                        ((ReferWalletActivity) this.target).items.add(new ReferWalletItem(1, currentAmountText, totalIncurredText, transactionItems));
                        ((ReferWalletActivity) this.target).items.add(new ReferWalletItem(2, currentAmountText, totalIncurredText, transactionItems));
                    }
                    ((ReferWalletActivity) this.target).passbookRecycler.setAdapter(new MultiTypeAdapter((ReferWalletActivity) this.target, 12));
                } catch (Exception exception) {
                    // On error, the progress view is hidden and the recycler left visible, but no
                    // new adapter is installed.
                    exception.printStackTrace();
                    ((ReferWalletActivity) this.target).progressLayout.setVisibility(View.GONE);
                    ((ReferWalletActivity) this.target).passbookRecycler.setVisibility(View.VISIBLE);
                }
                Util.printConcat("Response  ", responseString, System.out);
                break;
            case 12:
                handleAddressResponse(responseString);
                break;
            default:
                // Every mode without its own case, not just the sub-category one, reaches this
                // branch and casts target to SubProductActivity.
                showSubCategories(responseString);
                break;
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.mode) {
            case 4:
                handleResponse((String) response);
                return;
            case 5:
                handleResponse((String) response);
                return;
            case 9:
                handleResponse((String) response);
                return;
            case 10:
                handleResponse((String) response);
                return;
            case 12:
                handleResponse((String) response);
                return;
            default:
                handleResponse((String) response);
                return;
        }
    }

    /**
     * Fails the future in target with the given exception. The compare-and-set succeeds only while
     * the future's value is still null. A future that already holds a value keeps its first
     * outcome, and complete runs only when this call wins.
     */
    public final void failWith(Exception exception) {
        TaskFuture future = (TaskFuture) this.target;
        int state = TaskFuture.STATE;
        Failure failure = new Failure(exception);
        if (FutureBase.atomicHelper.casValue(future, null, failure)) {
            FutureBase.complete(future);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Volley error entry point. Each case clears one screen's loading state and shows its
        // empty or fallback view; modes without a case fall to the search screen.
        switch (this.mode) {
            case 0:
                ((AllBrandsActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((AllBrandsActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                ((AllBrandsActivity) this.target).visibleLayout.setVisibility(View.GONE);
                error.printStackTrace();
                break;
            case 1:
                ((CouponActivity) this.target).progressBar.setVisibility(View.GONE);
                ((CouponActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                // Every kind of error, network or server, gives the same "No Coupon Found"
                // message.
                Toast.makeText(((CouponActivity) this.target).getApplicationContext(), "No Coupon Found", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                break;
            case 2:
                ((EditDeliveryAddress) this.target).mapController.dismiss();
                error.printStackTrace();
                break;
            case 3:
                error.printStackTrace();
                ((MyOrdersActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                ((MyOrdersActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((MyOrdersActivity) this.target).ordersList.setVisibility(View.GONE);
                break;
            case 6:
                ((PackageActivity) this.target).progressBar.setVisibility(View.GONE);
                ((PackageActivity) this.target).noProductsLayout.setVisibility(View.VISIBLE);
                Toast.makeText(((PackageActivity) this.target).getApplicationContext(), "No Package Found", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                break;
            case 7:
                error.printStackTrace();
                ((PassbookActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((PassbookActivity) this.target).passbookRecycler.setVisibility(View.VISIBLE);
                break;
            case 8:
                error.printStackTrace();
                ((PassbookDetailsActivity) this.target).progressLayout.setVisibility(View.GONE);
                ((PassbookDetailsActivity) this.target).shimmerRecycler.setVisibility(View.VISIBLE);
                Toast.makeText(((PassbookDetailsActivity) this.target).getApplicationContext(), "No Products Found", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Search. The error swaps in a new empty results list and a fresh adapter over it,
                // so earlier results disappear. The category layout is shown and the second list
                // hidden.
                error.printStackTrace();
                ((SearchActivity) this.target).results = new ArrayList<>();
                ((SearchActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
                ((SearchActivity) this.target).progressBar.setVisibility(View.GONE);
                ((SearchActivity) this.target).adapter = new ProductAdapter2(((SearchActivity) this.target).results, (SearchActivity) this.target);
                ((SearchActivity) this.target).recyclerView.setAdapter(((SearchActivity) this.target).adapter);
                ((SearchActivity) this.target).catsLay.setVisibility(View.VISIBLE);
                ((SearchActivity) this.target).recyclerView2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * General constructor. The caller must pass a target whose type matches what the chosen mode's
     * branches cast it to.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Mode 28 pairs with these preferences; mode 0 is Context.MODE_PRIVATE. target is assigned
     * before clearStateIfRestored runs, because that method reads it.
     */
    public CallbackDispatcher(Context context) {
        this.mode = 28;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        clearStateIfRestored(context);
    }

    public CallbackDispatcher(SignInHubActivity signInHubActivity) {
        this.mode = 15;
        this.target = signInHubActivity;
    }

    /**
     * Also configures the behavior as a side effect. Both values already lie in [0, 1], so the
     * clamps leave 0.1 and 0.6, and swipeDirection is reset to 0.
     */
    public CallbackDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.mode = 25;
        this.target = swipeDismissBehavior;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * Delegates to the general constructor with mode 22.
     */
    public CallbackDispatcher(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(22, materialButtonToggleGroup);
    }
}
