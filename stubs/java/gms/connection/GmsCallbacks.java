// Stand-in for a Google Play services internal (service broker callbacks, not served here): only the members this app calls.
package gms.connection;

import android.os.Binder;

public abstract class GmsCallbacks extends Binder {
}
