/*
 * Reports a service connection outcome to a GmsClient. A delivered result goes to the client's
 * resultListener and then to its onConnectionFailed; no result is reported to the listener as
 * RESULT_SUCCESS.
 */
package gms.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ClientStatusCallback extends BaseCallback {
    public final GmsClient client;

    public ClientStatusCallback(GmsClient client, int id) {
        super(client, id, null);
        this.client = client;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        this.client.resultListener.onResult(result);
        this.client.onConnectionFailed(result);
    }

    @Override
    public final boolean onNoResult() {
        this.client.resultListener.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
