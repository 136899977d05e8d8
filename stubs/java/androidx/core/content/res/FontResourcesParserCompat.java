// Stand-in for AndroidX FontResourcesParserCompat (not served here): compile-only shape for the
// app's copied typeface code.
package androidx.core.content.res;

public class FontResourcesParserCompat {
    public interface FamilyResourceEntry {
    }

    public static final class FontFamilyFilesResourceEntry implements FamilyResourceEntry {
        private final FontFileResourceEntry[] mEntries;

        public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
            mEntries = entries;
        }

        public FontFileResourceEntry[] getEntries() {
            return mEntries;
        }
    }

    public static final class FontFileResourceEntry {
        private final String mFileName;
        private final int mWeight;
        private final boolean mItalic;
        private final int mResourceId;

        /**
         * variationSettings and ttcIndex are dropped here, while the library entry keeps them for
         * getVariationSettings and getTtcIndex.
         */
        public FontFileResourceEntry(String fileName, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
            mFileName = fileName;
            mWeight = weight;
            mItalic = italic;
            mResourceId = resourceId;
        }

        public String getFileName() {
            return mFileName;
        }

        public int getWeight() {
            return mWeight;
        }

        public boolean isItalic() {
            return mItalic;
        }

        public int getResourceId() {
            return mResourceId;
        }
    }
}
