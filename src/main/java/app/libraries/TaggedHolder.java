/*
 * One class implements many unrelated callback and factory interfaces. The int kind, set by the
 * constructor, chooses what payload holds and which branch toString, build and create take. Each
 * interface method casts payload to the type it needs, so a method only works on an instance whose
 * payload has that type: for example, snapshot needs a Set, obtainBuffer a Queue, encode an
 * ArrayPool and enqueueRequest an Executor. The roles include menu presenter and hover callbacks,
 * a calendar range filter, font style reads, image loader and encoder factories, pooled digest or
 * job objects, a bounded entry pool, the version set read by LibraryVersionInfo, and network
 * response delivery.
 */
package app.libraries;

import app.ui.Util;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.g1_2;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import engine.DecodeJobFactory;

import com.zalrevio.customer.calendarview.CalendarUtils;

import androidx.core.content.res.FontResourcesParserCompat;

import com.bumptech.glide.manager.RequestManagerFragment;

import app.click.TaggedHandler;

import com.android.volley.Request;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.loader.GlideUrlCacheLoader;

import menu.DialogButtonHolder;
import menu.MenuEntry;
import menu.PopupController;

import insets.InsetsBuilder;
import insets.InsetsBuilder29;
import insets.InsetsBuilder30;

import com.zalrevio.customer.calendarview.HorizontalCalendar;

import app.cart.ProductAdapter;

import com.android.volley.Response;
import net.HandlerExecutor;
import com.android.volley.VolleyError;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.load.model.UriLoader;

import typeface.StyleReader;

import com.bumptech.glide.util.pool.FactoryPools;

import com.zalrevio.customer.calendarview.CalendarItemStyle;
import com.zalrevio.customer.calendarview.DayFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import cache.DigestHolder;
import cache.KeyPool;
import cache.PoolEntry;

import engine.JobFactory;

import androidx.core.util.Pools;

import coordination.Coordinator;

import task.TaggedRunnable;

import inputcontent.InputContentInfoApi25;

import compat.InputContentInfoBase;

import textview.TextViewHelper;

public class TaggedHolder implements MenuItemHoverListener, MenuPresenter.Callback, g1_2, MenuBuilder.Callback, StyleReader, FactoryPools.Factory, ModelLoaderFactory, AssetFetcherFactory, ByteArrayLoader.Converter, Encoder, LocalUriFetcherFactory, Response.ErrorListener, DayFilter {
    public static volatile TaggedHolder instance;

    /**
     * Set once by a constructor and never replaced. Its runtime type depends on kind and on the
     * constructor used, and snapshot, obtainBuffer and recycleBuffer lock on it.
     */
    public final Object payload;
    /**
     * Picks the branch in toString, build and create. Each constructor other than the int-only and
     * (int, Object) forms fixes kind to one value.
     */
    public final int kind;

    public TaggedHolder(int i) {
        this.kind = i;
        // The kind decides which payload is created.
        switch (i) {
            case 9:
                int i2 = Build.VERSION.SDK_INT;
                // Picks the newest insets builder the running API level supports: one for 30 and
                // up, one for 29, and the base builder otherwise.
                this.payload = i2 >= 30 ? new InsetsBuilder30() : i2 >= 29 ? new InsetsBuilder29() : new InsetsBuilder();
                break;
            case 15:
                this.payload = new HashMap();
                break;
            case 18:
                // An ArrayDeque payload is the queue that obtainBuffer and recycleBuffer work on.
                this.payload = new ArrayDeque();
                break;
            case 22:
                // The handler is given a reference to this holder. For kind 22, build passes this
                // handler to DataUrlLoader.
                this.payload = new TaggedHandler(17, (TaggedHolder) this);
                break;
            case 26:
                // The nested holder is kind 23 and holds a KeyPool. build's default branch passes
                // a TaggedHolder payload like this one to GlideUrlCacheLoader.
                this.payload = new TaggedHolder((Util) null);
                break;
            default:
                // Every other kind gets a HashSet, the payload shape that snapshot expects.
                this.payload = new HashSet();
                break;
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuHandle, boolean z) {
        // A closing submenu also closes its root menu before the listener in mCallback, if any, is told.
        if (menuHandle instanceof SubMenuBuilder) {
            menuHandle.getRootMenu().close(false);
        }
        MenuPresenter.Callback listAdapter2 = ((ActionMenuPresenter) payload).mCallback;
        if (listAdapter2 != null) {
            listAdapter2.onCloseMenu(menuHandle, z);
        }
    }

    @Override
    public void c(int i) {
    }

    @Override
    public void e(int i) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuHandle, MenuItem menuItem) {
        ((Toolbar) payload).getClass();
        return false;
    }

    @Override
    public final boolean isOutOfRange(Calendar calendar) {
        HorizontalCalendar slotSelector = (HorizontalCalendar) payload;
        // A date counts as out of range when it is before startDate or after endDate.
        return CalendarUtils.isBefore(calendar, slotSelector.startDate) || CalendarUtils.isAfter(calendar, slotSelector.endDate);
    }

    /**
     * Removes only the messages posted with this menu as the token, that is, the delayed action
     * that onItemHoverEnter queued for the same menu.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menuHandle, MenuItem menuItem) {
        ((PopupController) payload).handler.removeCallbacksAndMessages(menuHandle);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuHandle) {
        Toolbar toolbar = (Toolbar) payload;
        Object obj = (toolbar.mMenuView.mPresenter == null || !toolbar.mMenuView.mPresenter.isOverflowMenuShowing()) ? null : 1;
        if (obj == null) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
            if (it.hasNext()) {
                Util.checkCast(it.next());
                throw null;
            }
        }
        toolbar.getClass();
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menuHandle, MenuItem item) {
        PopupController popupController = (PopupController) payload;
        Handler handler = popupController.handler;
        MenuEntry nextEntry = null;
        // Clears every pending callback, whatever its token, so only the most recent hover can
        // fire.
        handler.removeCallbacksAndMessages(null);
        int size = popupController.entries.size();
        int i = 0;
        // Linear search for the entry whose menu is this handle. i becomes -1 when none matches,
        // and then nothing is posted.
        while (i < size) {
            if (menuHandle == ((MenuEntry) popupController.entries.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i >= size) {
            i = -1;
        }
        if (i != -1) {
            // The entry after the match is the one handed on. When the match is the last entry,
            // nextEntry stays null but the action is still posted.
            i++;
            if (i < popupController.entries.size()) {
                nextEntry = (MenuEntry) popupController.entries.get(i);
            }
            // Posted 200 ms ahead with the menu as its token, so a later onItemHoverExit for the
            // same menu cancels it.
            popupController.handler.postAtTime(new DialogButtonHolder(this, nextEntry, item, menuHandle, 0), menuHandle, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Both style reads need obj to be a FontFileResourceEntry; any other type fails the cast.
     */
    public final int getWeight(Object obj) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) obj).getWeight();
    }

    public final boolean isItalic(Object obj) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) obj).isItalic();
    }

    public final String toString() {
        switch (this.kind) {
            // Only kind 27, whose payload is a RequestManagerFragment, adds the payload to the
            // default form, giving the default string followed by {fragment=...}.
            case 27:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(super.toString());
                stringBuilder.append("{fragment=");
                stringBuilder.append((RequestManagerFragment) this.payload);
                stringBuilder.append("}");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    public TaggedHolder(androidx.core.content.res.ResourcesCompat.FontCallback glide) {
        this.kind = 6;
        this.payload = glide;
    }

    /**
     * Kind 14 wraps the handler in an executor. enqueueRequest casts payload to Executor, so it
     * relies on an instance built this way or through the generic constructor.
     */
    public TaggedHolder(Handler handler) {
        this.kind = 14;
        this.payload = new HandlerExecutor(handler);
    }

    public TaggedHolder(TextView textView) {
        this.kind = 12;
        // Null is rejected before the helper is built, so a kind 12 holder made here always holds
        // a TextViewHelper.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.payload = new TextViewHelper(textView);
    }

    /**
     * Generic form. The caller must pass a payload whose type matches what the methods used with
     * that kind cast it to.
     */
    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 10;
        // API 25 and up get the framework-backed variant; older devices get InputContentInfoBase.
        this.payload = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(uri, clipDescription, uri2) : new InputContentInfoBase(uri, clipDescription, uri2, 8);
    }

    public final Class getDataClass() {
        // Byte arrays reach the loader as InputStreams, and getDataClass and convert have to agree
        // on that type.
        return InputStream.class;
    }

    public final Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    /**
     * The Util argument is not used. Kind 23 builds a KeyPool that keeps a reference back to this
     * holder.
     */
    public TaggedHolder(Util util) {
        this.kind = 23;
        this.payload = new KeyPool(this);
    }

    public final boolean onOpenSubMenu(MenuBuilder menuHandle) {
        // Opening the menu held in mMenu is not reported. Any other handle is cast to SubMenuBuilder
        // and its item id is recorded before forwarding.
        if (menuHandle == ((ActionMenuPresenter) payload).mMenu) {
            return false;
        }
        ((ActionMenuPresenter) payload).mOpenSubMenuId = ((SubMenuBuilder) menuHandle).getItem().getItemId();
        MenuPresenter.Callback listAdapter2 = ((ActionMenuPresenter) payload).mCallback;
        if (listAdapter2 != null) {
            return listAdapter2.onOpenSubMenu(menuHandle);
        }
        return false;
    }

    public final com.bumptech.glide.load.data.DataFetcher buildUriFetcher(Uri uri) {
        // payload must be a ContentResolver here. The returned fetcher reads the uri through it as
        // a stream.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher(((ContentResolver) payload), uri);
    }

    public final CalendarItemStyle createDefaults() {
        return new CalendarItemStyle(-7829368, -7829368, -7829368, null);
    }

    public final boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) payload;
        // A 64 KiB buffer is borrowed from the pool and returned in finally on every path, so the
        // pool gets it back even when a read or write fails.
        byte[] bArr = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // Copies until read returns -1. inputStream belongs to the caller and is not
                // closed here.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            // success is set only after close, so an error while closing also counts as a failure.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // A failure is logged only when debug logging is enabled for the tag. The method then
            // returns false instead of throwing.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                }
            }
            arrayPool.put(bArr);
        }
        return success;
    }

    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // Kinds 20 and 25 pass themselves in as the fetcher factory, kind 22 passes its handler,
        // and every other kind needs a TaggedHolder payload for GlideUrlCacheLoader. The registry
        // argument is not used.
        switch (this.kind) {
            case 20:
                return new AssetUriLoader((AssetManager) payload, (TaggedHolder) this);
            case 22:
                return new DataUrlLoader((TaggedHandler) payload);
            case 25:
                return new UriLoader((TaggedHolder) this);
            default:
                return new GlideUrlCacheLoader((TaggedHolder) payload);
        }
    }

    public final com.bumptech.glide.load.data.DataFetcher buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
    }

    public final Object create() {
        // Kind 17 builds a JobFactory from the pool and coordinator of its DecodeJobFactory
        // payload. Every other kind returns a new SHA-256 DigestHolder on each call.
        switch (this.kind) {
            case 17:
                DecodeJobFactory decodeJobFactory = (DecodeJobFactory) payload;
                return new JobFactory((Pools.Pool) decodeJobFactory.pool, (Coordinator) decodeJobFactory.coordinator);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // create can't declare the checked exception, so a missing algorithm is
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
        }
    }

    public final void onErrorResponse(VolleyError requestError) {
        // After printing the error it calls dismiss on the adapter's prefs field, so payload must
        // be a ProductAdapter.
        requestError.printStackTrace();
        ((ProductAdapter) payload).prefs.dismiss();
    }

    public final Set snapshot() {
        Set unmodifiableSet;
        // Locks on the set and wraps it read-only. The wrapper is a view of the same set, so
        // entries added later appear in it.
        synchronized (this.payload) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.payload);
        }
        return unmodifiableSet;
    }

    public final PoolEntry obtainBuffer() {
        PoolEntry poolEntry;
        // Reuses a queued entry when there is one. An empty queue falls back to a new PoolEntry,
        // which is created outside the lock.
        synchronized (this.payload) {
            poolEntry = (PoolEntry) ((Queue) this.payload).poll();
        }
        if (poolEntry == null) {
            poolEntry = new PoolEntry();
        }
        return poolEntry;
    }

    public final void recycleBuffer(PoolEntry poolEntry) {
        synchronized (this.payload) {
            // The queue holds at most 10 entries. Any entry returned beyond that is not kept.
            if (((Queue) this.payload).size() < 10) {
                ((Queue) this.payload).offer(poolEntry);
            }
        }
    }

    public final void enqueueRequest(Request<?> jsonRequest, Response<?> responseData, Runnable callback) {
        // The request is marked delivered before the response is handed to the executor.
        jsonRequest.markDelivered();
        // After the marker, delivery moves to the executor through a TaggedRunnable built with
        // kind 3, which carries the request, the response and the callback.
        jsonRequest.addMarker("post-response");
        ((Executor) payload).execute(new TaggedRunnable(jsonRequest, responseData, callback, 3, 0));
    }
}
