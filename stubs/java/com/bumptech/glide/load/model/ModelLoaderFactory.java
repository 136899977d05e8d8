// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.model;

/**
 * The app's implementations name Glide's build method either build or resolveType; each one
 * implements one name, and the other name reaches it.
 */
public interface ModelLoaderFactory {
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return resolveType(multiFactory);
    }

    default ModelLoader resolveType(MultiModelLoaderFactory multiFactory) {
        return build(multiFactory);
    }
}
