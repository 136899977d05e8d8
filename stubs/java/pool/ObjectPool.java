// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package pool;

// Built once with 5 by SharedCallbacks' static initializer; it only keeps its size.
public final class ObjectPool {
    public final int size;

    public ObjectPool(int size) {
        this.size = size;
    }
}
