// Stand-in for Material BottomSheetDialog (not served here): only the members this app calls.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

/** A plain Dialog showing the content view; the sheet's behavior only keeps its state. */
public class BottomSheetDialog extends Dialog {
    // Private in the library; the app's copied listeners read and write them.
    public FrameLayout bottomSheet;
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;
    private BottomSheetBehavior<FrameLayout> behavior;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        if (behavior == null) {
            // This behavior has no view bound, so setState only stores the state: callbacks never
            // run and nothing is hidden.
            behavior = new BottomSheetBehavior<>();
        }
        return behavior;
    }

    /** Private in the library; the app's copied insets listener builds it. */
    public static class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
        Window window;

        public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insetsCompat) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        public void setWindow(Window window) {
            this.window = window;
        }
    }
}
