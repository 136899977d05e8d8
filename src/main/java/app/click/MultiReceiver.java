/*
 * Handles broadcasts in one of several ways, picked by the fixed kind, each casting the shared
 * target field to the type that kind expects. Kinds 2 to 12 refresh a screen's cart summary: they
 * read a count from that screen's cart store, show or hide a cart view, set a label, and for most
 * kinds load an image into an ImageView with Glide. Kind 0 calls update() on a Refreshable, and
 * kind 1 keeps a Glide DefaultConnectivityMonitor's state current and notifies its listener on a
 * change. Any other kind, such as 13 from the SyncTask constructor, expects registerConnectivity()
 * to have been called first. It then waits for a connected device, enqueues the sync once,
 * unregisters itself and clears target.
 */
package app.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.cart.ProductAdapter;
import com.bumptech.glide.Glide;
import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.BaseActivity;
import com.zalrevio.customer.welcome.BrandProductActivity;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;
import com.zalrevio.customer.welcome.ProductListActivity;
import com.zalrevio.customer.welcome.RupeeStoreActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.zalrevio.customer.welcome.SubCategoryActivity;
import com.zalrevio.customer.welcome.SubProductActivity;
import com.zalrevio.customer.welcome.SubSubCategoryActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SyncTask;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitor;

// One receiver for several screens; kind selects what a broadcast updates on target.
public final class MultiReceiver extends BroadcastReceiver {
    /**
     * Set once in a constructor. Values 0 to 12 pick a case in onReceive, and any other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Cast per kind inside onReceive, so a target whose type does not match its kind throws
     * ClassCastException at the first cast. It is not final because the default branch sets it to
     * null after unregistering.
     */
    public Object target;

    /**
     * The caller must pair kind with a target of the type its case casts to, because nothing here
     * checks the pairing.
     */
    public MultiReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Works only when target is a SyncTask, since any other type fails the cast below. After this
     * call the default branch of onReceive runs on each connectivity broadcast until it
     * unregisters itself.
     */
    public final void registerConnectivity() {
        // Logging happens only when the FirebaseMessaging tag is loggable at debug level (3).
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask registration = (SyncTask) this.target;
        // The receiver is registered on the SyncTask's context, and the default branch unregisters
        // from the same getContext(), so both calls must resolve to one context.
        registration.getContext().registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // The intent is not inspected, so every broadcast delivered here triggers update().
            case 0:
                ((Refreshable) this.target).update();
                return;
            case 1:
                DefaultConnectivityMonitor monitor = (DefaultConnectivityMonitor) this.target;
                // The old state is saved before it is refreshed, so the listener hears only about
                // a real flip. For example, true then true is dropped, and true then false is
                // passed on.
                boolean wasConnected = monitor.isConnected;
                monitor.isConnected = monitor.isConnected(monitor.context);
                if (wasConnected != ((DefaultConnectivityMonitor) this.target).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((DefaultConnectivityMonitor) this.target).isConnected);
                    }
                    // The listener field is cast to ConnectivityListener and receives the value
                    // just stored, not the old one.
                    DefaultConnectivityMonitor changedMonitor = (DefaultConnectivityMonitor) this.target;
                    ((ConnectivityMonitor.ConnectivityListener) changedMonitor.listener).onConnectivityChanged(changedMonitor.isConnected);
                    return;
                }
                return;
            case 2:
                // A null intent or any action other than filter_string leaves the screen
                // untouched.
                if (intent != null && intent.getAction().equals("filter_string")) {
                    // The count is read here for the test and read again for each label below, so
                    // the text reflects a second read of the same store.
                    int totalCart = ((AllBrandsActivity) target).storage.getCartCount(((AllBrandsActivity) target).apiHelper.getStoreId(), ((AllBrandsActivity) target).deviceId);
                    // A count of zero or less hides the bar with GONE, so it takes no layout
                    // space. A positive count shows it.
                    if (totalCart > 0) {
                        ((AllBrandsActivity) target).visibleLayout.setVisibility(View.VISIBLE);
                        // The plural applies only above 1, so a count of 1 gives "1 ITEM" and 3
                        // gives "3 ITEMS".
                        if(((AllBrandsActivity)target).storage.getCartCount(((AllBrandsActivity)target).apiHelper.getStoreId(),((AllBrandsActivity)target).deviceId) > 1){
                            ((AllBrandsActivity)target).itemText.setText(""+((AllBrandsActivity)target).storage.getCartCount(((AllBrandsActivity)target).apiHelper.getStoreId(),((AllBrandsActivity)target).deviceId)+" ITEMS");
                        }else {
                            ((AllBrandsActivity)target).itemText.setText(""+((AllBrandsActivity)target).storage.getCartCount(((AllBrandsActivity)target).apiHelper.getStoreId(),((AllBrandsActivity)target).deviceId)+" ITEM");
                        }
                        // The image name comes from getCartImageName with device id first and
                        // store id second, the reverse of the order getCartCount takes, and ".jpg"
                        // is appended. all_icon shows until the load finishes, and centerCrop
                        // fills barImage.
                        Glide.with(((AllBrandsActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" + ((AllBrandsActivity) target).storage.getCartImageName(((AllBrandsActivity) target).deviceId, ((AllBrandsActivity) target).apiHelper.getStoreId()) + ".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((AllBrandsActivity) target).barImage);
                    } else {
                        ((AllBrandsActivity) target).visibleLayout.setVisibility(View.GONE);
                    }

                }
                return;
            case 3:
                // Writes a fixed marker line to standard output on every broadcast, before the
                // action is checked.
                System.out.println("Alex Broad Base");
                // This is the same cart bar update as for AllBrandsActivity. The count comes from
                // deliveryTime and the store id from session.
                if (intent.getAction().equals("filter_string")) {
                    // The test uses cartHelper.getTotalQuantity with the store id from session,
                    // and the result toggles mainCard with the same rule: above zero shows it,
                    // otherwise GONE.
                    if (((BaseActivity) target).cartHelper.getTotalQuantity(((BaseActivity) target).session.getStoreId(), ((BaseActivity) target).deviceId) > 0) {
                        ((BaseActivity) target).mainCard.setVisibility(View.VISIBLE);
                        if(((BaseActivity) target).cartHelper.getTotalQuantity(((BaseActivity)target).session.getStoreId(),((BaseActivity)target).deviceId) > 1){
                            ((BaseActivity)target).itemText.setText(""+((BaseActivity) target).cartHelper.getTotalQuantity(((BaseActivity)target).session.getStoreId(),((BaseActivity)target).deviceId)+" ITEMS");
                        }else {
                            ((BaseActivity)target).itemText.setText(""+((BaseActivity) target).cartHelper.getTotalQuantity(((BaseActivity)target).session.getStoreId(),((BaseActivity)target).deviceId)+" ITEM");
                        }
                        // The image is named by getBarcode(deviceId, storeId) plus ".jpg" and goes
                        // into barImage.
                        Glide.with(((BaseActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" + ((BaseActivity) target).cartHelper.getBarcode(((BaseActivity) target).deviceId, ((BaseActivity) target).session.getStoreId()) + ".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((BaseActivity) target).barImage);
                    } else {
                        ((BaseActivity) target).mainCard.setVisibility(View.GONE);
                    }
                }
                return;
            case 4:
                // Any non-null intent is handled whatever its action. After the cart bar is
                // updated, productAdapter.notifyDataSetChanged() re-binds the list rows.
                if (intent != null) {
                    // The count comes from cartDb.getTotalQuantity keyed by the session store id
                    // and deviceId. A count of 1 labels as "1 ITEM", and 2 or more as "n ITEMS".
                    int totalCart = ((BrandProductActivity) target).cartDb.getTotalQuantity(((BrandProductActivity) target).session.getStoreId(), ((BrandProductActivity) target).deviceId);
                    if (totalCart > 0) {
                        ((BrandProductActivity) target).mainCard.setVisibility(View.VISIBLE);
                        if(((BrandProductActivity) target).cartDb.getTotalQuantity(((BrandProductActivity) target).session.getStoreId(),((BrandProductActivity) target).deviceId) > 1){
                            ((BrandProductActivity) target).itemText.setText(""+((BrandProductActivity) target).cartDb.getTotalQuantity(((BrandProductActivity) target).session.getStoreId(),((BrandProductActivity) target).deviceId)+" ITEMS");
                        }else {
                            ((BrandProductActivity) target).itemText.setText(""+((BrandProductActivity) target).cartDb.getTotalQuantity(((BrandProductActivity) target).session.getStoreId(),((BrandProductActivity) target).deviceId)+" ITEM");
                        }
                        // The image is named by cartDb.getBarcode(deviceId, storeId), device
                        // first.
                        Glide.with(((BrandProductActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" +  ((BrandProductActivity) target).cartDb.getBarcode(((BrandProductActivity) target).deviceId, ((BrandProductActivity) target).session.getStoreId())+".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((BrandProductActivity) target).barImage);
                    } else {
                        ((BrandProductActivity) target).mainCard.setVisibility(View.GONE);
                    }
                    ((BrandProductActivity) target).productAdapter.notifyDataSetChanged();
                }
                return;
            case 5:
                // Writes a fixed marker line to standard output before the action checks.
                System.out.println("Alex Broad Dash");
                // Login reloads the dashboard only when the session user id is neither "0" nor
                // empty, compared case-insensitively. The filter_string action instead re-parses
                // whatever session.getDashboardData() returns.
                if (intent.getAction().equals("Login")) {
                    if (!((DashboardActivity) target).session.getUserId().equalsIgnoreCase("0") && !((DashboardActivity) target).session.getUserId().equalsIgnoreCase("")) {
                        ((DashboardActivity) target).loadDashboard();
                    }
                }  else if (intent.getAction().equals("filter_string")) {
                    ((DashboardActivity) target).parseDashboard(((DashboardActivity) target).session.getDashboardData());
                }
                return;
            case 6:
                if (intent.getAction().equals("filter_string")) {
                    // Reads a per-product quantity keyed by deviceKey, selectedColor and store id,
                    // not the cart total the other cases read.
                    int totalCart = ((ProductDetailsActivity) target).cartManager.getProductQuantity(((ProductDetailsActivity) target).deviceKey, ((ProductDetailsActivity) target).selectedColor, ((ProductDetailsActivity) target).prefs.getStoreId());
                    // A positive quantity swaps the add button for the quantity layout. INVISIBLE
                    // keeps each view's space, unlike the GONE used elsewhere.
                    if (totalCart > 0) {
                        ((ProductDetailsActivity) target).addCartButton.setVisibility(View.INVISIBLE);
                        ((ProductDetailsActivity) target).quantityLayout.setVisibility(View.VISIBLE);
                        ((ProductDetailsActivity) target).quantityText.setText("" + ((ProductDetailsActivity) target).cartManager.getProductQuantity(((ProductDetailsActivity) target).deviceKey, ((ProductDetailsActivity) target).selectedColor, ((ProductDetailsActivity) target).prefs.getStoreId()));
                        // A position of -1 or less means no row to update. The size check keeps
                        // get() in range, so position 5 in a list of 5 is skipped.
                        if(((ProductDetailsActivity) target).categoryPosition>-1 ){
                            if( ((ProductDetailsActivity) target).categoryProducts.size() > ((ProductDetailsActivity) target).categoryPosition) {

                                ( ((ProductDetailsActivity) target).categoryProducts.get(((ProductDetailsActivity) target).categoryPosition)).quantity =  ((ProductDetailsActivity) target).cartManager.getProductQuantity(((ProductDetailsActivity) target).deviceKey, ((ProductDetailsActivity) target).selectedColor, ((ProductDetailsActivity) target).prefs.getStoreId());
                            }
                        }
                        // Applies the same guard to the brand list: brandPosition must be 0 or
                        // more and less than brandProducts.size().
                        if(((ProductDetailsActivity) target).brandPosition>-1){
                            if( ((ProductDetailsActivity) target).brandProducts.size() > ((ProductDetailsActivity) target).brandPosition) {
                                ( ((ProductDetailsActivity) target).brandProducts.get(((ProductDetailsActivity) target).brandPosition)).quantity =  ((ProductDetailsActivity) target).cartManager.getProductQuantity(((ProductDetailsActivity) target).deviceKey, ((ProductDetailsActivity) target).selectedColor, ((ProductDetailsActivity) target).prefs.getStoreId());
                            }
                        }
                    } else {
                        ((ProductDetailsActivity) target).addCartButton.setVisibility(View.VISIBLE);
                        ((ProductDetailsActivity) target).quantityLayout.setVisibility(View.INVISIBLE);
                    }

                    // These copies also run when the quantity is zero, so a row whose product left
                    // the cart gets quantity 0 written back.
                    if(((ProductDetailsActivity) target).categoryPosition>-1 ){
                        if( ((ProductDetailsActivity) target).categoryProducts.size() > ((ProductDetailsActivity) target).categoryPosition) {

                            ( ((ProductDetailsActivity) target).categoryProducts.get(((ProductDetailsActivity) target).categoryPosition)).quantity =  ((ProductDetailsActivity) target).cartManager.getProductQuantity(((ProductDetailsActivity) target).deviceKey, ((ProductDetailsActivity) target).selectedColor, ((ProductDetailsActivity) target).prefs.getStoreId());
                        }
                    }
                    // Once both lists are updated, fresh ProductAdapter instances (third argument
                    // 1) replace each recycler's adapter rather than notifying the old one.
                    if(((ProductDetailsActivity) target).brandPosition>-1){
                        if( ((ProductDetailsActivity) target).brandProducts.size() > ((ProductDetailsActivity) target).brandPosition) {
                            ( ((ProductDetailsActivity) target).brandProducts.get(((ProductDetailsActivity) target).brandPosition)).quantity =  ((ProductDetailsActivity) target).cartManager.getProductQuantity(((ProductDetailsActivity) target).deviceKey, ((ProductDetailsActivity) target).selectedColor, ((ProductDetailsActivity) target).prefs.getStoreId());
                        }
                    }
                    ((ProductDetailsActivity) target).categoryProductRecycler.setAdapter(new ProductAdapter(((ProductDetailsActivity) target).categoryProducts,((ProductDetailsActivity) target),1));
                    ((ProductDetailsActivity) target).brandProductRecycler.setAdapter(new ProductAdapter(((ProductDetailsActivity) target).brandProducts,((ProductDetailsActivity)target),1));

                }
                return;
            case 7:
                if (intent != null) {
                    // Uses getCartCount with the store id from prefs. The label has no singular
                    // form, so a count of 1 shows "1 items", and no image is loaded.
                    int totalCart = ((ProductListActivity) target).cartManager.getCartCount(((ProductListActivity) target).prefs.getStoreId(), ((ProductListActivity) target).deviceId);
                    if (totalCart > 0) {
                        ((ProductListActivity) target).proceedLayout.setVisibility(View.VISIBLE);
                        ((ProductListActivity) target).totalItemText.setText("" + ((ProductListActivity) target).cartManager.getCartCount(((ProductListActivity) target).prefs.getStoreId(), ((ProductListActivity) target).deviceId) + " items");
                    } else {
                        ((ProductListActivity) target).proceedLayout.setVisibility(View.GONE);
                    }
                }
                return;
            case 8:
                // adapter.notifyDataSetChanged() sits outside the null check here, so the adapter
                // is refreshed for every broadcast, including a null intent.
                if (intent != null) {
                    // The count comes from cartDb.getCartCount with the store id from prefs and
                    // deviceKey. The label and visibility rules match the other cart bars.
                    int totalCart = ((RupeeStoreActivity) target).cartDb.getCartCount(((RupeeStoreActivity) target).prefs.getStoreId(), ((RupeeStoreActivity) target).deviceKey);
                    if (totalCart > 0) {
                        ((RupeeStoreActivity) target).mainCard.setVisibility(View.VISIBLE);
                        if(((RupeeStoreActivity) target).cartDb.getCartCount(((RupeeStoreActivity) target).prefs.getStoreId(),((RupeeStoreActivity) target).deviceKey) > 1){
                            ((RupeeStoreActivity) target).itemText.setText(""+((RupeeStoreActivity) target).cartDb.getCartCount(((RupeeStoreActivity) target).prefs.getStoreId(),((RupeeStoreActivity) target).deviceKey)+" ITEMS");
                        }else {
                            ((RupeeStoreActivity) target).itemText.setText(""+((RupeeStoreActivity) target).cartDb.getCartCount(((RupeeStoreActivity) target).prefs.getStoreId(),((RupeeStoreActivity) target).deviceKey)+" ITEM");
                        }
                        // The image is named by getCartImageName(deviceKey, storeId), device
                        // first.
                        Glide.with(((RupeeStoreActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" +  ((RupeeStoreActivity) target).cartDb.getCartImageName(((RupeeStoreActivity) target).deviceKey, ((RupeeStoreActivity) target).prefs.getStoreId())+".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((RupeeStoreActivity) target).barImage);
                    } else {
                        ((RupeeStoreActivity) target).mainCard.setVisibility(View.GONE);
                    }
                    // Prints the same image name to standard output each time a non-null intent
                    // arrives.
                    System.out.println("Smith Ji " +((RupeeStoreActivity) target).cartDb.getCartImageName(((RupeeStoreActivity) target).deviceKey, ((RupeeStoreActivity) target).prefs.getStoreId()));
                }
                ((RupeeStoreActivity) target).adapter.notifyDataSetChanged();
                return;
            case 9:
                // Filtered by the action "filter_string". The store id comes from userSession, and
                // the image goes into nextButton.
                if (intent.getAction().equals("filter_string")) {
                    // Reads getTotalQuantity with the userSession store id and deviceKey. The
                    // result toggles cardView1, and the image named by getBarcode loads into
                    // barImage.
                    int totalCart = ((SearchActivity) target).cartDb.getTotalQuantity(((SearchActivity) target).userSession.getStoreId(), ((SearchActivity) target).deviceKey);
                    if (totalCart > 0) {
                        ((SearchActivity) target).cardView1.setVisibility(View.VISIBLE);
                        if(((SearchActivity) target).cartDb.getTotalQuantity(((SearchActivity) target).userSession.getStoreId(),((SearchActivity) target).deviceKey) > 1){
                            ((SearchActivity) target).itemText.setText(""+((SearchActivity) target).cartDb.getTotalQuantity(((SearchActivity) target).userSession.getStoreId(),((SearchActivity) target).deviceKey)+" ITEMS");
                        }else {
                            ((SearchActivity) target).itemText.setText(""+((SearchActivity) target).cartDb.getTotalQuantity(((SearchActivity) target).userSession.getStoreId(),((SearchActivity) target).deviceKey)+" ITEM");
                        }
                        Glide.with(((SearchActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" +  ((SearchActivity) target).cartDb.getBarcode(((SearchActivity) target).deviceKey, ((SearchActivity) target).userSession.getStoreId())+".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((SearchActivity) target).barImage);
                    } else {
                        ((SearchActivity) target).cardView1.setVisibility(View.GONE);
                    }
                    ((SearchActivity) target).getClass();
                }
                return;
            case 10:
                if (intent != null) {
                    // Any non-null intent is handled. The count comes from
                    // dbHelper.getTotalQuantity with the prefs store id, and the result toggles
                    // mainCard.
                    int totalCart = ((SubCategoryActivity) target).dbHelper.getTotalQuantity(((SubCategoryActivity) target).prefs.getStoreId(), ((SubCategoryActivity) target).deviceKey);
                    if (totalCart > 0) {
                        ((SubCategoryActivity) target).mainCard.setVisibility(View.VISIBLE);
                        if(((SubCategoryActivity) target).dbHelper.getTotalQuantity(((SubCategoryActivity) target).prefs.getStoreId(),((SubCategoryActivity) target).deviceKey) > 1){
                            ((SubCategoryActivity) target).itemText.setText(""+((SubCategoryActivity) target).dbHelper.getTotalQuantity(((SubCategoryActivity) target).prefs.getStoreId(),((SubCategoryActivity) target).deviceKey)+" ITEMS");
                        }else {
                            ((SubCategoryActivity) target).itemText.setText(""+((SubCategoryActivity) target).dbHelper.getTotalQuantity(((SubCategoryActivity) target).prefs.getStoreId(),((SubCategoryActivity) target).deviceKey)+" ITEM");
                        }
                        Glide.with(((SubCategoryActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" +  ((SubCategoryActivity) target).dbHelper.getBarcode( ((SubCategoryActivity) target).deviceKey,((SubCategoryActivity) target).prefs.getStoreId())+".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((SubCategoryActivity) target).barImage);
                    } else {
                        ((SubCategoryActivity) target).mainCard.setVisibility(View.GONE);
                    }
                    // Prints the barcode to standard output on each handled broadcast.
                    System.out.println("Smith Ji "+((SubCategoryActivity) target).dbHelper.getBarcode(((SubCategoryActivity) target).deviceKey,((SubCategoryActivity) target).prefs.getStoreId()));
                    // The adapter may be null here, so it is notified only once set. A broadcast
                    // before then still updates the cart bar.
                    if(((SubCategoryActivity) target).adapter!=null)
                        ((SubCategoryActivity) target).adapter.notifyDataSetChanged();
                }
                return;
            case 11:
                if (intent.getAction().equals("filter_string")) {
                    // Only filter_string is handled. The label goes to itemCountText and the
                    // image, named by getCartImageName, into productImage.
                    int totalCart = ((SubProductActivity) target).dbHelper.getCartCount(((SubProductActivity) target).prefs.getStoreId(), ((SubProductActivity) target).deviceKey);
                    if (totalCart > 0) {
                        ((SubProductActivity) target).cardView.setVisibility(View.VISIBLE);
                        if(((SubProductActivity) target).dbHelper.getCartCount(((SubProductActivity) target).prefs.getStoreId(),((SubProductActivity) target).deviceKey) > 1){
                            ((SubProductActivity) target).itemCountText.setText(""+((SubProductActivity) target).dbHelper.getCartCount(((SubProductActivity) target).prefs.getStoreId(),((SubProductActivity) target).deviceKey)+" ITEMS");
                        }else {
                            ((SubProductActivity) target).itemCountText.setText(""+((SubProductActivity) target).dbHelper.getCartCount(((SubProductActivity) target).prefs.getStoreId(),((SubProductActivity) target).deviceKey)+" ITEM");
                        }
                        Glide.with(((SubProductActivity) target).getApplicationContext()).
                                load("https://shop.example/api/public/products/" +  ((SubProductActivity) target).dbHelper.getCartImageName(((SubProductActivity) target).deviceKey, ((SubProductActivity) target).prefs.getStoreId())+".jpg").
                                placeholder(R.drawable.all_icon).centerCrop().into(((SubProductActivity) target).productImage);
                    } else {
                        ((SubProductActivity) target).cardView.setVisibility(View.GONE);
                    }
                    ((SubProductActivity) target).getClass();
                }
                return;
            case 12:
                if (intent != null) {
                    // Matches kind 7 except that the store id comes from userPrefs and the count
                    // from dbHelper, so every count n shows as "n items".
                    int totalCart = ((SubSubCategoryActivity) target).dbHelper.getCartCount(((SubSubCategoryActivity) target).userPrefs.getStoreId(), ((SubSubCategoryActivity) target).deviceKey);
                    if (totalCart > 0) {
                        ((SubSubCategoryActivity) target).proceedLayout.setVisibility(View.VISIBLE);
                        ((SubSubCategoryActivity) target).totalItemText.setText("" + ((SubSubCategoryActivity) target).dbHelper.getCartCount(((SubSubCategoryActivity) target).userPrefs.getStoreId(), ((SubSubCategoryActivity) target).deviceKey) + " items");
                    } else {
                        ((SubSubCategoryActivity) target).proceedLayout.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                // Reached by kind 13 and any other value outside 0 to 12.
                SyncTask registration = (SyncTask) this.target;
                // A null target, already handled, or a disconnected device leaves the receiver
                // registered and waiting for the next change.
                if (registration != null && registration.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // Queues the sync with a delay of 0 seconds before the receiver detaches.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(registration, 0L);
                    ((SyncTask) this.target).getContext().unregisterReceiver(this);
                    // Cleared after unregistering, so a broadcast already on its way stops at the
                    // null check above. This makes the sync fire at most once per registration.
                    this.target = null;
                    return;
                }
                return;
        }
    }

    /**
     * Sets kind 13, which matches no case, so onReceive takes the default branch.
     * registerConnectivity() must be called to start receiving broadcasts.
     */
    public MultiReceiver(SyncTask registration) {
        super();
        this.kind = 13;
        this.target = registration;
    }
}
