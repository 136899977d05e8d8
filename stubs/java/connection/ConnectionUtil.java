// Stand-in for a Google Play services internal (connection error texts, not served here): only the members this app calls.
package connection;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionUtil {
    private ConnectionUtil() {
    }

    /** Empty for SUCCESS, so nothing shows over a working map. */
    public static String getErrorMessage(Context context, int code) {
        if (code == ConnectionResult.SUCCESS) {
            return "";
        }
        return "Google Play services is not available (" + code + ").";
    }

    public static String getErrorButtonText(Context context, int code) {
        if (code == ConnectionResult.SUCCESS) {
            return "";
        }
        return "OK";
    }
}
