// Stand-in for Play services (not served here): only the members this app calls.
package com.google.android.gms.common.logging;

/** A log tag shared by a library's classes. */
public class Logger {
    private final String tag;

    /**
     * The categories are ignored; Play services builds a log prefix from them.
     */
    public Logger(String tag, String... categories) {
        this.tag = tag;
    }
}
