// Stand-in for a Google Play services cloudmessaging internal (IMessengerCompat proxy, not served here): only the members this app calls.
package cloudmessaging;

import android.os.IBinder;

import binder.RemoteCaller;

public final class MessengerCompatProxy extends RemoteCaller {
    public MessengerCompatProxy(IBinder remote) {
        super(remote, "com.google.android.gms.iid.IMessengerCompat", 0);
    }
}
