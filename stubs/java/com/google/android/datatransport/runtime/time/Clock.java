// Stand-in for Google data transport (not served here): only the members this app calls.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
