// Stand-in for AndroidX TypefaceCompatBaseImpl (not served here): compile-only shape for the app's
// copied typeface code.
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public class TypefaceCompatBaseImpl {
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        // Always null, unlike the library, which loads the font from a temporary file.
        return null;
    }
}
