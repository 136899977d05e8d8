package app.auth.signin;

import r4.e_2;

import gms.connection.i_2;

public interface SignInCallback extends u3.b_2 {
    void onConnected();

    void onDisconnected();

    void onSignInResult(e_2 result);

    void onSignInStatus(i_2 status, boolean x);

}
