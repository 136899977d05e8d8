// Compile-only shape for AndroidX ContentInfoCompat.Compat (private, not served here).
package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    /** getClip */
    ClipData getClip2();

    /** getFlags */
    int getFlags2();

    /** getSource */
    int getSource2();

    /** getWrapped */
    ContentInfo getContentInfo();
}
