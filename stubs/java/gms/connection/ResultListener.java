// Stand-in for a Google Play services internal (connection progress callbacks, not served here): only the members this app calls.
package gms.connection;

import com.google.android.gms.common.ConnectionResult;

public interface ResultListener {
    void onResult(ConnectionResult result);
}
