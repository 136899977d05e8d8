// Stand-in for AndroidX AsyncTaskLoader (not served here): ScopeLoader only extends it and calls the constructor.
package loader;

import android.content.Context;
import android.content.Loader;

/**
 * A plain Loader: nothing loads in the background, unlike AsyncTaskLoader.
 */
public class TaskLoader extends Loader<Object> {
    public TaskLoader(Context context) {
        super(context);
    }
}
