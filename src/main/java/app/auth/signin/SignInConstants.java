/*
 * Builds, once when the class loads, a shared client key and an Api descriptor named "SignIn.API"
 * that pairs that key with an empty client builder.
 */
package app.auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final Api.ClientKey clientKey;

    static {
        Api.AbstractClientBuilder googleClientBuilder =
                new Api.AbstractClientBuilder() {};

        clientKey = new Api.ClientKey();
        new Api.ClientKey();
        Scope s = new Scope("profile");
        Scope email = new Scope("email");

        // Assigning api here is legal because its declaration below has no initializer.
        api = new Api("SignIn.API", googleClientBuilder, clientKey);
    }

    public static final Api api;

}
