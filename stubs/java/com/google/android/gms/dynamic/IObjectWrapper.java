// Stand-in for Google Play services IObjectWrapper (not served here): only the members this app calls.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
