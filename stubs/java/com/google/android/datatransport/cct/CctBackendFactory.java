// Stand-in for Google data transport (not served here): only the members this app calls.
package com.google.android.datatransport.cct;

/** Makes the backend that uploads to Google's log endpoint. */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
