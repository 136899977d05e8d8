// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package engine;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

// Glide's Engine.EngineJobFactory: what each new EngineTask is built from.
public final class EngineJobFactory {
    public GlideExecutor diskCacheExecutor;
    public GlideExecutor sourceExecutor;
    public GlideExecutor sourceUnlimitedExecutor;
    public GlideExecutor animationExecutor;
    public TaskListener engineJobListener;
    public ResourceReleaseListener resourceListener;
    public Object pool;
}
