/*
 * Builds a simple blocking progress dialog in code, with no layout file. It shows a spinner with
 * the message to its right and cannot be cancelled by the user. show returns the dialog already
 * visible, so a caller only needs to keep the reference and dismiss it later.
 */
package app.state;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "Please wait" dialog shown while a request runs. show and create build it with a spinner and
 * the message and show it; the callers dismiss it when the response arrives. A screen may also
 * build one with the constructor and give it its own layout.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog show(Context context, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(context);
        // Gives an empty title rather than leaving the default.
        dialog.setTitle("");
        // The user cannot cancel it: it stays up until the request callbacks dismiss it.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 24 dp to pixels for the current screen. For example, a density of 2.0 gives 48
        // px on every side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        // Left padding only, so the text stands apart from the spinner but stays centred
        // vertically.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        // Shown before it is returned, so a caller must not call show again.
        dialog.show();
        return dialog;
    }

    public static LoadingDialog create(Context context, CharSequence message) {
        // The same as show; both names build a new dialog and show it.
        return show(context, message);
    }
}
