/*
 * Static helpers that each forward one call to a platform image-decoding, text or notification API
 * and keep no state of their own.
 */
package app.compat;

import android.app.Notification;
import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ImageDecoderCompat {
    public static void setSoftwareAllocator(final ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void setDefaultMemorySizePolicy(final ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    /**
     * The cast is the only effect. A non-null argument that is not an ImageDecoder.Source throws
     * ClassCastException, while null passes through without error.
     */
    public static void checkImageSource(final Object o) {
        final ImageDecoder.Source source = (ImageDecoder.Source)o;
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(final TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setSemanticAction(final Notification.Action.Builder builder, final int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static void setHardwareAllocator(final ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }
}
