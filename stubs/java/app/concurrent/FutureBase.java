// Stand-in for AndroidX AbstractResolvableFuture (not served here): only the members CallbackDispatcher.failWith calls.
package app.concurrent;

/** Holds one value, set once from null; complete wakes the threads waiting on the future. */
public abstract class FutureBase {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    public volatile Object value;

    /**
     * Unlike AndroidX, no listeners run: only threads waiting on this monitor wake.
     */
    public static void complete(FutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean casValue(FutureBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value == expect) {
                    future.value = update;
                    return true;
                }
                return false;
            }
        }
    }
}
