// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class StreamLocalUriFetcher implements DataFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public StreamLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
