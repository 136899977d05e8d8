// Stand-in for AndroidX core Pools (not served here): only the members this app calls.
package androidx.core.util;

public final class Pools {
    private Pools() {
    }

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
