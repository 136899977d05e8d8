/*
 * Receives bind callbacks for a GmsClient's service connection. On connect, it stores a broker
 * proxy in the client under the client's lock, then posts message 7 with the connection id and a
 * ClientStatusCallback to the client's handler. On disconnect, it clears the broker under the same
 * lock and posts message 6. A null binder goes to GmsClient.handleNullBinding instead.
 */
package gms.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final GmsClient client;
    public final int connectionId;

    public GmsServiceConnection(GmsClient client, int connectionId) {
        super();
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if(service == null) {
            GmsClient.handleNullBinding(this.client);
            return;
        }

        synchronized(this.client.lock) {
            IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            GmsClient target = this.client;
            GmsServiceBrokerProxy proxy = null;
            // Reuses the same-process interface when it already is a GmsServiceBrokerProxy;
            // otherwise the raw binder is wrapped in a new proxy.
            if(local != null && (local instanceof GmsServiceBrokerProxy)) {
                proxy = ((GmsServiceBrokerProxy)local);
            }

            if(proxy == null) {
                proxy = new GmsServiceBrokerProxy(service);
            }

            target.serviceBroker = proxy;
        }

        GmsClient target = this.client;
        int id = this.connectionId;
        ClientStatusCallback callback = new ClientStatusCallback(target, 0);
        // Sent after the broker has been stored under the lock, so the handler can find the proxy
        // when it processes the message.
        target.handler.sendMessage(target.handler.obtainMessage(7, id, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(this.client.lock) {
            this.client.serviceBroker = null;
        }

        GmsClient target = this.client;
        int id = this.connectionId;
        target.handler.sendMessage(target.handler.obtainMessage(6, id, 1));
    }
}
