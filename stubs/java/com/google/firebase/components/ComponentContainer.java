// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
