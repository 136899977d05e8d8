/*
 * Implements several unrelated jobs behind one class, chosen by the constructor used and the
 * stored type. The four untyped slots (primary, secondary, tertiary, target) mean different things
 * on each path, and every method casts them to the types that path expects. For type 7, Volley
 * string responses are parsed into a CartActivity's cart list; every other type sends responses to
 * the add/remove handling on a ProductDetailsActivity. The Context-and-callback constructor adapts
 * support action modes to a framework ActionMode.Callback and caches the wrappers it makes. Other
 * paths send binder transactions through a MapDelegateProxy, order a dependency graph, or cache
 * permission checks.
 */
package app.cart.ui;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.cart.model.CartItem;
import app.model.CartPackage;
import app.model.CartProductItem;
import app.ui.DelegateHolder;
import app.ui.MultiTypeAdapter;
import app.ui.TaggedHolder;
import app.ui.Util;

import binder.RemoteCaller;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import handler.HandlerCallback;
import mapsdelegate.MapDelegateProxy;
import mapsdelegate.ProjectionDelegateProxy;
import mapsdelegate.UiSettingsDelegateProxy;
import com.android.volley.Response;
import binder.ParcelCodec;
import pools.ArrayNode;
import pools.FixedSizeArray;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The slots are shared by all paths, so a method works only on an instance whose constructor
 * filled the slots with the types that method casts to. Any other instance fails with a
 * ClassCastException or NullPointerException.
 */
public final class CartResponseHandler implements androidx.appcompat.view.ActionMode.Callback, CancellationSignal.OnCancelListener, Response.Listener {
    /**
     * Lazily created by getInstance as a type 0 instance. After that, every getInstance call
     * returns this same object.
     */
    public static CartResponseHandler instance;
    public static CartResponseHandler secondInstance;
    /**
     * Final and set only by the constructors; onResponse(String) reads it to pick cart parsing (7)
     * or product add/remove handling (any other value).
     */
    public final int type;
    /**
     * On the cart path, primary holds the requested package name, secondary the coupon name,
     * tertiary a response-kind string ("1", "2" or other) and target the CartActivity. On the
     * action mode path they hold the callback, the Context, the wrapper list and the menu map.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object target;

    /**
     * Picks starting slot contents from i. Any value other than 2, 3, 6, 9 or 11 (including 0 from
     * getInstance) leaves three slots null and puts an empty ArrayDeque in target.
     */
    public CartResponseHandler(int i) {
        this.type = i;
        if (i != 2) {
            if (i != 3) {
                if (i != 6) {
                    if (i != 9) {
                        if (i != 11) {
                            this.primary = null;
                            this.secondary = null;
                            this.tertiary = null;
                            this.target = new ArrayDeque<>();
                            return;
                        }
                        // Type 11 puts a fresh lock object in primary for checkUnderLock to
                        // synchronize on; tertiary and target stay null.
                        this.primary = new Object();
                        // The Handler runs on the main looper, so messages sent to it reach the
                        // HandlerCallback, which is given this instance, on the UI thread.
                        this.secondary = new Handler(Looper.getMainLooper(),
                                new HandlerCallback(2, this));
                        return;
                    }
                    this.secondary = null;
                    this.tertiary = new ArrayList<>();
                    this.target = null;
                    // Type 9 starts primary as the empty string and tertiary as an empty list,
                    // leaving the other two slots null.
                    this.primary = "";
                    return;
                }
                // Type 6 gets four empty collections: two ArrayMaps, a SparseArray and an
                // ArraySet.
                this.primary = new ArrayMap();
                this.secondary = new SparseArray<>();
                this.tertiary = new ArraySet();
                this.target = new ArrayMap();
                return;
            }
            // Type 3 stores a SimpleArrayMap in secondary, the shape visitNode reads as its
            // node-to-dependencies map.
            this.primary = new FixedSizeArray(10, 1);
            this.secondary = new SimpleArrayMap();
            this.tertiary = new ArrayList<>();
            this.target = new HashSet<>();
            return;
        }
        // Type 2 gets three FixedSizeArray instances built with the same arguments, plus a 32-slot
        // ArrayNode array whose entries all start null.
        this.primary = new FixedSizeArray(256, 0);
        this.secondary = new FixedSizeArray(256, 0);
        this.tertiary = new FixedSizeArray(256, 0);
        this.target = new ArrayNode[32];
    }

    /**
     * Being synchronized, two threads calling this together for the first time still create only
     * one instance.
     */
    public static synchronized CartResponseHandler getInstance() {
        if (instance == null) {
            instance = new CartResponseHandler(0);
        }
        return instance;
    }

    /**
     * Rebuilds the CartActivity cart list from the JSON response, then updates price, empty and
     * list views to match. The progress view is hidden before parsing starts, so it is gone
     * whether parsing succeeds or fails.
     */
    private void parseCartResponse(String statusMsg) {
        ((CartActivity) this.target).progressLayout.setVisibility(View.GONE);
        ((CartActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
        // Any JSONException, such as a missing key, or any bad cast jumps to the catch. Because
        // the JSONObject is built before the clear, text that is not valid JSON leaves the old
        // items in place.
        try {
            JSONObject object = new JSONObject(statusMsg);

            ((CartActivity) this.target).items.clear();

            // Success is the string "0", compared without case. Any other value goes to the retry
            // branch further down.
            String status = object.getString("statusCode");
            if (status.equalsIgnoreCase("0")) {
                // Each package's products become CartProductItem objects that carry only quantity,
                // name, barcode and mrp.
                JSONArray packageObjects = object.getJSONArray("tagProds");
                ArrayList<CartPackage> cartPackages = new ArrayList<>();
                for (int k = 0; k < packageObjects.length(); ++k) {
                    JSONObject packageObject = packageObjects.getJSONObject(k);
                    JSONArray objects = packageObject.getJSONArray("products");
                    ArrayList<CartProductItem> cartProductItems = new ArrayList<>();
                    for (int i = 0; i < objects.length(); ++i) {
                        JSONObject object1 = objects.getJSONObject(i);
                        // getString throws when a key is absent. So each of these reads makes the
                        // field required, even where the value is not passed on, and one missing
                        // field aborts the whole response.
                        String idpackage_prod_list = object1.getString("idpackage_prod_list");
                        String package_item_qty = object1.getString("package_item_qty");
                        String idbrand = object1.getString("idbrand");
                        String idproduct_master = object1.getString("idproduct_master");
                        String idcategory = object1.getString("idcategory");
                        String idsub_category = object1.getString("idsub_category");
                        String idsub_sub_category = object1.getString("idsub_sub_category");
                        String prod_name = object1.getString("prod_name");
                        String description = object1.getString("description");
                        String barcode1 = object1.getString("barcode");
                        String hsn = object1.getString("hsn");
                        String sgst = object1.getString("sgst");
                        String cgst = object1.getString("cgst");
                        String status1 = object1.getString("status");
                        String quantity = object1.getString("quantity");
                        String idinventory = object1.getString("idinventory");
                        String selling_price = object1.getString("selling_price");
                        String mrp1 = object1.getString("mrp");
                        String discount = object1.getString("discount");
                        String idproduct_batch = object1.getString("idproduct_batch");
                        String quantityToDeliver = object1.getString("quantityToDeliver");
                        CartProductItem cartProductItems1 = new CartProductItem(package_item_qty, prod_name, barcode1, mrp1);
                        cartProductItems.add(cartProductItems1);
                    }
                    // The package is built from amount, totalPkgQty and its product list. pkg must
                    // be present but is not used further.
                    String amount = packageObject.getString("amount");
                    String pkg = packageObject.getString("pkg");
                    String totalPkgQty = packageObject.getString("totalPkgQty");
                    cartPackages.add(new CartPackage(amount, totalPkgQty, cartProductItems));
                }
                // The top-level items sit under cartItems.items, and each one must carry a
                // member_price array or parsing stops there.
                JSONObject cartObject = object.getJSONObject("cartItems");
                JSONArray array = cartObject.getJSONArray("items");
                ArrayList<CartItem> cartItems = new ArrayList<>();
                for (int j = 0; j < array.length(); ++j) {
                    JSONObject object1 = array.getJSONObject(j);
                    JSONArray memberArray = object1.getJSONArray("member_price");
                    ArrayList <String> memberPrices = new ArrayList<>();

                    String idproduct_master = object1.getString("idproduct_master");
                    String prod_name = object1.getString("prod_name");
                    String barcode = object1.getString("barcode");
                    String hsn = object1.getString("hsn");
                    String sgst = object1.getString("sgst");
                    String cgst = object1.getString("cgst");
                    String status1 = object1.getString("status");
                    String idinventory = object1.getString("idinventory");
                    String instant = object1.getString("instant");
                    String mrp = object1.getString("mrp");
                    String discount = object1.getString("discount");
                    String instant_discount_percent = object1.getString("instant_discount_percent");
                    String idorder_detail_temp = object1.getString("idorder_detail_temp");
                    String idcustomer_order_temp = object1.getString("idcustomer_order_temp");
                    String quantity = object1.getString("quantity");
                    String total_price = object1.getString("total_price");
                    String total_sgst = object1.getString("total_sgst");
                    String total_cgst = object1.getString("total_cgst");
                    String unit_mrp = object1.getString("unit_mrp");
                    String unit_selling_price = object1.getString("unit_selling_price");
                    String created_at = object1.getString("created_at");
                    String updated_at = object1.getString("updated_at");
                    String created_by = object1.getString("created_by");
                    String updated_by = object1.getString("updated_by");
                    String postDiscountPrice = object1.getString("postDiscountPrice");
                    String sgstAmt = object1.getString("sgstAmt");
                    String cgstAmt = object1.getString("cgstAmt");
                    String product_Value =object1.getString("product");
                    String copartner_Value =object1.getString("copartner");
                    String land_Value =object1.getString("land");
                    // Ten of the fields read above are passed into the CartItem, in this order.
                    CartItem cartItems1 = new CartItem(idproduct_master, prod_name, barcode, idinventory, instant, mrp, quantity, product_Value, copartner_Value, land_Value);
                    cartItems.add(cartItems1);
                }
                // The totals object feeds both summary entries below, and the coupon value is read
                // from it again later.
                JSONObject object2 = object.getJSONObject("total");
                // A cart with items or packages gets a type 1 entry; the type 2 entry is always added after it
                if (cartItems.size() > 0 || cartPackages.size() > 0) {
                    String total = object2.getString("total");
                    object2.getString("cgst");
                    object2.getString("sgst");
                    String discount = object2.getString("discount");
                    object2.getString("cdiscount");
                    object2.getString("extraDisc");
                    String coupon = object2.getString("coupon");
                    String grand = object2.getString("grand");
                    String totalQty = object2.getString("totalQty");
                    cartObject.getString("idmembership_plan");
                    cartObject.getString("instant_discount");
                    cartObject.getString("commission");
                    cartObject.getString("idcustomer_order_temp");
                    cartObject.getString("idstore_warehouse");
                    cartObject.getString("cart_id");
                    cartObject.getString("idcustomer");
                    cartObject.getString("is_online");
                    cartObject.getString("is_pos");
                    cartObject.getString("is_paid_online");
                    cartObject.getString("is_paid");
                    cartObject.getString("is_delivery");
                    cartObject.getString("total_quantity");
                    cartObject.getString("total_price");
                    cartObject.getString("total_cgst");
                    cartObject.getString("total_sgst");
                    cartObject.getString("total_discount");
                    cartObject.getString("discount_type");
                    cartObject.getString("promocode");
                    cartObject.getString("created_at");
                    cartObject.getString("updated_at");
                    cartObject.getString("created_by");
                    cartObject.getString("updated_by");
                    cartObject.getString("status");
                    ((CartActivity) this.target).items.add(new app.model.CartItem(1, total, discount, coupon, grand, totalQty,
                            cartPackages, cartItems, object2.getString("grand"), object2.getString("product"), object2.getString("copartner"), object2.getString("land")));
                }
                // This second entry is added on every successful response, so a success gives one
                // entry for an empty cart and two when packages or items exist. For example, one
                // package and no items gives size 2; no packages and no items gives size 1.
                String total = object2.getString("total");
                object2.getString("cgst");
                object2.getString("sgst");
                String discount = object2.getString("discount");
                object2.getString("cdiscount");
                object2.getString("extraDisc");
                String coupon = object2.getString("coupon");
                String grand = object2.getString("grand");
                String totalQty = object2.getString("totalQty");
                cartObject.getString("idmembership_plan");
                cartObject.getString("instant_discount");
                cartObject.getString("commission");
                cartObject.getString("idcustomer_order_temp");
                cartObject.getString("idstore_warehouse");
                cartObject.getString("cart_id");
                cartObject.getString("idcustomer");
                cartObject.getString("is_online");
                cartObject.getString("is_pos");
                cartObject.getString("is_paid_online");
                cartObject.getString("is_paid");
                cartObject.getString("is_delivery");
                cartObject.getString("total_quantity");
                cartObject.getString("total_price");
                cartObject.getString("total_cgst");
                cartObject.getString("total_sgst");
                cartObject.getString("total_discount");
                cartObject.getString("discount_type");
                cartObject.getString("promocode");
                cartObject.getString("created_at");
                cartObject.getString("updated_at");
                cartObject.getString("created_by");
                cartObject.getString("updated_by");
                cartObject.getString("status");
                ((CartActivity) this.target).items.add(new app.model.CartItem(2, total, discount, coupon, grand, totalQty,
                        cartPackages, cartItems, object2.getString("grand"), object2.getString("product"), object2.getString("copartner"), object2.getString("land")));

                // When the response holds no packages and a package name was requested in primary,
                // the activity's package dialog is shown with its packageName. The package id and
                // name are then cleared whether or not the dialog appeared.
                if (packageObjects.length() <= 0) {
                    if (!((String) this.primary).equalsIgnoreCase("")) {
                        ((CartActivity) this.target).showPackageDialog(((CartActivity) this.target).packageName);
                    }
                    ((CartActivity) this.target).packageName = "";
                    ((CartActivity) this.target).packageId = "";
                }

                // The coupon amount decides whether the applied coupon survived. "12.5" parses to
                // 12.5 and keeps the coupon; "0" or "abc" give 0, which clears couponId and
                // couponName and shows the coupon dialog when secondary is non-empty.
                String couponValue = object2.getString("coupon");
                float couponAmount = 0.0F;
                try {
                    couponAmount = Float.parseFloat(couponValue);
                } catch (Exception e) {
                    // an unparsable coupon value counts as zero
                }
                // Zero and negative amounts are treated the same, so "-1" also clears the coupon
                // fields.
                if (couponAmount <= 0.0F) {
                    if (!((String) this.secondary).equalsIgnoreCase("")) {
                        ((CartActivity) this.target).showCouponDialog(((CartActivity) this.target).couponName);
                    }
                    ((CartActivity) this.target).couponId = "";
                    ((CartActivity) this.target).couponName = "";
                }

            } else {
                // On a failed status, the kind in tertiary chooses what to drop. With "1" and a
                // non-empty primary, the package is cleared and the cart reloaded with the coupon
                // in secondary and mode "2". With "1" and an empty primary, nothing is reloaded.
                String packageResponse = (String) this.tertiary;
                if (packageResponse.equalsIgnoreCase("1")) {
                    if (!((String) this.primary).equalsIgnoreCase("")) {
                        ((CartActivity) this.target).packageId = "";
                        ((CartActivity) this.target).packageName = "";
                        Toast.makeText(((CartActivity) this.target).getApplicationContext(), "Package is not applicable", Toast.LENGTH_SHORT).show();
                        ((CartActivity) this.target).loadCart((String) this.secondary, "", "2");
                    }
                } else if (packageResponse.equalsIgnoreCase("2")) {
                    // Mirrors the package case: with "2" and a non-empty coupon in secondary, the
                    // coupon is cleared and the cart reloaded with only the package from primary
                    // and mode "1".
                    if (!((String) this.secondary).equalsIgnoreCase("")) {
                        ((CartActivity) this.target).couponId = "";
                        ((CartActivity) this.target).couponName = "";
                        Toast.makeText(((CartActivity) this.target).getApplicationContext(), "Coupon is not applicable", Toast.LENGTH_SHORT).show();
                        ((CartActivity) this.target).loadCart("", ((String) this.primary), "1");
                    }
                } else {
                    ((CartActivity) this.target).loadCart("", "", "0");
                }
            }

            // Size above 1 means the type 1 summary sits at index 0. A failed status leaves
            // nothing after the clear and skips both branches. Only statusCode "0" reaches the
            // else branch, which then deletes this store's local cart rows.
            if (((CartActivity) this.target).items.size() > 1) {
                ((CartActivity) this.target).emptyLayout.setVisibility(View.GONE);
                ((CartActivity) this.target).cutsPriceText.setText("\u20B9"+ ((app.model.CartItem) ((CartActivity) this.target).items.get(0)).getOriginalPrice());
                ((CartActivity) this.target).proceedLayout.setVisibility(View.VISIBLE);
                ((CartActivity) this.target).mainPriceText.setText("\u20B9"+((CartActivity) this.target).formatPrice(((CartActivity) this.target).parseDoubleSafe(((app.model.CartItem) ((CartActivity) this.target).items.get(0)).getFinalPrice())));
                ((CartActivity) this.target).itemTotalText.setText(((app.model.CartItem) ((CartActivity) this.target).items.get(0)).getQuantity()+" item(s)");
                // The struck-through original price shows only when the final price is strictly
                // lower. For example, final 450 against original 500 shows both prices; equal
                // prices hide the original. Both values are compared as floats through
                // parseFloatSafe.
                if (((CartActivity) this.target).parseFloatSafe(((app.model.CartItem) ((CartActivity) this.target).items.get(0)).getFinalPrice())
                        < ((CartActivity) this.target).parseFloatSafe(((app.model.CartItem) ((CartActivity) this.target).items.get(0)).getOriginalPrice())) {
                    ((CartActivity) this.target).cutsPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    ((CartActivity) this.target).cutsPriceText.setVisibility(View.VISIBLE);
                } else {
                    ((CartActivity) this.target).cutsPriceText.setVisibility(View.GONE);
                }

                ((CartActivity) this.target).recyclerView.setVisibility(View.VISIBLE);
            } else if (status.equalsIgnoreCase("0")) {
                ((CartActivity) this.target).emptyLayout.setVisibility(View.VISIBLE);
                ((CartActivity) this.target).recyclerView.setVisibility(View.GONE);
                ((CartActivity) this.target).cartStore.getWritableDatabase().delete("ggb_cart_1", "store_id = ?",
                        new String[]{((CartActivity) this.target).session.getStoreId()});

                // Sent after the store's local cart rows are deleted, so receivers registered for
                // "filter_string" hear of the emptied cart.
                Intent intent = new Intent("filter_string");
                LocalBroadcastManager.getInstance((CartActivity) this.target).sendBroadcast(intent);
            }

            ((CartActivity) this.target).recyclerView.setAdapter(new MultiTypeAdapter(((CartActivity) this.target), 0));

        } catch (Exception e) {
            // The list is hidden on failure. Items cleared before the error stay cleared, and the
            // adapter is not reset.
            e.printStackTrace();
            ((CartActivity) this.target).recyclerView.setVisibility(View.GONE);
            ((CartActivity) this.target).progressLayout.setVisibility(View.GONE);
        }

        // Runs after both the success path and the catch, so every response text is logged.
        Util.printConcat("Response  ", statusMsg, System.out);
    }

    /**
     * Lets a framework ActionMode.Callback in primary serve a support ActionMode. The mode and
     * menu are replaced by cached wrappers, so the callback sees the same wrapper objects on every
     * call for one mode.
     */
    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(
                getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    /**
     * Uses the view in primary and its parent in secondary. Clearing the animation first stops it,
     * and then endViewTransition releases the child that the parent was keeping for its running
     * transition. Only after that is b() called on tertiary.
     */
    @Override
    public final void onCancel() {
        ((View) this.primary).clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition((View) this.primary);
        ((androidx.fragment.app.g_2) this.tertiary).b();
    }

    /**
     * Unlike menus and modes, the item wrapper is not cached, so each click creates a new
     * MenuItemWrapperICS around the item using the Context in secondary. The item must be a
     * SupportMenuItem or the cast fails.
     */
    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(
                getActionModeWrapper(mode), new MenuItemWrapperICS((Context) this.secondary, (SupportMenuItem) item));
    }

    /**
     * Looks up the mode's wrapper through the same cache, so the callback is told about the same
     * wrapper object it saw at creation.
     */
    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(
                getActionModeWrapper(mode));
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Runs before the mode is shown. The first call for a given mode and menu creates and
        // stores their wrappers.
        return ((ActionMode.Callback) this.primary).onCreateActionMode(
                getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    /**
     * Writes the IObjectWrapper in update.delegate as a strong binder interface and sends
     * transaction code 5 with no reply read. update.delegate must be an IObjectWrapper. A
     * RemoteException is rethrown as the unchecked RuntimeRemoteException.
     */
    public final void sendUpdate(DelegateHolder update) {
        try {
            RemoteCaller proxy = (MapDelegateProxy) this.primary;
            IObjectWrapper wrapped = (IObjectWrapper) update.delegate;
            Parcel data = proxy.obtainData();
            ParcelCodec.writeStrongInterface(data, wrapped);
            proxy.transactVoid(data, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // depth-first visit that adds every dependency to the list before the node itself
    public final void visitNode(Object node, ArrayList arrayList, HashSet set) {
        // Nodes already in the output list return at once, so a shared dependency is added only
        // once. For example, with a depending on b and c, and b and c each on d, the output is d,
        // b, c, a.
        if (arrayList.contains(node)) {
            return;
        }
        // set holds only the nodes on the current descent path. For example, with a depending on b
        // and b on a, visiting a adds a to set, and reaching a again from b finds it in set but
        // not yet in the list, so this throws.
        if (set.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        set.add(node);
        // secondary maps each node to an ArrayList of its dependencies. A node with no entry is a
        // leaf and is added straight away.
        ArrayList list = (ArrayList) ((SimpleArrayMap) this.secondary).getOrDefault(node, null);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                visitNode(list.get(i), arrayList, set);
            }
        }
        // Taking the node off the path before appending it lets a later branch reach it through
        // the early return instead of reporting a false cycle.
        set.remove(node);
        arrayList.add(node);
    }

    /**
     * Searches the tertiary list for a wrapper whose wrapped mode is this exact object (identity,
     * not equals), skipping null entries. On a miss it creates a wrapper with the Context in
     * secondary and appends it, so later calls for the same mode return that one.
     */
    public final SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode actionModeHandle) {
        ArrayList<SupportActionModeWrapper> list = (ArrayList<SupportActionModeWrapper>) this.tertiary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SupportActionModeWrapper supportActionModeWrapper =
                    (SupportActionModeWrapper) ((ArrayList<SupportActionModeWrapper>) this.tertiary).get(i);
            if (supportActionModeWrapper != null
                    && supportActionModeWrapper.mWrappedObject == actionModeHandle) {
                return supportActionModeWrapper;
            }
        }
        SupportActionModeWrapper supportActionModeWrapper2 =
                new SupportActionModeWrapper((Context) this.secondary, actionModeHandle);
        ((ArrayList<SupportActionModeWrapper>) this.tertiary).add(supportActionModeWrapper2);
        return supportActionModeWrapper2;
    }

    /**
     * Caches one MenuWrapperICS per menu in the target map. The first call for a menu builds the
     * wrapper with the Context in secondary and stores it; later calls return it. The menu must be
     * a SupportMenu.
     */
    public final Menu getMenuWrapper(Menu menu) {
        SimpleArrayMap simpleArrayMap =
                (SimpleArrayMap) this.target;
        Menu menu2 = (Menu) simpleArrayMap.getOrDefault(menu, null);
        if (menu2 == null) {
            menu2 = new MenuWrapperICS((Context) this.secondary, (SupportMenu) menu);
            ((SimpleArrayMap) this.target).put(menu,
                    menu2);
        }
        return menu2;
    }

    /**
     * Sends transaction code 26 with an empty data parcel and reads one binder from the reply. A
     * null binder gives a holder with a null delegate. queryLocalInterface returns the in-process
     * object when one exists; otherwise a new proxy wraps the binder.
     */
    public final TaggedHolder getProjection() {
        try {
            RemoteCaller proxy = (MapDelegateProxy) this.primary;
            Parcel reply = proxy.transact(proxy.obtainData(), 26);
            IBinder readStrongBinder = reply.readStrongBinder();
            ProjectionDelegateProxy projectionDelegate = null;
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                if (queryLocalInterface instanceof ProjectionDelegateProxy) {
                    projectionDelegate = (ProjectionDelegateProxy) queryLocalInterface;
                } else {
                    projectionDelegate = new ProjectionDelegateProxy(readStrongBinder);
                }
            }
            // The reply is recycled only after the binder has been read from it.
            reply.recycle();

            return new TaggedHolder(19, projectionDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Fetches the settings delegate once through transaction code 25 and caches the holder in
     * target, so later calls make no binder call. Target must be null or a DelegateHolder; the
     * MapDelegateProxy constructor leaves it null, so the first call fetches.
     */
    public final DelegateHolder getUiSettings() {
        try {
            if (((DelegateHolder) this.target) == null) {
                RemoteCaller proxy = (MapDelegateProxy) this.primary;
                Parcel reply = proxy.transact(proxy.obtainData(), 25);
                IBinder readStrongBinder = reply.readStrongBinder();

                UiSettingsDelegateProxy uiSettingsDelegate = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (queryLocalInterface instanceof UiSettingsDelegateProxy) {
                        uiSettingsDelegate = (UiSettingsDelegateProxy) queryLocalInterface;
                    } else {
                        uiSettingsDelegate = new UiSettingsDelegateProxy(readStrongBinder);
                    }
                }
                reply.recycle();

                // Stores the holder even when the binder was null. The cached holder then carries
                // a null delegate, and later calls make no new transaction.
                this.target = new DelegateHolder(12, uiSettingsDelegate);
            }
            return (DelegateHolder) this.target;
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
    }

    /**
     * Volley entry point. Both cases cast the response to String and pass it to
     * onResponse(String), where the type is checked; a response of any other class throws
     * ClassCastException.
     */
    @Override
    public final void onResponse(Object p) {
        switch (this.type) {
            case 7:
                onResponse((String) p);
                return;
            default:
                onResponse((String) p);
                return;
        }
    }

    /**
     * Checks the permission once and caches the Boolean in tertiary; 0 from
     * checkCallingOrSelfPermission means granted. The missing-permission message is logged at
     * DEBUG level (3) on every call while the permission is absent. tertiary must be null or a
     * Boolean.
     */
    public final boolean hasAccessNetworkStatePermission(Context context) {
        if (((Boolean) this.tertiary) == null) {
            this.tertiary = Boolean.valueOf(context.
                    checkCallingOrSelfPermission(
                            "android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.tertiary)
                && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: " +
                    "android.permission.ACCESS_NETWORK_STATE this should normally be " +
                    "included by the manifest merger, but may needed to be manually added to " +
                    "your manifest");
        }
        return ((Boolean) this.tertiary).booleanValue();
    }

    /**
     * Same scheme as the network-state check, but the cached result lives in secondary.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (((Boolean) this.secondary) == null) {
            this.secondary = Boolean.valueOf(context.
                    checkCallingOrSelfPermission(
                            "android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.secondary)
                && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: " +
                    "android.permission.WAKE_LOCK this should normally be " +
                    "included by the manifest merger, but may needed to be manually added to " +
                    "your manifest");
        }
        return ((Boolean) this.secondary).booleanValue();
    }

    /**
     * Types other than 7 handle the add/remove reply for target, a ProductDetailsActivity. primary
     * holds the new quantity text, secondary the key passed with deviceKey and store id to the
     * cart manager, and tertiary the extra value passed to addProduct.
     */
    public final void onResponse(String result) {
        switch (this.type) {
            case 7:
                parseCartResponse(result);
                return;
            default:
                try {
                    ((ProductDetailsActivity) this.target).quantityText.setVisibility(View.VISIBLE);
                    ((ProductDetailsActivity) this.target).addProgress.setVisibility(View.GONE);
                    JSONObject object = new JSONObject(result);

                    // Both checks must pass, each without case: statusCode "0" and message
                    // "Success". Then the local row is inserted when its stored quantity is 0 and
                    // updated otherwise. For example, a stored 0 leads to addProduct, and a stored
                    // 3 leads to updateQuantity with the value in primary.
                    if (object.getString("statusCode").equalsIgnoreCase("0")
                            && object.getString("message").equalsIgnoreCase("Success")) {
                        ((ProductDetailsActivity) this.target).quantityText.setText((String) this.primary);
                        if (((ProductDetailsActivity) this.target).cartManager.getProductQuantity(
                                ((ProductDetailsActivity) this.target).deviceKey,
                                (String) this.secondary,
                                ((ProductDetailsActivity) this.target).prefs.getStoreId()) == 0) {
                            ((ProductDetailsActivity) this.target).cartManager.addProduct(
                                    (String) this.secondary,
                                    (String) this.primary,
                                    ((ProductDetailsActivity) this.target).deviceKey,
                                    ((ProductDetailsActivity) this.target).prefs.getStoreId(),
                                    (String) this.tertiary);
                        } else {
                            ((ProductDetailsActivity) this.target).cartManager.updateQuantity(
                                    ((ProductDetailsActivity) this.target).deviceKey,
                                    (String) this.secondary,
                                    (String) this.primary,
                                    ((ProductDetailsActivity) this.target).prefs.getStoreId());
                        }

                        // Sent only after the local cart store has changed, so "filter_string"
                        // receivers see the new quantity.
                        Intent intent = new Intent("filter_string");
                        LocalBroadcastManager.getInstance(
                                (ProductDetailsActivity) this.target).sendBroadcast(intent);

                    } else {
                        // A rejected request leaves both the quantity text and the local store as
                        // they were.
                        Toast.makeText((ProductDetailsActivity) this.target,
                                "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    ((ProductDetailsActivity) this.target).quantityText.setVisibility(View.VISIBLE);
                    ((ProductDetailsActivity) this.target).addProgress.setVisibility(View.GONE);

                    // Malformed JSON or a missing key ends here, with the same message a rejected
                    // request gets.
                    e.printStackTrace();
                    Toast.makeText((ProductDetailsActivity) this.target,
                            "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                }
                // The shown quantity text was already set back to visible before the parse, on
                // success and failure alike.
                return;
        }
    }

    /**
     * Holds the lock object in primary while passing tertiary to Util.requireNull, so this cannot
     * run at the same time as other code synchronized on that object. A null primary makes the
     * synchronized block throw NullPointerException.
     */
    public final void checkUnderLock() {
        synchronized (this.primary){
            Util.requireNull(this.tertiary);
        }
    }

    /**
     * Writes the int 1 and sends transaction code 20. The reply int is read and dropped before the
     * parcel is recycled. RemoteException is rethrown as RuntimeRemoteException.
     */
    public final void sendEnabledFlag() {
        try {
            RemoteCaller proxy = (MapDelegateProxy) this.primary;
            Parcel data = proxy.obtainData();
            int flag = ParcelCodec.flag;
            data.writeInt(1);
            Parcel reply = proxy.transact(data, 20);
            reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Type 1 setup for the action mode adapter. The one Context in secondary is used for every
     * mode, menu and item wrapper; the wrapper list and menu map start empty and only grow.
     */
    public CartResponseHandler(Context context, ActionMode.Callback callback) {
        this.type = 1;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList<>();
        this.target = new SimpleArrayMap();
    }

    // builds the code point lookup tree from the emoji metadata table
    public CartResponseHandler(Typeface typeface, MetadataList metadataTable) {
        // The typeface in target and the metadata list in primary are kept as given.
        this.type = 4;
        this.target = typeface;
        this.primary = metadataTable;
        this.tertiary = new androidx.emoji2.text.x_2(1024);
        // Two chars are kept per metadata entry because Character.toChars writes at index i * 2. A
        // supplementary code point fills both chars and a BMP one only the first; for example,
        // entry 3 starts at index 6.
        this.secondary = new char[((MetadataList) this.primary).listLength() * 2];
        int count = ((MetadataList) this.primary).listLength();
        for (int i = 0; i < count; i++) {
            androidx.emoji2.text.r_2 metadata = new androidx.emoji2.text.r_2(this, i);
            Character.toChars(metadata.c(), (char[]) this.secondary, i * 2);
            // Throws IllegalArgumentException for any entry whose b() is not positive, before that
            // entry is added to tertiary.
            Preconditions.checkArgument(metadata.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.x_2) this.tertiary).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * Stores the five arguments as given, with no checks. Type 7 selects cart parsing with a
     * CartActivity target; any other type selects the product add/remove path in onResponse.
     */
    public CartResponseHandler(Object target, Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Type 10 setup. checkNotNull throws on a null delegate before anything is stored in primary,
     * and target is left null so getUiSettings fetches the settings delegate on its first call.
     */
    public CartResponseHandler(MapDelegateProxy delegate) {
        this.type = 10;
        this.secondary = new HashMap<>();
        this.tertiary = new HashMap<>();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
        this.primary = delegate;
    }

}
