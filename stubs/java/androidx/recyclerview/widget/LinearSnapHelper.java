// Stand-in for AndroidX LinearSnapHelper (not served here): only the members this app calls.
package androidx.recyclerview.widget;

/** Rows are not snapped; attaching only remembers the list. */
public class LinearSnapHelper {
    RecyclerView mRecyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }
}
