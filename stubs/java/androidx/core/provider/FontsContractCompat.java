// Stand-in for AndroidX FontsContractCompat (not served here): compile-only shape for the app's
// copied typeface code.
package androidx.core.provider;

import android.net.Uri;

public class FontsContractCompat {
    public static class FontInfo {
        private final Uri mUri;
        private final int mWeight;
        private final boolean mItalic;

        public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
            mUri = uri;
            mWeight = weight;
            mItalic = italic;
        }

        public Uri getUri() {
            return mUri;
        }

        public int getWeight() {
            return mWeight;
        }

        public boolean isItalic() {
            return mItalic;
        }
    }
}
