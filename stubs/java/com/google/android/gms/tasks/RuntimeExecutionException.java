// Stand-in for the Play services Tasks API (not served here): only the members this app calls.
package com.google.android.gms.tasks;

/** Thrown by getResult() of a task that failed; the cause is the task's exception. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
