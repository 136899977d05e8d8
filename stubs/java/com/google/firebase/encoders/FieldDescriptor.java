// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.encoders;

import java.util.Map;

/** A field's name and its annotations, keyed by annotation type. */
public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
