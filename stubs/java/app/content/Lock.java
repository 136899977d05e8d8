// Stand-in for AndroidX ContextCompat's lock object (not served here): only the member CallbackDispatcher reads.
package app.content;

public final class Lock {
    public static final Object instance = new Object();
}
