// Stand-in for AndroidX AppCompat ActionMode (not served here): compile-only shape for the app's
// copied action-mode callback.
package androidx.appcompat.view;

import android.view.Menu;
import android.view.MenuItem;

/**
 * This declares no methods; in AppCompat, setTitle, finish and getMenu are abstract.
 */
public abstract class ActionMode {
    public interface Callback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }
}
