// Stand-in for a Google Play services internal (base binder proxy, not served here): only the members this app calls.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteCaller implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public RemoteCaller(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that already holds the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    /** Sends the call and returns the reply after its exception header; the data parcel is recycled. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final Parcel transactWithResult(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    public final void transactVoid(Parcel data, int code) throws RemoteException {
        transact(data, code).recycle();
    }
}
