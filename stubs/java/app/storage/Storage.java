// Stand-in for AndroidX ContextCompat.getNoBackupFilesDir (not served here): only the member CallbackDispatcher calls.
package app.storage;

import android.content.Context;

import java.io.File;

public final class Storage {
    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
