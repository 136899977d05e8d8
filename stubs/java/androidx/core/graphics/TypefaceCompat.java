// Stand-in for AndroidX TypefaceCompat (not served here): compile-only shape for the app's copied
// typeface code.
package androidx.core.graphics;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

public class TypefaceCompat {
    // Private in the library; the app's copied typeface code reads them.
    public static final TypefaceCompatBaseImpl sTypefaceCompatImpl = new TypefaceCompatBaseImpl();
    public static final LruCache<String, Typeface> sTypefaceCache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return id + "-" + path + "-" + cookie + "-" + style;
    }
}
