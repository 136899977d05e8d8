// Stand-in for a Glide internal (Glide is not served here), under the name the app's code uses: only the members that code calls.
package app.click;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoaderFactory;

// Glide's QMediaStoreUriLoader.Factory: builds loaders of media store URIs for one data class.
public class StreamLoaderBase implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public StreamLoaderBase(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
