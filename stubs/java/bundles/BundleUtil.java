// Stand-in for a Play services maps internal (not served here): only the members this app calls.
package bundles;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    /** Copies every entry of src into dst; a null bundle copies nothing. */
    public static void copyBundle(Bundle src, Bundle dst) {
        if (src != null && dst != null) {
            dst.putAll(src);
        }
    }
}
