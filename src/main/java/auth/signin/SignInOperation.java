/*
 * Sign-in API call that sends one request to the remote sign-in service and gets its result back
 * through a StatusCallbacks binder. mode2 picks the request: 0 uses transaction 102 with callbacks
 * in mode 0, and any other value uses 103 with mode 1, matching the codes SignInCallbacksStub
 * accepts. The base call is built with mode 0, so it binds to Auth.GOOGLE_SIGN_IN_API.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

public final class SignInOperation extends StatusApiCall {
    public final int mode2;

    public SignInOperation(GoogleApiClient connection, int i) {
        super(connection, 0);
        this.mode2 = i;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status is itself a Result, so a failure is reported as the bare Status.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        switch (this.mode2) {
            case 0:
                SignInClient signInClient = (SignInClient) client;
                SignInServiceProxy signInServiceProxy = (SignInServiceProxy) signInClient.getService();
                StatusCallbacks statusCallbacks = new StatusCallbacks(this, 0);
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(signInServiceProxy.descriptor);
                // The callback binder follows the interface token so that the service can reply
                // later with the Status.
                obtain.writeStrongBinder(statusCallbacks);
                Parcelable parcelable = signInClient.options;
                // Options are written as a presence flag: 0 for null, or 1 followed by the options
                // parcel.
                if (parcelable == null) {
                    obtain.writeInt(0);
                } else {
                    obtain.writeInt(1);
                    parcelable.writeToParcel(obtain, 0);
                }
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Flags 0 make this a blocking two-way call; readException rethrows any
                    // exception the service wrote into the reply.
                    signInServiceProxy.remote.transact(102, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    obtain.recycle();
                    obtain2.recycle();
                }
                break;
            default:
                // For example, a mode2 of 1 or 5 lands here and sends transaction 103.
                SignInClient signInClient2 = (SignInClient) client;
                SignInServiceProxy signInServiceProxy2 = (SignInServiceProxy) signInClient2.getService();
                StatusCallbacks statusCallbacks2 = new StatusCallbacks(this, 1);
                Parcel obtain3 = Parcel.obtain();
                obtain3.writeInterfaceToken(signInServiceProxy2.descriptor);
                obtain3.writeStrongBinder(statusCallbacks2);
                Parcelable parcelable2 = signInClient2.options;
                if (parcelable2 == null) {
                    obtain3.writeInt(0);
                } else {
                    obtain3.writeInt(1);
                    parcelable2.writeToParcel(obtain3, 0);
                }
                Parcel obtain4 = Parcel.obtain();
                try {
                    signInServiceProxy2.remote.transact(103, obtain3, obtain4, 0);
                    obtain4.readException();
                } finally {
                    obtain3.recycle();
                    obtain4.recycle();
                }
                break;
        }
    }
}
