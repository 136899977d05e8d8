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
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.o2_2;

import app.util.CartUpdateResponseListener;
import app.util.ResponseData;

import common.PreconditionUtil;

import font.FontEntry;

import screen.DefaultsProvider;
import screen.ScreenFragment;

import app.click.TaggedHandler;

import io.pool.JsonRequest;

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

import menu.ListAdapter2;
import menu.DialogButtonHolder;
import menu.MenuEntry;
import menu.SubMenuHandle;
import menu.PopupController;
import menu.MenuCallback;
import menu.MenuHandle;
import menu.MenuItemData;

import insets.InsetsBuilder;
import insets.InsetsBuilder29;
import insets.InsetsBuilder30;

import slots.SlotSelector;

import app.cart.ProductAdapter;

import net.ErrorListener;
import net.HandlerExecutor;
import net.RequestError;

import codec.EncodeOptions;
import codec.Encoder;

import model.AssetFetcherFactory;
import model.AssetLoader;
import model.ByteConverter;
import model.HandlerLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.UriFetcherFactory;
import model.UriLoader;

import graphics.StyleExtractor;

import pool.ObjectFactory;

import calendar.DayFilter;

import arraypool.ArrayPool;

import cache.DigestHolder;
import cache.KeyPool;
import cache.PoolEntry;

import engine.JobFactory;

import pooling.Pool;

import coordination.Coordinator;

import task.TaggedRunnable;

import inputcontent.InputContentInfoApi25;

import compat.InputContentInfoBase;

import textview.TextViewHelper;

/**
 * One class serves many roles, and kind says which role an instance has. Each method casts payload
 * to the type its role expects, so calling a method meant for another kind throws
 * ClassCastException.
 */
public class TaggedHolder implements o2_2, ListAdapter2, g1_2, MenuCallback, StyleExtractor, ObjectFactory, LoaderFactory, AssetFetcherFactory, ByteConverter, Encoder, UriFetcherFactory, DefaultsProvider, ErrorListener, DayFilter {
    public static volatile TaggedHolder instance;

    public final Object payload;
    public final int kind;

    public TaggedHolder(int i) {
        this.kind = i;
        // The kind decides which payload is created.
        switch (i) {
            case 9:
                int i2 = Build.VERSION.SDK_INT;
                this.payload = i2 >= 30 ? new InsetsBuilder30() : i2 >= 29 ? new InsetsBuilder29() : new InsetsBuilder();
                break;
            case 15:
                this.payload = new HashMap();
                break;
            case 18:
                this.payload = new ArrayDeque();
                break;
            case 22:
                this.payload = new TaggedHandler(17, (TaggedHolder) this);
                break;
            case 26:
                this.payload = new TaggedHolder((Util) null);
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    @Override
    public final void onMenuClosed(MenuHandle menuHandle, boolean z) {
        // A closing submenu also closes its root menu before the listener in f, if any, is told.
        if (menuHandle instanceof SubMenuHandle) {
            menuHandle.getRootMenu().close(false);
        }
        ListAdapter2 listAdapter2 = ((n_2) payload).f;
        if (listAdapter2 != null) {
            listAdapter2.onMenuClosed(menuHandle, z);
        }
    }

    @Override
    public void c(int i) {
    }

    @Override
    public void e(int i) {
    }

    @Override
    public final boolean onItemSelected(MenuHandle menuHandle, MenuItem menuItem) {
        ((Toolbar) payload).getClass();
        return false;
    }

    @Override
    public final boolean isOutOfRange(Calendar calendar) {
        SlotSelector slotSelector = (SlotSelector) payload;
        // A date counts as out of range when it is before minDate or after maxDate.
        return PreconditionUtil.isBefore(calendar, slotSelector.minDate) || PreconditionUtil.isAfter(calendar, slotSelector.maxDate);
    }

    /**
     * Cancels only callbacks posted with this menu as their token, such as the delayed one
     * scheduled by j.
     */
    @Override
    public final void h(MenuHandle menuHandle, MenuItem menuItem) {
        ((PopupController) payload).handler.removeCallbacksAndMessages(menuHandle);
    }

    @Override
    public final void onModeChanged(MenuHandle menuHandle) {
        Toolbar toolbar = (Toolbar) payload;
        Object obj = (toolbar.b.u == null || !toolbar.b.u.l()) ? null : 1;
        if (obj == null) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.H.e).iterator();
            if (it.hasNext()) {
                Util.checkCast(it.next());
                throw null;
            }
        }
        toolbar.getClass();
    }

    @Override
    public final void j(MenuHandle menuHandle, MenuItemData item) {
        PopupController popupController = (PopupController) payload;
        Handler handler = popupController.handler;
        MenuEntry nextEntry = null;
        // A null token removes every pending callback and message on this handler, not just ones
        // for this menu.
        handler.removeCallbacksAndMessages(null);
        int size = popupController.entries.size();
        int i = 0;
        while (i < size) {
            if (menuHandle == ((MenuEntry) popupController.entries.get(i)).menu) {
                break;
            }
            i++;
        }
        // If the menu is not in entries, the index becomes -1 and nothing is posted. If it is the
        // last entry, nextEntry stays null.
        if (i >= size) {
            i = -1;
        }
        if (i != -1) {
            i++;
            if (i < popupController.entries.size()) {
                nextEntry = (MenuEntry) popupController.entries.get(i);
            }
            // Runs 200 ms after now, with menuHandle as the token so that h or a later j call can
            // cancel it.
            popupController.handler.postAtTime(new DialogButtonHolder(this, nextEntry, item, menuHandle, 0), menuHandle, SystemClock.uptimeMillis() + 200);
        }
    }

    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    /**
     * Only kind 27 adds its fragment to the output. Every other kind uses the default Object form.
     */
    public final String toString() {
        switch (this.kind) {
            case 27:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(super.toString());
                stringBuilder.append("{fragment=");
                stringBuilder.append((ScreenFragment) this.payload);
                stringBuilder.append("}");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    public TaggedHolder(com.bumptech.glide.c_2 glide) {
        this.kind = 6;
        this.payload = glide;
    }

    public TaggedHolder(Handler handler) {
        this.kind = 14;
        this.payload = new HandlerExecutor(handler);
    }

    public TaggedHolder(TextView textView) {
        this.kind = 12;
        // Checked before anything is wrapped, so a null view fails here with a clear message.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.payload = new TextViewHelper(textView);
    }

    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 10;
        // From API 25 the API-25 class is used; older devices get the compat base class.
        this.payload = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(uri, clipDescription, uri2) : new InputContentInfoBase(uri, clipDescription, uri2, 8);
    }

    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * ByteArrayInputStream reads the given array directly, so later changes to bArr show through.
     */
    public final Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    public TaggedHolder(Util util) {
        this.kind = 23;
        this.payload = new KeyPool(this);
    }

    public final boolean onSubMenuOpened(MenuHandle menuHandle) {
        // Opening the menu held in d is not reported. Any other handle is cast to SubMenuHandle
        // and its item id is recorded before forwarding.
        if (menuHandle == ((n_2) payload).d) {
            return false;
        }
        ((n_2) payload).z = ((SubMenuHandle) menuHandle).item.id;
        ListAdapter2 listAdapter2 = ((n_2) payload).f;
        if (listAdapter2 != null) {
            return listAdapter2.onSubMenuOpened(menuHandle);
        }
        return false;
    }

    public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(((ContentResolver) payload), uri, 1);
    }

    public final androidx.recyclerview.widget.q_2 createDefaults() {
        return new androidx.recyclerview.widget.q_2(-7829368, -7829368, -7829368, null);
    }

    /**
     * Copies the stream to the file through a 64 KiB (65536-byte) pooled buffer. An IOException
     * makes it return false and is logged only at DEBUG level. The buffer always goes back to the
     * pool in finally.
     */
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) payload;
        byte[] bArr = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close covers the failure path. After a successful close it is a second call,
            // which has no effect on a FileOutputStream.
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

    /**
     * Kinds 20, 22 and 25 build their own loaders. Every other kind expects payload to be a
     * TaggedHolder.
     */
    public final Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 20:
                return new AssetLoader((AssetManager) payload, (TaggedHolder) this);
            case 22:
                return new HandlerLoader(1, (TaggedHandler) payload);
            case 25:
                return new UriLoader((TaggedHolder) this);
            default:
                return new GlideUrlCacheLoader((TaggedHolder) payload);
        }
    }

    public final com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    /**
     * Kind 17 builds a JobFactory from the listener's pool and coordinator. Every other kind
     * returns a new SHA-256 digest holder. SHA-256 is required on every Java platform, so the
     * rethrow should not occur.
     */
    public final Object create() {
        switch (this.kind) {
            case 17:
                CartUpdateResponseListener cartUpdateResponseListener = (CartUpdateResponseListener) payload;
                return new JobFactory((Pool) cartUpdateResponseListener.pool, (Coordinator) cartUpdateResponseListener.coordinator);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    public final void onError(RequestError requestError) {
        requestError.printStackTrace();
        ((ProductAdapter) payload).prefs.dismiss();
    }

    /**
     * Needs the default HashSet payload. The lock guards only the wrapping, and the result is a
     * read-only view of the live set, not a copy.
     */
    public final Set snapshot() {
        Set unmodifiableSet;
        synchronized (this.payload) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.payload);
        }
        return unmodifiableSet;
    }

    /**
     * Needs a Queue payload, as kind 18 has. The poll happens under the lock. An empty pool yields
     * a new PoolEntry, so the result is never null.
     */
    public final PoolEntry obtainBuffer() {
        PoolEntry poolEntry;
        synchronized (this.payload) {
            poolEntry = (PoolEntry) ((Queue) this.payload).poll();
        }
        if (poolEntry == null) {
            poolEntry = new PoolEntry();
        }
        return poolEntry;
    }

    /**
     * Keeps at most 10 entries. Anything offered beyond that is dropped.
     */
    public final void recycleBuffer(PoolEntry poolEntry) {
        synchronized (this.payload) {
            if (((Queue) this.payload).size() < 10) {
                ((Queue) this.payload).offer(poolEntry);
            }
        }
    }

    public final void enqueueRequest(JsonRequest jsonRequest, ResponseData responseData, androidx.appcompat.widget.j_2 callback) {
        // delivered is set under the request's own lock before the response is handed to the
        // executor, so anything reading it under that lock sees it first.
        synchronized (jsonRequest.lock) {
            jsonRequest.delivered = true;
        }
        jsonRequest.mark("post-response");
        ((Executor) payload).execute(new TaggedRunnable(jsonRequest, responseData, callback, 3, 0));
    }
}
