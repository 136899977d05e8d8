// Stand-in for a Google Play services internal (sign-in service client, not served here): only the members this app calls.
package auth.signin;

import android.os.Parcelable;

import com.google.android.gms.common.api.Api;

/** There is no sign-in service here: getService has nothing to return. */
public final class SignInClient implements Api.AnyClient {
    public Parcelable options;

    public Object getService() {
        return null;
    }
}
