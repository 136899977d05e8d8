// Stand-in for the Play services Tasks API (not served here): only the members this app calls.
package com.google.android.gms.tasks;

/** Makes a task and completes it. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
