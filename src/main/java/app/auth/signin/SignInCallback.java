/*
 * Declares the callbacks a Google API client receives for connecting, disconnecting, a sign-in
 * result and a sign-in status.
 */
package app.auth.signin;

import com.google.android.gms.common.api.Api;

import gms.connection.AccountAccessor;

import signin.SignInCallbacks;

public interface SignInCallback extends Api.Client {
    void onConnected();

    void onDisconnected();

    void onSignInResult(SignInCallbacks result);

    void onSignInStatus(AccountAccessor status, boolean x);

}
