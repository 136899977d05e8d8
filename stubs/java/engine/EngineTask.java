// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package engine;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

// Glide's EngineJob, as its pool's factory builds it. The last argument is the pool it returns to.
public final class EngineTask {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final TaskListener listener;
    public final ResourceReleaseListener resourceListener;
    public final Object pool;

    public EngineTask(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, TaskListener listener, ResourceReleaseListener resourceListener, Object pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
