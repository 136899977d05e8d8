// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps at most maxSize entries, dropping the least recently used. */
public class LruCache {
    public final Map<Object, Object> cache;

    public LruCache(final long maxSize) {
        this.cache = new LinkedHashMap<Object, Object>(100, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    public synchronized Object put(Object key, Object item) {
        return cache.put(key, item);
    }
}
