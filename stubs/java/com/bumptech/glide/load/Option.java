// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class Option {
    public final Object defaultValue;
    public final String key;

    Option(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /** An option kept in memory only, with this default (Glide's memory(key, defaultValue)). */
    public static Option of(Object defaultValue, String key) {
        return new Option(defaultValue, key);
    }

    public interface CacheKeyUpdater {
        void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
