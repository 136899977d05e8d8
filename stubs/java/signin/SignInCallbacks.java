// Stand-in for a Google Play services internal (sign-in result callbacks, not served here): only the members this app calls.
package signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
