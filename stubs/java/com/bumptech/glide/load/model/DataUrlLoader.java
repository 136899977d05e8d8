// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;

/** Handles "data:image" URLs. The decoder is the app's object that decodes them. */
public class DataUrlLoader implements ModelLoader {
    public final Object decoder;

    public DataUrlLoader(Object decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(Object model) {
        return model.toString().startsWith("data:image");
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Always null here, where Glide's loader returns load data whose fetcher decodes the data
        // URL.
        return null;
    }
}
