// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.model;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;

/** Loads file:///android_asset/... URIs through the factory's fetcher. */
public class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // "file:///android_asset/" is 22 characters.
        return new LoadData(new ObjectKey(uri), factory.buildFetcher(assetManager, uri.toString().substring(22)));
    }

    /** Implementations name it buildFetcher or buildAssetFetcher; each reaches the other. */
    public interface AssetFetcherFactory {
        default DataFetcher buildFetcher(AssetManager assetManager, String assetPath) {
            return buildAssetFetcher(assetManager, assetPath);
        }

        default DataFetcher buildAssetFetcher(AssetManager assetManager, String assetPath) {
            return buildFetcher(assetManager, assetPath);
        }
    }
}
