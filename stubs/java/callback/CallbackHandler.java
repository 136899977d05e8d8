// Stand-in for GMS BaseGmsClient.BaseOnConnectionFailedListener (not served here): only the member ResultForwarder calls.
package callback;

import com.google.android.gms.common.ConnectionResult;

public interface CallbackHandler {
    void onConnectionFailed(ConnectionResult result);
}
