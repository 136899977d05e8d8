// Stand-in for the Play services Tasks API (not served here): only the members this app calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that arrives later. Listeners run on the main thread, once the task is complete
 * (at once, posted, if it already is).
 */
public class Task<TResult> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        // No cancelled state exists here; in the library isSuccessful is also false for a
        // cancelled task.
        return complete && exception == null;
    }

    public TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /**
     * On success the continuation runs on the executor and the returned task follows the task it
     * gives; a failure is passed on as it is.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(() -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            executor.execute(() -> {
                try {
                    Task<TContinuationResult> then = continuation.then(result);
                    then.addOnCompleteListener(done -> {
                        if (done.isSuccessful()) {
                            next.setResult(done.getResult());
                        } else {
                            next.setException(done.getException());
                        }
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next.getTask();
    }

    final void finish(TResult value, Exception error) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
        }
        for (Runnable listener : pending) {
            mainHandler.post(listener);
        }
        pending.clear();
    }

    private synchronized void whenComplete(Runnable listener) {
        if (complete) {
            mainHandler.post(listener);
        } else {
            pending.add(listener);
        }
    }
}
