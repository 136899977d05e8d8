/*
 * Client-side binder proxy for the IGmsServiceBroker interface. getService marshals a callback
 * binder and a request into a Parcel and sends it to the remote broker.
 */
package gms.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        super();
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final void getService(GmsCallbacks callbacks, DialogButtonHolder request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token goes first so the receiving side can check it. Then come the
                // callbacks binder, the int 1 marking that a request follows, and the request
                // itself.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                data.writeInt(1);
                ParcelUtil.writeRequest(request, data, 0);
                this.remote.transact(46, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply. The finally block
                // returns both parcels to the pool even when transact or readException throws.
                reply.readException();
            }
            finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only gives the catch
            // block a terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
