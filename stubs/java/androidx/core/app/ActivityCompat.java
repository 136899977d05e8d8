// Stand-in for AndroidX ActivityCompat (not served here): only the members this app calls.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/** Hands on to the framework Activity. */
public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // There is no check for null or empty permission names, which AndroidX rejects.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
