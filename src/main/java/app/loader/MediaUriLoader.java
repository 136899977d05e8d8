/*
 * Routes media store URIs on API 29 or later to a MediaStoreFetcher. The fetcher receives both
 * wrapped loaders, the requested width and height, the options and the target data class. handles
 * decides which URIs qualify. buildLoadData wraps the URI in an ObjectKey, so the URI alone serves
 * as the source key.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;

public final class MediaUriLoader implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileLoader;
    /**
     * Data class the fetcher should produce, passed through unchanged.
     */
    public final Class key;
    public final ModelLoader mediaStoreLoader;

    public MediaUriLoader(Context context, ModelLoader modelLoader, ModelLoader modelLoader2, Class cls) {
        // Only the application context is kept, so the loader holds no reference to the context it
        // was given.
        this.appContext = context.getApplicationContext();
        this.fileLoader = modelLoader;
        this.mediaStoreLoader = modelLoader2;
        this.key = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // This loader applies only on API 29 or later, and only to media store URIs.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // No work happens here; the fetcher defers all loading until Glide asks it for data.
        return new LoadData(new ObjectKey(uri), new MediaStoreFetcher(this.appContext, this.fileLoader, this.mediaStoreLoader, uri, width, height, options, this.key));
    }
}
