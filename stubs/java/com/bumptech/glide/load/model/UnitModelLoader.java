// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;

/** Hands the model itself on as the data. */
public class UnitModelLoader implements ModelLoader {
    static final UnitModelLoader INSTANCE = new UnitModelLoader();

    public static UnitModelLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The fetcher is empty here, where Glide's UnitFetcher delivers the model itself as the
        // data.
        return new LoadData(new ObjectKey(model), new DataFetcher() {
        });
    }
}
