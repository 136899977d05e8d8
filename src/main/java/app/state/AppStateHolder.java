/*
 * Stores whatever collaborators a role needs in the generic slots first and second, and uses kind
 * to choose among unrelated roles. The roles are a session store over the "userinfo_x"
 * preferences, Volley callbacks for the login, product detail, search and cart screens, a
 * cross-process file lock, the persisted installation JSON file, a transport backend registry and
 * its factory, a messaging continuation, a Play services availability cache, a "name=value" string
 * builder and a bottom sheet insets listener. Every method casts first or second to the type its
 * role expects, so it only works on an instance built by the matching constructor; on any other
 * instance the casts throw ClassCastException or the reads hit null. The session setters also
 * overwrite first with the preferences they open.
 */
package app.state;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.ResendCountdownTimer;
import app.ui.Util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.internal.ViewUtils;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.LoginActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.ProductDetailsActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.cart.ProductAdapter2;

import v1.c0_2;
import v1.j0_2;

import app.model.ProductItem;

import app.compat.SharedCallbacks;
import app.batch.Variants;

import apiinternal.SourcePair;

import cloudmessaging.DirectExecutor;
import cloudmessaging.MessengerCompatProxy;

/**
 * Each implemented interface callback reads the same two slots, so one instance can serve as only
 * one callback role at a time.
 */
public class AppStateHolder implements Response.ErrorListener, Response.Listener, Factory, Continuation, OnCompleteListener, OnApplyWindowInsetsListener {

    /**
     * Values used below: 2, 3 and 4 pick screen-specific response handling, 13, 14, 18, 19, 20,
     * 21, 22, 23, 26 and 27 are set by the dedicated constructors, and anything else reaches the
     * search branch of handleServerResponse.
     */
    public int kind;
    /**
     * Holds the role's primary object: a request string, cached map, SparseIntArray, Resources,
     * lock channel, lazily built File, or the session preferences last opened by a setter.
     */
    public Object first;
    /**
     * Holds the role's owner or dependency: usually a Context or Activity, but also a FileLock,
     * FirebaseApp, Bundle or availability checker.
     */
    public Object second;
    // In the session role the Context is also read as context, and the preferences last opened
    // are kept as preferences (prefs).
    public Object context, preferences, prefs;

    // kind selects which of the merged roles this instance plays
    public AppStateHolder(int kind) {
        this.kind = kind;
        // Kind 22 skips the switch and gets two fresh Rect objects; kinds 11, 12 and 13 seed their
        // slots and return; every other kind leaves both slots null.
        if (kind != 22) {
            switch (kind) {
                case 11:
                    first = "";
                    second = new ArrayList<>();
                    return;
                case 12:
                    second = new HashMap<>();
                    return;
                case 13:
                    first = Boolean.FALSE;
                    return;
                default:
                    return;
            }
        }
        first = new Rect();
        second = new Rect();
    }

    /**
     * Stores the single argument in both second and context, so the session getters, which read
     * second as a Context, work with this constructor.
     */
    public AppStateHolder(int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.context = second;
    }

    public AppStateHolder(int kind, String tag) {
        this.kind = kind;
        // Only kind 26 keeps the tag unchecked; any other kind is rewritten to 18 and must pass
        // the 23-character limit, so a 24-character tag with kind 5 throws
        // IllegalArgumentException before any field is set.
        if (kind != 26) {
            // same as the tag-only constructor
            this.kind = 18;
            com.google.android.gms.common.internal.Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
            first = tag;
            second = null;
            return;
        }
        second = null;
        first = tag;
    }

    /**
     * The slots are filled crosswise: the first argument goes into second and the third into
     * first, which is the layout that onApplyWindowInsets and onErrorResponse read.
     */
    public AppStateHolder(Object cartDb, int code, Object bottomSheet) {
        this.kind = code;
        this.second = cartDb;
        this.first = bottomSheet;
    }

    /**
     * Unlike the previous constructor, the first argument goes into first and the second into
     * second, matching the lock, Rpc continuation and provider-pair roles.
     */
    public AppStateHolder(Object context, Object second, int code) {
        this.kind = code;
        this.first = context;
        this.second = second;
    }

    public AppStateHolder(SourcePair source) {
        // first is briefly set to FALSE and then replaced, so after construction it always holds
        // source.b and second holds source.c.
        kind = 13;
        first = Boolean.FALSE;
        first = source.b;
        second = source.c;
    }

    /**
     * Builds the availability cache used by getSoundId: an empty SparseIntArray in first and the
     * checker in second; a null checker is rejected here, not on first use.
     */
    public AppStateHolder(GoogleApiAvailabilityLight debugLogger) {
        kind = 21;
        first = new SparseIntArray();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(debugLogger);
        second = debugLogger;
    }

    public AppStateHolder(a5.d_2 lower, a5.d_2 upper) {
        kind = 23;
        // The getClass calls throw NullPointerException for a null bound, so both bounds must be
        // present.
        lower.getClass();
        upper.getClass();
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        first = lower;
        second = upper;
    }

    /**
     * Android log tags are limited to 23 characters, and this check enforces that limit when the
     * object is created rather than when it is used.
     */
    public AppStateHolder(String tag) {
        kind = 18;
        com.google.android.gms.common.internal.Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        first = tag;
        second = null;
    }

    /**
     * Exactly one slot ends up non-null: first for a plain Messenger binder, second for the compat
     * proxy. Any other descriptor, including a null one, is logged and rejected with
     * RemoteException.
     */
    public AppStateHolder(IBinder target) throws RemoteException {
        this.kind = 14;
        String descriptor = target.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            first = new Messenger(target);
            second = null;
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            second = new MessengerCompatProxy(target);
            first = null;
        } else {
            StringBuilder sb = new StringBuilder("Invalid interface descriptor: ");
            sb.append(descriptor);
            Log.w("MessengerIpcClient", sb.toString());
            throw new RemoteException();
        }
    }

    /**
     * Kind 19 builds a description string: second is the object being described, and first
     * collects "name=value" entries that addParam appends and toString joins.
     */
    public AppStateHolder(Object e) {
        this.kind = 19;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(e);
        this.second = e;
        this.first = new ArrayList();
    }

    public AppStateHolder(Context context, int arg) {
        this.kind = arg;
        // Any kind other than 20 gives the session role, with the Context in second. Kind 20
        // instead resolves the package that owns this app's string resources, which
        // getStringResource needs as its lookup package.
        if (arg != 20) {
            this.first = null;
            this.second = context;
        } else {
            Context context2 = context;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context2);
            Resources remoteResource = context2.getResources();
            this.first = remoteResource;
            this.second = remoteResource.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        }
    }

    /**
     * Creates or opens "generatefid.lock" in the files directory and blocks until it gets an
     * exclusive lock. On success it returns a kind 27 holder with the channel in first and the
     * lock in second, and the caller must pair that with releaseProcessLock. Any failure is logged
     * and gives null, so callers must go on without the lock.
     */
    public static AppStateHolder acquireProcessLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                // FileChannel.lock blocks until another process releases the lock; it throws
                // OverlappingFileLockException if this JVM already holds a lock on the file.
                FileLock tryLock = channel.lock();
                return new AppStateHolder((Object) channel, (Object) tryLock, 27);
            } catch (IOException | Error | OverlappingFileLockException e) {
                // Only the channel can be open at this point, because fileLock is assigned
                // nowhere, so closing it keeps a failed attempt from holding the file descriptor.
                fileChannel = channel;
                Throwable cause = e;
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", cause);
                if (fileLock != null) {
                    try {
                        fileLock.release();
                    } catch (IOException unused) {
                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException unused2) {
                    }
                }
                return null;
            }
        } catch (IOException | Error | OverlappingFileLockException e2) {
            Throwable cause2 = e2;
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", cause2);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused3) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused4) {
                }
            }
            return null;
        }
    }

    /**
     * Handles a Volley success response, choosing the screen by kind. second is the Activity and
     * first is the string sent with the request: the mobile number for kinds 2 and 3, the product
     * id for kind 4, and the search text otherwise.
     */
    public final void handleServerResponse(String res) {
        int idx;
        String decodedOtp = "0";
        switch (kind) {
            // A statusCode of "0" stores the mobile number and the decoded OTP, switches to the
            // OTP step and starts the resend countdown. Any other status, or unparsable JSON, only
            // shows the failure toast.
            case 2:
                ((LoginActivity) second).progressBar.setVisibility(View.GONE);
                Util.printConcat("Response  ", res, System.out);
                try {
                    JSONObject obj = new JSONObject(res);
                    if (obj.getString("statusCode").equalsIgnoreCase("0")) {
                        ((LoginActivity) second).session.setMobile((String) first);
                        AppStateHolder session = ((LoginActivity) second).session;
                        // the OTP arrives Base64-encoded and is kept decoded in the preferences
                        byte[] otpBytes = Base64.decode(obj.getString("otp"), Base64.NO_PADDING);
                        // Java guarantees UTF-8 support, so the catch is not reached in practice;
                        // decodedOtp starts at "0" only so the variable is assigned.
                        try {
                            decodedOtp = new String(otpBytes, "UTF-8");
                        } catch (UnsupportedEncodingException ignored) {
                        }
                        SharedPreferences sharedPreferences = ((Context) session.second).getSharedPreferences("userinfo_x", Context.MODE_PRIVATE);
                        // Assigns the session's first to these preferences in the same way the
                        // session setters do.
                        session.first = sharedPreferences;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("otp", decodedOtp);
                        editor.apply();
                        // The value is discarded, but a missing "isRegistered" key throws
                        // JSONException, so such a response goes to the failure toast after the
                        // mobile and OTP have already been saved.
                        obj.getString("isRegistered");
                        Toast.makeText(((LoginActivity) second).getApplicationContext(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                        ((LoginActivity) second).showOtpStep();
                        ((LoginActivity) second).resendLayout.setVisibility(View.GONE);
                        ((LoginActivity) second).waitSecText.setVisibility(View.VISIBLE);
                        // The 60000 ms gives a 60-second wait before resend is offered; the last
                        // argument is 0 here and 2 on the other login screen.
                        ResendCountdownTimer timer = new ResendCountdownTimer((LoginActivity) second, 60000L, 0);
                        timer.start();
                    } else {
                        Toast.makeText(((LoginActivity) second).getApplicationContext(), "Can not send OTP", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(((LoginActivity) second).getApplicationContext(), "Can not send OTP", Toast.LENGTH_SHORT).show();
                }
                break;
            // Kind 3 is the same OTP flow for NewLoginActivity, but its failure paths also restore
            // the mobile input and hide the OTP layout, so the user can retry from the first step.
            case 3:
                ((NewLoginActivity) second).progressLayout.setVisibility(View.GONE);
                Util.printConcat("Response  ", res, System.out);
                try {
                    JSONObject obj = new JSONObject(res);
                    if (obj.getString("statusCode").equalsIgnoreCase("0")) {
                        ((NewLoginActivity) second).session.setMobile((String) first);
                        AppStateHolder session = ((NewLoginActivity) second).session;
                        // the OTP arrives Base64-encoded and is kept decoded in the preferences
                        byte[] otpBytes = Base64.decode(obj.getString("otp"), Base64.NO_PADDING);
                        try {
                            decodedOtp = new String(otpBytes, "UTF-8");
                        } catch (UnsupportedEncodingException ignored) {
                        }
                        SharedPreferences sharedPreferences = ((Context) session.second).getSharedPreferences("userinfo_x", Context.MODE_PRIVATE);
                        session.first = sharedPreferences;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("otp", decodedOtp);
                        editor.apply();
                        obj.getString("isRegistered");
                        Toast.makeText(((NewLoginActivity) second).getApplicationContext(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                        ((NewLoginActivity) second).mobileLayout.setVisibility(View.GONE);
                        ((NewLoginActivity) second).otpLayout.setVisibility(View.VISIBLE);
                        ((NewLoginActivity) second).resendButton.setVisibility(View.GONE);
                        ((NewLoginActivity) second).waitSecondsText.setVisibility(View.VISIBLE);
                        ResendCountdownTimer timer = new ResendCountdownTimer((NewLoginActivity) second, 60000L, 2);
                        timer.start();
                    } else {
                        ((NewLoginActivity) second).mobileLayout.setVisibility(View.VISIBLE);
                        ((NewLoginActivity) second).otpLayout.setVisibility(View.GONE);
                        Toast.makeText(((NewLoginActivity) second).getApplicationContext(), "Can not send OTP", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((NewLoginActivity) second).mobileLayout.setVisibility(View.VISIBLE);
                    ((NewLoginActivity) second).otpLayout.setVisibility(View.GONE);
                    Toast.makeText(((NewLoginActivity) second).getApplicationContext(), "Can not send OTP", Toast.LENGTH_SHORT).show();
                }
                break;
            // Kind 4 handles removing a product from the cart on the detail screen. The quantity
            // widgets are restored before parsing, so they come back whatever the outcome.
            case 4:
                try {
                    ((ProductDetailsActivity) second).quantityLayout.setVisibility(View.VISIBLE);
                    ((ProductDetailsActivity) second).quantityText.setVisibility(View.VISIBLE);
                    ((ProductDetailsActivity) second).addProgress.setVisibility(View.GONE);
                    JSONObject obj = new JSONObject(res);
                    // Both checks are case-insensitive, and both must pass: a "0" status with any
                    // other message still shows the error toast.
                    if (obj.getString("statusCode").equalsIgnoreCase("0") && obj.getString("message").equalsIgnoreCase("Success")) {
                        ((ProductDetailsActivity) second).addCartButton.setVisibility(View.VISIBLE);
                        ((ProductDetailsActivity) second).quantityLayout.setVisibility(View.INVISIBLE);
                        ((ProductDetailsActivity) second).cartManager.removeProduct(((ProductDetailsActivity) second).deviceKey, (String) first, ((ProductDetailsActivity) second).prefs.getStoreId());
                        Intent intent = new Intent("filter_string");
                        // A local broadcast with action "filter_string" goes to receivers in this
                        // app only, so other open screens can refresh their cart state.
                        LocalBroadcastManager.getInstance((ProductDetailsActivity) second).sendBroadcast(intent);
                    } else {
                        Toast.makeText((ProductDetailsActivity) second, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ((ProductDetailsActivity) second).quantityLayout.setVisibility(View.VISIBLE);
                    ((ProductDetailsActivity) second).quantityText.setVisibility(View.VISIBLE);
                    ((ProductDetailsActivity) second).addProgress.setVisibility(View.GONE);
                    Toast.makeText((ProductDetailsActivity) second, "Can't Add/Remove Product", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Prints the request address built from the current store id and the search text
                // in first.
                System.out.println("https://store.example/shop-api/public/api/find-products/" + ((SearchActivity) second).userSession.getStoreId() + "/" + (String) first);
                ((SearchActivity) second).recyclerView.setVisibility(View.VISIBLE);
                ((SearchActivity) second).progressBar.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(res);
                    // Only a "0" status rebuilds the list; any other status leaves the previous
                    // results and adapter on screen unchanged.
                    if (object.getString("statusCode").equalsIgnoreCase("0")) {
                        ((SearchActivity) second).results = new ArrayList<>();
                        JSONArray jsonArray = object.getJSONArray("data");
                        // Each entry in "data" becomes one ProductItem. Every getString throws
                        // when its key is missing, so one malformed product abandons the whole
                        // list and goes to the catch block, which shows the empty state.
                        for (idx = 0; idx < jsonArray.length(); idx++) {
                            JSONObject obj2 = jsonArray.getJSONObject(idx);
                            JSONArray jsonArray2 = obj2.getJSONArray("batches");
                            // batch fields are read so that a malformed entry fails, but not kept
                            ArrayList<Variants> arrayList = new ArrayList<>();
                            for (int idx2 = 0; idx2 < jsonArray2.length(); idx2++) {
                                JSONObject obj3 = jsonArray2.getJSONObject(idx2);
                                obj3.getString("idproduct_batch");
                                obj3.getString("idproduct_master");
                                obj3.getString("idstore_warehouse");
                                obj3.getString("name");
                                obj3.getString("purchase_price");
                                obj3.getString("instant");
                                obj3.getString("mrp");
                                obj3.getString("discount");
                                obj3.getString("quantity");
                                obj3.getString("expiry");
                                obj3.getString("created_at");
                                obj3.getString("updated_at");
                                obj3.getString("created_by");
                                obj3.getString("updated_by");
                                obj3.getString("status");
                                // Adds one empty Variants per batch, so the list length matches
                                // the batch count, but it is never passed on.
                                arrayList.add(new Variants());
                            }
                            // "selected_batch" is optional: it is read only when the key exists
                            // and is not JSON null.
                            if (obj2.has("selected_batch") && !obj2.isNull("selected_batch")) {
                                JSONObject obj4 = obj2.getJSONObject("selected_batch");
                                obj4.getString("idproduct_batch");
                                obj4.getString("idproduct_master");
                                obj4.getString("idstore_warehouse");
                                obj4.getString("name");
                                obj4.getString("purchase_price");
                                obj4.getString("instant");
                                obj4.getString("mrp");
                                obj4.getString("discount");
                                obj4.getString("quantity");
                                obj4.getString("expiry");
                                obj4.getString("created_at");
                                obj4.getString("updated_at");
                                obj4.getString("created_by");
                                obj4.getString("updated_by");
                                obj4.getString("status");
                            }
                            obj2.getJSONArray("member_price");
                            ArrayList<ProductItem> arrayList4 = ((SearchActivity) second).results;
                            obj2.getString("brand");
                            String productId = obj2.getString("idproduct_master");
                            obj2.getString("category");
                            obj2.getString("scategory");
                            obj2.getString("sscategory");
                            String productName = obj2.getString("prod_name");
                            obj2.getString("description");
                            String productBarcode = obj2.getString("barcode");
                            obj2.getString("hsn");
                            obj2.getString("sgst");
                            obj2.getString("cgst");
                            obj2.getString("status");
                            String stockQty = obj2.getString("quantity");
                            String invId = obj2.getString("idinventory");
                            // The value passed as sellerId comes from the "instant" key, and the
                            // stock quantity comes from the product's own "quantity", not from a
                            // batch.
                            String sellerId = obj2.getString("instant");
                            String mrpValue = obj2.getString("mrp");
                            obj2.getString("discount");
                            obj2.getString("instant_discount_percent");
                            obj2.getString("listing_type");
                            obj2.getString("listing_type");
                            // The cart quantity comes from the local cart database, not from the
                            // response, so each row shows what this device already has in its cart
                            // for the current store.
                            int cartQty = ((SearchActivity) second).cartDb.getProductQuantity(((SearchActivity) second).deviceKey, obj2.getString("idproduct_master"), ((SearchActivity) second).userSession.getStoreId());
                            // The keys "product", "copartner" and "land" fill the isPackage, isSys
                            // and scheme arguments in that order.
                            String isPackage = obj2.getString("product");
                            String isSys = obj2.getString("copartner");
                            String scheme = obj2.getString("land");
                            arrayList4.add(new ProductItem(productId, productName, productBarcode, stockQty, invId, sellerId, mrpValue, cartQty, isPackage, isSys, scheme));
                        }
                        // The raw response is saved as "history" only when it produced at least
                        // one product, so an empty search never replaces the last useful results.
                        if (((SearchActivity) second).results.size() > 0) {
                            AppStateHolder prefs = ((SearchActivity) second).userSession;
                            SharedPreferences sharedPreferences = ((Context) prefs.second).getSharedPreferences("userinfo_x", Context.MODE_PRIVATE);
                            prefs.first = sharedPreferences;
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("history", res);
                            editor.apply();
                        }
                        System.out.println("Virat kohli" + ((SearchActivity) second).results.size());
                        ((SearchActivity) second).adapter = new ProductAdapter2(((SearchActivity) second).results, (SearchActivity) second);
                        ((SearchActivity) second).recyclerView.setAdapter(((SearchActivity) second).adapter);
                    }
                } catch (Exception e) {
                    // The catch covers JSON errors and failed casts: it installs an empty adapter
                    // and shows customLay in place of both the list and the history.
                    e.printStackTrace();
                    ((SearchActivity) second).results = new ArrayList<>();
                    ((SearchActivity) second).adapter = new ProductAdapter2(((SearchActivity) second).results, (SearchActivity) second);
                    ((SearchActivity) second).recyclerView.setAdapter(((SearchActivity) second).adapter);
                    ((SearchActivity) second).customLay.setVisibility(View.VISIBLE);
                    ((SearchActivity) second).recyclerView.setVisibility(View.GONE);
                    ((SearchActivity) second).historyLay.setVisibility(View.GONE);
                }
                // Printed after both paths, including when parsing failed.
                Util.printConcat("Response  ", res, System.out);
                break;
        }
    }

    /**
     * Rebuilds the stored installation entry from its JSON file. A missing or unreadable file, or
     * invalid JSON, falls back to an empty object, which gives a null Fid, the status at ordinal
     * 0, null tokens and zero times.
     */
    public final PersistedInstallationEntry readPersistedInstallation() {
        JSONObject object;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The file is read in 16 KB chunks until read returns -1, so any file size is collected
        // whole in baos.
        byte[] buffer = new byte[16384];
        try {
            FileInputStream fileInstallationFile = new FileInputStream(getPersistedFile());
            try {
                while (true) {
                    int read = fileInstallationFile.read(buffer, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    baos.write(buffer, 0, read);
                }
                object = new JSONObject(baos.toString());
                fileInstallationFile.close();
            } catch (Throwable th) {
                try {
                    fileInstallationFile.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        // builder defaults first, then the stored values
        PersistedInstallationEntry.Builder builder = PersistedInstallationEntry.builder();
        // These defaults are then overwritten by the stored values read below, so they take effect
        // only through the optXxx fallbacks.
        builder.setTokenCreationEpochInSecs(0L);
        builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION);
        builder.setExpiresInSecs(0L);
        builder.setFirebaseInstallationId(object.optString("Fid", null));
        // Status is stored as an enum ordinal, which must match the order
        // writePersistedInstallation writes with; a stored number outside values() throws
        // ArrayIndexOutOfBoundsException.
        builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.values()[object.optInt("Status", 0)]);
        builder.setAuthToken(object.optString("AuthToken", null));
        builder.setRefreshToken(object.optString("RefreshToken", null));
        builder.setTokenCreationEpochInSecs(object.optLong("TokenCreationEpochInSecs", 0L));
        builder.setExpiresInSecs(object.optLong("ExpiresInSecs", 0L));
        builder.setFisError(object.optString("FisError", null));
        return builder.build();
    }

    /**
     * Pairs with acquireProcessLock: the lock is released before its channel is closed, and an
     * IOException from either step is only logged.
     */
    public final void releaseProcessLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Every setter reopens "userinfo_x", stores the new preferences in first and saves one key;
     * first is therefore reassigned on each call and is not a stable cache.
     */
    public final void setEmail(String email) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "email", email);
    }

    /**
     * Writes "1", while getActive defaults to "0", so the login state reads as inactive until this
     * is called.
     */
    public final void setActive() {
        SharedPreferences sharedPreferences = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE);
        this.first = sharedPreferences;
        Util.savePreference(sharedPreferences, "isActive", "1");
    }

    public final void setMembershipName(String membership) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "membership_name", membership);
    }

    public final void setMembershipId(String membershipId) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "membership_id", membershipId);
    }

    public final void setMobile(String mobile) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "mobile", mobile);
    }

    public final void setName(String name) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "name", name);
    }

    public final void setRadius(String radius) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "radius", radius);
    }

    public final void setStoreLatLong(String latlong) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "storeLatLong", latlong);
    }

    public final void setStoreDistance(String distance) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "store_distance", distance);
    }

    public final void setStoreId(String storeId) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "store_id", storeId);
    }

    public final void setStoreName(String storeName) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "store_name", storeName);
    }

    public final void setUserId(String userId) {
        // The key is "userid" with no underscore, matching getUserId.
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "userid", userId);
    }

    /**
     * The map is created on first use and keyed by the Protobuf class, so a second call replaces
     * the earlier component.
     */
    public final void putComponent(Protobuf component) {
        if (((Map) second) == null) {
            second = new HashMap<>();
        }
        ((Map) second).put(Protobuf.class, component);
    }

    /**
     * Caches availability results in first, keyed by the client's minimum APK version, with -1
     * meaning not cached. For example, if 12000000 is cached as 0, a request for 11000000 also
     * returns 0 without calling the checker. Every result is stored, so each version is checked at
     * most once per instance.
     */
    public final int getSoundId(Context context, Api.Client cacheProvider) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(cacheProvider);
        cacheProvider.requiresGooglePlayServices();
        int cacheKey = cacheProvider.getMinApkVersion();
        int soundId = ((SparseIntArray) first).get(cacheKey, -1);
        if (soundId == -1) {
            soundId = -1;
            // a higher cached key with value 0 means the result is 0 as well
            for (int i7 = 0; ; i7++) {
                if (i7 < ((SparseIntArray) first).size()) {
                    int lastId = ((SparseIntArray) first).keyAt(i7);
                    // Skips keys at or below the requested version and keys whose cached result is
                    // not 0; only a higher version cached as 0 settles the answer.
                    if (lastId <= cacheKey || ((SparseIntArray) first).get(lastId) != 0) {
                        continue;
                    }
                    soundId = 0;
                }
                break;
            }
            // The checker is called only when neither an exact match nor a higher zero-valued
            // entry was found.
            if (soundId == -1) {
                soundId = ((GoogleApiAvailabilityLight) second).isGooglePlayServicesAvailable(context, cacheKey);
            }
            ((SparseIntArray) first).put(cacheKey, soundId);
        }
        return soundId;
    }

    /**
     * Once the task finishes, removes the completion source held in first from the b collection of
     * the object held in second.
     */
    @Override
    public final void onComplete(Task taskSource) {
        ((c0_2) second).b.remove((TaskCompletionSource) first);
    }

    /**
     * Continuation over a first request. If it succeeded and its result bundle has
     * "google.messenger", the same request bundle is resent through the Rpc in first and its
     * chained task is returned. Otherwise the original task is returned unchanged, including
     * failed ones.
     */
    @Override
    public final Object then(Task task) {
        Rpc broker = ((Rpc) first);
        Bundle request = (Bundle) second;
        if (task.isSuccessful()) {
            Bundle extras = (Bundle) task.getResult();
            if (extras != null && extras.containsKey("google.messenger")) {
                task = broker.send(request).onSuccessTask(DirectExecutor.INSTANCE, SharedCallbacks.primaryInstance);
            }
        }
        return task;
    }

    /**
     * The value is joined as text, so a null value appears as "param=null".
     */
    public final void addParam(Object value, String param) {
        ((List) first).add(param + "=" + value);
    }

    /**
     * first is the field name. The component map is copied into an unmodifiable map, so later
     * putComponent calls do not change a descriptor already built; with no components it uses an
     * empty map.
     */
    public final FieldDescriptor build() {
        return new FieldDescriptor((String) first, ((Map) second) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) second)));
    }

    /**
     * Clears every key in "userinfo_x", including tokens and ids, so later getters return their
     * defaults, such as "3" for the store id and "NA" for the device id.
     */
    public final void clearPrefs() {
        SharedPreferences.Editor editor = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Builds the name-to-class map on first call and caches it in first, even when it is empty, so
     * the metadata is read only once per instance. Later calls only look up and instantiate.
     */
    public final CctBackendFactory getBackend(String arg) {
        if (((Map<String, String>) first) == null) {
            android.content.Context context = (Context) second;
            Bundle backendsMetadata;
            try {
                PackageManager pm2 = context.getPackageManager();
                if (pm2 == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    backendsMetadata = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData
                    // would be null.
                    ServiceInfo serviceInfo = pm2.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        backendsMetadata = null;
                    } else {
                        backendsMetadata = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                backendsMetadata = null;
            }
            Map<String, String> map;
            if (backendsMetadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                // metadata keys "backend:<class>" list backend names separated by commas
                for (String key : backendsMetadata.keySet()) {
                    Object value = backendsMetadata.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // Each "backend:" key maps every listed name to the class after the
                        // prefix. "backend:pkg.Cls" with the value "cct, gcm ," maps both "cct"
                        // and "gcm" to "pkg.Cls"; the -1 split limit keeps the trailing empty
                        // entry, which the empty check then drops.
                        for (String klass : ((String) value).split(",", -1)) {
                            String backendName = klass.trim();
                            if (!backendName.isEmpty()) {
                                // substring(8) removes the 8-character "backend:" prefix; when two
                                // keys list the same name, whichever is visited last wins.
                                hashMap.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.first = map;
        }
        String klassName = (String) ((Map) first).get(arg);
        // An unknown backend name returns null without trying any reflection.
        if (klassName == null) {
            return null;
        }
        // The class needs a no-argument constructor. The listed exceptions are logged and give
        // null, but a class that is not a CctBackendFactory makes asSubclass throw
        // ClassCastException, which is not caught here.
        try {
            Class<?> klass2 = Class.forName(klassName);
            Class<? extends CctBackendFactory> klass3 = klass2.asSubclass(CctBackendFactory.class);
            return klass3.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e2) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", klassName), e2);
        } catch (IllegalAccessException e3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", klassName), e3);
        } catch (InstantiationException e4) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", klassName), e4);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", klassName), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", klassName), e);
        }
        return null;
    }

    /**
     * Factory method for the provider pair held in first and second; each call builds a new
     * registry from freshly provided values.
     */
    public final Object get() {
        android.content.Context context = (android.content.Context) ((Provider) first).get();
        CreationContextFactory wallClock = (CreationContextFactory) ((Provider) second).get();
        return new MetadataBackendRegistry(context, wallClock);
    }

    /**
     * Returns "0" when no token has been stored, so callers cannot tell a missing token from the
     * stored text "0".
     */
    public final String getBearerToken() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("bearer_token", "0");
    }

    /**
     * Builds the file name once, from the app's persistence key, using a second null check inside
     * the lock so concurrent first calls create only one File.
     */
    public final File getPersistedFile() {
        if (((File) first) == null) {
            synchronized (this) {
                if (((File) first) == null) {
                    FirebaseApp firebaseApp = (FirebaseApp) second;
                    File filesDir = firebaseApp.getApplicationContext().getFilesDir();
                    StringBuilder sb = new StringBuilder();
                    sb.append("PersistedInstallation.");
                    sb.append(((FirebaseApp) second).getPersistenceKey());
                    sb.append(".json");
                    String filename = sb.toString();
                    first = new File(filesDir, filename);
                }
            }
        }
        return (File) first;
    }

    public final String getEmail() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("email", "");
    }

    public final String getActive() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("isActive", "0");
    }

    public final String getMembershipName() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("membership_name", "");
    }

    /**
     * Volley's success callback; the response must be a String, which is passed to
     * handleServerResponse.
     */
    @Override
    public final void onResponse(Object object) {
        this.handleServerResponse((String) object);
    }

    public final String getMembershipId() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("membership_id", "");
    }

    public final String getName() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("name", "");
    }

    public final String getRadius() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("radius", "0");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        j0_2 bottomSheet = ((j0_2) first);
        ViewUtils.RelativePadding initialPadding = (ViewUtils.RelativePadding) second;
        int paddingLeft = initialPadding.start;
        int paddingRight = initialPadding.end;
        int paddingBottom = initialPadding.bottom;
        Insets systemBarInsets = insets.getInsets(7);
        Insets imeInsets = insets.getInsets(32);
        BottomSheetBehavior behavior = ((BottomSheetBehavior) bottomSheet.b);

        behavior.insetTop = systemBarInsets.top;
        boolean paddingChanged = false;

        boolean isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft();
        int rightPaddingFinal = v.getPaddingRight();
        // Padding is always derived from the saved initial padding, not the current padding, so
        // repeated dispatches do not pile up. With an initial bottom of 16 and an inset of 48, the
        // bottom is 64 every time.
        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = insets.getSystemWindowInsetBottom();
            bottomPadding = paddingBottom + behavior.insetBottom;
        }
        int systemLeftPadding = systemBarInsets.left;
        if (behavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the start and end paddings swap sides, so the left edge
            // uses the saved end padding.
            leftPadding = systemLeftPadding + (isRtl ? paddingRight : paddingLeft);
        }
        int systemRightPadding = systemBarInsets.right;
        if (behavior.paddingRightSystemWindowInsets) {
            rightPaddingFinal = systemRightPadding + (isRtl ? paddingLeft : paddingRight);
        }

        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (behavior.marginLeftSystemWindowInsets) {
            if (mlp.leftMargin != systemLeftPadding) {
                paddingChanged = true;
                mlp.leftMargin = systemLeftPadding;
            }
        }

        if (behavior.marginRightSystemWindowInsets) {
            if (mlp.rightMargin != systemRightPadding) {
                mlp.rightMargin = systemRightPadding;
                paddingChanged = true;
            }
        }
        if (behavior.marginTopSystemWindowInsets) {
            int systemTopPadding = systemBarInsets.top;
            if (mlp.topMargin != systemTopPadding) {
                paddingChanged = true;
                mlp.topMargin = systemTopPadding;
            }
        }
        // setLayoutParams is called only when a margin actually changed, so an unchanged dispatch
        // does not request a new layout pass.
        if (paddingChanged) {
            v.setLayoutParams(mlp);
        }
        v.setPadding(leftPadding, v.getPaddingTop(), rightPaddingFinal, bottomPadding);
        if (bottomSheet.a) {
            behavior.gestureInsetBottom = imeInsets.bottom;
        }
        // Peek height depends on the bottom inset and the gesture inset, so it is recomputed
        // whenever either of them was just updated.
        if (behavior.paddingBottomSystemWindowInsets || bottomSheet.a) {
            behavior.updatePeekHeight(false);
        }
        return insets;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ((CartActivity) second).recyclerView.setVisibility(View.GONE);
        ((CartActivity) second).progressLayout.setVisibility(View.GONE);
        if (!((String) first).equalsIgnoreCase("")) {
            ((CartActivity) second).packageId = "";
            ((CartActivity) second).packageName = "";
            Toast.makeText(((CartActivity) second).getApplicationContext(), "Package is not applicable", Toast.LENGTH_SHORT).show();
            ((CartActivity) second).loadCart("", "", "0");
        }
    }

    public final String getReferral() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("referral", "");
    }

    public final String getDashboardData() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("dashboard_data", "");
    }

    /**
     * For kind 19, produces the described object's simple class name followed by the collected
     * entries. With entries "id=5" and "name=x", the result is "SimpleName{id=5, name=x}", with no
     * comma after the last entry.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 19:
                StringBuilder sb = new StringBuilder(100);
                sb.append(second.getClass().getSimpleName());
                sb.append('{');
                int listLength = ((List) first).size();
                for (int index = 0; index < listLength; ++index) {
                    sb.append((String) ((List) first).get(index));
                    if (index < listLength - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default: return super.toString();
        }
    }

    public final String getStoreLatLong() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("storeLatLong", "0");
    }

    public final String getStoreId() {
        // Returns "3" when no store has been chosen.
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("store_id", "3");
    }

    /**
     * Looks up a string resource by name in the package resolved by the kind 20 constructor;
     * getIdentifier returns 0 for an unknown name, which gives null rather than an exception.
     */
    public final String getStringResource(String resourceName) {
        int resourceId = ((Resources) first).getIdentifier(resourceName, "string", (String) second);
        if (resourceId == 0) {
            return null;
        }
        return ((Resources) first).getString(resourceId);
    }

    public final String getUsedCode() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("used_code", "0");
    }

    public final String getUserId() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("userid", "0");
    }

    public final String getMobile() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("mobile", "0");
    }

    // The device id is the messaging token stored under "fb_id".
    public final String getDeviceId() {
        return ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE).getString("fb_id", "NA");
    }

    public final void setDeviceId(String deviceId) {
        Util.savePreference((SharedPreferences) (this.first = ((android.content.Context) second).getSharedPreferences("userinfo_x", android.content.Context.MODE_PRIVATE)), "fb_id", deviceId);
    }

    /**
     * Writes the entry to a new temp file in the files directory and then renames it onto the
     * persisted file, so the target is replaced only after the whole JSON has been written. JSON
     * and IO failures are ignored, so the caller gets no sign that nothing was saved.
     */
    public final void writePersistedInstallation(PersistedInstallationEntry installationEntry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installationEntry.getFirebaseInstallationId());
            // Status is saved as the enum's ordinal, which readPersistedInstallation turns back
            // into the enum with values().
            json.put("Status", installationEntry.getRegistrationStatus().ordinal());
            json.put("AuthToken", installationEntry.getAuthToken());
            json.put("RefreshToken", installationEntry.getRefreshToken());
            json.put("TokenCreationEpochInSecs", installationEntry.getTokenCreationEpochInSecs());
            json.put("ExpiresInSecs", installationEntry.getExpiresInSecs());
            json.put("FisError", installationEntry.getFisError());
            FirebaseApp firebaseApp = (FirebaseApp) second;
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.getApplicationContext().getFilesDir());
            FileOutputStream out = new FileOutputStream(tempFile);
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            if (!tempFile.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException e) {
        } catch (IOException e2) {
        }
    }

    // Other names the screens use for the session values above.
    public final String getMembership() {
        return getMembershipId();
    }

    public final String getMemberType() {
        return getMembershipId();
    }

    /**
     * Reads the same "membership_id" value as getMembership and getMemberType; there is no
     * separate stored flag.
     */
    public final String getDiscountFlag() {
        return getMembershipId();
    }

    public final String getLoginStatus() {
        // Returns the "isActive" value, which is "1" after setActive and "0" otherwise.
        return getActive();
    }

    public final String getLoginFlag() {
        return getActive();
    }

    /**
     * Reads "used_code", defaulting to "0", not the "referral" key that getReferral reads.
     */
    public final String getReferrerId() {
        return getUsedCode();
    }

    public final String getStoreLocation() {
        return getStoreLatLong();
    }

    public final void setStoreLatLng(String latlong) {
        // Same key as setStoreLatLong, as is setStoreLocation, so all three write "storeLatLong".
        setStoreLatLong(latlong);
    }

    public final void setStoreLocation(String latlong) {
        setStoreLatLong(latlong);
    }

    public final void setServiceDistance(String radius) {
        // Writes the "radius" key read by getRadius.
        setRadius(radius);
    }
}
