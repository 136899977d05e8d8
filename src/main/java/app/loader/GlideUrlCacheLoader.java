/*
 * Turns a GlideUrl model into Glide load data backed by an HttpUrlFetcher, optionally
 * deduplicating equal URLs through an LRU cache kept in the TaggedHolder's payload. When a holder
 * is present, buildLoadData looks the URL up by a UrlKey and reuses the cached instance if one
 * exists, otherwise storing and using the incoming one. The fetch timeout is read from the TIMEOUT
 * option on every call.
 */
package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import app.libraries.TaggedHolder;

import com.bumptech.glide.util.LruCache;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import app.model.UrlKey;

public final class GlideUrlCacheLoader implements ModelLoader {

    /**
     * Timeout handed to HttpUrlFetcher in milliseconds; Option.of makes 2500 the value whenever
     * the caller's Options do not set it.
     */
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    /**
     * Null turns caching off; otherwise the payload must be an LruCache of UrlKey to GlideUrl, or
     * the cast in buildLoadData throws.
     */
    public final TaggedHolder modelCache;

    public GlideUrlCacheLoader(TaggedHolder holder){
        this.modelCache = holder;
    }

    @Override
    public final boolean handles(Object model) {
        // The cast throws ClassCastException for a model that is not a GlideUrl; any GlideUrl is
        // accepted.
        GlideUrl glideUrl = (GlideUrl) model;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl urlCache;
        GlideUrl url = (GlideUrl) model;
        TaggedHolder taggedHolder = this.modelCache;
        if (taggedHolder != null) {
            UrlKey glideUrlCreate = UrlKey.create(url);
            LruCache modelCache = (LruCache) taggedHolder.payload;
            Object obj = modelCache.get(glideUrlCreate);
            ArrayDeque arrayDeque = UrlKey.KEY_QUEUE;
            // KEY_QUEUE is shared static state, so each offer is made while holding the queue's
            // own lock.
            synchronized (arrayDeque) {
                arrayDeque.offer(glideUrlCreate);
            }
            GlideUrl glideUrl = (GlideUrl) obj;
            // On a miss, a second key is created for the put, because the first one has already
            // been offered to the queue.
            if (glideUrl == null) {
                UrlKey glideUrlCreate2 = UrlKey.create(url);
                modelCache.put(glideUrlCreate2, url);
                urlCache = url;
            } else {
                urlCache = glideUrl;
            }
            url = urlCache;
        }
        return new LoadData(url, new HttpUrlFetcher(url, ((Integer) options.get(TIMEOUT)).intValue()));
    }

}
