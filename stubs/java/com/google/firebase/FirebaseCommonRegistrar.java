// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Makes a value usable in a user-agent entry. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
