/*
 * Routes a connection result for a GmsClient. On success it requests the remote service with the
 * client's scopes and a null first argument. On failure it calls onConnectionFailed on the
 * listener in the client's resultHolder.
 */
package gms.connection;

import callback.CallbackHandler;
import holder.ResultHolder;
import com.google.android.gms.common.ConnectionResult;

public final class ResultForwarder implements ResultListener {
    public final GmsClient client;

    public ResultForwarder(GmsClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        if(result.isSuccess()) {
            this.client.getRemoteService(null, this.client.scopes);
        }
        else {
            ResultHolder holder = this.client.resultHolder;
            // If no holder is set, a failure is dropped without notice.
            if(holder != null) {
                ((CallbackHandler)holder.listener).onConnectionFailed(result);
            }
        }
    }
}
