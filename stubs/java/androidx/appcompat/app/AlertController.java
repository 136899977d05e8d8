// Stand-in for AndroidX AppCompat AlertController (not served here): compile-only shape for the
// app's copied dialog code (button click handler, list item click, list view cast).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListView;

public class AlertController {
    // Private in the library; the app's copied click handlers read them.
    public Dialog mDialog;
    public Handler mHandler;
    public Button mButtonPositive;
    public Message mButtonPositiveMessage;
    public Button mButtonNegative;
    public Message mButtonNegativeMessage;
    public Button mButtonNeutral;
    public Message mButtonNeutralMessage;

    public static class AlertParams {
        public DialogInterface.OnClickListener mOnClickListener;
        public boolean mIsSingleChoice;
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
