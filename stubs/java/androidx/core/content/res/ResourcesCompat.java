// Stand-in for AndroidX ResourcesCompat (not served here): only the members this app calls.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

/** Hands on to the framework Resources. */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        // No isRestricted check here; the library returns null for a restricted context.
        return context.getResources().getFont(id);
    }

    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);

        public abstract void onFontRetrievalFailed(int reason);
    }
}
