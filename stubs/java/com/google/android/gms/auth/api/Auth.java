// Stand-in for Google Play services Auth (not served here): only the members this app calls.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api CREDENTIALS_API = new Api("Auth.CREDENTIALS_API", new Api.AbstractClientBuilder() {}, new Api.ClientKey());
    public static final Api GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", new Api.AbstractClientBuilder() {}, new Api.ClientKey());

    private Auth() {
    }
}
