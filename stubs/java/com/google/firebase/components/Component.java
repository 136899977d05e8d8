// Stand-in for Firebase (not served here): only the members this app calls.
package com.google.firebase.components;

/** A component and the factory that makes it. */
public final class Component<T> {
    private final ComponentFactory<T> factory;

    public Component(ComponentFactory<T> factory) {
        this.factory = factory;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }
}
