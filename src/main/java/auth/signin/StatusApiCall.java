/*
 * Base ApiCall for sign-in calls, whose mode picks the API it binds to and whose failed result is
 * the Status itself.
 */
package auth.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import apiinternal.ApiCall;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.common.api.Status;

import signinclient.SignInClientApis;

public abstract class StatusApiCall extends ApiCall {
    public final int mode;

    public StatusApiCall(GoogleApiClient connection, int i) {
        // Mode 1 binds to SignInClientApis.api; any other value binds to
        // Auth.GOOGLE_SIGN_IN_API.
        super(i != 1 ? Auth.GOOGLE_SIGN_IN_API : SignInClientApis.api, connection);
        this.mode = i;
    }

    @Override
    public Result createFailedResult(Status status) {
        // Every mode returns the Status unchanged, since Status implements Result.
        switch (this.mode) {
            case 0:
                return status;
            default:
                return status;
        }
    }
}
