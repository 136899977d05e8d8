/*
 * Callback binder that remembers which pending call to complete and which transaction code it
 * accepts.
 */
package auth.signin;

public final class StatusCallbacks extends SignInCallbacksStub {
    public final int mode;
    public final StatusApiCall resultHolder;

    public StatusCallbacks(StatusApiCall resultHolder, int mode) {
        this.mode = mode;
        this.resultHolder = resultHolder;
    }
}
