// Stand-in for AndroidX GridLayoutManager (not served here): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Vertical rows of spanCount cells. */
public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; the library throws for a span count below 1.
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
