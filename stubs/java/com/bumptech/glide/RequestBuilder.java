// Stand-in for Glide (its own AndroidX dependencies are not served here): only the members this app calls.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * into(ImageView) shows the placeholder, then fetches the URL on a background thread and sets the
 * decoded bitmap on the main thread. A failed fetch or decode leaves the placeholder. A later
 * into() on the same view wins over an earlier one still loading.
 */
public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    // The latest request for each view; only touched on the main thread.
    static final Map<ImageView, RequestBuilder<?>> current = new WeakHashMap<>();

    public final Object model;

    RequestBuilder(Object model) {
        this.model = model;
    }

    public ViewTarget<ImageView, TranscodeType> into(final ImageView view) {
        current.put(view, this);
        if (model instanceof Integer) {
            // The resource is set at once on the calling thread and never transformed, where Glide
            // loads it asynchronously and applies the transformation.
            view.setImageResource((Integer) model);
            return new ViewTarget<>(view);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        final String url = (String) model;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current.get(view) != RequestBuilder.this) {
                            return;
                        }
                        Bitmap shown = bitmap;
                        if (transformation instanceof BitmapTransformation) {
                            // This runs without waiting for layout, so both sizes can be 0, and
                            // CenterCrop then returns the bitmap unchanged; Glide waits for the
                            // target size first.
                            shown = ((BitmapTransformation) transformation).transform(bitmap, view.getWidth(), view.getHeight());
                        }
                        view.setImageBitmap(shown);
                    }
                });
            }
        }, "glide-load").start();
        return new ViewTarget<>(view);
    }

    static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new java.net.URL(url).openConnection();
            try {
                // Only 200 counts as success, where Glide's fetcher takes any 2xx. No timeout is
                // set and nothing is cached, so every into() fetches again.
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                byte[] bytes = out.toByteArray();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
