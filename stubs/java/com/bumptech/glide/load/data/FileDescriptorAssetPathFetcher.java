// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class FileDescriptorAssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;

    public FileDescriptorAssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }
}
