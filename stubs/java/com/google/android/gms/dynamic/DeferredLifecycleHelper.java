// Stand-in for Google Play services DeferredLifecycleHelper (not served here): only the members this app calls.
package com.google.android.gms.dynamic;

import java.util.LinkedList;

/** Holds the lifecycle tasks queued until the delegate exists. */
public class DeferredLifecycleHelper {
    public OnDelegateCreatedListener listener;
    public final LinkedList pending = new LinkedList();
    public Object current;
}
