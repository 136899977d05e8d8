package auth.signin;

import api.ApiConnection;
import api.ApiResult;

import apiinternal.ApiCall;

import authapis.AuthApiRegistry;

import com.google.android.gms.common.api.Status;

import signinclient.SignInClientApis;

public abstract class StatusApiCall extends ApiCall {
    public final int mode;

    public StatusApiCall(ApiConnection connection, int i) {
        // Mode 1 binds to SignInClientApis.api; any other value binds to
        // AuthApiRegistry.signInApi.
        super(i != 1 ? AuthApiRegistry.signInApi : SignInClientApis.api, connection);
        this.mode = i;
    }

    @Override
    public ApiResult createFailedResult(Status status) {
        // Both branches return the Status itself as the failed result.
        switch (this.mode) {
            case 0:
                return status;
            default:
                return status;
        }
    }
}
