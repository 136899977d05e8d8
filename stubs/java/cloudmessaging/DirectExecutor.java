// Stand-in for a Google Play services cloudmessaging internal (direct executor, not served here): only the members this app calls.
package cloudmessaging;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
