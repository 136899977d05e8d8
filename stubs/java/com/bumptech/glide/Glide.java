// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    /**
     * A new manager is made on every call, where Glide hands back one manager per context
     * lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
