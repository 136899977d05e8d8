// Stand-in for AndroidX ActivityResultContract (not served here): only the members this app calls.
package androidx.activity.result.contract;

/**
 * This has no createIntent or parseResult; in AndroidX both are abstract.
 */
public abstract class ActivityResultContract<I, O> {
    public static final class SynchronousResult<T> {
        private final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
