// Stand-in for AndroidX AppCompat AlertController.AlertParams under the name TextCursor uses (not served here): only the fields TextCursor reads.
package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController;

/**
 * itemClickListener and checkable are TextCursor's names for mOnClickListener and mIsSingleChoice,
 * which ClickDispatcher2 reads: whoever fills a list dialog sets both.
 */
public class DialogParams extends AlertController.AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customView;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener keyListener;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public boolean checkable;
    public DialogInterface.OnClickListener itemClickListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
