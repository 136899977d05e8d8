// Compile-only shape for AndroidX InputContentInfoCompat's private base impl (not served here).
package compat;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stores none of its arguments, unlike AndroidX's base impl.
 */
public final class InputContentInfoBase {
    /** The trailing int is left over from how the class was merged; it is unused. */
    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int unused) {
    }
}
