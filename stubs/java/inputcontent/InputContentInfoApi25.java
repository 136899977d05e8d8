// Compile-only shape for AndroidX InputContentInfoCompat's private API 25 impl (not served here).
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoApi25 {
    /**
     * Ignores its arguments; AndroidX's impl wraps a new InputContentInfo.
     */
    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
