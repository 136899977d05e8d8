// Stand-in for Google Play services DynamiteModule (not served here): only the members this app calls.
package com.google.android.gms.dynamite;

import android.content.Context;

/** No dynamite modules are bundled. */
public final class DynamiteModule {
    private DynamiteModule() {
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }
}
