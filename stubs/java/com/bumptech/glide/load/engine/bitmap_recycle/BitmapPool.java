// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

// Method names are the ones the app's implementation uses (Glide: get, getDirty, put, clearMemory, trimMemory).
public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void reset();

    void onStatusChanged(int level);
}
