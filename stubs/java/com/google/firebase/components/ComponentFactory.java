// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
