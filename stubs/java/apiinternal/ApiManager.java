// Stand-in for a Google Play services internal (API manager, not served here): only the members this app calls.
package apiinternal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/** No manager is started here: instance stays null. */
public final class ApiManager {
    public static final Object lock = new Object();
    public static ApiManager instance;

    public final AtomicInteger generation = new AtomicInteger(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
}
