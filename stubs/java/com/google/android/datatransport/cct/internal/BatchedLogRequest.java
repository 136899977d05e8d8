// Stand-in for Google data transport (not served here): only the members this app calls.
package com.google.android.datatransport.cct.internal;

/** A batch of log requests sent in one upload. */
public abstract class BatchedLogRequest {
}
