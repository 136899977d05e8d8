// Stand-in for Google data transport (not served here): only the members this app calls.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
