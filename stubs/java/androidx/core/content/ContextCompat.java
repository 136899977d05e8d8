// Stand-in for AndroidX ContextCompat (not served here): only the members this app calls.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

/** Hands on to the framework. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
