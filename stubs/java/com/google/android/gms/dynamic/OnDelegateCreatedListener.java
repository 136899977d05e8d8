// Stand-in for Google Play services OnDelegateCreatedListener (not served here): only the members this app calls.
package com.google.android.gms.dynamic;

public interface OnDelegateCreatedListener {
}
