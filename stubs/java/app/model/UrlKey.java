// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package app.model;

import java.util.ArrayDeque;

// Glide's ModelCache.ModelKey: a pooled lookup key for one model.
public final class UrlKey {
    public static final ArrayDeque KEY_QUEUE = new ArrayDeque(0);

    public Object model;

    /**
     * Glide's key also compares width and height; this one matches on model alone.
     */
    public static UrlKey create(Object model) {
        UrlKey key;
        synchronized (KEY_QUEUE) {
            key = (UrlKey) KEY_QUEUE.poll();
        }
        if (key == null) {
            key = new UrlKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlKey && model.equals(((UrlKey) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
