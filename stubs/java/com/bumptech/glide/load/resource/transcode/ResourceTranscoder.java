// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

// The app's implementations name Glide's transcode method transform.
public interface ResourceTranscoder {
    Resource transform(Resource toTranscode, Options options);
}
