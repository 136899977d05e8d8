// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.model.GlideUrl;

public class HttpUrlFetcher implements DataFetcher {
    public final GlideUrl glideUrl;
    public final int timeout;

    public HttpUrlFetcher(GlideUrl glideUrl, int timeout) {
        this.glideUrl = glideUrl;
        this.timeout = timeout;
    }
}
