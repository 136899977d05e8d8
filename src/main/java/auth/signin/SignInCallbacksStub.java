/*
 * Binder stub for the sign-in callbacks interface that turns incoming transactions into results on
 * a pending SignInOperation. Codes 102 and 103 each read a Status, check that no data is left, and
 * pass it on only when the StatusCallbacks mode matches, 0 for 102 and 1 for 103; a mismatched
 * mode throws UnsupportedOperationException.
 */
package auth.signin;

import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelCodec;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub {
    public SignInCallbacksStub() {
        super(0, "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 101:
                // Code 101 consumes an account and a Status and then throws
                // UnsupportedOperationException.
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelCodec.readTypedObject(data, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 102:
                Status status2 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                switch (((StatusCallbacks) this).mode) {
                    case 0:
                        ((SignInOperation) ((StatusCallbacks) this).resultHolder).setResult(status2);
                        reply.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            case 103:
                Status status3 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                switch (((StatusCallbacks) this).mode) {
                    case 1:
                        ((SignInOperation) ((StatusCallbacks) this).resultHolder).setResult(status3);
                        reply.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            default:
                return false;
        }
    }
}
