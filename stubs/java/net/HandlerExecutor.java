// Stand-in for the executor Volley's ExecutorDelivery builds around a Handler (anonymous there): only what TaggedHolder calls.
package net;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
