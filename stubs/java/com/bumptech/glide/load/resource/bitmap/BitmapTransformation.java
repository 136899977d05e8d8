// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /** outWidth and outHeight are the target view's size; 0 when it is not laid out yet. */
    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
