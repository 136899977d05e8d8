// Stand-in for AndroidX ProfileInstallReceiver (not served here): compile-only shape; it is not in
// the manifest.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Does nothing, where the library acts on its profile actions.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
