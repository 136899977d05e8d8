/*
 * One stateless class implements many unrelated callback interfaces: Glide pooling, transcoding
 * and model loading, Play services task continuations, Firebase encoder configuration and local
 * text direction. Its shared static instances can be handed wherever one of those interfaces is
 * expected. Most methods pass values straight through or do nothing: bitmaps come directly from
 * Bitmap.createBitmap, transcoding returns its input, and the loader factory returns Glide's unit
 * loader. The methods with real behaviour are the two task continuations for a messaging RPC
 * result, the first-strong-character direction scan, the JSON encoder registration for the report
 * types and the card elevation and shadow padding update.
 */
package app.compat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import card.CardDelegate;

import com.bumptech.glide.load.Option;

import com.google.firebase.encoders.config.EncoderConfig;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import com.google.firebase.encoders.config.Configurator;

import java.io.IOException;
import java.security.MessageDigest;

import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import messaging.MessengerState;

import pool.ObjectPool;

import report.Batch;
import report.BatchEncoder;
import report.BatchImpl;
import report.ClientInfo;
import report.ClientInfoEncoder;
import report.ClientInfoImpl;
import report.Event;
import report.EventEncoder;
import report.EventImpl;
import report.Message2;
import report.Message2Encoder;
import report.Message2Impl;
import report.NetworkInfo;
import report.NetworkInfoEncoder;
import report.NetworkInfoImpl;
import report.Request;
import report.RequestEncoder;
import report.RequestImpl;

import com.bumptech.glide.load.engine.Resource;

import shape.RoundedDrawable;
import shape.ShadowConstants;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import text.DirectionResolver;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;

public class SharedCallbacks implements Option.CacheKeyUpdater, DirectionResolver, Continuation, SuccessContinuation, ResourceTranscoder, BitmapPool, ModelLoaderFactory, Configurator {

    /**
     * The eleven SharedCallbacks fields hold interchangeable objects, because the class has no
     * instance fields; they differ only in identity.
     */
    public static final SharedCallbacks primaryInstance;
    public static final SharedCallbacks secondaryInstance;
    public static final SharedCallbacks tertiaryInstance;
    public static final SharedCallbacks quaternaryInstance;
    public static final SharedCallbacks quinaryInstance;
    public static final SharedCallbacks senaryInstance;
    public static final ObjectPool fivePoolInstance;
    public static final SharedCallbacks septenaryInstance;
    public static final SharedCallbacks octonaryInstance;
    public static final SharedCallbacks nonaryInstance;
    public static final SharedCallbacks denaryInstance;
    public static final SharedCallbacks undenaryInstance;

    static {
        // All of these are created once, when the class is first initialised, so every caller sees
        // the same objects.
        primaryInstance = new SharedCallbacks();
        secondaryInstance = new SharedCallbacks();
        tertiaryInstance = new SharedCallbacks();
        quaternaryInstance = new SharedCallbacks();
        quinaryInstance = new SharedCallbacks();
        senaryInstance = new SharedCallbacks();
        fivePoolInstance = new ObjectPool(5);
        septenaryInstance = new SharedCallbacks();
        octonaryInstance = new SharedCallbacks();
        nonaryInstance = new SharedCallbacks();
        denaryInstance = new SharedCallbacks();
        undenaryInstance = new SharedCallbacks();
    }

    protected SharedCallbacks() {
    }

    /**
     * The three arguments are not stored, so an object built here behaves exactly like one from
     * the protected constructor.
     */
    public SharedCallbacks(final int capacity, final boolean earlyFlush, final boolean autoFlush) {
    }

    @Override
    public Bitmap createBitmap(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(final Bitmap bitmap) {
        // After recycle the bitmap's pixel memory is released, so the caller must not draw or read
        // it again.
        bitmap.recycle();
    }

    @Override
    public Object then(final Task task) throws IOException {
        // A successful task yields its result cast to Bundle, and a result of any other type
        // throws ClassCastException. A failed task is logged at DEBUG level (3) when the Rpc tag
        // allows it, then surfaces as an IOException with message SERVICE_NOT_AVAILABLE and the
        // task's exception as cause.
        if (task.isSuccessful()) {
            return (Bundle)task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public void onStatusChanged(final int status) {
    }

    @Override
    public void updateDigest(final byte[] array, final Object value, final MessageDigest messageDigest) {
    }

    /**
     * Scans the first {@code count} characters for the first strong direction:
     * 0 for right-to-left, 1 for left-to-right, 2 if none was found.
     */
    @Override
    public int detectDirection(final CharSequence text, final int count) {
        // Only the first count characters from index 0 are read, so count must not exceed
        // text.length() or charAt throws.
        int i = 0;
        final int end = count + 0;
        int result = 2;
        while (i < end) {
            // The check runs before each read, so the scan stops right after the first character
            // that sets the result to 0 or 1. With count 0 nothing is read and 2 is returned.
            if (result != 2) {
                break;
            }
            // Character codes map as follows: 0, 14 and 15 (left-to-right, LRE, LRO) give 1; 1, 2,
            // 16 and 17 (right-to-left, Arabic, RLE, RLO) give 0; every other code gives 2. For
            // "12 abc" with count 6, the digits and the space keep 2, then 'a' gives 1 and the
            // loop ends, returning 1.
            final byte directionality = Character.getDirectionality(text.charAt(i));
            if (directionality != 0) {
                switch (directionality) {
                    case 14:
                    case 15: {
                        result = 1;
                        break;
                    }
                    case 16:
                    case 17: {
                        result = 0;
                        break;
                    }
                    default: {
                        result = 2;
                        break;
                    }
                    case 1:
                    case 2: {
                        result = 0;
                        break;
                    }
                }
            }
            else {
                result = 1;
            }
            ++i;
        }
        return result;
    }

    @Override
    public Bitmap allocateBitmap(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Task then(final Object value) {
        // The bundle passes on as an already-completed task. A bundle containing the key
        // google.messenger is replaced by null, and a null input also yields null.
        final Bundle bundle = (Bundle)value;
        final int counter = MessengerState.counter;
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    @Override
    public void reset() {
    }

    @Override
    public Resource transform(final Resource resource, final Options options) {
        // This is an identity transcode: the same Resource reference comes back, with no
        // conversion.
        return resource;
    }

    public void configure(final EncoderConfig registry) {
        final Message2Encoder messageEncoder = Message2Encoder.INSTANCE;
        // The registry must be a JsonDataEncoderBuilder; any other EncoderConfig makes this cast
        // throw ClassCastException.
        final JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder)registry;
        // Each report type is registered twice, under its interface and under its Impl class, and
        // both names share one INSTANCE encoder.
        builder.registerEncoder(Message2.class, messageEncoder);
        builder.registerEncoder(Message2Impl.class, messageEncoder);
        final RequestEncoder requestEncoder = RequestEncoder.INSTANCE;
        builder.registerEncoder(Request.class, requestEncoder);
        builder.registerEncoder(RequestImpl.class, requestEncoder);
        final EventEncoder eventEncoder = EventEncoder.INSTANCE;
        builder.registerEncoder(Event.class, eventEncoder);
        builder.registerEncoder(EventImpl.class, eventEncoder);
        final BatchEncoder batchEncoder = BatchEncoder.INSTANCE;
        builder.registerEncoder(Batch.class, batchEncoder);
        builder.registerEncoder(BatchImpl.class, batchEncoder);
        final ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        builder.registerEncoder(ClientInfo.class, clientInfoEncoder);
        builder.registerEncoder(ClientInfoImpl.class, clientInfoEncoder);
        final NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        builder.registerEncoder(NetworkInfo.class, networkInfoEncoder);
        builder.registerEncoder(NetworkInfoImpl.class, networkInfoEncoder);
    }

    public void applyCardElevation(final CardDelegate delegate, final float elevation) {
        // The card's background must be a RoundedDrawable, because the elevation is stored on it
        // as its padding field.
        final RoundedDrawable drawable = (RoundedDrawable)(Drawable)delegate.background;
        final boolean useCompatPadding = ((CardView)delegate.cardView).getUseCompatPadding();
        final boolean preventCornerOverlap = ((CardView)delegate.cardView).getPreventCornerOverlap();
        // The drawable's bounds are rebuilt and it is redrawn only when the elevation or either
        // CardView flag differs from what it last stored. Repeated calls with the same values
        // therefore skip that work.
        if (elevation != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = elevation;
            drawable.insetForPadding = useCompatPadding;
            drawable.insetForRadius = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the card gets zero shadow padding on all four sides.
        if (!((CardView)delegate.cardView).getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
        }
        else {
            final RoundedDrawable current = (RoundedDrawable)(Drawable)delegate.background;
            final float padding = current.padding;
            final float radius = current.radius;
            float horizontal;
            if (((CardView)delegate.cardView).getPreventCornerOverlap()) {
                // When corner overlap is prevented, the part of the radius that cornerFactor
                // leaves is added: (1 - cornerFactor) * radius + padding.
                horizontal = (float)((1.0 - ShadowConstants.cornerFactor) * radius + padding);
            }
            else {
                final int shadowMode = ShadowConstants.shadowMode;
                horizontal = padding;
            }
            // Both paddings are rounded up to whole pixels, and the vertical one uses 1.5 times
            // the padding. Example without overlap prevention and padding 3: horizontal is ceil(3)
            // = 3, vertical is ceil(4.5) = 5.
            final int horizontalPadding = (int)Math.ceil(horizontal);
            float vertical;
            if (((CardView)delegate.cardView).getPreventCornerOverlap()) {
                vertical = (float)((1.0 - ShadowConstants.cornerFactor) * radius + padding * 1.5f);
            }
            else {
                vertical = padding * 1.5f;
            }
            final int verticalPadding = (int)Math.ceil(vertical);
            delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    @Override
    public ModelLoader resolveType(final MultiModelLoaderFactory registry) {
        // Always returns UnitModelLoader, whatever the registry holds.
        return UnitModelLoader.getInstance();
    }

}
