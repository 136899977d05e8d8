// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package engine;

import coordination.Coordinator;

// Glide's DecodeJob, as its pool's factory builds it. The first argument is the pool it returns to.
public final class JobFactory {
    public final Object pool;
    public final Coordinator diskCacheProvider;

    public JobFactory(Object pool, Coordinator diskCacheProvider) {
        this.pool = pool;
        this.diskCacheProvider = diskCacheProvider;
    }
}
