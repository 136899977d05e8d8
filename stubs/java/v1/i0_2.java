// Compile-only shape for the Handler.Callback of Material BaseTransientBottomBar's static handler
// (not served here); the app never shows a snackbar, so no message reaches it.
package v1;

import android.os.Handler;
import android.os.Message;

public final class i0_2 implements Handler.Callback {
    public i0_2(int kind) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // BaseTransientBottomBar's callback shows or dismisses the bar and returns true.
        return false;
    }
}
