// Stand-in for AndroidX AppCompat AlertController.CheckedItemAdapter under the name TextCursor uses (not served here): only the constructor it calls.
package app.click;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Lacks AppCompat's stable ids, where getItemId returns the position.
 */
public class ChoiceAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceAdapter(Context context, int resource) {
        super(context, resource);
    }
}
