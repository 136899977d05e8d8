// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.util.pool;

public final class FactoryPools {

    private FactoryPools() {
    }

    public interface Factory {
        Object create();
    }
}
