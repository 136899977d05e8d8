// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
