// Stand-in for Volley's ExecutorDelivery.ResponseDeliveryRunnable (private in Volley): the runnable TaggedHolder.enqueueRequest hands to its executor.
package task;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Delivers the response on the thread that runs it. Volley's own delivery runnable does the work,
 * run in place through an ExecutorDelivery whose executor runs each task at once.
 */
public final class TaggedRunnable implements Runnable {
    public final Request<?> request;
    public final Response<?> response;
    public final Runnable callback;
    public final int kind;

    public TaggedRunnable(Request<?> request, Response<?> response, Runnable callback, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // postResponse also marks the request delivered and adds a marker, which Volley's delivery
        // runnable itself does not.
        new ExecutorDelivery(Runnable::run).postResponse(request, response, callback);
    }
}
