// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package cache;

import com.bumptech.glide.util.pool.FactoryPools;

// The pool of digest holders that Glide's SafeKeyGenerator fills from its factory.
public final class KeyPool {
    /**
     * Holds only the factory, with no acquire or release, unlike the FactoryPools pool that Glide
     * builds from it.
     */
    public final FactoryPools.Factory factory;

    public KeyPool(FactoryPools.Factory factory) {
        this.factory = factory;
    }
}
