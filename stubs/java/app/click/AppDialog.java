// Stand-in for AndroidX AppCompat AlertDialog under the name TextCursor uses (not served here): hands on to the framework AlertDialog.
package app.click;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

public class AppDialog extends AlertDialog {
    public final DialogController controller;

    public AppDialog(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        this.controller = new DialogController(this);
    }

    /** A full resource id is used as it is; anything else means the theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xFF) >= 0x01) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        // AppCompat reads its own alertDialogTheme attribute here; this stub reads the framework
        // android:alertDialogTheme.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /** What createDialog put into the controller goes to the framework dialog before it is built. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (controller.customView != null) {
            setCustomTitle(controller.customView);
        } else {
            if (controller.title != null) {
                setTitle(controller.title);
            }
            if (controller.icon != null) {
                setIcon(controller.icon);
            }
        }
        if (controller.message != null) {
            setMessage(controller.message);
        }
        if (controller.listView != null) {
            controller.listView.setAdapter(controller.listAdapter);
            if (controller.checkedItem > -1) {
                controller.listView.setItemChecked(controller.checkedItem, true);
                controller.listView.setSelection(controller.checkedItem);
            }
            setView(controller.listView);
        }
        super.onCreate(savedInstanceState);
    }
}
