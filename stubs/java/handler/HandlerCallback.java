// Stand-in for a merged Handler.Callback (Material SnackbarManager's timeout callback, not served here): only the members CartResponseHandler needs.
package handler;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** No message is posted to this handler by the app, so none is handled. */
    @Override
    public boolean handleMessage(Message msg) {
        // SnackbarManager's own callback handles its timeout message and returns true.
        return false;
    }
}
