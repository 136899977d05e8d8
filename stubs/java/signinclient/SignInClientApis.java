// Stand-in for a Google Play services internal (second sign-in Api, not served here): only the members this app calls.
package signinclient;

import com.google.android.gms.common.api.Api;

public final class SignInClientApis {
    public static final Api api = new Api("Common.API", new Api.AbstractClientBuilder() {}, new Api.ClientKey());

    private SignInClientApis() {
    }
}
