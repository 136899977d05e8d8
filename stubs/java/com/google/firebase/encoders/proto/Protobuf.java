// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The protobuf tag of a field. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();
}
