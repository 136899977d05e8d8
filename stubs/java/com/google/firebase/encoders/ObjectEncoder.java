// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.encoders;

/** Writes the fields of one type. */
public interface ObjectEncoder<T> {
}
