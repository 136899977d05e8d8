// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.gifdecoder;

// first and second are the parser's raw data and header, as the app's pool clears them.
public class GifHeaderParser {
    public Object first;
    public Object second;
}
