// Stand-in for a Google Play services internal (client callback proxy, not served here): only the members this app calls.
package gms.connection;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseCallback {
    public final GmsClient owner;
    public final int id;
    public Object listener;

    public BaseCallback(GmsClient owner, int id, Object listener) {
        this.owner = owner;
        this.id = id;
        this.listener = listener;
    }

    public abstract void onResult(ConnectionResult result);

    public abstract boolean onNoResult();
}
