// Stand-in for a Google Play services internal (service client base, not served here): only the members this app calls.
package gms.connection;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import holder.ResultHolder;

import java.util.Set;

/** There is no Play services process to bind to: nothing here connects. */
public class GmsClient {
    public final Object lock = new Object();
    public GmsServiceBrokerProxy serviceBroker;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ResultListener resultListener;
    public ResultHolder resultHolder;
    public Set scopes;

    public static void handleNullBinding(GmsClient client) {
        client.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    public void onConnectionFailed(ConnectionResult result) {
    }

    public void getRemoteService(AccountAccessor accessor, Set scopes) {
    }
}
