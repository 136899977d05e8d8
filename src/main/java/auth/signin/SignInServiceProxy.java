/*
 * Binder proxy for the sign-in service descriptor; SignInOperation uses its remote and descriptor.
 */
package auth.signin;

import android.os.IBinder;

import binder.RemoteCaller;

public final class SignInServiceProxy extends RemoteCaller {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 0);
    }
}
