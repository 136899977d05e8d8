// Stand-in for AndroidX ResolvableFuture (not served here): only the members CallbackDispatcher.failWith reads.
package app.future;

import app.concurrent.FutureBase;

public final class TaskFuture extends FutureBase {
    public static int STATE;
}
