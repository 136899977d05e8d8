// Stand-in for AndroidX AppCompat AlertController under the name TextCursor uses (not served here): only the members TextCursor reads and writes.
package app.click;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

/**
 * The framework dialog keeps its own title, icon and message views, so titleView, iconView and
 * messageView stay null and AppDialog hands the values on when it is created. listLayout is 0:
 * no layout with a RecycleListView root is in the resources.
 */
public class DialogController extends AlertController {
    public View customView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public int listLayout;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public int multiChoiceItemLayout = android.R.layout.select_dialog_multichoice;
    public ListAdapter listAdapter;
    public int checkedItem = -1;
    public ListView listView;

    /**
     * Unlike AppCompat's AlertController, which takes context, dialog and window and reads its
     * layouts from the theme, only the dialog is kept.
     */
    public DialogController(Dialog dialog) {
        this.mDialog = dialog;
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        ((android.app.AlertDialog) mDialog).setButton(whichButton, text, listener);
    }
}
