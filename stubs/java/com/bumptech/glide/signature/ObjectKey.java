// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    /**
     * A null object is kept here, while Glide's ObjectKey throws.
     */
    public ObjectKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
