// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load;

public final class Options {

    /** No option is ever set here, so every option reads as its default. */
    public Object get(Option option) {
        return option.defaultValue;
    }
}
