// Stand-in for AndroidX AbstractResolvableFuture.Failure (not served here): the value a future holds once it failed.
package app.concurrent;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
