package app.auth.signin;

import com.google.android.gms.common.api.Scope;

import o3.d_2;

public abstract class SignInConstants {
    public static final d_2 clientKey;

    static {
        u3.c_2 googleClientBuilder =
                new u3.c_2();

        clientKey = new d_2(5);
        new d_2(6);
        Scope s = new Scope(1, "profile");
        Scope email = new Scope(1,"email");

        api = new u3.d_2("SignIn.API", clientKey, googleClientBuilder);
    }

    /**
     * A blank final may be assigned in the static block above even though its declaration comes
     * later.
     */
    public static final u3.d_2 api;

}
